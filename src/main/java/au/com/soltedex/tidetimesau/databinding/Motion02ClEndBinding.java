/*
 * Binds the motion_02_cl_end layout, a ConstraintLayout root holding one DrawerView with ID
 * handle, to typed fields. inflate reads the layout and forwards to bind. bind requires that
 * handle child and throws NullPointerException naming the missing ID when it is absent.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.ui.DrawerView;

public final class Motion02ClEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawerView handle;

    private Motion02ClEndBinding(@NonNull ConstraintLayout rootView, @NonNull DrawerView handle) {
        this.rootView = rootView;
        this.handle = handle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Motion02ClEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Motion02ClEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding manually keeps one path into bind whether or not
        // the view is attached.
        View root = inflater.inflate(R.layout.motion_02_cl_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Motion02ClEndBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the
        // exception, with id still set to the handle ID.
        missingId: {
            id = R.id.handle;
            DrawerView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the handle lookup succeeds.
            return new Motion02ClEndBinding((ConstraintLayout) rootView, handle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
