/*
 * Lists the regions of the model's selected country by name, reading
 * mModel.mSelectedCountry.regions directly for both the item count and each bind, and forwards a
 * tapped region to ListOfRegionsFragment.onRegionClicked, which applies the click debounce. Rows
 * show only a title, because the glyph and subtitle are removed when each holder is created.
 */
package au.com.soltedex.tidetimesau.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Model;
import au.com.soltedex.tidetimesau.data.Region;

public class ListOfRegionsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final ListOfRegionsFragment mListener;
    private final Model mModel;

    public ListOfRegionsFragmentRecyclerViewAdapter(ListOfRegionsFragment listener) {
        mListener = listener;
        mModel = Application.getModel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_recycler_view_item, parent, false);
        RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
        holder.removeGlyph();
        holder.removeSubTitleTextView();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hldr, int position) {
        final RecyclerViewViewHolderItem<Region> holder = (RecyclerViewViewHolderItem<Region>) hldr;

        // The adapter holds no list of its own, so count and binding always follow whatever the
        // selected country's regions list holds when RecyclerView asks.
        holder.mItem = mModel.mSelectedCountry.regions.get(position);
        
        holder.mTitleTextView.setText(holder.mItem.name);
        // The listener reads holder.mItem at tap time, so a recycled holder reports the region it
        // is currently bound to.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRegionClicked(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel.mSelectedCountry.regions.size();
    }

}
