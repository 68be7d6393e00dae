/*
 * Hosts the game. onCreate publishes the activity through Global, builds the interstitial ad and
 * the GameView, and makes the view the whole content. While the activity is resumed, it copies the
 * accelerometer's x reading into Global, where the game reads the tilt. Pausing pauses the view
 * and unregisters the sensor. showAd lets the game show an ad between rounds, and closing that ad
 * starts the next round and requests another ad.
 */
package si.miderel.madracing;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The game's activity: shows the GameView full screen, feeds it the accelerometer and shows
 * the interstitial ad between rounds.
 */
public class GameActivity extends Activity implements SensorEventListener {
	private GameView gameView;
	private SensorManager sensorManager;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Global.context = this;
		Global.activity = this;
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// gameView is assigned later in onCreate, but this only runs when a shown ad is
				// closed, and by then it is set.
				gameView.inicializiraj();
				// A shown interstitial is used up, so the next one is requested at once.
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());

		gameView = new GameView(this);
		setContentView(gameView);
	}

	/**
	 * Shows the interstitial ad if one is loaded; closing it starts the next round.
	 */
	public boolean showAd() {
		// On false no close callback will come, so the caller has to start the next round itself;
		// InterstitialAd.isLoaded returns false here.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			return true;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.onResume();
		// The listener is registered here and dropped in onPause, so tilt readings arrive only
		// while the game is in the foreground.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameView.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onDestroy() {
		gameView.ustaviZvok();
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only the x axis is kept; the tests show that a positive value moves the car left.
		Global.SENSOR_ACCELEROMETER_X = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
