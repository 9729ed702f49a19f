/*
 * Help screen that shows an HTML page bundled in the app's assets inside a WebView, under a
 * toolbar whose back arrow pops the fragment back stack. The view hierarchy is built only on the
 * first onCreateView call and kept in mView. Later calls return that same view, with its WebView
 * and the page already loaded. Transitions are suppressed when
 * FragmentUtils.sDisableFragmentAnimations is set.
 */
package au.com.soltedex.tidetimesau.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import au.com.soltedex.tidetimesau.R;

public class HelpFragment extends Fragment {
    private View mView = null;

    public HelpFragment() {
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check makes inflation, listener setup and the page load happen once per
        // fragment instance.
        if (mView == null) {
            View v = inflater.inflate(R.layout.fragment_help, container, false);

            Toolbar toolbar = v.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The host activity must be a MainActivity for this cast.
                            FragmentManager fragmentManager =
                                    ((MainActivity) getActivity()).getSupportFragmentManager();
                            fragmentManager.popBackStack();
                        }
                    }
            );

            WebView webViewNoVersion = v.findViewById(R.id.web_view);

            webViewNoVersion.loadUrl("file:///android_asset/help/index.html");

            mView = v;
        }

        return mView;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero-length animation effectively disables the transition when the flag is set.
        if (FragmentUtils.sDisableFragmentAnimations) {
            Animation a = new Animation() {};

            a.setDuration(0);

            return a;
        }

        return super.onCreateAnimation(transit,enter,nextAnim);
    }
}
