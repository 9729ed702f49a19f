/*
 * Shows the distance units as a list under a toolbar whose back arrow pops the activity back
 * stack. The host activity must implement the listener; onAttach checks this, so a wrong host
 * fails at attach time. The list's adapter is built with this fragment.
 * onListFragmentInteractionDistanceUnitsSelected hands a unit to the host, and MainActivity passes
 * it on to its presenter.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

/**
 * Lists the distance units with the current one ticked. Activities containing this fragment MUST
 * implement the {@link OnFragmentInteractionListener} interface.
 */
public class DistanceUnitsFragment extends Fragment {

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onDistanceUnitsSelected(DistanceUnits distanceUnits);
    }

    public static DistanceUnitsFragment newInstance() {
        return new DistanceUnitsFragment();
    }

    public DistanceUnitsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_tide_height_units, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        // Pops the top back stack entry, which is this screen when MainActivity.showDistanceUnits
        // has pushed it onto the More container.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        });
        toolbar.setTitle("Distance Units");

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new DistanceUnitsFragmentRecyclerViewAdapter(1, this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener is rejected here, before a selection could
        // be forwarded.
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

    /**
     * Passes the chosen unit straight to the host activity.
     */
    public void onListFragmentInteractionDistanceUnitsSelected(DistanceUnits distanceUnits) {
        mListener.onDistanceUnitsSelected(distanceUnits);
    }
}
