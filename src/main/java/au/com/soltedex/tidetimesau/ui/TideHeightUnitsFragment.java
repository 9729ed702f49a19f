/*
 * Shows the height units list under its own toolbar and passes a chosen unit to the hosting
 * activity. The activity becomes the listener in onAttach and is dropped in onDetach. The list's
 * adapter is given this fragment, and onListFragmentInteractionTideHeightUnitsSelected forwards a
 * unit to the listener unchanged. The toolbar's back arrow pops the activity's fragment back stack
 * to leave the screen.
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
 * Lists the height units with the current one ticked. Activities containing this fragment MUST
 * implement the {@link OnFragmentInteractionListener} interface.
 */
public class TideHeightUnitsFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onTideHeightUnitsSelected(TideHeightUnits tideHeightUnits);
    }

    public static TideHeightUnitsFragment newInstance() {
        return new TideHeightUnitsFragment();
    }

    public TideHeightUnitsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tide_height_units, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        // The cast means the host must be MainActivity, and popping removes the last back-stack
        // entry.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        });
        toolbar.setTitle("Height Units");

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new TideHeightUnitsFragmentRecyclerViewAdapter(1, this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host cannot receive the chosen unit.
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
     * Only valid while attached, since mListener is null before onAttach and after onDetach.
     */
    public void onListFragmentInteractionTideHeightUnitsSelected(TideHeightUnits tideHeightUnits) {
        mListener.onTideHeightUnitsSelected(tideHeightUnits);
    }
}
