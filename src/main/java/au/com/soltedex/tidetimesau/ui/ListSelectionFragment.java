/*
 * Shows a toolbar-titled list of items supplied by an OnFragmentDataListener and reports a tapped
 * item, together with the tag given to newInstance, to the hosting activity through
 * OnFragmentInteractionListener. setDataListener has to be called before the view is created,
 * because the adapter constructor pulls the list through onListRequested at that point. Whether a
 * row shows a tick is decided per row by onTickComparisonRequested, and selectionChanged rebinds
 * every row so the ticks can follow a new selection.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ListSelectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ListSelectionFragment extends Fragment {

    /**
     * Bundle keys for the toolbar title and for the tag echoed back with each selection.
     */
    private static final String ARG_PARAM1 = "title";
    private static final String ARG_PARAM2 = "tag";

    private String mParamTitle;
    private String mParamTag;

    private OnFragmentInteractionListener mListener;
    /**
     * Set only through setDataListener, never from the arguments, so it stays null until a caller
     * sets it.
     */
    private OnFragmentDataListener mDataListener;

    public ListSelectionFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title Toolbar title.
     * @param tag Tag passed back with the selected item.
     * @return A new instance of fragment ListSelectionFragment.
     */
    public static ListSelectionFragment newInstance(String title, String tag) {
        ListSelectionFragment fragment = new ListSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, tag);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDataListener(OnFragmentDataListener dataListener) {
        mDataListener = dataListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParamTitle = getArguments().getString(ARG_PARAM1);
            mParamTag = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_list_selection, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        // The back arrow pops the back stack, with the host cast to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        });

        toolbar.setTitle(mParamTitle);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter constructor reads drawables from the activity and fetches the list, so it
        // needs the fragment attached and the data listener already set.
        recyclerView.setAdapter(new ListSelectionFragmentRecyclerViewAdapter(this));

        return view;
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
    }

    /**
     * The stored tag is passed along with the item, so a host that opens several selection lists
     * can tell which one the choice came from.
     */
    public void onListFragmentInteractionListSelectionSelected(Object item) {

        mListener.onListSelectionSelected(item, mParamTag);
    }

    public interface OnFragmentInteractionListener {
        void onListSelectionSelected(Object item, String callerTag);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Unlike the regions list, this applies to every instance whenever the global flag is set.
        if (FragmentUtils.sDisableFragmentAnimations) {
            Animation a = new Animation() {};
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public interface OnFragmentDataListener {
        ArrayList<Object> onListRequested();
        boolean onTickComparisonRequested(Object item);
    }

    /**
     * Needs a created view, since getView is used directly; it rebinds all rows so each tick is
     * asked again, but the list itself is not fetched again, because the adapter reads it only
     * once.
     */
    public void selectionChanged() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler);

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Both delegates go straight to mDataListener, so they work only after setDataListener has
     * been called.
     */
    public ArrayList<Object> onListRequested() {
        return mDataListener.onListRequested();
    }

    public boolean onTickComparisonRequested(Object item) {
        return mDataListener.onTickComparisonRequested(item);
    }
}
