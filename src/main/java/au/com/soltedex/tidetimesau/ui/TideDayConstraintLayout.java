/*
 * A ConstraintLayout with two public fields, a LocationData and a day index, that other code can
 * set and read on the view; the three constructors only forward to ConstraintLayout's matching
 * constructors.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.soltedex.tidetimesau.data.LocationData;

public class TideDayConstraintLayout extends ConstraintLayout {

    public LocationData mLocationData;
    public int mDayIndex;

    public TideDayConstraintLayout(Context context) {
        super(context);
    }

    public TideDayConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TideDayConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
