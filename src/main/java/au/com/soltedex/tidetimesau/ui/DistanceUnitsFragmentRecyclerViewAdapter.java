/*
 * Lists three fixed distance units in a RecyclerView, marks the currently chosen unit with a
 * visible tick, and passes taps to the owning DistanceUnitsFragment. The list is built once in the
 * constructor. Each row's view type equals its position, so onCreateViewHolder can attach the
 * matching entry to the holder, and onBindViewHolder reads the title and unit back from it. Taps
 * that come too soon after the last accepted tap are dropped.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

import java.util.ArrayList;

public class DistanceUnitsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DistanceUnitsFragment mListener;
    /**
     * Minimum gap in milliseconds between accepted taps. mLastClickTime is a single adapter field,
     * so the gap applies across all rows, not per row.
     */
    private static final long CLICK_TIME_INTERVAL = 100;
    private long mLastClickTime = 0;
    private Drawable mActiveTick;
    private Drawable mInactiveTick;

    private ArrayList<DistanceUnits> distanceUnits = new ArrayList<>();

    /**
     * Pairs a unit value with its display title. It shares its simple name with the unit enum,
     * which is why the enum is always written with its full package name.
     */
    private class DistanceUnits {
        DistanceUnits(au.com.soltedex.tidetimesau.ui.DistanceUnits unit, String title) {
            this.unit = unit;
            this.title = title;
        }
        public au.com.soltedex.tidetimesau.ui.DistanceUnits unit;
        public String title;
    }

    /**
     * The fragment must already be attached to an activity, because both tick drawables are loaded
     * through getActivity().
     */
    public DistanceUnitsFragmentRecyclerViewAdapter(int mColumnCount, DistanceUnitsFragment listener) {
        mListener = listener;
        mActiveTick = listener.getActivity().getDrawable(R.drawable.ic_blue_baseline_check_24px);
        mInactiveTick = listener.getActivity().getDrawable(R.drawable.ic_transparent_baseline_check_24px);

        // The order of these adds sets the row order: Kilometres is row 0, Miles is row 1 and
        // Nautical Miles is row 2.
        distanceUnits.add(new DistanceUnits(au.com.soltedex.tidetimesau.ui.DistanceUnits.Kilometres, "Kilometres"));
        distanceUnits.add(new DistanceUnits(au.com.soltedex.tidetimesau.ui.DistanceUnits.Miles, "Miles"));
        distanceUnits.add(new DistanceUnits(au.com.soltedex.tidetimesau.ui.DistanceUnits.NauticalMiles, "Nautical Miles"));
    }

    /**
     * Each row gets its own view type, so a holder is created for one row and never rebound to
     * another. onCreateViewHolder depends on this to index distanceUnits by viewType; for example,
     * row 2 has view type 2, which gives Nautical Miles.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerViewViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
        RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        holder.mItem = distanceUnits.get(viewType);

        // These rows show only a title and the tick accessory.
        holder.removeGlyph();
        holder.removeSubTitleTextView();

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder inputHolder, int position) {
        final RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem) inputHolder;
        // The blue tick is shown only when this row's unit equals Utils.getDistanceUnits(); every
        // other row gets the transparent tick.
        holder.mTitleTextView.setText(((DistanceUnits)holder.mItem).title);
        ((ImageView) holder.mAccessoryView).setImageDrawable(((DistanceUnits) holder.mItem).unit == Utils.getDistanceUnits() ? mActiveTick : mInactiveTick);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                // For example, with accepted taps at 1000 ms and 1050 ms, 50 < 100, so the second
                // tap is ignored and mLastClickTime stays at 1000.
                if (time - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = time;

                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteractionDistanceUnitsSelected(((DistanceUnits) holder.mItem).unit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return distanceUnits.size();
    }
}
