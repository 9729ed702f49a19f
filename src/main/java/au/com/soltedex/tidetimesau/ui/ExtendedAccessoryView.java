/*
 * A ConstraintLayout that inflates its accessory layout into itself and exposes that layout's
 * title text view. Every constructor calls initView, so mTextView is set once construction
 * finishes.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.soltedex.tidetimesau.R;

public class ExtendedAccessoryView extends ConstraintLayout {

    public TextView mTextView;

    public ExtendedAccessoryView(Context context) {
        super(context);
        initView();
    }

    public ExtendedAccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExtendedAccessoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated children to this view and returns this
        // view. findViewById then searches those children.
        View mainLayout = mInflater.inflate(R.layout.fragment_extended_accessory_view, this);
        mTextView = (TextView) mainLayout.findViewById(R.id.item_title3);
    }
}
