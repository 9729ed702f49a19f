/*
 * Shows tide locations as coloured map markers and, when mLocation is set, centres on that
 * location, highlights it and adds a back arrow to the toolbar. onViewCreated asks the child map
 * fragment for the map, and onMapReady then applies UI settings, installs the click and
 * camera-idle listeners, and moves the camera without animation. The first camera idle after that
 * move adds the markers. When a location is chosen, the markers wait until both the camera idle
 * and the enter animation have happened, and whichever comes second adds them. mAddLocationsToMap
 * ensures markers are added at most once per fragment instance, and tapping a marker's info window
 * passes its Location to the host activity.
 */
package au.com.soltedex.tidetimesau.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Region;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MapFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private boolean mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Assigned in onMapReady, so the methods that use it (moveCameraToLocation, setMapPreferences,
     * addLocationClickedListener, addLocationsToMap) are only reached after the map is ready.
     */
    private GoogleMap mMap;

    /**
     * The chosen location, or null for the general map. It must be assigned before onCreateView
     * runs, because the toolbar, camera target, marker colours and enter animation all branch on
     * it.
     */
    public Location mLocation = null;
    private Toolbar mToolbar;
    /**
     * Stays true until addLocationsToMap has been called once; each call site clears it first so a
     * later camera idle or animation end cannot add the markers again.
     */
    private boolean mAddLocationsToMap = true;
    /**
     * Armed just before the initial camera move so that only the idle that follows it counts;
     * idles caused by the user panning or zooming are ignored once it is cleared.
     */
    private boolean mRespondToOnCameraIdle = false;
    /**
     * Records that the armed camera idle has happened, so the end of the enter animation knows it
     * may add the markers itself.
     */
    private boolean mHaveRespondToOnCameraIdle = false;
    /**
     * Set only by the enter animation listener, which exists only when mLocation is non-null.
     */
    private boolean mEnterAnimationEnded = false;
    private ClusterManager<TideClusterItem> mClusterManager;
    /**
     * Starts 999999 ms (about 16.7 minutes) in the past so the first tap passes the debounce
     * check, provided the click interval is shorter than that.
     */
    private long mLastClickTime = System.currentTimeMillis() - 999999L;

    public MapFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MapFragment.
     */
    public static MapFragment newInstance() {
        // The arguments are fixed values that onCreate reads back into mParam1 and mParam2.
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, false);
        args.putString(ARG_PARAM2, "param2");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // The back arrow is only set up for a chosen location; tapping it pops the back stack and
        // returns to the previous fragment. It assumes the hosting activity is MainActivity.
        if (mLocation != null) {
            mToolbar = view.findViewById(R.id.toolbar);
            mToolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.getSupportFragmentManager().popBackStack();
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is a child fragment found by R.id.map, and getMapAsync later calls onMapReady on
        // this fragment.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("MapDebug", "onMapReady");
        mMap = googleMap;
        // Settings and listeners are installed before the camera move below, so the idle listener
        // is already registered when that move finishes.
        setMapPreferences();

        addLocationClickedListener();

        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.d("MapDebug", "onCameraIdle");
                if (mRespondToOnCameraIdle) {
                    mHaveRespondToOnCameraIdle = true;
                    mRespondToOnCameraIdle = false;
                    // With no chosen location the markers are added on the first idle. With a
                    // chosen location this only happens if the enter animation has already ended;
                    // otherwise onAnimationEnd adds them.
                    if (mLocation == null) {
                        if (mAddLocationsToMap) {
                            mAddLocationsToMap = false;
                            addLocationsToMap();
                        }
                    } else {
                        if (mEnterAnimationEnded && mAddLocationsToMap) {
                            mAddLocationsToMap = false;
                            addLocationsToMap();
                        }
                    }
                }
            }
        });

        // Skipped once markers have been added, so a second onMapReady on the same instance
        // neither re-arms the idle handling nor moves the camera.
        if (mAddLocationsToMap) {
            mRespondToOnCameraIdle = true;
            moveCameraToLocation(false);
        }
    }

    /**
     * Picks the camera target in order: the chosen location, then the map's own my-location fix,
     * then the model's last known location, and finally the Globals default coordinates. It
     * centres there at zoom 15, either animated or as an instant jump.
     */
    private void moveCameraToLocation(boolean animate) {
        try {
            View locationButton = getView().findViewById(Integer.parseInt("1"));
            View rlp = (View) locationButton.getParent();
            View locationCompass = rlp.findViewById(Integer.parseInt("2"));
        } catch (Exception exception) {
        }

        android.location.Location location = null;
        if (mLocation != null) {
            location = new android.location.Location("gps");
            location.setLatitude(mLocation.latitude);
            location.setLongitude(mLocation.longitude);
        } else {
            try{
                location = mMap.getMyLocation();
            } catch(Exception e){}

            if (location == null) {
                location = Application.getModel().mLastKnownLocation;
            }
            if (location == null) {
                location = new android.location.Location("gps");
                location.setLatitude(Globals.DEFAULT_LATITUDE);
                location.setLongitude(Globals.DEFAULT_LONGITUDE);
            }
        }

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(15).build();
        if (animate) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * The my-location layer is enabled only if fine or coarse location permission is already
     * granted. The other settings allow every gesture except tilt, show the zoom, compass and
     * my-location controls, and hide the map toolbar.
     */
    private void setMapPreferences() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try{
                mMap.setMyLocationEnabled(true);
            } catch(Exception e){}
        }
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMapToolbarEnabled(false);

    }

    /**
     * Info-window taps are debounced against mLastClickTime. For example, a second tap arriving
     * less than Globals.CLICK_TIME_INTERVAL_MILLIS after the first is dropped and does not update
     * the timestamp.
     */
    private void addLocationClickedListener () {
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
                    return;
                }
                mLastClickTime = currentTime;

                // The tag is the Location attached to the marker in addLocationsToMap, and
                // mListener is the host activity captured in onAttach.
                Location location = (Location) marker.getTag();
                mListener.onLocationClicked(location);
            }
        });

    }

    /**
     * Builds one marker per location across every country and region in the model. Each resource
     * colour is reduced to its HSV hue because defaultMarker tints by a hue from 0 to 360; for
     * example, a pure red resource colour gives hue 0. The chosen location is skipped in the loop
     * and added last with its own colour and an open info window. The elapsed time is logged in
     * milliseconds by dividing the nanoTime difference by 1,000,000.
     */
    private void addLocationsToMap() {
        long start = System.nanoTime();

        float[] hsvPrimaryLocation = new float[3];
        int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimaryLocation);
        Color.colorToHSV(colorPrimary, hsvPrimaryLocation);
        float[] hsvSecondaryLocation = new float[3];
        int colorSecondary = ContextCompat.getColor(getContext(), R.color.colorSecondaryLocation);
        Color.colorToHSV(colorSecondary, hsvSecondaryLocation);
        float[] hsvChosenLocation = new float[3];
        int colorChosen = ContextCompat.getColor(getContext(), R.color.colorChosenLocation);
        Color.colorToHSV(colorChosen, hsvChosenLocation);

        for (Country country : Application.getModel().mCountries) {
            for (Region region : country.regions) {
                for (Location location : region.locations) {
                    // The chosen location gets its own marker below
                    if (mLocation != null && mLocation.id.equals(location.id)) {
                        continue;
                    }

                    LatLng latLng = new LatLng(location.latitude, location.longitude);
                    // Primary locations take the primary hue and all others take the secondary
                    // hue.
                    float color = location.primary ? hsvPrimaryLocation[0] : hsvSecondaryLocation[0];
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(location.name)
                            .icon(BitmapDescriptorFactory.defaultMarker(color))
                            .visible(true));
                    // addMarker can return null, so the tag is only set on a marker that was
                    // actually created.
                    if (marker != null) {
                        marker.setTag(location);
                    }
                }
            }
        }

        if (mLocation != null) {
            LatLng latLng = new LatLng(mLocation.latitude, mLocation.longitude);
            float color = hsvChosenLocation[0];
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(mLocation.name)
                    .icon(BitmapDescriptorFactory.defaultMarker(color))
                    .visible(true));
            marker.setTag(mLocation);
            marker.showInfoWindow();
        }

        long end = System.nanoTime();
        Log.e("Measure", "Adding the map locations took : " + ((end - start) / 1000000) + "mS\n");
    }

    /**
     * Only the entering transition of a chosen-location map gets a listener. Its onAnimationEnd
     * marks the animation as finished and adds the markers if the armed camera idle has already
     * occurred, which covers the case where the camera settles before the animation ends.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && mLocation != null) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mEnterAnimationEnded = true;
                    if (mHaveRespondToOnCameraIdle && mAddLocationsToMap) {
                        mAddLocationsToMap = false;
                        addLocationsToMap();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return anim;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof MapFragment.OnFragmentInteractionListener) {
            mListener = (MapFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds a reference to the activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity, which receives the Location tagged on the tapped marker.
     */
    public interface OnFragmentInteractionListener {
        void onLocationClicked(Location location);
    }
}
