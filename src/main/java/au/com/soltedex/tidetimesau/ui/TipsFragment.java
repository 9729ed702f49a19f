/*
 * Shows the tips screen: a toolbar whose back arrow pops the activity's fragment back stack, and
 * an in-app purchase child fragment from the layout. Creating the view hides the child's rewarded
 * option and starts its product detail query. Purchase updates that reach this fragment are handed
 * to the child. While FragmentUtils.sDisableFragmentAnimations is set, transitions into and out of
 * this fragment run instantly.
 */
package au.com.soltedex.tidetimesau.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import au.com.soltedex.tidetimesau.R;

public class TipsFragment extends Fragment implements IPurchaseUpdatedListener {

    private IAPFragment mIAPFragment;

    public static TipsFragment newInstance() {
        TipsFragment fragment = new TipsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tips, container, false);

        Toolbar topToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        topToolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        topToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be a MainActivity.
                MainActivity activity = (MainActivity)getActivity();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.popBackStack();
            }
        });

        // The purchase fragment is part of fragment_tips, so it can be found through the child
        // fragment manager once the layout is inflated.
        mIAPFragment = (IAPFragment)getChildFragmentManager().findFragmentById(R.id.IAPFragment);
        mIAPFragment.setRewardedVisibility(false);
        mIAPFragment.querySkuDetailsAsync();

        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if(FragmentUtils.sDisableFragmentAnimations) {
            // An empty animation with zero duration makes the transition finish at once.
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        else
            return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPurchaseUpdated(String sku) {
        // Relies on onCreateView having set mIAPFragment first.
        mIAPFragment.onPurchaseUpdated(sku);
    }
}
