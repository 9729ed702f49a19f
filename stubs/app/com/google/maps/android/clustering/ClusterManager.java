// Stand-in for the Maps utility library's cluster manager: the map renderer lives in Google Play
// services, which this host lacks, and the app only declares a field of this type, so it is empty.
package com.google.maps.android.clustering;

public class ClusterManager<T extends ClusterItem> {
}
