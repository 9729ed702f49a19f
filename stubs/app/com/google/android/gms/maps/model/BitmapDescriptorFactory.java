// Stand-in for the Maps SDK's marker image factory: the map renderer lives in Google Play
// services, which this host lacks, so a default marker is only a record of its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        // Works before any map exists; the SDK's factory throws until the Maps SDK is initialized.
        return new BitmapDescriptor(hue);
    }
}
