// Stand-in for the AdMob SDK's banner: no ad service is reached and no ad is shown.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setVisibility(GONE); // with no ad to show, the banner takes no room
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
