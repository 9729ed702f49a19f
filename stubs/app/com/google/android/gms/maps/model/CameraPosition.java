// Stand-in for the Maps SDK's camera position: the map renderer lives in Google Play services,
// which this host lacks, so this only holds the target and zoom the caller asked for.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            // A null target is accepted here; the SDK's CameraPosition throws NullPointerException
            // for one.
            return new CameraPosition(target, zoom);
        }
    }
}
