// Stand-in for the Maps SDK's marker image: the map renderer lives in Google Play services, which
// this host lacks, so no bitmap is made and only the hue it was asked for is kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** The hue given to BitmapDescriptorFactory.defaultMarker (not part of the real SDK). */
    public float getHue() {
        return hue;
    }
}
