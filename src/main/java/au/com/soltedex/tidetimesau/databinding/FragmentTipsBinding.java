/*
 * Binds the fragment_tips layout, whose root is a ConstraintLayout, to typed fields for that root
 * and its Toolbar. The inflate overloads read the layout and hand the root view to bind, which
 * requires the toolbar child and throws otherwise.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself; bind fills it and rootView from the same cast.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Toolbar toolbar;

    private FragmentTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout parameters without attaching; the explicit
        // addView below attaches only when asked.
        View root = inflater.inflate(R.layout.fragment_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTipsBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentTipsBinding((ConstraintLayout) rootView, layout, toolbar);
    }
}
