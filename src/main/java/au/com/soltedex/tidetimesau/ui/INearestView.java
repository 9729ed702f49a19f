/*
 * Takes the list of Location entries that a nearest-locations view should display.
 */
package au.com.soltedex.tidetimesau.ui;

import au.com.soltedex.tidetimesau.data.Location;

import java.util.ArrayList;

public interface INearestView {

    void displayLocations(ArrayList<Location> locations);
}
