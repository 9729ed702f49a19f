/*
 * Builds a catalogue of countries, regions and tide locations from an XML file, and on request
 * turns one location's data file into days, tide events and statistics. load parses the catalogue
 * with DOM into lists and id-keyed maps, and it must run before onLocationChanged or
 * getLocationData, which work on the Location objects it creates. getLocationData streams one data
 * file through a single reused SAX reader and handler, whose per-parse state is reset at the start
 * of each call. Globals.IS_UNIVERSAL selects between reading files from app storage, with their
 * versions checked, and reading bundled resources and assets, where offsets and statistics come
 * from the catalogue. onLocationChanged recomputes distance and bearing for each location and
 * re-sorts the nearest list; the random-drawable helpers give each day its decorative animals.
 */
package au.com.soltedex.tidetimesau.data;

import android.os.Trace;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds the parsed catalogue and the selection state in public fields. One shared XML reader and
 * handler hold per-parse state, so calls to getLocationData must not overlap.
 */
public class Model {

    /**
     * Created once in the constructor with mHandler as its content handler, then reused for every
     * location data parse.
     */
    private XMLReader mReader;

    /**
     * Countries in the order they appear in the catalogue file, each owning its regions and,
     * through them, its locations.
     */
    public ArrayList<Country> mCountries;
    /**
     * Holds every location in file order after load, and in distance order only once
     * onLocationChanged has run.
     */
    public ArrayList<Location> mNearestLocations;   // this list is sorted by distance to last known location
    /**
     * Favourite ids that match no location in the catalogue are dropped, so this list can be
     * shorter than the ids passed to load.
     */
    public ArrayList<Location> mFavourites;         // this list keeps the order of the given favourite ids, not distance to last known location

    // hashmaps from ID to object
    public HashMap<String, Country> mCountriesHashMap;
    /**
     * Keyed by each region's id attribute; if two regions share an id, the later one in the file
     * replaces the earlier entry.
     */
    public HashMap<String, Region> mRegionsHashMap;
    /**
     * Keyed by each location's id attribute; a repeated id keeps only the last location parsed,
     * though both remain in the region and nearest lists.
     */
    public HashMap<String, Location> mLocationsHashMap;

    public String mFileVersion = null;  // the aa_tides_ca.xml version

    /**
     * Stays null until onLocationChanged is first called, and until then no distances or bearings
     * are computed.
     */
    public android.location.Location mLastKnownLocation = null;

    /**
     * Receives the SAX callbacks; its fields are reset and filled in by getLocationData before
     * each parse.
     */
    private LocationDataHandler mHandler;

    public Country mSelectedCountry = null;
    public Region mSelectedRegion = null;
    public Location mSelectedLocation = null;
    public LocationData mSelectedLocationData = null;
    public Instant mSelectedLocationDataMaximumDate = null;

    /**
     * Applied to the metre distances in onLocationChanged. Changing it affects only later calls,
     * not distances already stored.
     */
    public static float DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_KILOMETRES;
    /**
     * Multiplies each parsed tide height as events are read, so a change takes effect only when
     * data files are parsed later.
     */
    public static float HEIGHT_MULTIPLIER = Globals.HEIGHT_MULTIPLIER_METRES;


    // generate the random animals
    private static Random mRandom = new Random();


    /**
     * One reader and one handler are created here and reused by every getLocationData call.
     */
    public Model() throws Exception {
		// Any parser configuration failure is thrown from the constructor, so a Model exists only
		// with a working reader.
		SAXParserFactory spf=SAXParserFactory.newInstance();
		SAXParser sp=spf.newSAXParser();
        mReader=sp.getXMLReader();
        // The same handler instance serves every parse, so its state must be cleared with reset
        // before each use.
        mHandler = new LocationDataHandler();
        mReader.setContentHandler(mHandler);
	}


    /**
     * Rebuilds all catalogue collections from scratch, so a second call replaces rather than
     * extends the earlier state. Each location's file status is set from the versions of the data
     * files already on disk.
     */
    public void load(ArrayList<String> favouritesArrayList) throws IOException, SAXException, ParserConfigurationException {

        // initialise the favourites LinkedHashMap - the keys are the location ids as strings, the values are location objects and are initialised to null until they are encountered
        LinkedHashMap<String, Location> favouritesLinkedHashMap = new LinkedHashMap<>();
        // A repeated favourite id collapses into one entry that keeps the position where it first
        // appears.
        for (String locationId : favouritesArrayList) {
            favouritesLinkedHashMap.put(locationId, null);
        }

        // initialise the retrieved files LinkedHashMap - the keys are the location ids as strings, the values are the file versions as strings, filled in for each retrieved data file
        LinkedHashMap<String, String> retrievedFilesLinkedHashMap = new LinkedHashMap<>();

        // structure the data
        mCountries = new ArrayList<>();
        // New instances are made here, so lists handed out by an earlier load keep their old
        // contents.
        mNearestLocations = new ArrayList<>();
        mFavourites = new ArrayList<>();

        mCountriesHashMap = new HashMap<>();
        mRegionsHashMap = new HashMap<>();
        mLocationsHashMap = new HashMap<>();

        InputStream inputStream;

        // in universal, read the retrieved data files and aa_tides_ca.xml from the files directory
        if (Globals.IS_UNIVERSAL) {
            // Downloaded data files and the catalogue share this directory under the app's files
            // area.
            File filesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            // Must run before the location loop, since each location's file status is looked up in
            // the map it fills.
            populateRetrievedFilesHashMap(retrievedFilesLinkedHashMap, filesDirectory);
            File file = new File(filesDirectory, "aa_tides_ca.xml");
            // A missing catalogue file raises FileNotFoundException, which propagates to the
            // caller of load.
            inputStream = new FileInputStream(file);
        } else {
            // Outside universal the catalogue is bundled as a raw resource, and no retrieved-file
            // map is built, so every location starts as NotRetrieved.
            inputStream = Application.getContext().getResources().openRawResource(R.raw.aa_tides_ca);
        }

        // The whole catalogue is held in memory as a DOM tree; a malformed file throws
        // SAXException.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        Element rootElement = document.getDocumentElement();
        // get(0) throws IndexOutOfBoundsException when the root has no direct configuration child;
        // the same holds for each required container element below.
        Element configurationNode = getChildElementsByTagName(rootElement, "configuration").get(0);

        // parse the countries
        Element countriesNode = getChildElementsByTagName(rootElement, "countries").get(0);
        // Only direct children are taken, so nested elements with the same tag elsewhere in the
        // tree are not picked up.
        ArrayList<Element> countryElements = getChildElementsByTagName(countriesNode, "country");

        // getAttribute returns an empty string, not null, when the attribute is absent.
        mFileVersion = configurationNode.getAttribute("file_version");

        // Countries, regions and locations are visited in document order, which sets the order of
        // every list built here.
        for (int i = 0; i < countryElements.size(); i++) {
            Element countryNode = countryElements.get(i);
            Country country = new Country();
            country.id = countryNode.getAttribute("id");
            country.name = countryNode.getAttribute("name");
            country.abbreviation = countryNode.getAttribute("abbreviation");
            mCountries.add(country);

            // store in hashmap
            mCountriesHashMap.put(country.id, country);

            // parse the regions
            Element regionsNode = getChildElementsByTagName(countryNode, "regions").get(0);
            ArrayList<Element> regionElements = getChildElementsByTagName(regionsNode, "region");
            for (int b = 0; b < regionElements.size(); b++) {
                Element regionNode = regionElements.get(b);
                Region region = new Region();
                region.id = regionNode.getAttribute("id");
                region.name = regionNode.getAttribute("name");
                region.abbreviation = regionNode.getAttribute("abbreviation");
                // Back-links let a region, and through it a location, reach its country.
                region.country = country;
                country.regions.add(region);

                // store in hashmap
                mRegionsHashMap.put(region.id, region);

                // parse the locations
                Element locationsNode = getChildElementsByTagName(regionNode, "locations").get(0);
                // A region with an empty locations element gives an empty list, and the inner loop
                // simply does not run.
                ArrayList<Element> locationElements = getChildElementsByTagName(locationsNode, "location");
                for (int c = 0; c < locationElements.size(); c++) {
                    Element locationNode = locationElements.get(c);
                    Location location = new Location();
                    location.id = locationNode.getAttribute("id");
                    location.name = locationNode.getAttribute("name");
                    // An absent coordinate attribute comes back as an empty string, and parseFloat
                    // then throws NumberFormatException, aborting the whole load.
                    location.latitude = Float.parseFloat(locationNode.getAttribute("latitude"));
                    location.longitude = Float.parseFloat(locationNode.getAttribute("longitude"));
                    // Only the exact value "T" marks a primary station; "t", "true" or a missing
                    // attribute all give false.
                    location.primary = locationNode.getAttribute("primary").equals("T") ? true : false;
                    // default message, replaced by the location's own message where available
                    location.message = "All times are in local time and adjusted for daylight saving if in effect.";
                    // Later passed to ZoneId.of in getTodayAtLocation, which throws if the text is
                    // not a zone id it accepts.
                    location.windowsTimeZoneId = locationNode.getAttribute("windows_timezone_id");
                    location.fileVersion = locationNode.getAttribute("file_version");

                    // check whether the retrieved file version matches, or update the location file status
                    String retrievedFileVersion = retrievedFilesLinkedHashMap.get(location.id);
                    // For example, a downloaded file with version "3" against a catalogue entry of
                    // "4" gives RetrievedOutdated, matching versions give RetrievedCurrent, and no
                    // downloaded file gives NotRetrieved.
                    if (retrievedFileVersion != null) {
                        if (retrievedFileVersion.equals(location.fileVersion)) {
                            location.fileStatus = Location.FileStatus.RetrievedCurrent;
                        } else {
                            location.fileStatus = Location.FileStatus.RetrievedOutdated;
                        }
                    } else {
                        location.fileStatus = Location.FileStatus.NotRetrieved;
                    }

                    // An empty provider is enough here; this object exists only for distanceTo and
                    // bearingTo in onLocationChanged.
                    location.location = new android.location.Location("");
                    location.location.setLatitude(location.latitude);
                    location.location.setLongitude(location.longitude);

                    if (!Globals.IS_UNIVERSAL) {
                        location.latitudeText = locationNode.getAttribute("latitude_text");
                        location.longitudeText = locationNode.getAttribute("longitude_text");
                        // hasAttribute keeps the value null rather than empty when absent, and
                        // getLocationData relies on null to choose the data file and whether to
                        // offset.
                        location.offsetFromId = locationNode.hasAttribute("offset_from_id") ? locationNode.getAttribute("offset_from_id") : null;
                        // Replaces the default message set above, with an empty string when the
                        // attribute is absent.
                        location.message = locationNode.getAttribute("message");
                        location.warning = locationNode.getAttribute("warning");

                        // Offsets are read only for secondary stations tied to a reference
                        // station; other locations keep the Location class's default offset
                        // values.
                        if (!location.primary && locationNode.hasAttribute("offset_from_id")) {
                            location.timeOffsetForLow = Float.parseFloat(locationNode.getAttribute("time_offset_for_low"));
                            location.timeOffsetForHigh = Float.parseFloat(locationNode.getAttribute("time_offset_for_high"));
                            location.heightOffsetForLow = Float.parseFloat(locationNode.getAttribute("height_offset_for_low"));
                            location.heightOffsetForHigh = Float.parseFloat(locationNode.getAttribute("height_offset_for_high"));
                        }
                    }

                    // Set in both builds, after the build-specific attributes, so every location
                    // can reach its region.
                    location.region = region;

                    if (!Globals.IS_UNIVERSAL) {
                        // parse the statistics
                        Element statisticsNode = getChildElementsByTagName(locationNode, "statistics").get(0);
                        ArrayList<Element> statisticElements = getChildElementsByTagName(statisticsNode, "statistic");
                        for (int d = 0; d < statisticElements.size(); d++) {
                            Element statisticNode = statisticElements.get(d);
                            StatisticIndexes statistic = new StatisticIndexes();
                            // Each pair of indexes is a day index and then an event index within
                            // that day; getResult resolves them against the parsed data.
                            statistic.year = Integer.parseInt(statisticNode.getAttribute("y"));
                            statistic.highestTideIndex1 = Integer.parseInt(statisticNode.getAttribute("h1"));
                            statistic.highestTideIndex2 = Integer.parseInt(statisticNode.getAttribute("h2"));
                            statistic.lowestTideIndex1 = Integer.parseInt(statisticNode.getAttribute("l1"));
                            statistic.lowestTideIndex2 = Integer.parseInt(statisticNode.getAttribute("l2"));
                            statistic.highestSpring1Index1 = Integer.parseInt(statisticNode.getAttribute("hs11"));
                            statistic.highestSpring1Index2 = Integer.parseInt(statisticNode.getAttribute("hs12"));
                            statistic.highestSpring2Index1 = Integer.parseInt(statisticNode.getAttribute("hs21"));
                            statistic.highestSpring2Index2 = Integer.parseInt(statisticNode.getAttribute("hs22"));
                            statistic.lowestNeap1Index1 = Integer.parseInt(statisticNode.getAttribute("ln11"));
                            statistic.lowestNeap1Index2 = Integer.parseInt(statisticNode.getAttribute("ln12"));
                            statistic.lowestNeap2Index1 = Integer.parseInt(statisticNode.getAttribute("ln21"));
                            statistic.lowestNeap2Index2 = Integer.parseInt(statisticNode.getAttribute("ln22"));

                            // Kept as raw indexes because the days and events they point at exist
                            // only after getLocationData parses the data file.
                            location.statisticIndexes.add(statistic);
                        }
                    }

                    // save the location
                    region.locations.add(location);

                    // store in hashmap
                    mLocationsHashMap.put(location.id, location);

                    // store in nearest locations array list
                    mNearestLocations.add(location);

                    // if this is a favourite, update the favourites map
                    if (favouritesLinkedHashMap.containsKey(location.id)) {
                        // put on an existing key keeps that key's position in a LinkedHashMap, so
                        // favourites keep the order the caller gave.
                        favouritesLinkedHashMap.put(location.id, location);
                    }
                }
            }
        }

        // sync the actual favourite locations to the favourites array list
        for (Location loc : favouritesLinkedHashMap.values()) {
            // Entries still null are ids that matched no location in the catalogue.
            if (loc != null) mFavourites.add(loc);
        }

        // The stream is no longer needed here, since the DOM tree already holds the whole
        // catalogue.
        inputStream.close();
    }


    /**
     * Maps each downloaded location data file to its file version by reading the id and version
     * stored inside the file.
     */
    private void populateRetrievedFilesHashMap(LinkedHashMap<String, String> retrievedFilesLinkedHashMap, File filesDirectory)
    {
        File[] fileList = filesDirectory.listFiles();
        for (File file : fileList) {
            String fileName = file.getName();

            // Skips directories, non-XML files and the catalogue itself, which sits in the same
            // directory.
            if (!file.isFile() || !fileName.endsWith(".xml") || fileName.equals("aa_tides_ca.xml")) continue;

            // try-with-resources closes each file. Any parse failure or missing element skips just
            // that file, so its location is treated as not retrieved.
            try (InputStream inputStream = new FileInputStream(file)) {
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
                Element rootElement = document.getDocumentElement();
                Element configurationNode = getChildElementsByTagName(rootElement, "configuration").get(0);

                Element locationNode = getChildElementsByTagName(rootElement, "location").get(0);

                String fileVersion = configurationNode.getAttribute("file_version");

                // The key is the id attribute inside the file, not the file name, so a renamed
                // file still maps to its location.
                retrievedFilesLinkedHashMap.put(locationNode.getAttribute("id"), fileVersion);

            } catch (Exception e) {
                // don't add id and version to map
            }
        }
    }


    // uses the last known location to update calculated fields for every location, then sort nearest locations array
    public void onLocationChanged(android.location.Location lastKnownLocation) {

        // Stored before the loop so callers can read the position that produced the current
        // distances.
        mLastKnownLocation = lastKnownLocation;

        // Walks the same Location objects held in the maps and favourites, so those views see the
        // new distance and bearing too.
        for (Location location : mNearestLocations) {
            // save the distance
            location.distanceToLastKnownLocation = location.location.distanceTo(lastKnownLocation) * DISTANCE_MULTIPLIER;

            // store the bearing reversed by 180 degrees
            float locationBearingToLastLocation = location.location.bearingTo(lastKnownLocation);
            // bearingTo returns a value from -180 to 180, so adding 180 gives 0 to 360 and points
            // from the user to the station: 45 becomes 225, and -135 becomes 45.
            location.bearingToLastKnownLocation = locationBearingToLastLocation + 180f;
        }

        // sort the locations array by distance (based on last known location)
        Collections.sort(mNearestLocations, new Comparator<Location>() {
            // Ascending by distance, with equal distances returning 0; Collections.sort is stable,
            // so ties keep their previous order.
            @Override
            public int compare(Location location1, Location location2) {
                if (location1.distanceToLastKnownLocation < location2.distanceToLastKnownLocation) {
                    return -1;
                } else if (location1.distanceToLastKnownLocation > location2.distanceToLastKnownLocation) {
                    return 1;
                }
                return 0;
            }
        });
    }


    /**
     * Unlike Element.getElementsByTagName, this looks only at direct children, skipping text and
     * comment nodes. It returns them in document order, or an empty list when none match.
     */
    private static ArrayList<Element> getChildElementsByTagName(Element element, String tagName) {
        ArrayList<Element> elements = new ArrayList<>();
        NodeList nodeList = element.getChildNodes();
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++) {
            Node child = nodeList.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) child;
                if (childElement.getTagName().equals(tagName)) {
                    elements.add(childElement);
                }
            }
        }
        return elements;
    }


    /**
     * Builds placeholder data for yesterday, today and tomorrow without reading any file. Each day
     * has fixed sun and moon times and four alternating tides: lows of 1 and highs of 9, all
     * inside the 0 to 10 range set here. It also marks the passed location as NotRetrieved.
     */
    public LocationData getDummyLocationData(Location location, Instant maximumDate) {

        LocationData locationData = new LocationData();

        // This changes the shared Location object, so its status stays NotRetrieved until a later
        // real load changes it.
        location.fileStatus = Location.FileStatus.NotRetrieved;
        locationData.location = location;
        locationData.minimumTideHeight = 0;
        locationData.maximumTideHeight = 10;

        // Day starts are local midnights labelled as UTC, the same convention as getLocationData,
        // so the placeholder lines up with real data.
        Instant todayAtLocation = getTodayAtLocation(location);

        // yesterday
        Day day1 = new Day();
        // 86400 seconds is one day, so this is the day before todayAtLocation.
        day1.date = Instant.ofEpochSecond(todayAtLocation.getEpochSecond() - 86400);
        // Morning markers sit 60 s after the day start, and evening markers at 86340 s, which is
        // 60 s before the next day starts.
        day1.morningAstronomicalTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.morningNauticalTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.morningTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.eveningTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        day1.eveningNauticalTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        day1.eveningAstronomicalTwilight = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        day1.sunrise = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.sunset = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        day1.moonrise = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.moonset = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        day1.previousMoonDate = Instant.ofEpochSecond(day1.date.getEpochSecond() + 60);
        day1.previousMoonEvent = Globals.MOON_PHASE_NEW_MOON;
        day1.nextMoonDate = Instant.ofEpochSecond(day1.date.getEpochSecond() + 86340);
        // Moon events use the Globals phase constants, the same kind of values a data file
        // supplies as integers.
        day1.nextMoonEvent = Globals.MOON_PHASE_FULL_MOON;

        day1.displayAnimalFloating = true;
        // Fixed drawables instead of random ones make the placeholder look the same every time.
        day1.animalDrawableIdFloating = R.drawable.floating_1_2x;
        day1.flipAnimalFloating = false;
        day1.displayAnimalFlying = true;
        day1.animalDrawableIdFlying = R.drawable.flying_0_2x;
        day1.flipAnimalFlying = false;
        day1.displayAnimalSwimming = true;
        day1.animalDrawableIdSwimming = R.drawable.swimming_5_2x;
        day1.flipAnimalSwimming = false;

        Event dummyEvent1_Day1 = new Event();
        // 60 * 60 * 3 = 10800 s, so the first low falls at 03:00; the later events follow at
        // 09:00, 15:00 and 21:00.
        dummyEvent1_Day1.date = Instant.ofEpochSecond(day1.date.getEpochSecond() + (60 * 60 * 3));
        dummyEvent1_Day1.height = 1;
        dummyEvent1_Day1.name = "l";
        day1.events.add(dummyEvent1_Day1);

        Event dummyEvent2_Day1 = new Event();
        dummyEvent2_Day1.date = Instant.ofEpochSecond(day1.date.getEpochSecond() + (60 * 60 * 9));
        dummyEvent2_Day1.height = 9;
        dummyEvent2_Day1.name = "h";
        day1.events.add(dummyEvent2_Day1);

        Event dummyEvent3_Day1 = new Event();
        dummyEvent3_Day1.date = Instant.ofEpochSecond(day1.date.getEpochSecond() + (60 * 60 * 15));
        dummyEvent3_Day1.height = 1;
        dummyEvent3_Day1.name = "l";
        day1.events.add(dummyEvent3_Day1);

        Event dummyEvent4_Day1 = new Event();
        dummyEvent4_Day1.date = Instant.ofEpochSecond(day1.date.getEpochSecond() + (60 * 60 * 21));
        dummyEvent4_Day1.height = 9;
        dummyEvent4_Day1.name = "h";
        day1.events.add(dummyEvent4_Day1);

        locationData.days.add(day1);

        // today
        Day day2 = new Day();
        // Today starts exactly at todayAtLocation; the other two days are offset from it by one
        // day each way.
        day2.date = Instant.ofEpochSecond(todayAtLocation.getEpochSecond());
        day2.morningAstronomicalTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.morningNauticalTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.morningTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.eveningTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.eveningNauticalTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.eveningAstronomicalTwilight = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.sunrise = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.sunset = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.moonrise = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.moonset = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.previousMoonDate = Instant.ofEpochSecond(day2.date.getEpochSecond() + 60);
        day2.previousMoonEvent = Globals.MOON_PHASE_NEW_MOON;
        day2.nextMoonDate = Instant.ofEpochSecond(day2.date.getEpochSecond() + 86340);
        day2.nextMoonEvent = Globals.MOON_PHASE_FULL_MOON;

        day2.displayAnimalFloating = true;
        // Each placeholder day gets a different fixed set of animals, but all three are always
        // shown and never flipped.
        day2.animalDrawableIdFloating = R.drawable.floating_0_2x;
        day2.flipAnimalFloating = false;
        day2.displayAnimalFlying = true;
        day2.animalDrawableIdFlying = R.drawable.flying_1_2x;
        day2.flipAnimalFlying = false;
        day2.displayAnimalSwimming = true;
        day2.animalDrawableIdSwimming = R.drawable.swimming_3_2x;
        day2.flipAnimalSwimming = false;

        Event dummyEvent1_Day2 = new Event();
        dummyEvent1_Day2.date = Instant.ofEpochSecond(day2.date.getEpochSecond() + (60 * 60 * 3));
        dummyEvent1_Day2.height = 1;
        dummyEvent1_Day2.name = "l";
        day2.events.add(dummyEvent1_Day2);

        Event dummyEvent2_Day2 = new Event();
        dummyEvent2_Day2.date = Instant.ofEpochSecond(day2.date.getEpochSecond() + (60 * 60 * 9));
        dummyEvent2_Day2.height = 9;
        dummyEvent2_Day2.name = "h";
        day2.events.add(dummyEvent2_Day2);

        Event dummyEvent3_Day2 = new Event();
        dummyEvent3_Day2.date = Instant.ofEpochSecond(day2.date.getEpochSecond() + (60 * 60 * 15));
        dummyEvent3_Day2.height = 1;
        dummyEvent3_Day2.name = "l";
        day2.events.add(dummyEvent3_Day2);

        Event dummyEvent4_Day2 = new Event();
        dummyEvent4_Day2.date = Instant.ofEpochSecond(day2.date.getEpochSecond() + (60 * 60 * 21));
        dummyEvent4_Day2.height = 9;
        dummyEvent4_Day2.name = "h";
        day2.events.add(dummyEvent4_Day2);

        locationData.days.add(day2);

        // tomorrow
        Day day3 = new Day();
        // One day after todayAtLocation, completing a three-day span centred on today.
        day3.date = Instant.ofEpochSecond(todayAtLocation.getEpochSecond() + 86400);
        day3.morningAstronomicalTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.morningNauticalTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.morningTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.eveningTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.eveningNauticalTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.eveningAstronomicalTwilight = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.sunrise = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.sunset = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.moonrise = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.moonset = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.previousMoonDate = Instant.ofEpochSecond(day3.date.getEpochSecond() + 60);
        day3.previousMoonEvent = Globals.MOON_PHASE_NEW_MOON;
        day3.nextMoonDate = Instant.ofEpochSecond(day3.date.getEpochSecond() + 86340);
        day3.nextMoonEvent = Globals.MOON_PHASE_FULL_MOON;

        day3.displayAnimalFloating = true;
        // Display flags are all true, unlike parsed days, where each animal appears only at
        // random.
        day3.animalDrawableIdFloating = R.drawable.floating_2_2x;
        day3.flipAnimalFloating = false;
        day3.displayAnimalFlying = true;
        day3.animalDrawableIdFlying = R.drawable.flying_0_2x;
        day3.flipAnimalFlying = false;
        day3.displayAnimalSwimming = true;
        day3.animalDrawableIdSwimming = R.drawable.swimming_8_2x;
        day3.flipAnimalSwimming = false;

        Event dummyEvent1_Day3 = new Event();
        dummyEvent1_Day3.date = Instant.ofEpochSecond(day3.date.getEpochSecond() + (60 * 60 * 3));
        dummyEvent1_Day3.height = 1;
        dummyEvent1_Day3.name = "l";
        day3.events.add(dummyEvent1_Day3);

        Event dummyEvent2_Day3 = new Event();
        dummyEvent2_Day3.date = Instant.ofEpochSecond(day3.date.getEpochSecond() + (60 * 60 * 9));
        dummyEvent2_Day3.height = 9;
        dummyEvent2_Day3.name = "h";
        day3.events.add(dummyEvent2_Day3);

        Event dummyEvent3_Day3 = new Event();
        dummyEvent3_Day3.date = Instant.ofEpochSecond(day3.date.getEpochSecond() + (60 * 60 * 15));
        dummyEvent3_Day3.height = 1;
        dummyEvent3_Day3.name = "l";
        day3.events.add(dummyEvent3_Day3);

        Event dummyEvent4_Day3 = new Event();
        dummyEvent4_Day3.date = Instant.ofEpochSecond(day3.date.getEpochSecond() + (60 * 60 * 21));
        dummyEvent4_Day3.height = 9;
        dummyEvent4_Day3.name = "h";
        day3.events.add(dummyEvent4_Day3);

        // Days are added in time order, which getLocationData's trimming and the views rely on for
        // real data.
        locationData.days.add(day3);

        return locationData;
    }


    /**
     * Parses one location's data file into days and events, then trims days past maximumDate and
     * updates the location's file status. A null maximumDate keeps every day. Parse or IO errors
     * propagate to the caller.
     */
    public LocationData getLocationData(Location location, Instant maximumDate) throws IOException, SAXException {

        Trace.beginSection("Model:getLocationData");

        // Must come before the assignments below, because reset also clears location and
        // performOffsetting.
        mHandler.reset();
        mHandler.location = location;
        // Offsetting applies exactly when the data file read is a reference station's file and not
        // the location's own, matching the file choice below.
        mHandler.performOffsetting = !location.primary && location.offsetFromId != null;
        mHandler.todayAtLocation = getTodayAtLocation(location);

        InputStream inputStream;

        // In universal each location has its own downloaded file, named after its id; a missing
        // file throws FileNotFoundException.
        if (Globals.IS_UNIVERSAL) {
            String fileName = location.id + ".xml";
            File filesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            File file = new File(filesDirectory, fileName);
            inputStream = new FileInputStream(file);
        } else {
            // use the id of the location to retrieve the file name, if empty or no offset then just use the id of the location itself
            String datafileId = (location.primary || location.offsetFromId == null) ? location.id : location.offsetFromId;
            String fileName = "locations/" + datafileId + ".xml";
            inputStream = Application.getContext().getAssets().open(fileName);
        }

        try {
            // The handler builds the result through its callbacks during this call; nothing is
            // returned directly.
            mReader.parse(new InputSource(inputStream));
        } finally {
            // finally closes the stream even when parsing fails, and the next call's reset clears
            // any partial handler state.
            inputStream.close();
        }
        // getResult turns statistic indexes into event references before days are trimmed, so
        // statistics can point at events in removed days.
        LocationData locationData = mHandler.getResult();
        locationData.location = location;

        Trace.endSection();

        // if a specific maximum date has been requested, remove the days past it
        if (maximumDate != null) {
            // Walks back from the last day and stops at the first one not after maximumDate,
            // assuming days are ascending. With days D0 to D9 and a maximum between D6 and D7, it
            // removes D9, D8 and D7.
            for (int i = locationData.days.size() - 1; i >= 0; i--) {
                Day day = locationData.days.get(i);
                if (day.date.isAfter(maximumDate)) {
                    locationData.days.remove(i);
                } else {
                    break;
                }
            }
        }

        if (Globals.IS_UNIVERSAL) {
            // update the locations file status
            if (locationData.fileVersion.equals(location.fileVersion)) {
                location.fileStatus = Location.FileStatus.RetrievedCurrent;
            } else {
                location.fileStatus = Location.FileStatus.RetrievedOutdated;
            }
        } else {
            // Bundled assets are treated as current because they ship with the catalogue.
            location.fileStatus = Location.FileStatus.RetrievedCurrent;
        }

        return locationData;
    }


    // EFFECTS: returns a random int between the specified boundaries (inclusive)

    private static int nextRandomInt(int min, int max) {
        // Both ends are inclusive: nextRandomInt(0, 3) gives number 4, so nextInt(4) yields 0 to
        // 3, and adding min keeps the result 0 to 3.
        int number = max - min + 1;
        return mRandom.nextInt(number) + min;
    }


    /**
     * Takes the calendar date now in the location's zone and returns its midnight labelled as UTC,
     * not the real local-midnight instant. A local date D becomes D at 00:00Z whatever the zone's
     * offset, which matches the day-start convention used by the dummy data.
     */
    private static Instant getTodayAtLocation(Location selectedLocation) {
        return ZonedDateTime.now(ZoneId.of(selectedLocation.windowsTimeZoneId)).toLocalDate()
                .atStartOfDay().toInstant(ZoneOffset.UTC);
    }


    /**
     * Picks one of four floating drawables with equal chance; the range 0 to 3 means the final
     * throw is not reached.
     */
    public static int getRandomFloatingDrawableId() {
        int random = nextRandomInt(0, 3);
        if (random == 0) {
            return R.drawable.floating_0_2x;
        } else if (random == 1) {
            return R.drawable.floating_1_2x;
        } else if (random == 2) {
            return R.drawable.floating_2_2x;
        } else if (random == 3) {
            return R.drawable.floating_3_2x;
        }

        throw new AssertionError("Invalid random.");
    }


    /**
     * Picks one of five flying drawables with equal chance from the range 0 to 4.
     */
    public static int getRandomFlyingDrawableId() {
        int random = nextRandomInt(0, 4);
        if (random == 0) {
            return R.drawable.flying_0_2x;
        } else if (random == 1) {
            return R.drawable.flying_1_2x;
        } else if (random == 2) {
            return R.drawable.flying_2_2x;
        } else if (random == 3) {
            return R.drawable.flying_3_2x;
        } else if (random == 4) {
            return R.drawable.flying_4_2x;
        }

        throw new AssertionError("Invalid random.");
    }


    /**
     * Maps a value from 0 to 15 to a swimming drawable through the chain below, each value with
     * equal chance.
     */
    public static int getRandomSwimmingDrawableId() {
        int random = nextRandomInt(0, 15);
        if (random == 0) {
            return R.drawable.swimming_0_2x;
        } else if (random == 1) {
            return R.drawable.swimming_1_2x;
        } else if (random == 2) {
            return R.drawable.swimming_2_2x;
        } else if (random == 3) {
            return R.drawable.swimming_3_2x;
        } else if (random == 4) {
            return R.drawable.swimming_4_2x;
        } else if (random == 5) {
            return R.drawable.swimming_5_2x;
        } else if (random == 6) {
            return R.drawable.swimming_6_2x;
        } else if (random == 7) {
            return R.drawable.swimming_7_2x;
        } else if (random == 8) {
            return R.drawable.swimming_8_2x;
        } else if (random == 9) {
            return R.drawable.swimming_9_2x;
        } else if (random == 10) {
            return R.drawable.swimming_10_2x;
        } else if (random == 11) {
            return R.drawable.swimming_11_2x;
        } else if (random == 12) {
            return R.drawable.swimming_12_2x;
        } else if (random == 13) {
            return R.drawable.swimming_1_2x;
        } else if (random == 14) {
            return R.drawable.swimming_14_2x;
        } else if (random == 15) {
            return R.drawable.swimming_15_2x;
        }

        throw new AssertionError("Invalid random.");
    }


	/**
	 * Turns the SAX events for one location data file into a LocationData, carrying per-parse
	 * state across callbacks. When offsetting, it moves each tide to the day its shifted time
	 * falls in.
	 */
	private static class LocationDataHandler extends DefaultHandler {
        // INPUT
        public Location location;
        /**
         * Set by getLocationData after reset; when true, each event gets the location's time and
         * height offsets and may be moved to another day.
         */
        public boolean performOffsetting = false;

        // params and location data
        private LocationData locationData;
        private Day previousDay; // required, this is used in case a high or low tide event is actually part of the previous day once the offset is applied
        private Day day;
        private ArrayList<Event> carriedOverEvents = new ArrayList<>();  // used for offsetting, for events that are now part of the next day
        private long epochSeconds;  // the date of epoch for the current day element

        // range of tide heights
        private float minimumTideHeight = 999999.9f;
        private float maximumTideHeight = -999999.9f;

        private Instant todayAtLocation;

        // this stores the indexes for the days and events arrays for a particular year
        private ArrayList<StatisticIndexes> statisticIndexes = null;


        /**
         * Returns every field to its starting state, including a fresh statistic list, so nothing
         * leaks from the previous parse.
         */
        public void reset()
        {
            location = null;
            performOffsetting = false;
            locationData = null;
            previousDay = null;
            day = null;
            carriedOverEvents = new ArrayList<>();
            epochSeconds = 0;
            minimumTideHeight = 999999.9f;
            maximumTideHeight = -999999.9f;
            todayAtLocation = null;
            statisticIndexes = new ArrayList<>();
        }


        /**
         * Must be called only after a parse, since locationData is created in startDocument. For
         * example, a minimum of 0.37 floors to 0 and a maximum of 2.61 ceils to 3, giving
         * whole-number chart bounds.
         */
        public LocationData getResult()
        {
            locationData.minimumTideHeight = (int)Math.floor(minimumTideHeight);
            locationData.maximumTideHeight = (int)Math.ceil(maximumTideHeight);

            if (Globals.IS_UNIVERSAL) {
                // outside universal this is set in load(), in universal it comes from parsing the data file
                location.statisticIndexes = statisticIndexes;
            }

            // copy the statistics from the indexes back into the actual days & events arrays
            for (StatisticIndexes statisticIndexes : location.statisticIndexes) {
                Statistic statistic = new Statistic();
                statistic.year = statisticIndexes.year;
                // The first index picks the day and the second picks the event within it, after
                // offsetting has moved events between days.
                statistic.highestTide = locationData.days.get(statisticIndexes.highestTideIndex1).events.get(statisticIndexes.highestTideIndex2);
                statistic.lowestTide = locationData.days.get(statisticIndexes.lowestTideIndex1).events.get(statisticIndexes.lowestTideIndex2);
                statistic.highestSpring1 = locationData.days.get(statisticIndexes.highestSpring1Index1).events.get(statisticIndexes.highestSpring1Index2);
                statistic.highestSpring2 = locationData.days.get(statisticIndexes.highestSpring2Index1).events.get(statisticIndexes.highestSpring2Index2);
                statistic.lowestNeap1 = locationData.days.get(statisticIndexes.lowestNeap1Index1).events.get(statisticIndexes.lowestNeap1Index2);
                statistic.lowestNeap2 = locationData.days.get(statisticIndexes.lowestNeap2Index1).events.get(statisticIndexes.lowestNeap2Index2);

                locationData.statistics.add(statistic);
            }

            return locationData;
        }

		@Override
		public void startDocument() throws SAXException {
            // A new result object per document means each getResult hands back an object the next
            // parse does not touch.
            locationData = new LocationData();
		}

        /**
         * Attribute values are second offsets from the day start: with day d = 1000000 and sr =
         * 21600, sunrise is 1021600. An absent attribute gives null, so a day with no moonset has
         * a null moonset.
         */
        private Instant instant(Attributes attr, String name, long epochSeconds) {
            String s = attr.getValue(name);
            if (s != null) {
                return Instant.ofEpochSecond(epochSeconds + Integer.parseInt(s));
            }

            return null;
        }

		@Override
		public void startElement(String namespaceUri, String localName, String qualifiedName,
				Attributes attr) throws SAXException {

			// Dispatches on the qualified name; container tags have empty branches and all work
			// happens on their child elements.
			if (qualifiedName.equals("configuration")) {

                locationData.fileVersion = attr.getValue("file_version");

            } else if (qualifiedName.equals("location")) {

                // Outside universal these fields were filled by load, and the data file's values
                // are not applied.
                if (Globals.IS_UNIVERSAL) {
                    // in universal, these come from the location data file
                    location.latitudeText = attr.getValue("latitude_text");
                    location.longitudeText = attr.getValue("longitude_text");
                    location.message = attr.getValue("message");
                    location.warning = attr.getValue("warning");
                }

			} else if (qualifiedName.equals("statistics")) {

            } else if (qualifiedName.equals("statistic")) {

                // In universal the statistic indexes come from the data file and replace the
                // location's list in getResult.
                if (Globals.IS_UNIVERSAL) {
                    StatisticIndexes statistic = new StatisticIndexes();
                    statistic.year = Integer.parseInt(attr.getValue("y"));
                    statistic.highestTideIndex1 = Integer.parseInt(attr.getValue("h1"));
                    statistic.highestTideIndex2 = Integer.parseInt(attr.getValue("h2"));
                    statistic.lowestTideIndex1 = Integer.parseInt(attr.getValue("l1"));
                    statistic.lowestTideIndex2 = Integer.parseInt(attr.getValue("l2"));
                    statistic.highestSpring1Index1 = Integer.parseInt(attr.getValue("hs11"));
                    statistic.highestSpring1Index2 = Integer.parseInt(attr.getValue("hs12"));
                    statistic.highestSpring2Index1 = Integer.parseInt(attr.getValue("hs21"));
                    statistic.highestSpring2Index2 = Integer.parseInt(attr.getValue("hs22"));
                    statistic.lowestNeap1Index1 = Integer.parseInt(attr.getValue("ln11"));
                    statistic.lowestNeap1Index2 = Integer.parseInt(attr.getValue("ln12"));
                    statistic.lowestNeap2Index1 = Integer.parseInt(attr.getValue("ln21"));
                    statistic.lowestNeap2Index2 = Integer.parseInt(attr.getValue("ln22"));

                    statisticIndexes.add(statistic);
                }

            } else if (qualifiedName.equals("ds")) {

            } else if (qualifiedName.equals("d")) {

                // The previous day is kept because an offset event that lands before this day's
                // start belongs to it.
                previousDay = day;
                day = new Day();

                if (performOffsetting) {
                    // add any events carried over
                    for (Event carriedOverEvent : carriedOverEvents) {
                        day.events.add(carriedOverEvent);
                    }
                    // clear the carried over events
                    carriedOverEvents.clear();
                }

                // Day start in absolute epoch seconds; a missing d attribute makes parseLong throw
                // and aborts the parse.
                epochSeconds = Long.parseLong(attr.getValue("d"));
                day.date = Instant.ofEpochSecond(epochSeconds);
                day.morningAstronomicalTwilight = instant(attr, "atr", epochSeconds);
                day.morningNauticalTwilight = instant(attr, "ntr", epochSeconds);
                day.morningTwilight = instant(attr, "ctr", epochSeconds);
                day.eveningAstronomicalTwilight = instant(attr, "ats", epochSeconds);
                day.eveningNauticalTwilight = instant(attr, "nts", epochSeconds);
                day.eveningTwilight = instant(attr, "cts", epochSeconds);
                day.sunrise = instant(attr, "sr", epochSeconds);
                day.sunset = instant(attr, "ss", epochSeconds);
                day.moonrise = instant(attr, "mr", epochSeconds);
                day.moonset = instant(attr, "ms", epochSeconds);
                // Unlike the sun and moon times, the moon phase dates are absolute epoch seconds,
                // not offsets from the day start.
                long previousMoonDateEpochSeconds = Long.parseLong(attr.getValue("pmed"));
                day.previousMoonDate = Instant.ofEpochSecond(previousMoonDateEpochSeconds);
                day.previousMoonEvent = Integer.parseInt(attr.getValue("pme"));
                long nextMoonDateEpochSeconds = Long.parseLong(attr.getValue("nmed"));
                day.nextMoonDate = Instant.ofEpochSecond(nextMoonDateEpochSeconds);
                day.nextMoonEvent = Integer.parseInt(attr.getValue("nme"));

                // animal float
                day.displayAnimalFloating = nextRandomInt(0, Globals.FLOATING_ANIMAL_RANDOMNESS) == 0 ? true : false;
                day.animalDrawableIdFloating = getRandomFloatingDrawableId();
                // A draw from 0 to 1 gives an even chance of a mirrored animal.
                day.flipAnimalFloating = nextRandomInt(0, 1) == 0 ? true : false;
                // animal fly
                day.displayAnimalFlying = nextRandomInt(0, Globals.FLYING_ANIMAL_RANDOMNESS) == 0 ? true : false;
                day.animalDrawableIdFlying = getRandomFlyingDrawableId();
                day.flipAnimalFlying = nextRandomInt(0, 1) == 0 ? true : false;
                // animal swim
                day.displayAnimalSwimming = nextRandomInt(0, Globals.SWIMMING_ANIMAL_RANDOMNESS) == 0 ? true : false;
                day.animalDrawableIdSwimming = getRandomSwimmingDrawableId();
                day.flipAnimalSwimming = nextRandomInt(0, 1) == 0 ? true : false;

                // Added at once so the e elements that follow in this d element can attach to it.
                locationData.days.add(day);

            } else if (qualifiedName.equals("es")) {

            } else if (qualifiedName.equals("e")) {

                Event event = new Event();
                // Event time is an offset from the current day's start, so it depends on
                // epochSeconds set by the enclosing d element.
                event.date = instant(attr, "t", epochSeconds);
                event.name = attr.getValue("hl");
                // Heights are scaled into display units as they are read, before any offset is
                // added.
                event.height = Float.parseFloat(attr.getValue("h")) * HEIGHT_MULTIPLIER;

                // The range is tracked on the scaled height here, before the offset below is
                // applied.
                if (event.height < minimumTideHeight) {
                    minimumTideHeight = event.height;
                }

                if (event.height > maximumTideHeight) {
                    maximumTideHeight = event.height;
                }

                // if offsetting, make sure the event is on the correct day with the correct time and height
                if (performOffsetting) {

                    // Only the name "h" gets the high-tide offsets; any other name gets the
                    // low-tide ones.
                    if (event.name.equals("h")) {
                        // Offsets are in minutes: 12.5 becomes 750 seconds, and -7.25 becomes -435
                        // seconds after rounding.
                        event.date = event.date.plusSeconds(Math.round(location.timeOffsetForHigh * 60.0));
                        event.height += location.heightOffsetForHigh;
                    } else {
                        event.date = event.date.plusSeconds(Math.round(location.timeOffsetForLow * 60.0));
                        event.height += location.heightOffsetForLow;
                    }

                    // is the event in the right day or is it actually part of the previous day or next day
                    if (event.date.getEpochSecond() < day.date.getEpochSecond()) {
                        if (previousDay != null) {
                            previousDay.events.add(event);
                        }
                    } else if (event.date.getEpochSecond() >= day.date.plusSeconds(86400).getEpochSecond()) {
                        carriedOverEvents.add(event);
                    } else {
                        day.events.add(event);
                    }
                } else {
                    day.events.add(event);
                }
            }
        }

		/**
		 * Nothing is done at closing tags; all state moves forward on opening d and e elements.
		 */
		@Override
		public void endElement(String namespaceUri, String localName,
				String qualifiedName) throws SAXException {
		}
	}
}
