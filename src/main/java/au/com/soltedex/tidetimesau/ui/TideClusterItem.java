/*
 * Adapts a station for the map's marker clustering: its latitude and longitude become the marker
 * position, its name becomes the title, and it has no snippet.
 */
package au.com.soltedex.tidetimesau.ui;

import au.com.soltedex.tidetimesau.data.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A station as an item of the map's marker clusters.
 */
public class TideClusterItem implements ClusterItem {
    public final Location mLocation;

    public TideClusterItem(Location location) {
        mLocation = location;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(mLocation.latitude, mLocation.longitude);
    }

    @Override
    public String getTitle() {
        return mLocation.name;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
