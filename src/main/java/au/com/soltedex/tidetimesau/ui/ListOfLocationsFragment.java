/*
 * Shows the selected region's locations in a searchable list under a toolbar and forwards taps to
 * the host activity. onCreate reads a last-selected location id and a level-one flag from the
 * arguments. onCreateView builds the list, toolbar and search box, then scrolls to and reports the
 * last-selected location. Each of these two methods runs its body once per instance, and later
 * onCreateView calls return the saved view. Query text drives the adapter's filter, taps pass
 * through onLocationClicked's de-bounce to the listener, and fileStatusChanged redraws every row.
 */
package au.com.soltedex.tidetimesau.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;

/**
 * A fragment representing a list of location items.
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class ListOfLocationsFragment extends Fragment implements IFileStatusChanged {

    // Keys for activity parameters..
    private static final String ARG_PARAM_LAST_SELECTED_LOCATION_ID = "ARG_PARAM_LAST_SELECTED_LOCATION_ID";
    /**
     * When true, the list is treated as top level: it gets no back arrow, the toolbar title is
     * left alone, and animations are not suppressed.
     */
    private static final String ARG_PARAM_LEVEL_ONE = "ARG_PARAM_LEVEL_ONE";

    // The adapter (filterable...)...
    private ListOfLocationsFragmentRecyclerViewAdapter mAdapter;

    // Parameters from activity..
    private String mParamLastSelectedLocationId = null;
    /**
     * Defaults to false when no arguments are given, so the no-argument instance shows the back
     * arrow and the region title.
     */
    private boolean mParamLevelOne = false;

    /**
     * Assigned in onCreateView before showLastSelectedLocation runs, which scrolls through it.
     */
    private LinearLayoutManager mLinearLayoutManager;

    // Search...
    private SearchView searchView;

    // De-bouncing clicks...
    private long mLastClickTime = System.currentTimeMillis() - 999999;

    // Guards against running onCreate/onCreateView a second time
    private boolean onCreateAlreadyCalled = false;
    /**
     * Paired with mView. A repeat onCreateView call returns the first view, so the adapter,
     * toolbar and search set-up are not rebuilt.
     */
    private boolean onCreateViewAlreadyCalled = false;
    private View mView = null;

    // Reference to the interface activity must implement...
    private OnFragmentInteractionListener mListener;

    // Interface activity must implement...
    public interface OnFragmentInteractionListener {
        void onLocationClicked(Location location);
        void onLastSelectedLocationClicked(Location location);
    }

    /**
     * Leaves the arguments null, so the defaults apply: no last-selected id and mParamLevelOne
     * false.
     */
    public static ListOfLocationsFragment newInstance() {
        ListOfLocationsFragment fragment = new ListOfLocationsFragment();
        return fragment;
    }

    // To put focus on the last selected location
    public static ListOfLocationsFragment newInstance(String lastSelectedLocationId, boolean oneOfOne) {
        // oneOfOne is stored under ARG_PARAM_LEVEL_ONE and read back into mParamLevelOne by
        // onCreate.
        ListOfLocationsFragment fragment = new ListOfLocationsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_LAST_SELECTED_LOCATION_ID, lastSelectedLocationId);
        args.putBoolean(ARG_PARAM_LEVEL_ONE, oneOfOne);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment itself.
     */
    public ListOfLocationsFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate still runs on every call; only the reading of the arguments is skipped
        // after the first call.
        if (onCreateAlreadyCalled)
            return;

        onCreateAlreadyCalled = true;
        if (getArguments() != null) {
            mParamLastSelectedLocationId = getArguments().getString(ARG_PARAM_LAST_SELECTED_LOCATION_ID);
            mParamLevelOne = getArguments().getBoolean(ARG_PARAM_LEVEL_ONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Skips inflation, listener set-up and the scroll to the last-selected location, returning
        // the view built on the first call.
        if (onCreateViewAlreadyCalled)
            return mView;

        onCreateViewAlreadyCalled = true;
        View view = inflater.inflate(R.layout.fragment_list_of_locations, container, false);

        mView = view;

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.scroll_view_location);
        Context context = view.getContext();
        // The layout manager must be set before showLastSelectedLocation at the end of this method
        // scrolls through it.
        recyclerView.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(context));
        // mAdapter is kept because the search listener filters through it and fileStatusChanged
        // refreshes it.
        recyclerView.setAdapter(mAdapter = new ListOfLocationsFragmentRecyclerViewAdapter(this));

        // Toolbar title and navigation...
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // At level one, no navigation icon is set and the toolbar keeps whatever title the layout
        // gives it.
        if (!mParamLevelOne){
            // This will give us an up arrow if not at level one
            toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the back stack is popped, so a keyboard opened
                    // for search does not stay up over the previous screen.
                    hideKeyboard();
                    ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
                }
            });
            // Reads the model's selected region, which showLastSelectedLocation also relies on, so
            // it must be set before this view is built.
            toolbar.setTitle(Application.getModel().mSelectedRegion.name);
        }

        // Search...
        toolbar.inflateMenu(R.menu.list2);
        Menu menu = toolbar.getMenu();

        // formatSearch styles the same search action view that is fetched again just below to
        // attach the listener.
        formatSearch(menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.menu_action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the expanded search field can take the whole
        // toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters the same way as typing. Returning false lets the SearchView
                // carry out its default submit action as well.
                mAdapter.getFilter().filter(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering on every change narrows the list while the user types. Returning false
                // leaves the SearchView's default suggestion handling in place.
                mAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Scroll the the last selected location - if there is one...
        showLastSelectedLocation(mParamLastSelectedLocationId);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host without the interface fail at attach time rather than on the
        // first tap.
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
        mListener = null;
    }

    private void formatSearch(Menu menu) {
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_action_search).getActionView();
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Iconified by default, so the search box starts collapsed to its icon in the toolbar.
        searchView.setIconifiedByDefault(true);

        int searchButtonColour;
        int searchTextColour;
        int searchHintColour;

        searchButtonColour = ContextCompat.getColor(getContext(), R.color.white);
        searchTextColour = ContextCompat.getColor(getContext(), R.color.white);
        searchHintColour = ContextCompat.getColor(getContext(), R.color.white);
        // The text field, search icon and close icon are looked up inside the SearchView by id so
        // the white colours can be applied to each.
        final EditText q = searchView.findViewById(R.id.search_src_text);
        q.setTextColor(searchTextColour);
        q.setHintTextColor(searchHintColour);
        ImageView mag = searchView.findViewById(R.id.search_button);
        mag.setColorFilter(searchButtonColour);
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setColorFilter(searchButtonColour);
        // The hint text comes from a string resource and is shown in the white hint colour set
        // above.
        searchView.setQueryHint(getResources().getString(R.string.menu_action_search_hint));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(Application.getContext());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void onLocationClicked(Location location) {
        // De-bounce clicks...
        long now = System.currentTimeMillis();
        // The same de-bounce as the country list: taps inside the interval are dropped without
        // updating mLastClickTime.
        if ((now - mLastClickTime) < Globals.CLICK_TIME_INTERVAL_MILLIS)
            return;
        mLastClickTime = now;
        mListener.onLocationClicked(location);
    }

    private void showLastSelectedLocation(String lastSelectedLocationId) {

        if (lastSelectedLocationId == null)
            return;

        // idx is incremented before each comparison, so on a match it is that location's index in
        // mSelectedRegion.locations. For example, a match on the first location gives 0.
        int idx = -1;
        Location lastSelectedLocation = null;
        for (Location location : Application.getModel().mSelectedRegion.locations) {
            ++idx;
            if (location.id.equals(lastSelectedLocationId)) {
                lastSelectedLocation = location;
                break;
            }
        }

        // An id with no matching location does nothing: there is no scroll and no callback.
        if (lastSelectedLocation != null) {
            // Scroll to selected location...
            mLinearLayoutManager.scrollToPosition(idx);
            // Notify activity that the last selected location has been clicked...
            mListener.onLastSelectedLocationClicked(lastSelectedLocation);
        }
    }

    /**
     * Replaces the fragment animation with an empty one when fragment animations are disabled,
     * except at level one.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (FragmentUtils.sDisableFragmentAnimations) {
            if (!mParamLevelOne) {
                // An anonymous Animation applies no transformation, and with a zero duration the
                // transition completes at once.
                Animation a = new Animation() {
                };
                a.setDuration(0);
                return a;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void fileStatusChanged(Location location) {
        // Redraw the whole list...
        if (mAdapter != null) {
            // The location argument is not consulted; every row is rebound.
            mAdapter.notifyDataSetChanged();
        }
    }
}
