package au.com.soltedex.tidetimesau.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Counts taps that follow each other within the double-tap timeout and reports the count after
 * each tap: 1, 2, 3, ... A slower tap starts the count again.
 */
public abstract class OnTouchMultipleTapListener implements View.OnTouchListener {
    private int mTapCount = 0;
    private long mLastTapTime = 0;

    public abstract void onMultipleTapEvent(MotionEvent event, int tapCount);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The gap is measured from the previous ACTION_UP. A slower tap starts the count again
            // at 1.
            if (event.getEventTime() - mLastTapTime > ViewConfiguration.getDoubleTapTimeout()) {
                mTapCount = 0;
            }
            mTapCount++;
            mLastTapTime = event.getEventTime();
            onMultipleTapEvent(event, mTapCount);
        }
        // Every event is consumed, so the view's own touch handling never sees it.
        return true;
    }
}
