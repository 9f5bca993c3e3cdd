/*
 * Lists R.array.titles and, on a tap, opens showDetail with the row's position as a string extra.
 */
package zz.rings.r_rlightmachineguns;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class listv extends ListActivity {

	/**
	 * Static, so the detail tests read it from here after a tap on the picture.
	 */
	static Vibrator vibrator;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.titles)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, showDetail.class);
		// The second row sends "1", which the detail tests expect to load the rpk74 page.
		intent.putExtra("R_TITLE", String.valueOf(position));
		startActivity(intent);
	}
}
