/*
 * Stores each finished race as a row of race number and score in a SQLite table. Races are
 * numbered in the order they are saved, and a save reports whether the new score beats all earlier
 * ones. getBestResults reads the rows back, highest score first, for the top-scores list. The
 * database file and its table are created on the first read or write through the helper.
 */
package si.miderel.madracing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import si.miderel.madracing.entity.Result;
import si.miderel.madracing.entity.ResultData;

/**
 * Keeps every finished race in the app's database.
 */
public class Control extends SQLiteOpenHelper {

	public Control(Context context) {
		super(context, "madracing.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE race (race_number INTEGER PRIMARY KEY, score INTEGER NOT NULL)");
	}

	/**
	 * The schema has only version 1, so this never runs; raising the version in the constructor
	 * would leave the existing table untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Saves a finished race. A record is a score higher than every earlier race's (with no
	 * earlier race, any score above 0).
	 */
	public ResultData shraniPodatke(int score) {
		SQLiteDatabase db = getWritableDatabase();
		// One query gives both the race count and the best earlier score; IFNULL turns an empty
		// table's NULL maximum into 0, so the first race gets number 1.
		Cursor cursor = db.rawQuery("SELECT COUNT(*), IFNULL(MAX(score), 0) FROM race", null);
		cursor.moveToFirst();
		int raceNumber = cursor.getInt(0) + 1;
		int bestBefore = cursor.getInt(1);
		cursor.close();

		ContentValues values = new ContentValues();
		values.put("race_number", raceNumber);
		values.put("score", score);
		db.insert("race", null, values);

		// The comparison is strict, so a tie is not a record: with an earlier best of 5, a score
		// of 5 gives best 5 and no record, while 7 gives best 7 and a record.
		ResultData rd = new ResultData().setBestScore(Math.max(score, bestBefore)).setRecord(score > bestBefore);
		rd.setScore(score).setRaceNumber(raceNumber);
		return rd;
	}

	/**
	 * The best races, highest score first.
	 */
	public List<Result> getBestResults(int count) {
		// The limit is passed as a bound string argument; races with equal scores come back in no
		// set order.
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT race_number, score FROM race ORDER BY score DESC LIMIT ?",
				new String[] { String.valueOf(count) });
		List<Result> results = new ArrayList<Result>();
		// The cursor starts before the first row, so an empty table gives an empty list.
		while (cursor.moveToNext()) {
			results.add(new Result().setRaceNumber(cursor.getInt(0)).setScore(cursor.getInt(1)));
		}
		cursor.close();
		return results;
	}
}
