/*
 * Shows three fixed entries, future offline data, advert removal and pizza and coffee, each as a
 * white row with a picture, a title and a wrapping subtitle. Every holder is styled once in
 * onCreateViewHolder: the accessory view is removed and the picture is sized to 120 by 90 dp with
 * rounded, bordered corners. onBindViewHolder then fills in the entry for the position.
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

public class TipsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry: picture, title and subtitle.
     */
    private class Tuple {
        public Tuple(Drawable drawable, String title, String subTitle) {
            mGlyph = drawable;
            mTitle = title;
            mSubTitle = subTitle;
        }
        public Drawable mGlyph;
        public String mTitle;
        public String mSubTitle;
    }
    private ArrayList<Tuple> mTuples = new ArrayList<>();

    public TipsFragmentRecyclerViewAdapter() {
        // The pictures come from the application context when the adapter is built; the format
        // gives a subtitle ending "without the seven day limit."
        mTuples.add(new Tuple(ContextCompat.getDrawable(Application.getContext(), R.drawable.tides_plus_feature01), "Future Offline Data", String.format("Permanently displays all future offline data without the %s day limit.", "seven")));
        mTuples.add(new Tuple(ContextCompat.getDrawable(Application.getContext(), R.drawable.remove_adds), "Remove Advertisements", "Permanently removes all advertisements."));
        mTuples.add(new Tuple(ContextCompat.getDrawable(Application.getContext(), R.drawable.coffee_pizza), "Pizza & Coffee", "Helps feed a software developer!"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ConstraintLayout layoutItem = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
        // Every row uses the same layout, so all styling is done here and binding only sets
        // content.
        RecyclerViewViewHolderItem<TipsFragmentRecyclerViewAdapter.Tuple> vh = new RecyclerViewViewHolderItem<TipsFragmentRecyclerViewAdapter.Tuple>(layoutItem);

        vh.mView.setBackgroundColor(Color.WHITE);
        vh.removeAccessoryView();
        ViewGroup.LayoutParams layoutParams = vh.mGlyph.getLayoutParams();
        // 120 by 90 dp, converted to pixels for the layout params.
        layoutParams.width = Utils.dpToPx(120);
        layoutParams.height = Utils.dpToPx(90);
        vh.mGlyph.setLayoutParams(layoutParams);
        // These three calls let the subtitle wrap over several lines instead of being cut to one.
        vh.mSubTitleTextView.setElegantTextHeight(true);
        vh.mSubTitleTextView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        vh.mSubTitleTextView.setSingleLine(false);
        // FIT_XY stretches each picture to fill the 120 by 90 dp box, whatever its own shape.
        vh.mGlyph.setScaleType(ImageView.ScaleType.FIT_XY);
        vh.mGlyph.setCornerRadius(Utils.dpToPxF(8));
        vh.mGlyph.setBorderWidth(Utils.dpToPxF(1));
        vh.mGlyph.setBorderColor(Color.DKGRAY);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final RecyclerViewViewHolderItem<TipsFragmentRecyclerViewAdapter.Tuple> holderItem = (RecyclerViewViewHolderItem)holder;
        // Holders are reused across positions, so the entry is set on every bind.
        holderItem.mItem = mTuples.get(position);
        holderItem.mTitleTextView.setText(holderItem.mItem.mTitle);
        holderItem.mSubTitleTextView.setText(holderItem.mItem.mSubTitle);
        holderItem.mGlyph.setImageDrawable(holderItem.mItem.mGlyph);

        holderItem.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always three, the entries added in the constructor.
        return mTuples.size();
    }
}
