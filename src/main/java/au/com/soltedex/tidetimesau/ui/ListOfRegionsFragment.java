/*
 * Shows the regions of the model's selected country and reports a chosen region to the hosting
 * activity, which must implement OnFragmentInteractionListener or onAttach throws. Arguments from
 * newInstance carry the id of the last selected region and whether this is the top-level list;
 * only non-top-level instances get a back arrow, the country name as title, and the option of
 * skipping transition animations. When a last-selected id is given, building the view scrolls to
 * that region and reports it through onLastSelectedRegionClicked. onCreate and onCreateView each
 * run their setup once per instance, and later onCreateView calls return the first view.
 */
package au.com.soltedex.tidetimesau.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Region;

public class ListOfRegionsFragment extends Fragment {

    private static final String ARG_PARAM_LAST_SELECTED_REGION_ID = "ARG_PARAM_LAST_SELECTED_REGION_ID";
    private static final String ARG_PARAM_LEVEL_ONE = "ARG_PARAM_LEVEL_ONE";

    /**
     * Null means there is no region to restore, in which case showLastSelectedRegion returns at
     * once.
     */
    private String mParamLastSelectedRegionId = null;
    private boolean mParamLevelOne = false;

    private OnFragmentInteractionListener mListener;
    private boolean onCreateAlreadyCalled = false;
    private boolean onCreateViewAlreadyCalled = false;
    private LinearLayoutManager mLinearLayoutManager;
    private View mView = null;

    // Time of the last accepted region click; rapid repeated clicks are ignored
    private long mLastClickTime = System.currentTimeMillis() - 999999;

    public ListOfRegionsFragment() {
    }

    /**
     * With no arguments mParamLevelOne stays false, so this instance gets the back arrow and
     * country title, and no region is restored.
     */
    public static ListOfRegionsFragment newInstance() {
        ListOfRegionsFragment fragment = new ListOfRegionsFragment();
        return fragment;
    }

    public static ListOfRegionsFragment newInstance(String lastSelectedRegion, boolean levelOne) {
        ListOfRegionsFragment fragment = new ListOfRegionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_LAST_SELECTED_REGION_ID, lastSelectedRegion);
        args.putBoolean(ARG_PARAM_LEVEL_ONE, levelOne);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // De-dup multiple calls to this fragment
        if (onCreateAlreadyCalled) {
            return;
        } else {
            onCreateAlreadyCalled = true;
        }

        if (getArguments() != null) {
            mParamLastSelectedRegionId = getArguments().getString(ARG_PARAM_LAST_SELECTED_REGION_ID);
            mParamLevelOne = getArguments().getBoolean(ARG_PARAM_LEVEL_ONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // De-dup multiple calls to this fragment
        if (onCreateViewAlreadyCalled) {
            // Returning the saved view keeps the same RecyclerView and adapter; it also means
            // showLastSelectedRegion runs only on the first call, so the restored region is
            // reported once per instance.
            return mView;
        } else {
            onCreateViewAlreadyCalled = true;
        }

        View view = inflater.inflate(R.layout.fragment_list_of_regions, container, false);
        mView = view;

        RecyclerView recyclerView = view.findViewById(R.id.scroll_view_location);

        Context context = view.getContext();
        mLinearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(new ListOfRegionsFragmentRecyclerViewAdapter(this));

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Top-level lists get no back arrow or title here; for the others the arrow hides the
        // keyboard and pops the back stack, with the host cast to MainActivity.
        if (!mParamLevelOne) {
            toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
                }
            });

            toolbar.setTitle(Application.getModel().mSelectedCountry.name);
        }

        // Must run after mLinearLayoutManager is set, since it scrolls with it; it also calls
        // mListener, which onAttach has already set by the time onCreateView runs.
        showLastSelectedRegion(mParamLastSelectedRegionId);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; region clicks must
        // not be reported after this point.
        mListener = null;
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();

        if (null == v) {
            v = new View(Application.getContext());
        }

        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * A click within Globals.CLICK_TIME_INTERVAL_MILLIS of the last accepted one is dropped
     * without moving the timestamp; mLastClickTime starts far in the past, so the first click
     * always goes through.
     */
    public void onRegionClicked(Region region) {
        long l = System.currentTimeMillis();

        if (l - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }

        mLastClickTime = l;

        mListener.onRegionClicked(region);
    }

    private void showLastSelectedRegion(String lastSelectedRegion) {
        if (lastSelectedRegion == null) {
            return;
        }

        // Position starts at -1 and is incremented before each id check, so on a match it equals
        // that region's index, e.g. a match on the third region gives 2; with no match region
        // stays null and nothing is scrolled or reported.
        int position = -1;
        Region region = null;

        for (Region r : Application.getModel().mSelectedCountry.regions) {
            position ++;
            if (r.id.equals(lastSelectedRegion)) {
                region = r;
                break;
            }
        }

        if (region != null) {
            mLinearLayoutManager.scrollToPosition(position);
            mListener.onLastSelectedRegionClicked(region);
        }
    }

    /**
     * onRegionClicked carries debounced user taps, while onLastSelectedRegionClicked carries the
     * region restored from the arguments while the view is built.
     */
    public interface OnFragmentInteractionListener {
        void onRegionClicked(Region region);
        void onLastSelectedRegionClicked(Region region);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero-length animation makes the transition instant, but only for non-top-level
        // instances; the top-level list always keeps the default animation.
        if (FragmentUtils.sDisableFragmentAnimations && !mParamLevelOne) {
            Animation a = new Animation() {};
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
