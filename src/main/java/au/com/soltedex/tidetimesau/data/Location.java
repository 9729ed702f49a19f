/*
 * Describes one tide location: its ids, coordinates, notices, and time and height offsets tied to
 * the location named by offsetFromId. It also holds a timezone id, the data file version and
 * status, per-year statistic indexes and its Region. It formats the distance and bearing to the
 * last known location.
 */
package au.com.soltedex.tidetimesau.data;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class Location
{
    public enum FileStatus
    {
        Unknown,
        NotRetrieved,
        RetrievedOutdated,
        RetrievedCurrent
    }

    public String id;
    public String name;
    public float latitude;
    public String latitudeText;
    public float longitude;
    public String longitudeText;
    public String message;
    public String warning;
    public boolean primary;
    public String offsetFromId;
    public float timeOffsetForLow;
    public float timeOffsetForHigh;
    public float heightOffsetForLow;
    public float heightOffsetForHigh;
    public String windowsTimeZoneId;
    public String fileVersion;
    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public android.location.Location location;
    public float distanceToLastKnownLocation;
    public float bearingToLastKnownLocation; // In degrees.
    public FileStatus fileStatus;
    public ArrayList<StatisticIndexes> statisticIndexes;

    // The Region for the Location.
    public Region region;

    public static String DISTANCE_UNIT = " km, ";
    /**
     * A single formatter shared by every instance, giving three decimals and at least one integer
     * digit.
     */
    private static NumberFormat mFormatter = new DecimalFormat("#0.000");

    public Location()
    {
        id = "";
        name = "";
        latitude = 0.0f;
        latitudeText = "";
        longitude = 0.0f;
        longitudeText = "";
        message = "";
        warning = "";
        primary = false;
        // The text fields start empty, but these id and version fields start null, not empty,
        // until set.
        offsetFromId = null;
        timeOffsetForLow = 0.0f;
        timeOffsetForHigh = 0.0f;
        heightOffsetForLow = 0.0f;
        heightOffsetForHigh = 0.0f;
        windowsTimeZoneId = null;
        fileVersion = null;
        distanceToLastKnownLocation = 0f;
        bearingToLastKnownLocation = 0f;
        fileStatus = FileStatus.Unknown;
        statisticIndexes = new ArrayList<>();
        region = null;
    }

    /**
     * Distance is stored in metres and shown in kilometres. For example, 12345 m at 90 degrees
     * gives "12.345 km, 90.000°".
     */
    public String getFormattedDistanceAndBearing()
    {
        return mFormatter.format(distanceToLastKnownLocation/1000.0) + DISTANCE_UNIT +mFormatter.format(bearingToLastKnownLocation)+"\u00B0";
    }

    @Override
    public String toString()
    {
        return id+", "+name;
    }
}
