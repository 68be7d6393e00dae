/*
 * Counts what GameRenderer loads and draws. launch replaces Global.context with a context whose
 * Resources record each drawable id opened, so that texture loads from the surface on can be seen.
 * The tests check which sprites a round loads, how many squares a round draws and the score in the
 * game-over message. They also check that reaching level 5 loads its label and plays the level-up
 * sound.
 */
package si.miderel.madracing;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRendererTest {
	private final PlayGame game = new PlayGame();
	private final List<Integer> decoded = new ArrayList<Integer>();

	/** Launches the game with its drawables read through resources that note each one. */
	@Before
	public void launch() {
		game.launch();
		final Resources base = game.activity.getResources();
		final Resources noting = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id, TypedValue value) {
				decoded.add(id);
				return super.openRawResource(id, value);
			}
		};
		// Set before createSurface, so texture loads from then on go through the recording
		// resources.
		Global.context = new ContextWrapper(game.activity) {
			@Override
			public Resources getResources() {
				return noting;
			}
		};
		game.createSurface();
		game.press(BUTTON_POSITIVE);
	}

	@Test
	public void roundDrawsEverySpriteAndScoresFramesOverForty() {
		int frames = game.playUntilDialog();
		assertTrue(decoded.containsAll(Arrays.asList(Global.ROADBEACHDETAIL, Global.CAR, R.drawable.level1,
				R.drawable.player_car_blue, R.drawable.player_car_green, R.drawable.right_yellow,
				R.drawable.left_yellow)));
		// road, car, two traffic cars, two hints, level and score, and the score again on the crash
		assertEquals(8 * frames + 1, game.gl.drawn);
		// The score is whole frames over 40: for example, 130 frames give a score of 3.
		String message = shadowOf(game.dialog()).getMessage().toString();
		assertTrue(message, message.startsWith("Your score: " + frames / 40 + "\n"));
	}

	@Test
	public void levelFiveLoadsItsLabelAndPlaysTheLevelUpSound() throws Exception {
		java.lang.reflect.Field distance = GameRenderer.class.getDeclaredField("distance");
		distance.setAccessible(true);
		// A distance of 8000 is a score of 200 by the same 40-frame rule.
		distance.setInt(game.renderer, 200 * 40);
		game.frames(21); // level 4 from score 200
		// The level-up sound started for level 4 is paused, so that isPlaying below shows it was
		// started again for level 5.
		GameRenderer.playerLevelUp.pause();
		// Cleared so that only drawables decoded in the next frames are counted.
		decoded.clear();
		// 8000 + 21 + 20 = 8041, which is 201 when divided by 40: the score at which the test
		// expects level 5.
		game.frames(20); // score 201
		assertTrue(decoded.contains(R.drawable.level5));
		assertTrue(GameRenderer.playerLevelUp.isPlaying());
	}
}
