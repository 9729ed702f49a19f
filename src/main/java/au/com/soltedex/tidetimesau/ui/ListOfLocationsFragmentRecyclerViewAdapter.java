/*
 * Shows the locations of the model's selected region as a filterable list, one titled row per
 * location with a pin glyph chosen by the location's primary flag and a small icon reflecting its
 * file status. The list that both getItemCount and onBindViewHolder read is mLocationsFiltered,
 * which the filter from getFilter replaces on the main thread after matching names on its own
 * thread. Tapping a row hides the soft keyboard and then passes the bound Location to
 * ListOfLocationsFragment.onLocationClicked.
 */
package au.com.soltedex.tidetimesau.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Model;

import java.util.ArrayList;

public class ListOfLocationsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final ListOfLocationsFragment mListener;
    private final Model mModel;
    /**
     * Starts as the selected region's own locations list and is swapped for a new list when a
     * non-empty constraint is applied; an empty constraint puts the region's list back.
     */
    private ArrayList<Location> mLocationsFiltered;

    /**
     * Both glyphs are resolved once in the constructor and shared by every row, rather than being
     * looked up on each bind.
     */
    private Drawable mPrimaryLocationGlyph;
    private Drawable mSecondaryLocationGlyph;

    public ListOfLocationsFragmentRecyclerViewAdapter(ListOfLocationsFragment listener) {
        mListener = listener;
        mModel = Application.getModel();
        mLocationsFiltered = mModel.mSelectedRegion.locations;

        mPrimaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_green_baseline_location_on_24px);
        mSecondaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_red_baseline_location_on_24px);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_recycler_view_item, parent, false);
        RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        // Location rows show only a title, so the subtitle is removed; the attached accessory view
        // supplies the placeholder whose first child onBindViewHolder uses for the file-status
        // icon.
        holder.removeSubTitleTextView();
        holder.setAccessoryView(new GenericExtendedAccessoryView(holder.mView.getContext()));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hldr, int position) {
        final RecyclerViewViewHolderItem<Location> holder = (RecyclerViewViewHolderItem<Location>) hldr;
        
        // The position indexes the filtered list, the same list getItemCount counts, so binding
        // and count agree after every filter pass.
        holder.mItem = mLocationsFiltered.get(position);
        
        holder.mTitleTextView.setText(holder.mItem.name);
        holder.mGlyph.setImageDrawable(holder.mItem.primary ? mPrimaryLocationGlyph : mSecondaryLocationGlyph);

        GenericExtendedAccessoryView eav = (GenericExtendedAccessoryView) holder.mAccessoryView;
        // Relies on the accessory placeholder's child at index 0 being an AppCompatImageView; any
        // other layout there would make this cast throw ClassCastException.
        AppCompatImageView iv = (AppCompatImageView) eav.mPlaceholderLayout.getChildAt(0);

        if (holder.mItem.fileStatus == Location.FileStatus.RetrievedCurrent) {
            iv.setImageResource(R.drawable.ic_blue_baseline_small_double_check_24px);
        } else if (holder.mItem.fileStatus == Location.FileStatus.RetrievedOutdated) {
            iv.setImageResource(R.drawable.ic_blue_baseline_small_single_check_24px);
        } else {
            // Holders are recycled, so the icon must be cleared for any other status; otherwise a
            // row could keep the check mark of a location it showed before.
            iv.setImageDrawable(null);
        }

        // The listener reads holder.mItem when the tap happens, so it reports whichever location
        // the holder is bound to at that moment.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    hideKeyboard();

                    mListener.onLocationClicked(holder.mItem);
                }
            }
        });
    }

    /**
     * Takes the window token from the activity's focused view; when nothing has focus it falls
     * back to a new View so getWindowToken is never called on null.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mListener.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = mListener.getActivity().getCurrentFocus();

        if (null == v) {
            v = new View(Application.getContext());
        }

        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public int getItemCount() {
        return mLocationsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the full list; otherwise matching is a
                // case-insensitive "contains", so "BAY" matches "Byron Bay".
                // This runs on the filter's own thread, so the adapter's list is left to
                // publishResults on the main thread.
                String s = constraint.toString();
                ArrayList<Location> locationsFiltered;

                if (s.isEmpty()) {
                    locationsFiltered = mModel.mSelectedRegion.locations;
                } else {
                    ArrayList<Location> filteredList = new ArrayList<>();

                    // Matching always scans the region's full list rather than the current
                    // filtered one, so both narrowing a query (for example "ba" to "bay") and
                    // widening it back give correct results.
                    for (Location location : mModel.mSelectedRegion.locations) {
                        String name = location.name.toLowerCase();
                        String constraintString = s.toLowerCase();

                        if (name.contains(constraintString)) {
                            filteredList.add(location);
                        }
                    }

                    locationsFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = locationsFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the adapter's list with the filtered one, then redraws every row since
                // no finer change set is computed.
                mLocationsFiltered = (ArrayList<Location>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
