/*
 * Shows the two tide height units, Feet and Metres, as a list with a blue tick beside the unit
 * that Utils.getTideHeightUnits reports and a transparent tick beside the other. Each row's view
 * type is its position, so onCreateViewHolder attaches that row's entry when the holder is made,
 * and onBindViewHolder only sets the title, the tick and a click handler. A click is passed to the
 * owning TideHeightUnitsFragment with the chosen unit, unless it comes within 100 ms of the last
 * accepted click. The adapter does not redraw the ticks itself after a click.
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

public class TideHeightUnitsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the activity for the tick drawables and receives the selected unit.
     */
    private final TideHeightUnitsFragment mListener;
    /**
     * Time of the last accepted click in milliseconds, shared by every row, so a quick tap on a
     * second row is also ignored.
     */
    private long mLastClickTime = 0;
    private static final long CLICK_TIME_INTERVAL = 100;

    /**
     * Pairs a unit with its display title; it has the same simple name as the unit type, so that
     * type is always written with its full package name here.
     */
    private class TideHeightUnits {
        public TideHeightUnits(au.com.soltedex.tidetimesau.ui.TideHeightUnits unit, String title) {
            this.unit = unit;
            this.title = title;
        }
        public au.com.soltedex.tidetimesau.ui.TideHeightUnits unit;
        public String title;
    }

    private Drawable mActiveTick;
    private Drawable mInactiveTick;
    private ArrayList<TideHeightUnits> tideHeightUnits = new ArrayList<>();

    public TideHeightUnitsFragmentRecyclerViewAdapter(int columnCount, TideHeightUnitsFragment listener) {
        mListener = listener;
        // Both ticks are loaded once, so the listener's activity must already be attached when the
        // adapter is built.
        mActiveTick = listener.getActivity().getDrawable(R.drawable.ic_blue_baseline_check_24px);
        mInactiveTick = listener.getActivity().getDrawable(R.drawable.ic_transparent_baseline_check_24px);

        tideHeightUnits.add(new TideHeightUnits(au.com.soltedex.tidetimesau.ui.TideHeightUnits.Feet, "Feet"));
        tideHeightUnits.add(new TideHeightUnits(au.com.soltedex.tidetimesau.ui.TideHeightUnits.Metres, "Metres"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout layoutItem = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
        RecyclerViewViewHolderItem vh = new RecyclerViewViewHolderItem(layoutItem);
        // The view type equals the position, so each holder is bound to its own item here
        vh.mItem = tideHeightUnits.get(viewType);
        vh.removeGlyph();
        vh.removeSubTitleTextView();
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewViewHolderItem holderItem = (RecyclerViewViewHolderItem)holder;
        holderItem.mTitleTextView.setText(((TideHeightUnits) holderItem.mItem).title);
        ((ImageView)holderItem.mAccessoryView).setImageDrawable(((TideHeightUnits) holderItem.mItem).unit == Utils.getTideHeightUnits() ? mActiveTick : mInactiveTick);

        holderItem.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long clickTime = System.currentTimeMillis();
                // Example: a click at 1000 ms is accepted and a second at 1050 ms is dropped,
                // because 50 is under 100; a click at 1100 ms is accepted.
                if(clickTime - mLastClickTime < CLICK_TIME_INTERVAL){
                    return;
                }
                mLastClickTime = clickTime;
                // The unit is read from the holder's item, which was fixed in onCreateViewHolder,
                // not from the bind position.
                if (null != mListener) {
                    mListener.onListFragmentInteractionTideHeightUnitsSelected(((TideHeightUnits) holderItem.mItem).unit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tideHeightUnits.size();
    }

    /**
     * With two rows this gives view types 0 and 1, so a Feet holder is never reused for Metres or
     * the other way round.
     */
    @Override public int getItemViewType(int position) { return position; }
}
