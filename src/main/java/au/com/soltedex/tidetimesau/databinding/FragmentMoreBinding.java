/*
 * Gives typed access to the fragment_more layout: its root, a recycler and a toolbar. Either
 * inflate overload builds the view tree and hands it to bind, which also works on a tree inflated
 * by other code. bind constructs the holder only after both lookups succeed, so each field of a
 * returned instance is non-null.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentMoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    private FragmentMoreBinding(ConstraintLayout rootView, ConstraintLayout layout,
            RecyclerView recycler, Toolbar toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach stays off during inflation so the root still takes layout parameters from parent; it
     * is added by hand only when requested, which needs a non-null parent.
     */
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMoreBinding bind(View rootView) {
        int id;
        // The cast of the root comes before the lookups, so a root of the wrong type fails with
        // ClassCastException, not the missing-view message.
        missingId: {
            // Leaves the block with the id of the first view that is not found.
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

            return new FragmentMoreBinding((ConstraintLayout) rootView, layout, recycler, toolbar);
        }
        // Recycler is checked before toolbar, so with both missing the message names only
        // recycler's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
