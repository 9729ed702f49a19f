package au.com.soltedex.tidetimesau.data;

import java.util.ArrayList;

/**
 * Bundles a Location with its per-day data and statistics. Both lists start empty, fileVersion
 * starts null, and the height bounds start at 0.
 */
public class LocationData
{
    public Location location;
    public String fileVersion;
    public ArrayList<Day> days;
    public ArrayList<Statistic> statistics;

    public int minimumTideHeight;
    public int maximumTideHeight;

    public LocationData()
    {
        fileVersion = null;
        days = new ArrayList<>();
        statistics = new ArrayList<>();
    }
}
