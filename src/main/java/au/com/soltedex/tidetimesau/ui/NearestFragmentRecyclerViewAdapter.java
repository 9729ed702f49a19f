/*
 * Shows a list of locations. Each row has the location's name, its distance and bearing, a marker
 * glyph chosen by its primary flag, and a check icon that reflects its file status. The owning
 * fragment replaces the whole list through displayLocations, which redraws every row. A tap on a
 * row passes the tapped Location back to the fragment.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;

import java.util.ArrayList;

public class NearestFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by displayLocations. The adapter holds the caller's list reference
     * itself, so any change to that list needs a notify call afterwards.
     */
    public ArrayList<Location> mLocations = new ArrayList<>();
    private final NearestFragment mListener;
    private Drawable mPrimaryLocationGlyph;
    private Drawable mSecondaryLocationGlyph;

    public NearestFragmentRecyclerViewAdapter(NearestFragment listener) {
        mListener = listener;

        // Preload glyphs to use in onBindViewHolder()
        mPrimaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_green_baseline_location_on_24px);
        mSecondaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_red_baseline_location_on_24px);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type: viewType is ignored, and every holder gets the generic
        // accessory whose placeholder layout holds the status image.
        ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
        final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        holder.setAccessoryView(new GenericExtendedAccessoryView(holder.mView.getContext()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position) {
        final RecyclerViewViewHolderItem holder = ((RecyclerViewViewHolderItem)vholder);
        holder.mItem = mLocations.get(position);
        holder.mTitleTextView.setText(((Location)holder.mItem).name);
        holder.mSubTitleTextView.setText(((Location)holder.mItem).getFormattedDistanceAndBearing());
        holder.mGlyph.setImageDrawable(((Location)holder.mItem).primary ? mPrimaryLocationGlyph : mSecondaryLocationGlyph);
        ViewGroup viewGrouop = ((GenericExtendedAccessoryView)holder.mAccessoryView).mPlaceholderLayout;
        // Expects the placeholder's first child to be an AppCompatImageView. The cast fails if it
        // is not.
        AppCompatImageView imageView = (AppCompatImageView)viewGrouop.getChildAt(0);
        // Current data shows the double check and outdated data the single check. Any other status
        // clears the image, which matters because a recycled holder would otherwise keep the
        // previous row's icon.
        if (((Location)holder.mItem).fileStatus == Location.FileStatus.RetrievedCurrent) {
            imageView.setImageResource(R.drawable.ic_blue_baseline_small_double_check_24px);
        } else if (((Location)holder.mItem).fileStatus == Location.FileStatus.RetrievedOutdated) {
            imageView.setImageResource(R.drawable.ic_blue_baseline_small_single_check_24px);
        } else {
            imageView.setImageDrawable(null);
        }
        // The handler reads mItem at tap time, so it reports whichever location is bound to this
        // holder at that moment.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onLocationClicked((Location)holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLocations.size();
    }

    public void displayLocations(ArrayList<Location> locations) {
        mLocations = locations;
        // Rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }
}
