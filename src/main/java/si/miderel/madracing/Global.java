package si.miderel.madracing;

import android.app.Activity;
import android.content.Context;

/**
 * Shared state of the game: the activity, the player's input, the screen size and the
 * drawables that GameRenderer reads.
 */
public class Global {
	public static Context context;
	public static Activity activity;

	/* 0 rolls, 1 accelerates, 2 brakes; the gas pedal is stuck */
	public static int PLAYER_ACTION = 1;
	public static float SENSOR_ACCELEROMETER_X;
	/**
	 * ScoresDialog.finish sets this. After one frame it reads false again (ControlTest).
	 */
	public static boolean prikaziDialog; // prikaze dialog konca igre, ko se ScoresDialog zapre

	public static int GAME_SCREEN_WIDTH;
	public static int GAME_SCREEN_HEIGHT;

	public static final int ROADBEACHDETAIL = R.drawable.road_beach_detail;
	public static final int ROADBEACH = R.drawable.road_beach;
	public static final int ROADBEACHFOREST = R.drawable.road_beach_forest;
	public static final int CAR = R.drawable.car;

	/**
	 * Height, in the 0..1 projection, that keeps a sprite of the given width square on the
	 * screen.
	 */
	public static float getProportionateHeight(float width) {
		// On a 480x800 surface, width 0.2 gives 0.2 * 480 / 800 = 0.12.
		return width * GAME_SCREEN_WIDTH / GAME_SCREEN_HEIGHT;
	}
}
