/*
 * Container view that inflates its own layout into itself. It exposes the inner placeholder layout
 * through mPlaceholderLayout so that callers can put content into it.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.soltedex.tidetimesau.R;

public class GenericExtendedAccessoryView extends ConstraintLayout {
    public ConstraintLayout mPlaceholderLayout;

    public GenericExtendedAccessoryView(Context context) {
        super(context);

        initView();
    }

    public GenericExtendedAccessoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GenericExtendedAccessoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }

    /**
     * Every constructor calls this, so the layout exists whether the view is built in code or from
     * XML. Inflating with this as the root attaches the children directly.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(R.layout.fragment_generic_extended_accessory_view, this);

        mPlaceholderLayout = view.findViewById(R.id.place_holder_layout);
    }
}
