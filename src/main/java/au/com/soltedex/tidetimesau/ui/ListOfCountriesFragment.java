/*
 * Shows every country in the model as a scrolling list and forwards taps to the host activity.
 * onAttach requires the host to implement OnFragmentInteractionListener. The adapter routes row
 * taps back through onCountryClicked, which drops taps arriving within
 * Globals.CLICK_TIME_INTERVAL_MILLIS of the last accepted one. When a last-selected country id is
 * supplied, onCreate reads it and onCreateView scrolls to that country and reports it through
 * onLastSelectedCountryClicked.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Country;

/**
 * A fragment representing a list of country items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class ListOfCountriesFragment extends Fragment {

    // Keys for activity parameters..
    private static final String ARG_PARAM_LAST_SELECTED_COUNTRY_ID = "ARG_PARAM_LAST_SELECTED_COUNTRY_ID";

    // Parameters from activity..
    private String mParamLastSelectedCountryId = null;

    /**
     * Assigned in onCreateView before showLastSelectedCountry runs, which needs it to scroll.
     */
    private LinearLayoutManager mLinearLayoutManager;

    // De-bouncing clicks...
    private long mLastClickTime = System.currentTimeMillis() - 999999;

    // Reference to the interface activity must implement...
    private OnFragmentInteractionListener mListener;

    // Interface activity must implement...
    public interface OnFragmentInteractionListener {
        void onCountryClicked(Country country);
        void onLastSelectedCountryClicked(Country country);
    }

    /**
     * Leaves the arguments null, so onCreate keeps the last-selected id null and no country is
     * scrolled to or reported.
     */
    public static ListOfCountriesFragment newInstance() {
        ListOfCountriesFragment fragment = new ListOfCountriesFragment();
        return fragment;
    }

    // To focus on the last selected country
    public static ListOfCountriesFragment newInstance(String lastSelectedCountryId) {
        // Passing the id through setArguments keeps it in the Bundle the framework restores when
        // it recreates the fragment.
        ListOfCountriesFragment fragment = new ListOfCountriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_LAST_SELECTED_COUNTRY_ID, lastSelectedCountryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment itself.
     */
    public ListOfCountriesFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParamLastSelectedCountryId stays null.
        if (getArguments() != null) {
            mParamLastSelectedCountryId = getArguments().getString(ARG_PARAM_LAST_SELECTED_COUNTRY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_of_countries, container, false);

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.scroll_view_location);
        Context context = view.getContext();
        // The layout manager is kept in a field because showLastSelectedCountry, called just
        // below, scrolls through it.
        recyclerView.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(context));
        // The adapter gets this fragment so row taps come back through onCountryClicked and its
        // de-bounce.
        recyclerView.setAdapter(new ListOfCountriesFragmentRecyclerViewAdapter(this));

        // Scroll the the last selected country - if there is one...
        showLastSelectedCountry(mParamLastSelectedCountryId);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // Drops the reference to the host activity once the fragment is detached.
        mListener = null;
    }

    public void onCountryClicked(Country country) {
        // De-bounce clicks...
        long now = System.currentTimeMillis();
        // mLastClickTime starts 999999 ms in the past, so the first tap passes for any shorter
        // interval. A rejected tap does not update mLastClickTime, so the window is always
        // measured from the last accepted tap.
        if ((now - mLastClickTime) < Globals.CLICK_TIME_INTERVAL_MILLIS)
            return;
        mLastClickTime = now;
        mListener.onCountryClicked(country);
    }

    private void showLastSelectedCountry(String lastSelectedCountryId) {

        if (lastSelectedCountryId == null)
            return;

        // idx starts at -1 and is incremented before each comparison, so on a match it equals that
        // country's index. For example, a match on the third country leaves idx at 2.
        int idx = -1;
        Country lastSelectedCountry = null;
        // The adapter binds mCountries.get(position), so an index into this list is also the row
        // position to scroll to.
        for (Country country : Application.getModel().mCountries) {
            ++idx;
            if (country.id.equals(lastSelectedCountryId)) {
               lastSelectedCountry = country;
                break;
            }
        }

        // An id with no matching country does nothing: there is no scroll and no callback.
        if (lastSelectedCountry != null) {
            // Scroll to selected country...
            mLinearLayoutManager.scrollToPosition(idx);
            // Notify activity that the last selected country has been clicked...
            mListener.onLastSelectedCountryClicked(lastSelectedCountry);
        }
    }
}
