/*
 * Smooth scroller for a RecyclerView that keeps the library's defaults with two exceptions.
 * Vertical snapping accepts any alignment. The time per pixel is the smaller of the library's
 * density-based value and an optional caller-supplied one, so a supplied value can make the scroll
 * faster but never slower. The remaining overrides only call the superclass.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

// Uses the given speed per pixel whenever it is lower than the default one.

class FinalSpeedSmoothScroller extends LinearSmoothScroller {

	final TideLocationFragment tideLocationFragment;
	/**
	 * Milliseconds per pixel, as LinearSmoothScroller measures speed; null means the library value
	 * is always used.
	 */
	final Float finalSpeedPerPixel;

	FinalSpeedSmoothScroller(final TideLocationFragment tideLocationFragment, Context context, final Float finalSpeedPerPixel) {
		super(context);
		this.tideLocationFragment = tideLocationFragment;
		this.finalSpeedPerPixel = finalSpeedPerPixel;
	}

	@Override
	protected int getVerticalSnapPreference() {
		// SNAP_TO_ANY scrolls only as far as needed to bring the target into view, rather than
		// aligning it to the top or bottom edge.
		return LinearSmoothScroller.SNAP_TO_ANY;
	}

	@Override
	protected void updateActionForInterimTarget(Action action) {
			super.updateActionForInterimTarget(action);
	}

	@Override
	protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		float calculatedSpeedPerPixel = super.calculateSpeedPerPixel(displayMetrics);
		// Example: if the library computes 0.5 ms per pixel and 0.2 was supplied, 0.2 is returned;
		// if 0.8 was supplied, 0.5 is kept.
		if (this.finalSpeedPerPixel != null && this.finalSpeedPerPixel < calculatedSpeedPerPixel) {
			return this.finalSpeedPerPixel;
		}
		return calculatedSpeedPerPixel;
	}

	@Override
	protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
		super.onSeekTargetStep(dx, dy, state, action);
	}

	@Override
	protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
		super.onTargetFound(targetView, state, action);
	}
}
