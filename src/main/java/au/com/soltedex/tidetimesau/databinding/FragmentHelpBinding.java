/*
 * Gives typed access to the views of the fragment_help layout: its root, a toolbar and a web view.
 * Either inflate overload builds the view tree and passes it to bind. bind can also be used alone
 * on a tree inflated elsewhere. It builds the holder only once every required child is found, so
 * each field of a returned instance is non-null.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentHelpBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    public final Toolbar toolbar;

    public final WebView webView;

    private FragmentHelpBinding(ConstraintLayout rootView, ConstraintLayout layout, Toolbar toolbar,
            WebView webView) {
        this.rootView = rootView;
        this.layout = layout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the root still gets layout parameters from parent, then adds
     * it by hand. This means attachToParent true needs a non-null parent.
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpBinding bind(View rootView) {
        int id;
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // instead of the missing-view message.
        missingId: {
            // Leaves the block with the id of the first view that is not found.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentHelpBinding((ConstraintLayout) rootView, layout, toolbar, webView);
        }
        // If toolbar is found but web_view is not, id still holds R.id.web_view here, and the
        // message ends with web_view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
