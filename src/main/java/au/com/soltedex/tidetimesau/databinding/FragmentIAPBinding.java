/*
 * Gives typed access to the sixteen child views of the fragment_i_a_p layout plus its root. Either
 * inflate overload builds the view tree and passes it to bind, which can also be used alone on a
 * tree inflated elsewhere. bind checks each required child in a fixed order and calls the private
 * constructor only after all sixteen lookups succeed. So every field of a returned instance is
 * non-null, and a failed lookup ends in an exception instead of a partial holder.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentIAPBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same root object for this field and for layout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton iap01Button;

    public final AppCompatButton iap02Button;

    public final AppCompatButton iap03Button;

    public final AppCompatButton iapRestoreButton;

    public final ImageView imageViewTick01;

    public final ImageView imageViewTick02;

    public final ImageView imageViewTick03;

    public final ConstraintLayout layout;

    public final ProgressBar progressBar01;

    public final ProgressBar progressBar02;

    public final ProgressBar progressBar03;

    public final ProgressBar progressBar04;

    public final RecyclerView recycler;

    public final AppCompatButton rewardButton;

    public final TextView textBlurb;

    public final TextView textView;

    public final TextView textViewPrompt1;

    /**
     * Private, so instances come only from bind after each lookup has returned a view. Many
     * arguments share a type, so a swapped pair at the call in bind would still compile; the order
     * there must match this list.
     */
    private FragmentIAPBinding(ConstraintLayout rootView, AppCompatButton iap01Button,
            AppCompatButton iap02Button, AppCompatButton iap03Button,
            AppCompatButton iapRestoreButton, ImageView imageViewTick01, ImageView imageViewTick02,
            ImageView imageViewTick03, ConstraintLayout layout, ProgressBar progressBar01,
            ProgressBar progressBar02, ProgressBar progressBar03, ProgressBar progressBar04,
            RecyclerView recycler, AppCompatButton rewardButton, TextView textBlurb,
            TextView textView, TextView textViewPrompt1) {
        this.rootView = rootView;
        this.iap01Button = iap01Button;
        this.iap02Button = iap02Button;
        this.iap03Button = iap03Button;
        this.iapRestoreButton = iapRestoreButton;
        this.imageViewTick01 = imageViewTick01;
        this.imageViewTick02 = imageViewTick02;
        this.imageViewTick03 = imageViewTick03;
        this.layout = layout;
        this.progressBar01 = progressBar01;
        this.progressBar02 = progressBar02;
        this.progressBar03 = progressBar03;
        this.progressBar04 = progressBar04;
        this.recycler = recycler;
        this.rewardButton = rewardButton;
        this.textBlurb = textBlurb;
        this.textView = textView;
        this.textViewPrompt1 = textViewPrompt1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a parent and is not attached
     * anywhere.
     */
    public static FragmentIAPBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the root still takes layout parameters from parent, and adds
     * it by hand only when asked. attachToParent true therefore needs a non-null parent.
     */
    public static FragmentIAPBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_i_a_p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so when several views are missing the exception names only the
     * first one. For example, it names iap02Button even if textView is missing too.
     */
    public static FragmentIAPBinding bind(View rootView) {
        int id;
        missingId: {
            // Leaves the block with the id of the first view that is not found.
            id = R.id.iap01Button;
            // Each result is cast to the declared type at assignment, so a view with the right id
            // but another class throws ClassCastException here rather than breaking out of the
            // block.
            AppCompatButton iap01Button = ViewBindings.findChildViewById(rootView, id);
            if (iap01Button == null) {
                break missingId;
            }

            id = R.id.iap02Button;
            AppCompatButton iap02Button = ViewBindings.findChildViewById(rootView, id);
            if (iap02Button == null) {
                break missingId;
            }

            id = R.id.iap03Button;
            AppCompatButton iap03Button = ViewBindings.findChildViewById(rootView, id);
            if (iap03Button == null) {
                break missingId;
            }

            id = R.id.iapRestoreButton;
            AppCompatButton iapRestoreButton = ViewBindings.findChildViewById(rootView, id);
            if (iapRestoreButton == null) {
                break missingId;
            }

            id = R.id.imageViewTick01;
            ImageView imageViewTick01 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTick01 == null) {
                break missingId;
            }

            id = R.id.imageViewTick02;
            ImageView imageViewTick02 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTick02 == null) {
                break missingId;
            }

            id = R.id.imageViewTick03;
            ImageView imageViewTick03 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTick03 == null) {
                break missingId;
            }

            // The root is cast only after the seven button and tick lookups. A root that is not a
            // ConstraintLayout therefore fails once those succeed, with ClassCastException and not
            // the missing-view message.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.progressBar01;
            ProgressBar progressBar01 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar01 == null) {
                break missingId;
            }

            id = R.id.progressBar02;
            ProgressBar progressBar02 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar02 == null) {
                break missingId;
            }

            id = R.id.progressBar03;
            ProgressBar progressBar03 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar03 == null) {
                break missingId;
            }

            id = R.id.progressBar04;
            ProgressBar progressBar04 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar04 == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rewardButton;
            AppCompatButton rewardButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardButton == null) {
                break missingId;
            }

            id = R.id.textBlurb;
            TextView textBlurb = ViewBindings.findChildViewById(rootView, id);
            if (textBlurb == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textViewPrompt1;
            TextView textViewPrompt1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrompt1 == null) {
                break missingId;
            }

            // The first argument and layout are the same root object, so getRoot and the layout
            // field refer to one view.
            return new FragmentIAPBinding((ConstraintLayout) rootView, iap01Button, iap02Button,
                    iap03Button, iapRestoreButton, imageViewTick01, imageViewTick02, imageViewTick03,
                    layout, progressBar01, progressBar02, progressBar03, progressBar04, recycler,
                    rewardButton, textBlurb, textView, textViewPrompt1);
        }
        // If every lookup up to rewardButton succeeds and textBlurb is absent, id still holds
        // R.id.textBlurb. The exception text is then the fixed prefix followed by textBlurb's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
