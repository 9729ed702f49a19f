// Stand-in for the Maps utility library's cluster item: the map renderer lives in Google Play
// services, which this host lacks; this is only the interface app items implement.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
