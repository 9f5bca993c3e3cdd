/*
 * Shows one detail screen chosen by an index passed in the launching intent: onCreate reads the
 * index, then uses the info lookup to load a sound, an image and an HTML page for it. The image is
 * scaled from a 480x800 reference screen, mirrored, given rounded corners and placed in an
 * ImageView whose taps vibrate and play the sound at the current music volume. Two ad banners are
 * added below, and an options menu opens a store search or an email share. Screen sizes are kept
 * in static fields that onCreate must fill before setImg runs.
 */
package zz.rings.r_rlightmachineguns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

public class showDetail extends Activity {

	private WebView mWebView;
	private ImageView imgv;

	private AudioManager audioManager;
	private SoundPool soundPool;
	private int soundID;
	/**
	 * Position of the shown item in the info tables; it stays 0 when the intent carries no R_TITLE
	 * extra.
	 */
	private int index;

	private info mInfo;

	private AdView adView;	//AD MOB
	private MMAdView adMMView;

	DisplayMetrics dm = new DisplayMetrics();

	static final int refW = 480;
	/**
	 * Static, so shared by all instances; written in onCreate and read by screenTransformW and
	 * screenTransformH.
	 */
	static int windW;
	static final int refH = 800;
	static int windH;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showdetail);

		index = 0;

		getWindowManager().getDefaultDisplay().getMetrics(dm);
	
		//if not port mode change  width <--> height
		windH = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
		windW = dm.heightPixels < dm.widthPixels ? dm.heightPixels : dm.widthPixels;
	
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("R_TITLE") != null) {
				// The extra holds the index as a decimal string.
				index = Integer.valueOf(extras.getString("R_TITLE"));
			}
		}

		mInfo = new info();

		// Up to 3 sounds can play at once on the music stream.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		soundID = soundPool.load(this, mInfo.getSoundResid(index), 1);

		// Set here, as a restored process may open this screen without listv.
		listv.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// The view must be looked up before setImg runs, because setImg writes its drawable into
		// imgv.
		imgv = findViewById(R.id.ImageView01);

		imgv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				listv.vibrator.vibrate(100);

				float streamVolumeCurrent = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				float streamVolumeMax = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

				// Both values are floats, so 7 of 15 gives about 0.47 rather than 0 from integer
				// division.
				float volume = streamVolumeCurrent / streamVolumeMax;

				// Plays once (loop 0) at normal speed (rate 1) with the same volume on both
				// channels.
				soundPool.play(soundID, volume, volume, 1, 0, 1);				
			}
		});

		setImg(index);

		mWebView = findViewById(R.id.webview);
		mWebView.loadUrl("file:///android_asset/" + mInfo.getHtmlFileName(index));

		mWebView.setBackgroundColor(Color.TRANSPARENT);

		setAds();

	}

	@Override
	protected void onDestroy() {
		// Frees the ad view and the sound pool before the base class finishes tearing down.
		adView.destroy();
		soundPool.release();
		super.onDestroy();
	}

	public void setAds() {
		// Admob Banner
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout layout = findViewById(R.id.AdmainLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		//Millennial
        Hashtable<String, String> metaValues = new Hashtable<String, String>();
        metaValues.put("age", "45");
        metaValues.put("zip", "90210");
        metaValues.put("income", "50000");
        metaValues.put("keywords", "images,photography");
        metaValues.put("height","53");
		metaValues.put("width","320");

		
        adMMView = new MMAdView(this, "YOUR_MILLENNIAL_APP_ID", "MMBannerAdBottom", 30, metaValues);
        adMMView.setMetaValues(metaValues);
        adMMView.setId(1897808289);
        FrameLayout adFrameLayout = findViewById(R.id.adFrameLayout);
		// Makes the second banner as wide as its frame and only as tall as its content.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adFrameLayout.addView(adMMView, lp);
        adMMView.setListener(new AdListener());
	}

	public void setImg(int index) {

		Bitmap bmpOrg = BitmapFactory.decodeResource(getResources(), mInfo
				.getImageResid(index));
		Bitmap resizeBitmap;

		int width = bmpOrg.getWidth();
		int height = bmpOrg.getHeight();
		// On a 720x1280 screen a 200x100 image becomes 300 wide (720*200/480) and 160 tall
		// (1280*100/800).
		int newWidth = screenTransformW(width);
		int newHeight = screenTransformH(height);

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        // The negative x factor mirrors the image left to right while it is resized, so a 1.5
        // factor becomes -1.5.
        matrix.postScale(-scaleWidth, scaleHeight);//flip
        resizeBitmap = Bitmap.createBitmap(bmpOrg, 0, 0, width, height, matrix, true);//flip
		
		BitmapDrawable mBitmapDrawable = new BitmapDrawable(getRoundedCornerBitmap(resizeBitmap));

		imgv.setImageDrawable(mBitmapDrawable);
		// CENTER shows the already scaled bitmap at its own size, without any further scaling by
		// the view.
		imgv.setScaleType(ImageView.ScaleType.CENTER);

	}

	public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		// Builds the output at the input's size, with an alpha channel so the cut-off corners can
		// stay transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
				.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = 12;

		paint.setAntiAlias(true);
		// Clears the new canvas to fully transparent before the mask is drawn.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);// background color and shadow color of the image
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// With SRC_IN the image is drawn only where the rounded rectangle is opaque, and only the
		// rectangle's alpha matters, so pixels outside the 12 px corner curves stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	// scale a size from the 480x800 reference screen to this screen
	public int screenTransformW(int size) {
		// Integer division drops any fraction, so sizes are rounded down.
		return (windW * size) / refW;
	}

	public int screenTransformH(int size) {
		return (windH * size) / refH;
	}
	
	private static final int MORE = 0;
	private static final int SHARE = 1;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item ids MORE and SHARE are the values matched in onOptionsItemSelected.
		menu.add(Menu.NONE, MORE, Menu.NONE, "More").setIcon(R.drawable.ic_menu_search);
		menu.add(Menu.NONE, SHARE, Menu.NONE, "Share").setIcon(R.drawable.ic_menu_share);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		
		case MORE:	
			more();
			break;
			
		case SHARE:
			share();
			break;
		}
		return false;
	}
	
	private void share() {
		// A mailto URI with an empty address makes ACTION_SENDTO resolve to email apps, leaving
		// the recipient for the user to fill in.
		Uri uri = Uri.fromParts("mailto", "",null);
		
		Intent shareEmail = new Intent(
			    android.content.Intent.ACTION_SENDTO, uri);
		shareEmail.putExtra(android.content.Intent.EXTRA_SUBJECT,
			    "Check out \"Light Machine Guns\"");
		
		Spanned emailMsg = Html
		    .fromHtml("<p>Check out <b>Light Machine Guns</b>, you can download it for free from the Android Market: </p><a>https://market.android.com/details?id=zz.rings.r_rlightmachineguns</a>");
		shareEmail.putExtra(android.content.Intent.EXTRA_TEXT, emailMsg);
	 
		try {
		    Intent chooser = Intent.createChooser(shareEmail, "Send email..");
		    startActivity(chooser);
		} catch (ActivityNotFoundException ex) {
		    Toast.makeText(this,
			    "There are no email clients installed.", Toast.LENGTH_SHORT)
			    .show();
		}
	}
	
	private void more() {
		// Searches the store for apps by one publisher; a toast is shown when no app handles the
		// market scheme.
		Uri uri = Uri.parse("market://search?q=pub:%22Example%20Publisher%22");
	    Intent more_intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(more_intent);
		} catch (ActivityNotFoundException ex) {
		    Toast.makeText(this,
			    "There are no market apps installed.", Toast.LENGTH_SHORT)
			    .show();
		}
	}
}
