/*
 * Drives GameActivity through PlayGame's frames, tilts and dialog presses to check the round
 * lifecycle. The round holds still until Start game, and the tilt's sign sets the direction. A
 * chain of Play again rounds releases the replaced sound players and logs the analytics events.
 * Exiting finishes the activity with the sound stopped. Each test starts with the activity
 * launched and the surface created.
 */
package si.miderel.madracing;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final PlayGame game = new PlayGame();

	@Before
	public void launch() {
		game.launch();
		game.createSurface();
	}

	@Test
	public void roundWaitsForStartGame() {
		assertEquals("Start game", game.dialog().getButton(BUTTON_POSITIVE).getText().toString());
		// Frames before the press leave distance at 0; after it, each frame adds 1.
		game.frames(5);
		assertEquals(0, game.distance());
		game.press(BUTTON_POSITIVE);
		game.frames(5);
		assertEquals(5, game.distance());
	}

	@Test
	public void positiveTiltMovesTheCarLeft() {
		game.press(BUTTON_POSITIVE);
		game.tilt(2f);
		game.frames(1);
		// From 2.8, one frame at tilt 2 moves the car by 2/16, to 2.675.
		assertEquals(2.8f - 2f / 16, (Float) PlayGame.field(game.renderer, "carCurrentPos"), 1e-6f);
	}

	@Test
	public void playAgainStartsNewRoundAlsoWhereAnAdIsOfferedAndEventsAreSent() {
		// Five saved races make the loop's races number 6 to 10.
		Control control = new Control(game.activity);
		for (int race = 1; race <= 5; race++) {
			control.shraniPodatke(1);
		}
		game.press(BUTTON_POSITIVE);
		// races 6 to 10; the 5th crash of the session offers an ad, and none loads
		for (int crash = 1; crash <= 5; crash++) {
			// Captured before the crash and the Play again press, so that the checks below can see
			// what happened to the players that were replaced.
			MediaPlayer music = GameRenderer.player;
			game.playUntilDialog();
			MediaPlayer crashSound = GameRenderer.player;
			MediaPlayer levelUp = GameRenderer.playerLevelUp;
			game.press(BUTTON_POSITIVE);
			// Distance is back to 1 after one frame, so Play again restarted the round even when
			// no ad loaded.
			game.frames(1);
			assertEquals(1, game.distance());
			// each round's players are released once they are replaced
			for (MediaPlayer replaced : new MediaPlayer[] { music, crashSound, levelUp }) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
			}
		}
		// The Tracker writes each hit to the log under the tag Analytics, so the events are looked
		// for in the log text.
		String hits = ShadowLog.getLogsForTag("Analytics").toString();
		for (String event : new String[] { "startGame", "showDialogGameOver", "playAgain" }) {
			assertTrue(hits, hits.contains("category=" + event));
		}
	}

	@Test
	public void exitFinishesTheGameWithTheSoundStopped() {
		game.press(BUTTON_POSITIVE);
		game.playUntilDialog();
		game.press(BUTTON_NEGATIVE);
		assertTrue(game.activity.isFinishing());
		// Runs the rest of the lifecycle so that onDestroy takes place before the player's state
		// is read.
		game.controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(GameRenderer.player).getState());
	}
}
