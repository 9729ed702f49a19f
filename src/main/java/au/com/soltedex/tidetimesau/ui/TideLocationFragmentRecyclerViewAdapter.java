/*
 * Shows one item per entry in locationData.days, each holding a ChartView for that day. Binding
 * passes the chart the shared LocationData, the day index, the screen width and Globals' total
 * chart height, then shows the item's progress bar, which the chart's complete callback hides
 * again. setLocationData only swaps the reference; the list is redrawn when setLocations calls
 * notifyDataSetChanged.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.LocationData;

import java.util.ArrayList;

public class TideLocationFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TideLocationFragment mListener;
    private LocationData locationData = new LocationData();
    private int mDisplayMetricsWidthPixels;
    private int mHeight;

    public TideLocationFragmentRecyclerViewAdapter(TideLocationFragment listener, LocationData locationData) {
        mListener = listener;
        this.locationData = locationData;
        // Screen width in pixels, read once here and passed to every chart this adapter binds.
        mDisplayMetricsWidthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        mHeight = Globals.getTotalChartHeight();
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated without a parent, so the item's size comes from the layout params set in the
        // holder's constructor.
        ConstraintLayout layoutItem = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_tide_day, null, false);
        TideLocationRecyclerViewViewHolderItem vh = new TideLocationRecyclerViewViewHolderItem(layoutItem);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int dayIndex) {
        final TideLocationRecyclerViewViewHolderItem holderItem = (TideLocationRecyclerViewViewHolderItem)holder;
        // The position is used as the day index into locationData; the callback hides this
        // holder's spinner when the chart finishes.
        holderItem.mChart.setLocationData(locationData, dayIndex, mDisplayMetricsWidthPixels, mHeight, new ChartView.ChartViewListener() {
            @Override
            public void complete() {
                holderItem.stopProgress();
            }
        });

        // The day view keeps the same data and index as its chart.
        holderItem.mView.mLocationData = locationData;
        holderItem.mView.mDayIndex = dayIndex;
        holderItem.startProgress();
    }

    @Override
    public int getItemCount() {
        // The day count sets the item count, so locationData must not be null.
        return locationData.days.size();
    }

    public void setLocations(ArrayList<Location> l) {
        notifyDataSetChanged();
    }
}
