// Stand-in for the Millennial Media SDK's banner: no ad service is reached and no ad is shown.
package com.millennialmedia.android;

import android.app.Activity;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {

	public interface MMAdListener {
	}

	public MMAdView(Activity activity, String apid, String adType, int refreshInterval,
			Hashtable<String, String> metaValues) {
		super(activity);
		setVisibility(GONE); // with no ad to show, the banner takes no room
	}

	public void setMetaValues(Hashtable<String, String> metaValues) {
	}

	public void setListener(MMAdListener listener) {
	}
}
