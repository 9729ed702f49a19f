/*
 * Binds each favourite in the shared model to a list row showing its name, a green pin for a
 * primary location or a red pin otherwise, and a tick for its data file status. Holders are
 * created with the subtitle removed and a GenericExtendedAccessoryView as the accessory.
 * onBindViewHolder reads mFavourites by position on every bind, so the adapter must be notified
 * after the list changes. Taps are passed to FavouritesFragment.onLocationClicked.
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
import au.com.soltedex.tidetimesau.data.Model;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Location} and makes a call to the
 * specified {@link FavouritesFragment}.
 */
public class FavouritesFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FavouritesFragment mListener;
    /**
     * The model is fetched once, but getItemCount and each bind read its favourites list live.
     */
    private final Model mModel ;
    private Drawable mPrimaryLocationGlyph;
    private Drawable mSecondaryLocationGlyph;

    public FavouritesFragmentRecyclerViewAdapter(FavouritesFragment listener) {
        mListener = listener;
        mModel = Application.getModel();
        // Both pin drawables are loaded once and shared by all rows.
        mPrimaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_green_baseline_location_on_24px);
        mSecondaryLocationGlyph = ContextCompat.getDrawable(Application.getContext(), R.drawable.ic_red_baseline_location_on_24px);
    }

    @Override
    public RecyclerViewViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
        RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        holder.removeSubTitleTextView();
        holder.setAccessoryView(new GenericExtendedAccessoryView(holder.mView.getContext()));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder inputHolder, int position) {
        final RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem) inputHolder;

        // Holders are reused across positions, so mItem is reassigned on every bind. The click
        // listener reads holder.mItem when the tap happens, so it always uses the latest bound
        // location.
        holder.mItem = mModel.mFavourites.get(position);
        holder.mTitleTextView.setText(((Location)holder.mItem).name);
        holder.mGlyph.setImageDrawable(((Location)holder.mItem).primary ? mPrimaryLocationGlyph : mSecondaryLocationGlyph);
        ViewGroup placeHolderLayout = ((GenericExtendedAccessoryView) holder.mAccessoryView).mPlaceholderLayout;
        // Expects the placeholder layout's first child to be the status image view.
        AppCompatImageView imageView = (AppCompatImageView) placeHolderLayout.getChildAt(0);
        // RetrievedCurrent shows a double tick, RetrievedOutdated a single tick, and any other
        // status clears the image so a reused row cannot keep an old tick.
        if( ((Location)holder.mItem).fileStatus == Location.FileStatus.RetrievedCurrent) {
            imageView.setImageResource(R.drawable.ic_blue_baseline_small_double_check_24px);
        } else if( ((Location)holder.mItem).fileStatus == Location.FileStatus.RetrievedOutdated) {
            imageView.setImageResource(R.drawable.ic_blue_baseline_small_single_check_24px);
        } else {
            imageView.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the fragment that an item has been selected.
                    mListener.onLocationClicked((Location)holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel.mFavourites.size();
    }
}
