/*
 * Binds the model's country list to rows. Each row is the shared item layout with its glyph and
 * subtitle removed, so it shows only the country name, and a tap passes the bound country to the
 * owning ListOfCountriesFragment.
 */
package au.com.soltedex.tidetimesau.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Model;

public class ListOfCountriesFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ListOfCountriesFragment mListener;
    /**
     * Fetched once, but mCountries is read on every bind and count rather than copied.
     */
    private final Model mModel;

    public ListOfCountriesFragmentRecyclerViewAdapter(ListOfCountriesFragment listener) {
        mListener = listener;
        mModel = Application.getModel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ConstraintLayout constraintLayout =
                (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_recycler_view_item, parent, false);

        RecyclerViewViewHolderItem<Country> viewHolderCountry = new RecyclerViewViewHolderItem<>(constraintLayout);
        viewHolderCountry.removeGlyph();
        // With the glyph and subtitle removed, the title text view is the only content the bind
        // step fills.
        viewHolderCountry.removeSubTitleTextView();
        return viewHolderCountry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final RecyclerViewViewHolderItem<Country> viewHolderCountry = (RecyclerViewViewHolderItem<Country>) holder;

        // Storing the country in the holder lets the click listener report whatever item is
        // currently bound. When a recycled row is bound again, both mItem and the listener are
        // replaced.
        viewHolderCountry.mItem = mModel.mCountries.get(position);

        viewHolderCountry.mTitleTextView.setText(viewHolderCountry.mItem.name);
        viewHolderCountry.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the call, although the field is final and set from the constructor
                // argument.
                if (null != mListener) {
                    mListener.onCountryClicked(viewHolderCountry.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel.mCountries.size();
    }
}
