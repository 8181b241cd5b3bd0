/*
 * Shows a bottom-centred banner and an interstitial ad over the game activity, and offers static
 * calls that load, show or hide them from any thread by posting work to the UI thread. onCreate
 * stores the instance and one shared ad request in static fields, which every static method reads,
 * so those methods must only be called after onCreate has run. The banner follows the activity's
 * resume, pause and destroy callbacks. An interstitial is displayed as soon as it loads, and
 * closing it makes the banner visible again through showAd.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.play.games.BaseGameActivity;

public class AdmobActivity extends BaseGameActivity {
	protected final static String         URI_STORE        = "market://details?id=";
	/**
	 * Set in onCreate; each static method dereferences it without a null check.
	 */
	protected       static AdmobActivity  activiy          = null;
	protected       static AdRequest      request          = null;
	protected               InterstitialAd adFull         = null;
	protected               AdView         adView         = null;
	protected final static String         ADS_VIEW_ID      = "YOUR_BANNER_AD_UNIT_ID";
	protected final static String         ADS_FULL_ID      = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	protected final static String         ADS_TEST_ID      = "YOUR_TEST_DEVICE_ID";
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		request = new AdRequest.Builder()
			.build();
		
		activiy = this;
		
		adFull = new InterstitialAd( this );
		adFull.setAdUnitId( ADS_FULL_ID );
		// The listener ties the two ads together, so the interstitial appears right after it
		// finishes loading.
		adFull.setAdListener( new AdListener() {
			@Override
			public void onAdClosed() {
				showAd();
			}
			
			@Override
			public void onAdLoaded() {
				// onFullAd runs both on load and on load failure, so an overriding subclass hears
				// about every attempt.
				onFullAd();
				adFull.show();
			}
			
			@Override
			public void onAdFailedToLoad( int errorCode ) {
				onFullAd();
			}
		} );

		
		adView = new AdView( this );
		adView.setAdUnitId( ADS_VIEW_ID );
		adView.setAdSize( AdSize.BANNER );
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT
		);
		
		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		
		adViewParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
		adViewParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
		
		RelativeLayout layout = new RelativeLayout( this );
		layout.addView( adView, adViewParams );
		super.onCreate( savedInstanceState );
		// The ad layout is added after super.onCreate, so it sits on top of whatever content the
		// base class set up.
		addContentView( layout, layoutParams );
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
	}
	
	@Override
	protected void onResume() {
		super .onResume();
		
		if ( adView != null ) {
			adView.resume();
		}
	}
	
	@Override
	protected void onPause() {
		// The banner pauses before super.onPause, mirroring onResume, where it resumes after
		// super.onResume.
		if ( adView != null ) {
			adView.pause();
		}
		
		super .onPause();
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super .onDestroy();
	}
	
	protected void onFullAd() {
	}
	
	/**
	 * Only starts the load; the display itself happens in onAdLoaded.
	 */
	public static void fullAd() {
		activiy.runOnUiThread( new Runnable() {
			public void run() {
				activiy.adFull.loadAd( request );
			}
		} );
	}
	
	public static void loadAd() {
		activiy.runOnUiThread( new Runnable() {
			public void run() {
				activiy.adView.loadAd( request );
			}
		} );
	}
	
	public static void showAd() {
		activiy.runOnUiThread( new Runnable() {
			public void run() {
				if ( !activiy.adView.isEnabled() ) {
					activiy.adView.setEnabled( true );
				}
				
				// Only INVISIBLE is switched back, so a banner set to GONE elsewhere stays hidden.
				if ( activiy.adView.getVisibility() == View.INVISIBLE ) {
					activiy.adView.setVisibility( View.VISIBLE );
				}
			}
		} );
	}
	
	public static void hideAd() {
		activiy.runOnUiThread( new Runnable() {
			public void run() {
				if ( activiy.adView.isEnabled() ) {
					activiy.adView.setEnabled( false );
				}
				
				// INVISIBLE keeps the banner's layout space, and showAd knows how to undo this
				// state.
				if ( activiy.adView.getVisibility() != View.INVISIBLE  ) {
					activiy.adView.setVisibility( View.INVISIBLE );
				}
			}
		} );
	}
}
