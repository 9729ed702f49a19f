// Stand-in for the Maps SDK's initializer: the map renderer lives in Google Play services, which
// this host lacks, so there is nothing to load and it reports success (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
