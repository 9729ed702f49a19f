/*
 * Holds the views of a list row (glyph, title, hidden second title, subtitle and accessory view)
 * together with the item bound to it. The constructor hides the second title and sets the row
 * background from Drawables with a white colour. Callers then reshape the row: the two
 * view-removing methods drop a view and re-anchor the text views to the parent edge with a
 * ConstraintSet, removeSubTitleTextView swaps in the single-line title, and setAccessoryView
 * replaces the trailing view. Each remove method nulls or reassigns a field, so later code must
 * not use the view it removed.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class RecyclerViewViewHolderItem<T> extends RecyclerView.ViewHolder {

    // Elements
    public ConstraintLayout mView;
    public RoundedImageView mGlyph;
    public TextView mTitleTextView;
    /**
     * Hidden until removeSubTitleTextView, which shows it and makes it the title.
     */
    private TextView mTitleTextView2;
    public TextView mSubTitleTextView;
    public View mAccessoryView;

    // Data
    public T mItem;

    ///////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////

    public RecyclerViewViewHolderItem(View view) {
        super(view);

        // Elements
        mView = (ConstraintLayout) view;
        mGlyph = view.findViewById(R.id.glyph);
        mTitleTextView = view.findViewById(R.id.item_title);
        mTitleTextView2 = view.findViewById(R.id.item_title2);
        mSubTitleTextView = view.findViewById(R.id.item_sub_title);
        // The cast needs an ImageView in the layout, but the field is a plain View so
        // setAccessoryView can put any view in its place.
        mAccessoryView = (ImageView) view.findViewById(R.id.accessory_view);

        mTitleTextView2.setVisibility(View.GONE);
        mView.setBackground(Drawables.getSelectableDrawableFor(Color.parseColor("#FFFFFFFF"), 0));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Removing UI elements
    ///////////////////////////////////////////////////////////////////////////

    public void removeGlyph() {
        // Removing the glyph drops the constraints that tied the text views to it, so the three
        // text views are reattached to the parent's start with an 8 dp margin; mGlyph is null
        // afterwards.
        mView.removeView(mGlyph);
        mGlyph = null;

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning after the removal captures the layout's current constraints, and applyTo writes
        // them back together with the three new start links.
        constraintSet.clone(mView);

        constraintSet.connect(R.id.item_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, Utils.dpToPx(8.0f));
        constraintSet.connect(R.id.item_title2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, Utils.dpToPx(8.0f));
        constraintSet.connect(R.id.item_sub_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, Utils.dpToPx(8.0f));

        constraintSet.applyTo(mView);
    }

    public void removeAccessoryView() {
        // Never call setAccessoryView after this. setAccessoryView reads the id of
        // mAccessoryView and would throw NullPointerException once that field is null.
        mView.removeView(mAccessoryView);
        mAccessoryView = null;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mView);

        // Same re-anchoring as removeGlyph, on the end side.
        constraintSet.connect(R.id.item_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, Utils.dpToPx(8.0f));
        constraintSet.connect(R.id.item_title2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, Utils.dpToPx(8.0f));
        constraintSet.connect(R.id.item_sub_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, Utils.dpToPx(8.0f));

        constraintSet.applyTo(mView);
    }

    public void removeSubTitleTextView() {
        // Moves the title text into the second title and shows it in place of the title and
        // subtitle pair. The old views become INVISIBLE, not GONE, so they keep their layout
        // space.
        mTitleTextView2.setText(mTitleTextView.getText());
        mTitleTextView.setText("");
        mSubTitleTextView.setText("");
        mTitleTextView.setVisibility(View.INVISIBLE);
        mSubTitleTextView.setVisibility(View.INVISIBLE);
        mTitleTextView2.setVisibility(View.VISIBLE);

        // From here mTitleTextView points at the second title, so later setText calls through it
        // reach the visible view; mSubTitleTextView is null, so callers must skip it and call this
        // method at most once.
        mTitleTextView = mTitleTextView2;
        mSubTitleTextView = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adding an accessory view
    ///////////////////////////////////////////////////////////////////////////

    public void setAccessoryView(View accessoryView) {

        // Cloned before the old view is removed, so the set still holds the accessory's
        // constraints under its id.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mView);

        // The accessory view; effectively, remove the existing one,
        // assign the new one to the same id and then add it back in.
        //
        mView.removeView(mAccessoryView);
        // The new view takes the old id, so applyTo puts the saved constraints on it and views
        // constrained to that id keep their anchor; the id must be read before the field is
        // overwritten.
        accessoryView.setId(mAccessoryView.getId());
        mAccessoryView = accessoryView;
        mView.addView(mAccessoryView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        constraintSet.applyTo(mView);
    }
}
