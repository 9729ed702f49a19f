/*
 * Shows the fragment's list of arbitrary objects, titling each row with toString() and showing an
 * active or transparent tick depending on onTickComparisonRequested. The list is fetched once, in
 * the constructor, and each position is given its own view type so the item can be fixed on the
 * holder when it is created. Taps are debounced and forwarded to ListSelectionFragment.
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

public class ListSelectionFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Debounce window in milliseconds, compared against System.currentTimeMillis().
     */
    private static final long CLICK_TIME_INTERVAL = 100;
    private ArrayList<Object> mObjects = new ArrayList<>();
    private final ListSelectionFragment mListener;
    private long mLastClickTime = 0;

    private final Drawable mActiveTick;
    private final Drawable mInactiveTick;

    public ListSelectionFragmentRecyclerViewAdapter(ListSelectionFragment listener) {
        mListener = listener;
        // Drawables are resolved through the fragment's activity, so the adapter can only be built
        // while the fragment is attached.
        mActiveTick = listener.getActivity().getDrawable(R.drawable.ic_blue_baseline_check_24px);
        mInactiveTick = listener.getActivity().getDrawable(R.drawable.ic_transparent_baseline_check_24px);

        mObjects = mListener.onListRequested();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_recycler_view_item, parent, false);

        RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        // The view type is the item position, see getItemViewType
        holder.mItem = mObjects.get(viewType);
        holder.removeGlyph();
        holder.removeSubTitleTextView();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hldr, int position) {
        final RecyclerViewViewHolderItem<Object> holder = (RecyclerViewViewHolderItem<Object>) hldr;

        // holder.mItem is not set here; it was fixed in onCreateViewHolder from the view type,
        // which equals this position.
        holder.mTitleTextView.setText(holder.mItem.toString());

        // Relies on the holder's accessory view being an ImageView, since no other accessory is
        // attached here.
        ImageView imageView = (ImageView) holder.mAccessoryView;

        boolean isSelected = mListener.onTickComparisonRequested(holder.mItem);

        imageView.setImageDrawable(isSelected ? mActiveTick : mInactiveTick);

        holder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignore clicks that arrive within CLICK_TIME_INTERVAL of the previous one
                long l = System.currentTimeMillis();

                // mLastClickTime lives on the adapter, so the debounce is shared by every row;
                // e.g. clicks at 1000 and 1050 ms: the second is dropped and the time stays 1000,
                // and a click at 1100 ms is accepted.
                if (l - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return;
                }

                mLastClickTime = l;

                if (null != mListener) {
                    mListener.onListFragmentInteractionListSelectionSelected(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    /**
     * A distinct view type per position stops RecyclerView from reusing a holder for another row,
     * which keeps the item set in onCreateViewHolder correct; the price is one holder created per
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
