/*
 * Shows the saved favourite locations as a vertical list, removes a favourite when its row is
 * swiped, and passes taps to the hosting activity. onCreateView connects the RecyclerView, its
 * adapter and a swipe handler that updates the shared model, notifies the adapter and saves. The
 * adapter calls onLocationClicked, which drops taps that come too close together and passes the
 * location to the listener captured in onAttach. favouriteAdded, favouriteRemoved and
 * fileStatusChanged each refresh the whole list once a view exists.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Location;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class FavouritesFragment extends Fragment implements IFileStatusChanged {

    private OnFragmentInteractionListener mListener;
    private FavouritesFragmentRecyclerViewAdapter mAdapter = null;
    private RecyclerView mRecycler;
    /**
     * Starts far in the past so the first tap is never dropped.
     */
    private long mLastClickTime = System.currentTimeMillis() - 999999;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FavouritesFragment() {
    }

    public static FavouritesFragment newInstance() {
        FavouritesFragment fragment = new FavouritesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_favourites, container, false);

        // Set the adapter
        mRecycler = (RecyclerView) view.findViewById(R.id.scroll_view_location);
        Context context = view.getContext();
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FavouritesFragmentRecyclerViewAdapter(this);
        mRecycler.setAdapter(mAdapter);

        // The position is read before the model changes, and the favourite is removed from the
        // model before notifyItemRemoved, so the adapter's count already reflects the removal. The
        // list is saved afterwards.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(view.getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int pos = ((RecyclerViewViewHolderItem)viewHolder).getBindingAdapterPosition();
                Application.getModel().mFavourites.remove(pos);
                mAdapter.notifyItemRemoved(pos);
                Application.saveFavourites();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(mRecycler);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface, or attaching fails at once with a
        // RuntimeException.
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
        // Clears the reference so the fragment stops holding the detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        void onLocationClicked(Location location);
    }

    /**
     * A tap within Globals.CLICK_TIME_INTERVAL_MILLIS of the last accepted tap is ignored.
     * mLastClickTime changes only when a tap is accepted, so a burst of taps is measured from its
     * first accepted tap.
     */
    public void onLocationClicked(Location location) {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = time;

        mListener.onLocationClicked(location);
    }

    /**
     * mAdapter is null until onCreateView runs, so these refreshes do nothing before the view
     * exists.
     */
    public void favouriteAdded() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }
    public void favouriteRemoved() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each row shows a file-status tick, so any location's status change rebinds every row.
     */
    @Override
    public void fileStatusChanged(Location location) {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
