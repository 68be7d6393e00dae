package si.miderel.madracing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import si.miderel.madracing.entity.ResultData;

/**
 * Main class for game. Draws all views, animates etc
 */
public class GameRenderer implements GLSurfaceView.Renderer {

	private Context context;

	private TexRoad road = new TexRoad(); // cesta
	private TexCar car = new TexCar(); // nas avto
	private TexOtherCar leftHint = new TexOtherCar();
	private TexOtherCar rightHint = new TexOtherCar();
	private TexDistance labelDistance = new TexDistance(); // score
	private TexOtherCar otherCar = new TexOtherCar(); // 1. drugo avto
	private TexOtherCar otherCar2 = new TexOtherCar(); // 2. drugo avto
	private TexDistance level = new TexDistance(); // level
	public static MediaPlayer player;
	public static MediaPlayer playerLevelUp;
	private float carSpeed;

	private float otherCarSpeed; // hitrost pri katerem se pojavi nasproti
									// vozeceh ravna
	private float otherCar2Speed; // drugi promet
	private static float carLLimit; // leva meja ceste
	private static float carRLimit; // desna meja ceste
	private float carCurrentPos = 2.8f; // trenutna pozicija racunalnika (na
										// ceste zgozaj)
	private float roadYOffset = 0;
	private int distance = 0; // distance
	float visinaScores;
	int currentBackground;
	int oldBackground;
	int currentLevel;
	int oldLevel;
	private volatile boolean zaleten = false;
	private int distanceDivider = 40;

	/* promet */
	private float otherCarCurrentPos;
	private float otherCarCurrentPosHor; // prometno vozilo - horizontalmna
											// (leva desna pozicija)
	private float otherCar2CurrentPos;
	private float otherCar2CurrentPosHor; // drugo prometno vozilo - horizontal
											// pozicija (leva desna pozicija)

	int timesCollidedSession;
	private int refresirajScore = 10;// +10 toliko nastavljam score po koliko
										// zavozlih
	Control control;

	/* analytics */
	AnalyticsApplication application;
	Tracker mTracker;

	Bitmap bitmap;
	GameActivity gameActivity;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping

		// Set the clear depth
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST); // Enables Z-Buffer

		// Set the type of depth testing to perform
		gl.glDepthFunc(GL10.GL_LEQUAL);

		// Enable Toggle On/Off for blending:
		gl.glEnable(GL10.GL_BLEND);
		// Set the type of blending to perform
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		road.loadTexture(gl, Global.ROADBEACHDETAIL, Global.context);
		car.loadTexture(gl, Global.CAR, Global.context);
		level.loadTexture(gl, R.drawable.level1, Global.context);
		otherCar.loadTexture(gl, R.drawable.player_car_blue, Global.context);
		otherCar2.loadTexture(gl, R.drawable.player_car_green, Global.context);
		leftHint.loadTexture(gl, R.drawable.right_yellow, Global.context);
		rightHint.loadTexture(gl, R.drawable.left_yellow, Global.context);

		
	}

	public GameRenderer(GameActivity c) {
		this.context = c;
		this.gameActivity=c;
		control = new Control(context);
	    
		
	    // The cast assumes the passed context is an Activity whose Application is an
	    // AnalyticsApplication. Any other host throws ClassCastException here.
	    application = (AnalyticsApplication) ((Activity) context).getApplication();
	    mTracker = application.getDefaultTracker();
	    
	    mTracker.send(new HitBuilders.EventBuilder()
			      .setCategory("startGame")  
			      .setAction("startGame")
			      .setLabel("startGame")      
			      .build());


		/* Default values for game */
		inicializiraj();
		// inicializiraj clears zaleten, so it is set again afterwards. This keeps the game frozen
		// until the start dialog's button clears it.
		zaleten = true; // igra stoji, dokler igralec ne zacne v zacetnem dialogu
		showDialogStartGame();
	}

	int frameDuration = 1;

	/**
	 * Resets a round to its starting state and creates new MediaPlayer instances each time. The
	 * earlier players are released first. It holds the renderer's lock, so a frame never sees a
	 * half-reset round.
	 */
	public synchronized void inicializiraj() {
		
		 otherCarSpeed = 0.16f; // hitrost pri katerem se pojavi nasproti
		otherCar2Speed = 0.145f; // hitrost pri katerem se pojavi nasproti
		carSpeed = 0.032f; // hitrost pri katerem se pove proti drugemu vozicu
		carLLimit = 1.7f; // leva meja ceste
		carRLimit = 4f; // desna meja ceste
		carCurrentPos = 2.8f; // trenutna pozicija racunalnika (na ceste zgozaj)

		roadYOffset = 0;
		otherCarCurrentPos = 16; // kraj
		otherCarCurrentPosHor = 3;
		otherCar2CurrentPos = 16 * 2.5f; // sredina
		otherCar2CurrentPosHor = 3;

		currentBackground = Global.ROADBEACHDETAIL;
		oldBackground = 0;
		currentLevel = R.drawable.level1;

		distance = 0;
		zaleten = false;
		
		/* Music */
		if (player != null) {
			player.release();
			playerLevelUp.release();
		}
		player = MediaPlayer.create(context, R.raw.real_sound_trimed);
		playerLevelUp = MediaPlayer.create(context, R.raw.level_up);
		// Volume values above 1.0 are passed as they stand. MediaPlayer expects 0 to 1 per
		// channel.
		playerLevelUp.setVolume(20, 20);
		player.setLooping(true);
		player.setVolume(20, 20);
	}

	public void ustaviZvok() {
		player.stop();
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		// Frame order matters. Everything is drawn first, then state is advanced, so a collision
		// shows up on the frame after it is detected.
		long before = System.currentTimeMillis();
		// Clears the screen and depth buffer.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		DrawRoad(gl);
		DrawCar(gl);
		DrawOtherCar(gl);
		DrawOtherCar2(gl);
		// The tilt hints are shown only for the first 700 frames of a round.
		if (distance < 700) {
			DrawLeftHint(gl);
			DrawRightHint(gl);
		}

		DrawLevel(gl);
		DrawDistance(gl, false);
		
	
		
		// While zaleten is false the game runs. Music starts lazily because inicializiraj creates
		// the player without starting it.
		if ((zaleten) == false) {

			if (!player.isPlaying()) {
				player.start();
			}
			MoveCar();
			MoveCarForward();

			if (collided() == false) {
				ScrollRoad();
				MoveOtherCar(gl);
				// The second traffic car starts moving only after 800 frames. Before that it sits
				// at its starting position.
				if( distance > 800){
				MoveOtherCar2(gl);
				}
			} else {

				player.stop();
				player.release();
				// The looping music player is released and swapped for the crash sound.
				// inicializiraj recreates the music player for the next round.
				player = MediaPlayer.create(context, R.raw.crashcartoon);
				player.start();
				zaleten = true;
				// Forces a score redraw so the final value is on screen, even when distance is not
				// a multiple of refresirajScore.
				DrawDistance(gl, true);
				
				showDialogGameOver(true);
				
			}
		}

		else {
			
			// Global.prikaziDialog is set elsewhere. Clearing it here makes the paused-state
			// dialog open once, not on every frame.
			if(Global.prikaziDialog){ // prikaže dialog samo enkrat
				showDialogGameOver(false);
				Global.prikaziDialog=false;
			}
		
		}

		gl.glEnable(GL10.GL_BLEND); // Enable Blending
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		long needed = System.currentTimeMillis() - before;

		// najkrajse trajanje slicice
		if (needed < frameDuration) {
			try {
				Thread.sleep(frameDuration - needed);
			} catch (InterruptedException exception) {
			}
		}
	}

	/*
	 * Slide road on background
	 */
	double zacetnaVrednost = -0.003f;

	/**
	 * Advances the road texture offset according to Global.PLAYER_ACTION. Action 1 also
	 * accelerates up to 0.05. The offset wraps by subtracting 1, but only in case 1.
	 */
	private void ScrollRoad() {
		switch (Global.PLAYER_ACTION) {
		case 0:
			// Example: 0.032 * 0.55 - 0.003 gives about 0.0146 per frame.
			roadYOffset += zacetnaVrednost + (carSpeed * 0.55);
			break;

		case 1:
			if (roadYOffset < 1) // 1
			{
				roadYOffset += zacetnaVrednost + carSpeed;
				if (carSpeed < 0.05f) {
					carSpeed += 0.0002f;
				}
			} else {

				roadYOffset = (roadYOffset - 1);
			}
			break;
		case 2:
			if (carSpeed > 0) {
				roadYOffset += zacetnaVrednost + carSpeed;
			} else {
				carSpeed = 0;
			}
			break;
		}

	}

	public void DrawRoad(GL10 gl) {
		// The background and level are re-evaluated every 20 frames. The textures reload and the
		// level-up sound plays when the background or the level changes.
		if (distance % 20 == 0) {
			// Thresholds are in score units, where score = distance / 40. Example: score 41 means
			// distance 1640 or more, which selects level2.
			if (distance / distanceDivider > 300) {
				currentBackground = Global.ROADBEACHDETAIL;
				currentLevel = R.drawable.level6;

			} else if (distance / distanceDivider > 200) {
				currentBackground = Global.ROADBEACH;
				currentLevel = R.drawable.level5;
			} else if (distance / distanceDivider > 130) {
				currentBackground = Global.ROADBEACH;
				currentLevel = R.drawable.level4;

			} else if (distance / distanceDivider > 80) {
				currentBackground = Global.ROADBEACHDETAIL;
				currentLevel = R.drawable.level3;

			} else if (distance / distanceDivider > 40) {
				currentBackground = Global.ROADBEACHFOREST;
				currentLevel = R.drawable.level2;

			} else {
				currentBackground = Global.ROADBEACHDETAIL;
				currentLevel = R.drawable.level1;
			}

			if (oldBackground != currentBackground || oldLevel != currentLevel) {
				road.loadTexture(gl, currentBackground, Global.context);
				level.loadTexture(gl, currentLevel, Global.context);
				playerLevelUp.start();
				oldBackground = currentBackground;
				oldLevel = currentLevel;
			}
		}

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(1f, 1f, 1f);
		gl.glTranslatef(0f, 0f, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, roadYOffset, 0.0f);
		road.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	/*
	 * metoda premika racunalnik levo in desno ce pritesnes sensor ACCELEROMETER
	 */
	private void MoveCar() {
		// Positive X tilt moves the car left. The clamp applies only on the next frame, so a
		// position can overshoot the limit by one step of X/16.
		if (Global.SENSOR_ACCELEROMETER_X > 0f) {
			if (carCurrentPos > carLLimit) {
				carCurrentPos -= Global.SENSOR_ACCELEROMETER_X / 16;
			} else {
				carCurrentPos = carLLimit;
			}

		} else if (Global.SENSOR_ACCELEROMETER_X < 0f) {
			if (carCurrentPos < carRLimit) {
				carCurrentPos -= Global.SENSOR_ACCELEROMETER_X / 16;
			} else {
				carCurrentPos = carRLimit;
			}
		}
	}

	/**
	 * One distance unit per running frame. Speed grows by 0.00001 per frame until the score
	 * reaches 115, which is frame 4600.
	 */
	private void MoveCarForward() {
		distance++;
		if(distance/distanceDivider < 115){
			carSpeed += 0.00001f;
		}
	}

	public void DrawCar(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.15f, Global.getProportionateHeight(0.15f), 0.15f);
		gl.glTranslatef(carCurrentPos, 1f, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		car.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	public void DrawLeftHint(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.19f, Global.getProportionateHeight(0.19f), 0.19f);
		gl.glTranslatef(0.2f, 0.6f, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		leftHint.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	public void DrawRightHint(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.19f, Global.getProportionateHeight(0.19f), 0.19f);
		gl.glTranslatef(4.1f, 0.6f, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		rightHint.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	public void DrawLevel(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.2f, Global.getProportionateHeight(0.06f), 0.25f);
		gl.glTranslatef(3.87f, visinaScores * 5, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		level.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	public void DrawDistance(GL10 gl, boolean gameOver) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.25f, Global.getProportionateHeight(0.3f), 0.25f);
		gl.glTranslatef(3.0f, visinaScores, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		labelDistance.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

		boolean refresiraj = false;

		// The score bitmap is rebuilt during the first 10 frames and then every 10th frame. On
		// other frames the previous bitmap is uploaded again, so it must already exist from an
		// earlier frame.
		if ((distance < 10) || (distance % refresirajScore == 0)) {
			refresiraj = true;
		}

		if (gameOver) {
			refresiraj = true;
		}
		if (refresiraj) {
			bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_4444);
			
			Canvas canvas = new Canvas(bitmap);
			
			bitmap.eraseColor(0x00000000); // transparent bitmap

            Drawable drawable = Global.context.getResources().getDrawable(
                    R.drawable.label);
            
            drawable.setBounds(0, 0, 256, 256);
            drawable.draw(canvas);

            Paint paint = new Paint();
            paint.setTextSize(50);
            paint.setAntiAlias(true);
            paint.setARGB(0xff, 0x00, 0x00, 0x00);
            paint.setFakeBoldText(true);
			// Score is zero-padded to three digits. Example: distance 520 gives 13, shown as
			// "013".
			int counter = distance / distanceDivider;
			String text = "";
			if (counter < 10)
				text = "00";
			else if (counter < 100)
				text = "0";

			text = text + counter;
			canvas.drawText(text, 80, 160, paint);
		}

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Uploads to whichever texture is currently bound, which is the one labelDistance.draw
		// left bound.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		
	}

	public void DrawOtherCar(GL10 gl) {
		// prikazuem v gl surface se prometno vozilo ki bi se blizalo

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.15f, Global.getProportionateHeight(0.15f), 0.15f);
		gl.glTranslatef(otherCarCurrentPosHor, otherCarCurrentPos, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		otherCar.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	public void DrawOtherCar2(GL10 gl) {

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glPushMatrix();
		gl.glScalef(0.15f, Global.getProportionateHeight(0.15f), 0.15f);
		gl.glTranslatef(otherCar2CurrentPosHor, otherCar2CurrentPos, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 0f, 0.0f);
		otherCar2.draw(gl);
		gl.glPopMatrix();
		gl.glLoadIdentity();

	}

	private void MoveOtherCar(GL10 gl) {

		if (otherCarCurrentPos > 0) {

			// Traffic moves by its own speed plus the player's speed, so it closes in faster as
			// the player accelerates.
			otherCarCurrentPos = otherCarCurrentPos - otherCarSpeed - carSpeed;
		} else {
			otherCar.loadTexture(gl, getRandImageCar(), Global.context);
			otherCarCurrentPos = 12;
			// The respawn height depends on where car 2 is, so the two traffic cars keep a
			// vertical gap.
			if (otherCar2CurrentPos > 6 && otherCar2CurrentPos < 12) {
				otherCarCurrentPos = 16;
			} else if (otherCar2CurrentPos >= 12 && otherCar2CurrentPos < 14) {
				otherCarCurrentPos = 20f;
			}

			otherCarCurrentPosHor = getOtherCarNewPositionHorizontal();
		}

	}

	private void MoveOtherCar2(GL10 gl) {

		if (otherCar2CurrentPos > 0) {

			otherCar2CurrentPos = otherCar2CurrentPos - otherCar2Speed - carSpeed;
		} else {
			otherCar2.loadTexture(gl, getRandImageCar(), Global.context);
			otherCar2CurrentPos = 20;

			if (otherCarCurrentPos > 0 && otherCarCurrentPos < 5) {
				otherCar2CurrentPos = 12;
			}
			otherCar2CurrentPosHor = getOtherCarNewPositionHorizontal();
		}

	}

	private float getOtherCarNewPositionHorizontal() {
		// With the player pinned at a road edge, the new car spawns in that lane so the player
		// cannot stay at the edge, unless the second traffic car already has that position.
		if ((carCurrentPos == carLLimit)
				&& otherCar2CurrentPosHor != 2.1f) {
			return 2.1f;
		}
		if ((carCurrentPos == carRLimit)
				&& otherCar2CurrentPosHor != 3.7f) {
			return 3.7f;
		}

		Random rand = new Random();
		// Otherwise a uniform position across the lane range is chosen. Example: a value of 0.5
		// gives 1.7 + 0.5 * 2.3, which is 2.85.
		return rand.nextFloat() * (carRLimit - carLLimit) + carLLimit;
	}

	/*
	 * vrne true !!! ce se pove racunalnik ob drug avto - konec igre
	 */
	public boolean collided() {
		// A hit needs the other car's vertical position strictly between 1 and 2, level with the
		// player car drawn at y 1. It also needs the horizontal gap to be under 0.4.
		if (otherCarCurrentPos > 1 && otherCarCurrentPos < 2 && Math.abs(otherCarCurrentPosHor - carCurrentPos) < 0.4) {
			
			timesCollidedSession++;
			return true;
		}
		if (otherCar2CurrentPos > 1 && otherCar2CurrentPos < 2
				&& Math.abs(otherCar2CurrentPosHor - carCurrentPos) < 0.4) {
			
			timesCollidedSession++;
			return true;
		}
		return false;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Global.GAME_SCREEN_WIDTH = width;
		Global.GAME_SCREEN_HEIGHT = height;
		
		visinaScores = 3.0f;

		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		// gl.glOrthof(left, right, bottom, top, zNear, zFar)
		gl.glOrthof(0, 1, 0, 1, -1, 1);
	}

	public int getRandImageCar() {
		int[] cars = {
				R.drawable.van, R.drawable.car_green, R.drawable.van2, R.drawable.player_car_orange,
				R.drawable.car_yellow, R.drawable.car_red };

		 // The respawn image is chosen from distance, not randomly. Respawns on the same frame
		 // count always get the same image.
		return cars[distance % 6];
	}

	public void showDialogGameOver(boolean igraKoncana) {
		final int score = distance / distanceDivider;

		// Only a real crash saves the score. In the paused case rd is reused from the previous
		// save, and it is null if no round has ended yet.
		if (igraKoncana) {
			rd = control.shraniPodatke(score);
		}

		Global.activity.runOnUiThread(new Runnable() {
			public void run() {
				String title = context.getString(R.string.dialog_title);
				String message = context.getString(R.string.your_score);
				message = message + " " + rd.getScore();
				message += "\n";

				message += context.getString(R.string.your_score_best) + " " + rd.getBestScore();
				message += "\n";

				message += context.getString(R.string.your_number_races) + " " + rd.getRaceNumber();

				int icon = R.drawable.auto;
				if (rd.isRecord()) {
					title = context.getString(R.string.dialog_title_record);
					icon = R.drawable.cup;
				}
				
				// Use the Builder class for convenient dialog construction
				new AlertDialog.Builder(context).setTitle(title).setMessage(message)
						.setPositiveButton(R.string.play_again, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
								mTracker.send(new HitBuilders.EventBuilder()
									      .setCategory("playAgain")  
									      .setAction("playAgain")
									      .setLabel("races: "+rd.getRaceNumber())      
									      .build());

								// prikaz reklame po vec kot 5 voznjah in vsakem 5. trku
								if( rd.getRaceNumber() > 5 && timesCollidedSession % 5 == 0 ){
									if(!gameActivity.showAd()){
										inicializiraj();
									}
								}else{
									inicializiraj();
								}


							}
						}).setNeutralButton("Top scores", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								showHighScores();
								dialog.dismiss();
							}
						}).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								((Activity) context).finish();
							}
						}).setCancelable(false).setIcon(icon).show();
				
			}
		});
		mTracker.send(new HitBuilders.EventBuilder()
			      .setCategory("showDialogGameOver")  
			      .setAction("gameOver")
			      .setLabel("score: "+rd.getScore())      
			      .build());

	}

	ResultData rd;

	public void showDialogStartGame() {

		Global.activity.runOnUiThread(new Runnable() {
			public void run() {
				String title = context.getString(R.string.app_name);
				String message = "Your gas pedal is stuck AGAIN!"+ "\n\nAvoid colliding with opposite driving cars as long as you can by tilting your phone left and right.";
				new AlertDialog.Builder(context).setTitle(title).setMessage(message)
						.setCancelable(false).setPositiveButton("Start game", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// This runs on the UI thread while onDrawFrame reads zaleten on
								// the GL thread.
								zaleten = false;
							}
						}).setIcon(R.drawable.auto).show();
			}
		});
	}

	/* zagon dialog activity z score */
	public void showHighScores() {
		mTracker.send(new HitBuilders.EventBuilder()
	    .setCategory("showHighScores")  
	    .setAction("click")
	    .setLabel("")      
	    .build());
		
		context.startActivity(new Intent(context, ScoresDialog.class));
	}

}
