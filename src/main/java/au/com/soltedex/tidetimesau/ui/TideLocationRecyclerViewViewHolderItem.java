/*
 * Holds the views of one day item: the root TideDayConstraintLayout, its ChartView and a
 * ProgressBar that starts hidden and is shown or hidden by the adapter around chart drawing.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

public class TideLocationRecyclerViewViewHolderItem extends RecyclerView.ViewHolder {
    public TideDayConstraintLayout mView;
    public ChartView mChart;
    public ProgressBar mProgress;

    public TideLocationRecyclerViewViewHolderItem(View view) {
        super(view);
        // The inflated root must be a TideDayConstraintLayout that contains views with ids chart
        // and progress, or the casts fail.
        mView = (TideDayConstraintLayout)view;

        mChart = (ChartView)view.findViewById(R.id.chart);

        mProgress = (ProgressBar)view.findViewById(R.id.progress);
        mProgress.setVisibility(View.GONE);

        DisplayMetrics d = Resources.getSystem().getDisplayMetrics();
        // Each item is as wide as the display in pixels and as tall as its parent.
        mView.setLayoutParams(new ConstraintLayout.LayoutParams(d.widthPixels, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    public void startProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void stopProgress() {
        mProgress.setVisibility(View.GONE);
    }
}
