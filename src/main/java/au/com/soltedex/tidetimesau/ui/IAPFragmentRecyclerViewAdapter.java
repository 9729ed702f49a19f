/*
 * Supplies a RecyclerView with a fixed list of three in-app purchase rows, each a Tuple of image,
 * title and description built once in the constructor. onCreateViewHolder inflates the shared item
 * layout and restyles it for a large bordered image and a wrapping subtitle. onBindViewHolder
 * copies the Tuple at the given position into those views, and getItemCount reports the list size,
 * so every position indexes mTuples.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;

import java.util.ArrayList;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.Adapter} that displays the in-app purchase items.
 */
public class IAPFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by the constructor and not changed afterwards; the row position passed to
     * onBindViewHolder indexes it directly.
     */
    private ArrayList<Tuple> mTuples = null;

    /**
     * Holds one row's image, title and subtitle; the view holder keeps it in mItem while that row
     * is bound.
     */
    private class Tuple {

        public Drawable mGlyph;
        public String mTitle;
        public String mSubTitle;

        public Tuple(Drawable glyph, String title, String subTitle) {
            mGlyph = glyph;
            mTitle = title;
            mSubTitle = subTitle;
        }
    }

    public IAPFragmentRecyclerViewAdapter() {
        mTuples = new ArrayList<>();
        // Drawables are loaded once here through the application context, so
        // Application.getContext() must already be usable when the adapter is constructed.
        Drawable img = ContextCompat.getDrawable(Application.getContext(), R.drawable.tides_plus_feature01);
        // String.format puts "seven" in place of %s, giving "Permanently displays all future
        // offline data without the seven day limit."
        mTuples.add(new Tuple(img, "Future Offline Data", String.format("Permanently displays all future offline data without the %s day limit.", "seven")));
        img = ContextCompat.getDrawable(Application.getContext(), R.drawable.remove_adds);
        mTuples.add(new Tuple(img, "Remove Advertisements","Permanently removes all advertisements."));
        img = ContextCompat.getDrawable(Application.getContext(), R.drawable.coffee_pizza);
        mTuples.add(new Tuple(img, "Pizza & Coffee","Helps feed a software developer!"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ConstraintLayout constraintLayout =
                (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_recycler_view_item, parent, false);

        RecyclerViewViewHolderItem<Tuple> viewHolderTuple = new RecyclerViewViewHolderItem<>(constraintLayout);
        viewHolderTuple.mView.setBackgroundColor(Color.WHITE);
        // Removing the accessory leaves the row with just the glyph, title and subtitle views that
        // onBindViewHolder fills.
        viewHolderTuple.removeAccessoryView();
        // Adjust glyph size...
        ViewGroup.LayoutParams lp = viewHolderTuple.mGlyph.getLayoutParams();
        lp.width = Utils.dpToPx(120f);
        lp.height = Utils.dpToPx(90f);
        // Writing the modified params back with setLayoutParams makes the view lay out again at
        // the new width and height.
        viewHolderTuple.mGlyph.setLayoutParams(lp);
        // Expand Text view to fit larger amount of text...
        viewHolderTuple.mSubTitleTextView.setElegantTextHeight(true);
        viewHolderTuple.mSubTitleTextView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Together with the multi-line flag, this lets long subtitles wrap onto several lines
        // instead of being cut to one.
        viewHolderTuple.mSubTitleTextView.setSingleLine(false);
        // Set image display...
        viewHolderTuple.mGlyph.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolderTuple.mGlyph.setCornerRadius(Utils.dpToPxF(8f));
        viewHolderTuple.mGlyph.setBorderWidth(Utils.dpToPxF(1f));
        viewHolderTuple.mGlyph.setBorderColor(Color.DKGRAY);
        return viewHolderTuple;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns RecyclerViewViewHolderItem<Tuple>
        // holders.
        final RecyclerViewViewHolderItem<Tuple> viewHolderTuple = (RecyclerViewViewHolderItem<Tuple>) holder;

        viewHolderTuple.mItem = mTuples.get(position);

        viewHolderTuple.mTitleTextView.setText(viewHolderTuple.mItem.mTitle);
        viewHolderTuple.mSubTitleTextView.setText(viewHolderTuple.mItem.mSubTitle);
        viewHolderTuple.mGlyph.setImageDrawable(viewHolderTuple.mItem.mGlyph);
        viewHolderTuple.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTuples.size();
    }
}
