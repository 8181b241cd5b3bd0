// Stand-in for the Mobile Ads SDK's interstitial: every load succeeds; show() closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = null;
	
	public InterstitialAd( Context context ) {
	}
	
	public void setAdUnitId( String id ) {
	}
	
	public void setAdListener( AdListener listener ) {
		this.listener = listener;
	}
	
	public void loadAd( AdRequest request ) {
		listener.onAdLoaded();
	}
	
	public void show() {
		listener.onAdClosed();
	}
}
