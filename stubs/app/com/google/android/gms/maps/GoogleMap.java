// Stand-in for the Maps SDK's map: the map renderer lives in Google Play services, which this host
// lacks, so it keeps its markers, camera and settings and shows the markers as rows of a list.
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // Before any move the camera sits over (0, 0) at zoom 0.
    private CameraPosition cameraPosition =
            new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    /** The list the fragment's view shows; null while the fragment has no view. */
    private LinearLayout rows;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        if (rows != null) {
            addRow(marker);
        }
        return marker;
    }

    /** Every marker added so far, in the order added (not part of the real SDK). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
    }

    /** There is nothing to animate here, so it moves at once, just as moveCamera does. */
    public void animateCamera(CameraUpdate update) {
        setCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * No permission check here; the SDK throws SecurityException when location permission is not
     * granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Always null: there is no location layer on this host. */
    public Location getMyLocation() {
        return null;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    private void setCamera(CameraUpdate update) {
        // Kept as given; the SDK clamps zoom to the map's minimum and maximum levels.
        cameraPosition = update.getCameraPosition();
        mainHandler.post(() -> {
            OnCameraIdleListener listener = onCameraIdleListener;
            if (listener != null) {
                listener.onCameraIdle();
            }
        });
    }

    /** Called by SupportMapFragment when its view is made; fills the list with existing markers. */
    void attachRows(LinearLayout rows) {
        this.rows = rows;
        rows.removeAllViews();
        for (Marker marker : markers) {
            addRow(marker);
        }
    }

    /** Called by SupportMapFragment when its view goes. */
    void detachRows() {
        rows = null;
    }

    private void addRow(Marker marker) {
        if (!marker.isVisible()) {
            return;
        }
        TextView row = new TextView(rows.getContext());
        row.setText(marker.getTitle());
        row.setTag(marker);
        row.setClickable(true);
        // A tap on the row counts as an info-window click, which the SDK reports only for a tap on
        // a shown info window.
        row.setOnClickListener(v -> {
            OnInfoWindowClickListener listener = onInfoWindowClickListener;
            if (listener != null) {
                listener.onInfoWindowClick(marker);
            }
        });
        rows.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
