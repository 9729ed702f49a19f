/*
 * Shows stations in a vertical list and passes a tapped station to the hosting activity. The
 * activity becomes the listener in onAttach and is dropped in onDetach. onCreateView builds the
 * list's adapter with this fragment as its callback, and displayLocations hands each new list
 * straight to that adapter. onLocationClicked drops a tap that comes too soon after the last
 * accepted one, then forwards the station.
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

import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;

import java.util.ArrayList;

/**
 * The Nearest tab: the stations in the order given, nearest first, with distance and bearing.
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class NearestFragment extends Fragment implements INearestView {

    /**
     * Set in onAttach and null again after onDetach, so forwarding a station only works while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private NearestFragmentRecyclerViewAdapter mAdapter;

    // De-bouncing clicks...
    private long mLastClickTime = System.currentTimeMillis() - 999999;

    public interface OnFragmentInteractionListener {
        void onLocationClicked(Location location);
    }

    public static NearestFragment newInstance() {
        return new NearestFragment();
    }

    public NearestFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearest, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.scroll_view_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(mAdapter = new NearestFragmentRecyclerViewAdapter(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, not at the first tap, when the host cannot take the callback.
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

    public void onLocationClicked(Location location) {
        // Taps closer than 600 ms to the one before are dropped.
        long now = System.currentTimeMillis();
        // A dropped tap leaves mLastClickTime alone, so with a 600 ms interval, taps at 0, 400 and
        // 700 ms pass, drop and pass: 700 is measured from 0, not from 400.
        if ((now - mLastClickTime) < Globals.CLICK_TIME_INTERVAL_MILLIS)
            return;
        mLastClickTime = now;
        mListener.onLocationClicked(location);
    }

    @Override
    public void displayLocations(ArrayList<Location> locations) {
        // Needs onCreateView to have run first, because mAdapter is only created there.
        mAdapter.displayLocations(locations);
    }
}
