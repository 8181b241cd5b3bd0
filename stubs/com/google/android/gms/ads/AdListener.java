// Stand-in for the Mobile Ads SDK's AdListener: does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
	
	public void onAdClosed() {
	}
	
	public void onAdFailedToLoad( int errorCode ) {
	}
}
