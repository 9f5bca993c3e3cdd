package zz.rings.r_rlightmachineguns;

import com.millennialmedia.android.MMAdView;

// The listener that showDetail gives the Millennial banner.
public class AdListener implements MMAdView.MMAdListener {
}
