/*
 * Holds the views of a header row in a RecyclerView, a ConstraintLayout root and its title text,
 * plus a generic item; the fields are public so binding code can set them directly.
 */
package au.com.soltedex.tidetimesau.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

public class RecyclerViewViewHolderHeader<T> extends RecyclerView.ViewHolder {

    // Elements
    public final ConstraintLayout mView;
    public final TextView mTitleTextView;

    // Data
    public T mItem;

    ///////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////

    public RecyclerViewViewHolderHeader(View view) {
        super(view);

        // Elements
        mView = (ConstraintLayout) view;
        // The root view must be a ConstraintLayout, or the cast above throws.
        mTitleTextView = view.findViewById(R.id.item_title);
    }
}
