/*
 * Drives a settings and information list whose rows are bound by MoreFragmentRecyclerViewAdapter,
 * which calls back into the public onListFragmentInteraction handlers. Each tap handler shares one
 * debounce timestamp, mLastClickTime. After the check it either forwards the tap to the host
 * activity through OnFragmentInteractionListener or handles it here by starting an email, a store
 * rating page or a privacy policy page. After the host changes a setting it calls one of the
 * Changed methods, and these re-bind the whole list so the rows show the new values.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;

import de.cketti.mailto.EmailIntentBuilder;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MoreFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class MoreFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * One timestamp serves every row, so a tap on a different row within the click interval is
     * also ignored. It starts 999999 ms in the past so the first tap passes.
     */
    private long mLastClickTime = System.currentTimeMillis() - 999999L;

    public MoreFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MoreFragment.
     */
    public static MoreFragment newInstance(String param1, String param2) {
        // Both strings are stored in the arguments Bundle and read back in onCreate.
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets a reference to this fragment so that row taps can call the handler
        // methods below.
        recyclerView.setAdapter(new MoreFragmentRecyclerViewAdapter(5, MoreFragment.this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host activity implements the
        // listener, because most handlers forward to it.
        if (context instanceof MoreFragment.OnFragmentInteractionListener) {
            mListener = (MoreFragment.OnFragmentInteractionListener) context;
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
     * Debounce pattern shared by the tap handlers: a tap is dropped when less than
     * Globals.CLICK_TIME_INTERVAL_MILLIS has passed since the last accepted tap. The timestamp is
     * only updated when a tap is accepted.
     */
    public void onListFragmentInteractionTideHeightUnitsClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onTideHeightUnitsClicked();
    }

    public void onListFragmentInteractionDistanceUnitsClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onDistanceUnitsClicked();
    }

    /**
     * Toggles are forwarded without the click-interval check, so every change of the switch
     * reaches the listener.
     */
    public void onDisplayHighAndLowLabelsOnTideChartToggled(boolean showLabels) {
        mListener.onDisplayHighAndLowLabelsOnTideChartToggled(showLabels);
    }

    public void onListFragmentInteractionTideChartHeightClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onTideChartHeightClicked();
    }

    public void onListFragmentInteractionDateFormatClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onDateFormatClicked();
    }

    public void onListFragmentInteractionTimeFormatClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onTimeFormatClicked();
    }

    public void onListFragmentInteractionDateAndTimeFormatClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onDateAndTimeFormatClicked();
    }

    public void onListFragmentInteractionHelpClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onHelpClicked();
    }

    public void onListFragmentInteractionTipsClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onTipsClicked();
    }

    public void onListFragmentInteractionEmailClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        // Opens an email composer addressed to the support address, with a subject of "Android "
        // followed by the app name and an empty body.
        EmailIntentBuilder.from(getActivity())
                .to("support@app-maker.example")
                .subject("Android " + getActivity().getResources().getString(R.string.app_name))
                .body("")
                .start();
    }

    public void onListFragmentInteractionRateClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        // Uses the fragment's current context for the package lookup and for launching the
        // activity.
        openAppRating(getContext());
    }


    /**
     * Resolves every activity able to handle a market details URI for this app's package. It
     * launches the first one belonging to the Play Store package, pinned by component and started
     * in a new task with the top cleared so an open store search still lands on the app page. If
     * no such handler is found, it opens the same details page in a browser.
     */
    private void openAppRating(Context context) {
        final String appPackageName= context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        boolean marketFound = false;

        // find all applications able to handle our rateIntent
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp: otherApps) {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //  this make sure it still go to the app page you requested
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                break;

            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
            context.startActivity(webIntent);
        }
    }

    /**
     * Opens the privacy policy page with a plain view intent, which any app that handles the URL
     * can receive.
     */
    public void onListFragmentInteractionPrivacyPolicyClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-maker.example/privacy-policy/"));
        startActivity(browserIntent);
    }

    /**
     * The row is expected to detect the triple tap itself; this handler applies the shared
     * debounce and forwards the tap to the host.
     */
    public void onVersionTripleClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
            return;
        }
        mLastClickTime = currentTime;

        mListener.onVersionTripleClicked();
    }

    /**
     * The three Changed methods all refresh the whole list, since the rows read the current
     * setting values when they are bound.
     */
    public void tideHeightUnitsChanged() {
        selectionChanged();
    }

    public void distanceUnitsChanged() {
        selectionChanged();
    }

    public void totalChartHeightChanged() {
        selectionChanged();
    }

    /**
     * Forces every row to re-bind. It relies on getView() being non-null, so it must only be
     * called while this fragment's view exists.
     */
    public void selectionChanged() {
        View view = getView();
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Email, rating and privacy policy taps are handled inside the fragment, so they have no
     * method here.
     */
    public interface OnFragmentInteractionListener {
        void onTideHeightUnitsClicked();
        void onDistanceUnitsClicked();
        void onDisplayHighAndLowLabelsOnTideChartToggled(boolean showLabels);
        void onTideChartHeightClicked();
        void onDateFormatClicked();
        void onTimeFormatClicked();
        void onDateAndTimeFormatClicked();
        void onHelpClicked();
        void onTipsClicked();
        void onVersionTripleClicked();
    }
}
