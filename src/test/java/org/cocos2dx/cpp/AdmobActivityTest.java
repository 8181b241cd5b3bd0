/*
 * Robolectric tests that launch the app's launcher activity and check where its banner sits, the
 * keep-screen-on flag, ad calls from other threads, and lifecycle forwarding to the banner. Before
 * each test, launch() builds a fresh activity and keeps its banner. call() runs each job on its
 * own thread and joins it, then drains the main looper so any work queued there lands before the
 * asserts.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.content.*;
import android.view.*;

import com.google.android.gms.ads.AdView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith( RobolectricTestRunner.class )
public class AdmobActivityTest {
	private ActivityController<AdmobActivity> controller;
	private View banner;
	
	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() );
		// The launch intent must resolve to AdmobActivity, or the controller would start a
		// different activity.
		assertEquals( AdmobActivity.class.getName(), intent.getComponent().getClassName() );
		controller = Robolectric.buildActivity( AdmobActivity.class, intent ).setup();
		banner = controller.get().adView;
	}
	
	// As the game calls them: from another thread.
	private void call( Runnable... jobs ) throws InterruptedException {
		for ( Runnable job : jobs ) {
			Thread thread = new Thread( job );
			thread.start();
			thread.join();
		}
		// Runs once after every join, so all queued main-thread work runs together.
		ShadowLooper.idleMainLooper();
	}
	
	@Test
	public void start() {
		View layer = (View) banner.getParent();
		assertSame( controller.get().findViewById( android.R.id.content ), layer.getParent() );
		// The banner's bottom meets the layer's bottom, and its left margin equals its right
		// margin, so it is centred horizontally.
		assertEquals( layer.getHeight(), banner.getBottom() );
		assertEquals( layer.getWidth() - banner.getRight(), banner.getLeft() );
		assertNotEquals( 0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
	}
	
	@Test
	public void loadAd() throws Exception {
		assertEquals( 0, banner.getHeight() );
		call( AdmobActivity::loadAd );
		float dp = banner.getResources().getDisplayMetrics().density;
		// AdView measures 0 x 0 until loadAd, then its AdSize in dp; at density 1.5 that is 480 x
		// 75 px.
		assertEquals( Math.round( 320 * dp ), banner.getWidth() );
		assertEquals( Math.round( 50 * dp ), banner.getHeight() );
	}
	
	@Test
	public void hideAndShowAd() throws Exception {
		// Each call runs twice to check that a repeat leaves the same state.
		call( AdmobActivity::hideAd, AdmobActivity::hideAd );
		assertEquals( View.INVISIBLE, banner.getVisibility() );
		assertFalse( banner.isEnabled() );
		call( AdmobActivity::showAd, AdmobActivity::showAd );
		assertEquals( View.VISIBLE, banner.getVisibility() );
		assertTrue( banner.isEnabled() );
	}
	
	@Test
	public void fullAd() throws Exception {
		call( AdmobActivity::hideAd, AdmobActivity::fullAd );
		assertEquals( View.VISIBLE, banner.getVisibility() );
		assertTrue( banner.isEnabled() );
	}
	
	@Test
	public void lifecycle() {
		StringBuilder calls = new StringBuilder();
		// This recorder replaces the banner so the test can log which lifecycle calls reach it.
		controller.get().adView = new AdView( banner.getContext() ) {
			public void resume() {
				calls.append( "resume " );
			}
			
			public void pause() {
				calls.append( "pause " );
			}
			
			public void destroy() {
				calls.append( "destroy" );
			}
		};
		// stop() adds no entry, so only pause, resume and destroy are forwarded.
		controller.pause().resume().pause().stop().destroy();
		assertEquals( "pause resume pause destroy", calls.toString() );
	}
}
