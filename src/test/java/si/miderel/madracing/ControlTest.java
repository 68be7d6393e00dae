/*
 * Checks Control's rules for race numbering, best score and record, and the top-ten ordering,
 * against the Robolectric application's database. It then plays one round through PlayGame to
 * check that the top-scores screen leads back to the same game-over dialog. The assertions expect
 * an empty race table at the start of each test.
 */
package si.miderel.madracing;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.miderel.madracing.entity.Result;
import si.miderel.madracing.entity.ResultData;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	private static void assertRace(ResultData rd, int raceNumber, int bestScore, boolean record) {
		assertEquals(raceNumber, rd.getRaceNumber());
		assertEquals(bestScore, rd.getBestScore());
		assertEquals(record, rd.isRecord());
	}

	@Test
	public void racesAreNumberedWithBestScoreAndRecordAndLast() {
		Control control = new Control(RuntimeEnvironment.getApplication());
		// Score 0 against the empty-table best of 0 is no record; 5 then is one, and a second 5 is
		// not, because the comparison is strict.
		assertRace(control.shraniPodatke(0), 1, 0, false);
		assertRace(control.shraniPodatke(5), 2, 5, true);
		assertRace(control.shraniPodatke(5), 3, 5, false);
		// A second Control on the same database file goes on numbering from the stored rows, so
		// this is race 4.
		assertRace(new Control(RuntimeEnvironment.getApplication()).shraniPodatke(7), 4, 7, true);
	}

	@Test
	public void bestResultsComeHighestFirstAndAtMostTen() {
		Control control = new Control(RuntimeEnvironment.getApplication());
		// Twelve distinct scores, so the ten best are 12 down to 3 with no ties to order; 12 is
		// the fourth score saved, so it is race 4.
		for (int score : new int[] { 4, 9, 1, 12, 3, 8, 2, 11, 6, 5, 10, 7 }) {
			control.shraniPodatke(score);
		}
		List<Result> best = control.getBestResults(10);
		assertEquals(10, best.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(12 - i, best.get(i).getScore());
		}
		assertEquals(4, best.get(0).getRaceNumber());
	}

	@Test
	public void closingTopScoresBringsBackTheGameOverDialogWithoutSavingAgain() {
		PlayGame game = new PlayGame();
		game.launch();
		game.createSurface();
		// Start game, crash, then the neutral Top scores button, which starts ScoresDialog through
		// an intent that Robolectric records.
		game.press(BUTTON_POSITIVE);
		game.playUntilDialog();
		CharSequence gameOver = shadowOf(game.dialog()).getMessage();
		game.press(BUTTON_NEUTRAL);
		ScoresDialog scores = Robolectric
				.buildActivity(ScoresDialog.class, shadowOf(game.activity).getNextStartedActivity()).setup().get();
		assertEquals("Top scores", scores.getTitle());
		assertEquals(1, scores.getListAdapter().getCount());
		scores.finish();
		// One frame lets the game see the flag that finish set and show the dialog again; the flag
		// is then cleared.
		game.frames(1);
		assertTrue(game.dialog().isShowing());
		assertEquals(gameOver, shadowOf(game.dialog()).getMessage());
		// Still one race, so showing the dialog again does not save the score a second time.
		assertEquals(1, new Control(game.activity).getBestResults(10).size());
		assertFalse(Global.prikaziDialog);
	}
}
