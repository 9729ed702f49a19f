/*
 * Callback receiving the Location whose file status changed; ListOfLocationsFragment implements
 * it.
 */
package au.com.soltedex.tidetimesau.ui;

import au.com.soltedex.tidetimesau.data.Location;

public interface IFileStatusChanged {

    void fileStatusChanged(Location location);
}
