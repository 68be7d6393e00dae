/*
 * Shows up to ten best races as numbered rows of score and race number. The rows are read once in
 * onCreate, and the database helper is closed right after. Overriding finish sets
 * Global.prikaziDialog, which the game uses to show its game-over dialog again.
 */
package si.miderel.madracing;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import si.miderel.madracing.entity.Result;

/**
 * Top scores: the ten best races, highest first. Closing it brings the game-over dialog back.
 */
public class ScoresDialog extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> rows = new ArrayList<String>();
		Control control = new Control(this);
		for (Result result : control.getBestResults(10)) {
			rows.add((rows.size() + 1) + ".  " + result.getScore() + "  (race " + result.getRaceNumber() + ")");
		}
		control.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void finish() {
		Global.prikaziDialog = true;
		super.finish();
	}
}
