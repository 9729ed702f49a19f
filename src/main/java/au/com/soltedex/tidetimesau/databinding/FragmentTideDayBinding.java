/*
 * Binds the R.layout.fragment_tide_day layout, whose root is the app's TideDayConstraintLayout, to
 * typed fields for its ChartView and ProgressBar. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the chart and then the progress bar, and throws a
 * NullPointerException naming the first id that is not found.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.ui.ChartView;
import au.com.soltedex.tidetimesau.ui.TideDayConstraintLayout;

public final class FragmentTideDayBinding implements ViewBinding {
    @NonNull
    private final TideDayConstraintLayout rootView;

    @NonNull
    public final ChartView chart;

    /**
     * Not looked up by id: bind sets this field to the root cast to TideDayConstraintLayout, so it
     * is the same object as rootView.
     */
    @NonNull
    public final TideDayConstraintLayout constraintLayout;

    @NonNull
    public final ProgressBar progress;

    private FragmentTideDayBinding(@NonNull TideDayConstraintLayout rootView,
            @NonNull ChartView chart, @NonNull TideDayConstraintLayout constraintLayout,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.chart = chart;
        this.constraintLayout = constraintLayout;
        this.progress = progress;
    }

    @Override
    @NonNull
    public TideDayConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTideDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTideDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; when attachToParent is true, the root is added to
        // parent separately, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tide_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTideDayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chart;
            ChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart != null) {
                // The root is cast only after the chart is found, so a root of another type fails
                // with ClassCastException rather than the missing-view exception.
                TideDayConstraintLayout constraintLayout = (TideDayConstraintLayout) rootView;
                id = R.id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    return new FragmentTideDayBinding((TideDayConstraintLayout) rootView, chart,
                            constraintLayout, progress);
                }
                // Reached only when the progress bar is missing. id still holds R.id.progress for
                // the message below.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
