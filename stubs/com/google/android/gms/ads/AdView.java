// Stand-in for the Mobile Ads SDK's banner: fetches nothing; 0 x 0 until loaded, then a magenta box of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize  size   = null;
	private boolean loaded = false;
	
	public AdView( Context context ) {
		super( context );
		setBackgroundColor( Color.MAGENTA );
	}
	
	public void setAdUnitId( String id ) {
	}
	
	public void setAdSize( AdSize size ) {
		this.size = size;
	}
	
	public void loadAd( AdRequest request ) {
		loaded = true;
		requestLayout();
	}
	
	@Override
	protected void onMeasure( int widthSpec, int heightSpec ) {
		float dp = loaded ? getResources().getDisplayMetrics().density : 0;
		setMeasuredDimension( Math.round( size.width * dp ), Math.round( size.height * dp ) );
	}
	
	public void resume() {
	}
	
	public void pause() {
	}
	
	public void destroy() {
	}
}
