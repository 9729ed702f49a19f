/*
 * Binds the fragment_tide_height_units layout to typed fields: the root ConstraintLayout, a
 * RecyclerView and a Toolbar. Either inflate overload reads the layout and passes its root to
 * bind. bind looks up each child by ID and throws if any is absent, so a caller gets either a
 * fully populated binding or an exception.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentTideHeightUnitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, exposed publicly; bind assigns both from the one cast root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Toolbar toolbar;

    private FragmentTideHeightUnitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTideHeightUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTideHeightUnitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so parent only supplies layout
        // parameters; attaching happens separately below when requested.
        View root = inflater.inflate(R.layout.fragment_tide_height_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTideHeightUnitsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the first missing child. The recycler is checked before the toolbar.
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentTideHeightUnitsBinding((ConstraintLayout) rootView, layout, recycler,
                    toolbar);
        }
        // getResourceName turns the failed numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
