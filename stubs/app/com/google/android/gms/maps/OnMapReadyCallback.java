// Stand-in for the Maps SDK's map-ready callback: the map renderer lives in Google Play services,
// which this host lacks, so SupportMapFragment hands over its plain list-backed GoogleMap instead.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
