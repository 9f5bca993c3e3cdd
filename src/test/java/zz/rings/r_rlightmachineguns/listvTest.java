/*
 * Checks that listv shows the three titles and that tapping a row starts showDetail with that
 * row's position as the R_TITLE extra.
 */
package zz.rings.r_rlightmachineguns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class listvTest {

	@Test
	public void choosingAnItemOpensItsDetail() {
		listv activity = Robolectric.setupActivity(listv.class);
		ListView list = activity.getListView();
		assertEquals(3, list.getCount());
		assertEquals("RPK-74", list.getItemAtPosition(1));

		// The extra is the position as text, "1" for row 1, not the title.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(showDetail.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("R_TITLE"));
	}
}
