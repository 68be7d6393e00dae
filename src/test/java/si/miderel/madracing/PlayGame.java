/*
 * Drives GameActivity in Robolectric as a phone would. launch registers the three sound resources
 * and an accelerometer, so the activity's media players and sensor listener can work. It then
 * builds the activity and reads the renderer out of its GameView. The test thread calls the
 * renderer's surface and frame methods itself, with StandInGl's GL10, in place of a GL thread. The
 * player is played through the latest AlertDialog's buttons and through sensor events. The other
 * tests reuse these helpers, and play runs a whole session and prints each dialog.
 */
package si.miderel.madracing;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: plays the game in Robolectric as a phone would and prints what the player sees.
 * Run it with: mvn -q test -Dtest=PlayGame
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameRenderer renderer;
	/**
	 * Counts glDrawArrays calls and hands out texture names; its proxy gl is passed to every
	 * renderer call.
	 */
	StandInGl gl = new StandInGl();
	/**
	 * Added to the sensor manager in launch, so that getDefaultSensor in GameActivity.onResume
	 * finds it.
	 */
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** Registers the sounds and the accelerometer, then launches GameActivity. */
	void launch() {
		for (int id : new int[] { R.raw.real_sound_trimed, R.raw.level_up, R.raw.crashcartoon }) {
			// ShadowMediaPlayer needs media info registered for each data source the game's
			// players open, keyed by the resource URI built from the package and the id.
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://si.miderel.madracing/" + id),
					new ShadowMediaPlayer.MediaInfo());
		}
		shadowOf(sensorManager()).addSensor(accelerometer);
		// setup takes the activity through create, start and resume, so the sensor listener is
		// registered by the time tilt runs.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// A level reading, so the game starts from an x of 0.
		tilt(0);
		// GameView is the first child of the content frame because the activity set it as its
		// content view.
		GameView view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderer = (GameRenderer) field(view, "renderer");
	}

	/** The GL thread's start: the surface of a phone-sized screen. */
	void createSurface() {
		// Called directly on the test thread in the order GLSurfaceView uses: created, then
		// changed to a 480 by 800 surface.
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 480, 800);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			renderer.onDrawFrame(gl.gl);
		}
	}

	/** Draws frames until a dialog shows; returns how many. */
	int playUntilDialog() {
		int frames = 0;
		// If no dialog ever shows, this loop does not end.
		while (!dialog().isShowing()) {
			renderer.onDrawFrame(gl.gl);
			frames++;
		}
		return frames;
	}

	void tilt(float x) {
		// Delivered straight to the registered listeners, that is GameActivity.onSensorChanged;
		// only x is read, and the z of 9.8 matches gravity on a phone lying flat.
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, 9.8f }).build());
	}

	AlertDialog dialog() {
		// The most recent dialog Robolectric recorded, so once a new dialog appears, older ones
		// are no longer reached.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(int button) {
		dialog().getButton(button).performClick();
		// Idling the main looper runs what the click posted, such as dismissing the dialog, before
		// the caller goes on.
		shadowMainLooper().idle();
	}

	int distance() {
		// Read by reflection; the cast needs distance to be an int field.
		return (Integer) field(renderer, "distance");
	}

	static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only in the owner's own class, not its superclasses, so the
			// field must be declared in that exact class.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become assertion errors, so callers need no throws clause and
			// the test fails.
			throw new AssertionError(e);
		}
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	private void show() {
		AlertDialog dialog = dialog();
		System.out.println("\n[" + shadowOf(dialog).getTitle() + "]\n" + shadowOf(dialog).getMessage());
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE }) {
			// Only visible buttons are printed, since a dialog may set fewer than three.
			if (dialog.getButton(button).getVisibility() == android.view.View.VISIBLE) {
				System.out.println("  (" + dialog.getButton(button).getText() + ")");
			}
		}
	}

	@Test
	public void play() {
		// Log output goes to stdout, so the analytics hits print alongside the game.
		ShadowLog.stream = System.out;
		launch();
		createSurface();
		show();
		System.out.println("> Start game");
		press(DialogInterface.BUTTON_POSITIVE);
		System.out.println("> tilt left");
		tilt(2f);
		System.out.println("crash after " + playUntilDialog() + " frames");
		show();
		System.out.println("> Top scores");
		press(DialogInterface.BUTTON_NEUTRAL);
		// Robolectric records started activities instead of launching them, so ScoresDialog is
		// built from that intent.
		ScoresDialog scores = Robolectric
				.buildActivity(ScoresDialog.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		System.out.println("\n[" + scores.getTitle() + "]");
		for (int i = 0; i < scores.getListAdapter().getCount(); i++) {
			System.out.println("  " + scores.getListAdapter().getItem(i));
		}
		System.out.println("> Close");
		scores.finish();
		// finish set the flag; the frames drawn here let the game show the game-over dialog again.
		playUntilDialog();
		show();
		System.out.println("> Play again");
		press(DialogInterface.BUTTON_POSITIVE);
		System.out.println("> tilt right");
		tilt(-2f);
		System.out.println("crash after " + playUntilDialog() + " frames");
		show();
		System.out.println("> Exit");
		press(DialogInterface.BUTTON_NEGATIVE);
		// Only a finishing activity is taken through the rest of its lifecycle, including
		// onDestroy.
		if (activity.isFinishing()) {
			controller.pause().stop().destroy();
		}
		// player is a static field, still holding the last round's player after the activity is
		// gone.
		System.out.println("game closed, sound playing: " + GameRenderer.player.isPlaying());
	}
}
