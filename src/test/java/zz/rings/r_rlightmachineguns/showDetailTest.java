/*
 * Drives showDetail through Robolectric by opening it from listv, then checks the page and picture
 * chosen by the row, the tap's vibration and sound, the two banners, and the menu's store and
 * email actions. Each test builds its own screens; listv.vibrator is static, so one test sets it
 * to null to act as a screen restored without listv.
 */
package zz.rings.r_rlightmachineguns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class showDetailTest {

	// Launches listv, chooses the item and opens showDetail with the intent that listv sends.
	private showDetail open(int position) {
		listv list = Robolectric.setupActivity(listv.class);
		shadowOf(list.getListView()).performItemClick(position);
		// Building from the intent listv actually started keeps the R_TITLE extra exactly as listv
		// sends it.
		return Robolectric.buildActivity(showDetail.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
	}

	private String loadedUrl(showDetail detail) {
		return shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void detailScreenShowsTheItemsPictureAndPage() {
		showDetail detail = open(1);
		assertEquals("file:///android_asset/rpk74.html", loadedUrl(detail));

		Bitmap source = BitmapFactory.decodeResource(detail.getResources(), R.drawable.rpk74);
		ImageView image = detail.findViewById(R.id.ImageView01);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// The picture is shown scaled by screenTransformW and screenTransformH and mirrored left
		// to right, so a pixel five in from the source's left edge appears five in from the shown
		// right edge.
		assertEquals(detail.screenTransformW(source.getWidth()), shown.getWidth());
		assertEquals(detail.screenTransformH(source.getHeight()), shown.getHeight());
		assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
		int y = shown.getHeight() / 2;
		int sourceY = source.getHeight() / 2;
		assertEquals(source.getPixel(5, sourceY), shown.getPixel(shown.getWidth() - 5, y));
		assertEquals(source.getPixel(source.getWidth() - 5, sourceY), shown.getPixel(5, y));

		// With no R_TITLE extra the screen falls back to the first item, the m249 page.
		showDetail withoutTitle = Robolectric.setupActivity(showDetail.class);
		assertEquals("file:///android_asset/m249.html", loadedUrl(withoutTitle));
	}

	@Test
	public void tappingThePictureVibratesAndPlaysTheItemsSound() {
		showDetail detail = open(2);
		AudioManager audio = (AudioManager) detail.getSystemService(Context.AUDIO_SERVICE);
		// With stream volume 7, both channel volumes are expected to be 7/15.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);

		detail.findViewById(R.id.ImageView01).performClick();

		// The tap vibrates through listv's static vibrator for 100 ms.
		assertEquals(100, shadowOf(listv.vibrator).getMilliseconds());
		// soundPool is a private field, so it is read by reflection.
		SoundPool pool = ReflectionHelpers.getField(detail, "soundPool");
		List<ShadowSoundPool.Playback> playbacks = shadowOf(pool).getResourcePlaybacks(R.raw.mg4);
		assertEquals(1, playbacks.size());
		ShadowSoundPool.Playback played = playbacks.get(0);
		assertEquals(7f / 15, played.leftVolume, 0.001);
		assertEquals(7f / 15, played.rightVolume, 0.001);

		// A new process restores this screen without listv.
		listv.vibrator = null;
		// This passes only if the tap does not throw while listv.vibrator is null.
		Robolectric.setupActivity(showDetail.class).findViewById(R.id.ImageView01).performClick();
	}

	@Test
	public void bannersSitInTheirFramesBesideThePicture() {
		showDetail detail = open(0);
		assertTrue(((ViewGroup) detail.findViewById(R.id.AdmainLayout)).getChildAt(0) instanceof AdView);
		assertTrue(((ViewGroup) detail.findViewById(R.id.adFrameLayout)).getChildAt(0) instanceof MMAdView);
		// The picture must still get a nonzero height once laid out beside both banners.
		assertTrue(detail.findViewById(R.id.ImageView01).getHeight() > 0);
	}

	@Test
	public void menuOpensTheStoreAndSharesByEmail() {
		showDetail detail = open(0);
		Menu menu = new RoboMenu(detail);
		detail.onCreateOptionsMenu(menu);
		assertEquals("More", menu.getItem(0).getTitle());
		assertEquals("Share", menu.getItem(1).getTitle());

		// The first item, More, opens a market search by view intent.
		detail.onOptionsItemSelected(menu.getItem(0));
		Intent more = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:%22Example%20Publisher%22", more.getDataString());

		// Share wraps an empty mailto SENDTO intent in a chooser.
		detail.onOptionsItemSelected(menu.getItem(1));
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:", email.getDataString());
		assertEquals("Check out \"Light Machine Guns\"", email.getStringExtra(Intent.EXTRA_SUBJECT));

		// With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
		// activity handles, so Share must show a toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		detail.onOptionsItemSelected(menu.getItem(1));
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}
}
