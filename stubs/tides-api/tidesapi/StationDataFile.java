// Part of the tides API replacement (see TidesApiServer): computes a station's data file from its
// catalogue entry. Every day from 1 January of last year to 31 December of next year in the
// station's time zone, with the tides of a three-constituent curve (M2, S2, K1) whose amplitudes
// and phases come from the station's coordinates, the sun's rise and set and twilights from the
// sunrise equation, the moon's rise and set from a low-precision lunar position, the moon's
// phases from the mean synodic month, and one statistic a year on the heights as written.
// Instants are the station's local wall-clock time written as if it were UTC, in epoch seconds;
// a day's times and its events' t are seconds after the day's d.
package tidesapi;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.w3c.dom.Element;

final class StationDataFile {
    private static final double[] PERIOD_HOURS = {12.4206, 12.0, 23.9345};   // M2, S2, K1
    private static final long J2000 = Instant.parse("2000-01-01T12:00:00Z").getEpochSecond();
    private static final double MOON_ALTITUDE = 0.125;   // parallax less refraction and semi-diameter
    private static final long NEW_MOON_2000 = Instant.parse("2000-01-06T18:14:00Z").getEpochSecond();
    private static final double SYNODIC_MONTH_SECONDS = 29.530588853 * 86400;
    private static final String[][] SUN_EVENTS = {
            // rising attribute, setting attribute, zenith
            {"sr", "ss", "90.833"}, {"ctr", "cts", "96"}, {"ntr", "nts", "102"}, {"atr", "ats", "108"}};

    private StationDataFile() {
    }

    static ZoneId zoneOf(Element station) {
        return ZoneId.of(station.getAttribute("windows_timezone_id"));
    }

    /** A turning point of the tide curve, placed on its local day. */
    private static final class Event {
        int day;
        int index;
        long wall;
        double height;
        boolean high;
    }

    /** The data file of the station for the years thisYear - 1 to thisYear + 1. */
    static byte[] write(Element station, int thisYear) {
        double latitude = Double.parseDouble(station.getAttribute("latitude"));
        double longitude = Double.parseDouble(station.getAttribute("longitude"));
        ZoneId zone = zoneOf(station);
        LocalDate first = LocalDate.of(thisYear - 1, 1, 1);
        int dayCount = (int) (LocalDate.of(thisYear + 2, 1, 1).toEpochDay() - first.toEpochDay());

        // Amplitudes (m) and phases from the coordinates, so stations differ; the mean keeps the
        // curve above zero.
        Random random = new Random(Double.hashCode(latitude) * 31L + Double.hashCode(longitude));
        double m2 = 0.6 + 1.6 * random.nextDouble();
        double[] amplitude = {m2, m2 * (0.15 + 0.25 * random.nextDouble()), m2 * (0.1 + 0.35 * random.nextDouble())};
        double[] phase = new double[3];
        for (int i = 0; i < 3; i++) {
            phase[i] = 2 * Math.PI * random.nextDouble();
        }
        double mean = amplitude[0] + amplitude[1] + amplitude[2] + 0.1;

        List<List<Event>> days = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            days.add(new ArrayList<>());
        }
        List<Event> events = new ArrayList<>();
        long start = first.atStartOfDay(zone).toEpochSecond();
        long end = first.plusDays(dayCount).atStartOfDay(zone).toEpochSecond();
        for (long t = start; t < end; t += 600) {
            if (Math.signum(slope(amplitude, phase, t)) == Math.signum(slope(amplitude, phase, t + 600))) {
                continue;
            }
            long low = t;
            long high = t + 600;
            while (high - low > 1) {
                long middle = (low + high) / 2;
                if (Math.signum(slope(amplitude, phase, middle)) == Math.signum(slope(amplitude, phase, low))) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            Event event = new Event();
            event.wall = wall(high, zone);
            event.day = (int) (Math.floorDiv(event.wall, 86400L) - first.toEpochDay());
            if (event.day >= dayCount) {
                break;
            }
            event.height = Math.round(height(mean, amplitude, phase, high) * 100) / 100.0;   // as written
            event.high = slope(amplitude, phase, low) > 0;
            event.index = days.get(event.day).size();
            days.get(event.day).add(event);
            events.add(event);
        }

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<tides>\n");
        xml.append("<configuration file_version=\"").append(station.getAttribute("file_version")).append("\"/>\n");
        xml.append("<location id=\"").append(station.getAttribute("id"))
                .append("\" latitude_text=\"").append(degrees(latitude, 'N', 'S'))
                .append("\" longitude_text=\"").append(degrees(longitude, 'E', 'W'))
                .append("\" message=\"All times are in local time and adjusted for daylight saving if in effect.\" warning=\"\"/>\n");

        xml.append("<statistics>\n");
        for (int year = thisYear - 1; year <= thisYear + 1; year++) {
            appendStatistic(xml, year, first, events);
        }
        xml.append("</statistics>\n<ds>\n");

        for (int i = 0; i < dayCount; i++) {
            LocalDate date = first.plusDays(i);
            long d = date.toEpochDay() * 86400;
            xml.append("<d d=\"").append(d).append('"');
            for (String[] sun : SUN_EVENTS) {
                double zenith = Double.parseDouble(sun[2]);
                appendSeconds(xml, sun[0], sunEvent(date, latitude, longitude, zenith, true, zone), d);
                appendSeconds(xml, sun[1], sunEvent(date, latitude, longitude, zenith, false, zone), d);
            }
            appendSeconds(xml, "mr", moonEvent(date, latitude, longitude, true, zone), d);
            appendSeconds(xml, "ms", moonEvent(date, latitude, longitude, false, zone), d);
            long dayStart = date.atStartOfDay(zone).toEpochSecond();
            long quarter = (long) Math.floor((dayStart - NEW_MOON_2000) / (SYNODIC_MONTH_SECONDS / 4));
            xml.append(" pmed=\"").append(wall(moonPhase(quarter), zone)).append("\" pme=\"").append(Math.floorMod(quarter, 4))
                    .append("\" nmed=\"").append(wall(moonPhase(quarter + 1), zone)).append("\" nme=\"").append(Math.floorMod(quarter + 1, 4))
                    .append("\"><es>");
            for (Event event : days.get(i)) {
                xml.append("<e t=\"").append(event.wall - d).append("\" hl=\"").append(event.high ? 'h' : 'l')
                        .append("\" h=\"").append(String.format(Locale.US, "%.2f", event.height)).append("\"/>");
            }
            xml.append("</es></d>\n");
        }
        xml.append("</ds>\n</tides>\n");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static double height(double mean, double[] amplitude, double[] phase, long t) {
        double h = mean;
        for (int i = 0; i < 3; i++) {
            h += amplitude[i] * Math.cos(2 * Math.PI * t / (PERIOD_HOURS[i] * 3600) - phase[i]);
        }
        return h;
    }

    private static double slope(double[] amplitude, double[] phase, long t) {
        double s = 0;
        for (int i = 0; i < 3; i++) {
            double omega = 2 * Math.PI / (PERIOD_HOURS[i] * 3600);
            s -= amplitude[i] * omega * Math.sin(omega * t - phase[i]);
        }
        return s;
    }

    /** The local wall-clock time of an instant, written as if it were UTC. */
    private static long wall(long epochSecond, ZoneId zone) {
        return Instant.ofEpochSecond(epochSecond).atZone(zone).toLocalDateTime().toEpochSecond(ZoneOffset.UTC);
    }

    private static long moonPhase(long quarter) {
        return NEW_MOON_2000 + Math.round(quarter * SYNODIC_MONTH_SECONDS / 4);
    }

    /** Like 44°40'N. */
    private static String degrees(double value, char positive, char negative) {
        long minutes = Math.round(Math.abs(value) * 60);
        return (minutes / 60) + "\u00B0" + String.format(Locale.US, "%02d", minutes % 60) + "'" + (value < 0 ? negative : positive);
    }

    private static void appendSeconds(StringBuilder xml, String name, Long wall, long d) {
        if (wall != null) {
            xml.append(' ').append(name).append("=\"").append(wall - d).append('"');
        }
    }

    /**
     * The sunrise equation for the sun at the given zenith on the local date: the wall-clock time
     * written as UTC, or null when the sun does not cross that altitude that day.
     */
    private static Long sunEvent(LocalDate date, double latitude, double longitude, double zenith, boolean rising, ZoneId zone) {
        double lngHour = longitude / 15;
        double t = date.getDayOfYear() + ((rising ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = normalise(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);
        double ra = normalise(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))), 360);
        ra = (ra + Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90) / 15;
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (cos(zenith) - sinDec * sin(latitude)) / (cosDec * cos(latitude));
        if (cosH > 1 || cosH < -1) {
            return null;
        }
        double h = (rising ? 360 - Math.toDegrees(Math.acos(cosH)) : Math.toDegrees(Math.acos(cosH))) / 15;
        double ut = normalise(h + ra - 0.06571 * t - 6.622 - lngHour, 24);

        // Of the candidate UTC dates, the one whose local time is nearest the expected hour.
        long d = date.toEpochDay() * 86400;
        Long best = null;
        for (int offset = -1; offset <= 1; offset++) {
            long candidate = wall((date.toEpochDay() + offset) * 86400 + Math.round(ut * 3600), zone);
            if (best == null || Math.abs(candidate - d - (rising ? 6 : 18) * 3600) < Math.abs(best - d - (rising ? 6 : 18) * 3600)) {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * The moon's rise or set on the local date, where its altitude crosses MOON_ALTITUDE, found as
     * the tides' turning points are: the wall-clock time written as UTC, or null when it does not
     * cross that way that day.
     */
    private static Long moonEvent(LocalDate date, double latitude, double longitude, boolean rising, ZoneId zone) {
        long end = date.plusDays(1).atStartOfDay(zone).toEpochSecond();
        for (long t = date.atStartOfDay(zone).toEpochSecond(); t < end; t += 600) {
            boolean above = moonAltitude(t, latitude, longitude) > MOON_ALTITUDE;
            if (above == rising || moonAltitude(t + 600, latitude, longitude) > MOON_ALTITUDE != rising) {
                continue;
            }
            long low = t;
            long high = t + 600;
            while (high - low > 1) {
                long middle = (low + high) / 2;
                if (moonAltitude(middle, latitude, longitude) > MOON_ALTITUDE == above) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            return wall(high, zone);
        }
        return null;
    }

    /**
     * The moon's geocentric altitude in degrees: its ecliptic longitude and latitude from the mean
     * elements (mean longitude, elongation, the sun's and the moon's anomalies, argument of
     * latitude) and the main periodic terms, to a few arc-minutes, then its right ascension and
     * declination, then its hour angle at the station.
     */
    private static double moonAltitude(long epochSecond, double latitude, double longitude) {
        double days = (epochSecond - J2000) / 86400.0;
        double centuries = days / 36525;
        double meanLongitude = 218.3164477 + 481267.88123421 * centuries;
        double elongation = 297.8501921 + 445267.1114034 * centuries;
        double sunAnomaly = 357.5291092 + 35999.0502909 * centuries;
        double moonAnomaly = 134.9633964 + 477198.8675055 * centuries;
        double argument = 93.2720950 + 483202.0175233 * centuries;
        double lambda = meanLongitude + 6.288774 * sin(moonAnomaly) + 1.274027 * sin(2 * elongation - moonAnomaly)
                + 0.658314 * sin(2 * elongation) + 0.213618 * sin(2 * moonAnomaly) - 0.185116 * sin(sunAnomaly)
                - 0.114332 * sin(2 * argument) + 0.058793 * sin(2 * elongation - 2 * moonAnomaly)
                + 0.057066 * sin(2 * elongation - sunAnomaly - moonAnomaly) + 0.053322 * sin(2 * elongation + moonAnomaly)
                + 0.045758 * sin(2 * elongation - sunAnomaly) - 0.040923 * sin(sunAnomaly - moonAnomaly)
                - 0.034720 * sin(elongation) - 0.030383 * sin(sunAnomaly + moonAnomaly)
                + 0.015327 * sin(2 * elongation - 2 * argument) - 0.012528 * sin(moonAnomaly + 2 * argument)
                + 0.010980 * sin(moonAnomaly - 2 * argument) + 0.010675 * sin(4 * elongation - moonAnomaly)
                + 0.010034 * sin(3 * moonAnomaly);
        double beta = 5.128122 * sin(argument) + 0.280602 * sin(moonAnomaly + argument) + 0.277693 * sin(moonAnomaly - argument)
                + 0.173237 * sin(2 * elongation - argument) + 0.055413 * sin(2 * elongation - moonAnomaly + argument)
                + 0.046271 * sin(2 * elongation - moonAnomaly - argument) + 0.032573 * sin(2 * elongation + argument)
                + 0.017198 * sin(2 * moonAnomaly + argument);
        double obliquity = 23.439291 - 0.0130042 * centuries;
        double ra = Math.toDegrees(Math.atan2(sin(lambda) * cos(obliquity) - Math.tan(Math.toRadians(beta)) * sin(obliquity), cos(lambda)));
        double declination = Math.toDegrees(Math.asin(sin(beta) * cos(obliquity) + cos(beta) * sin(obliquity) * sin(lambda)));
        double hourAngle = 280.46061837 + 360.98564736629 * days + longitude - ra;
        return Math.toDegrees(Math.asin(sin(latitude) * sin(declination) + cos(latitude) * cos(declination) * cos(hourAngle)));
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double normalise(double value, double range) {
        return ((value % range) + range) % range;
    }

    /**
     * The year's highest high, lowest low, and the consecutive low-to-high pairs with the largest
     * and the smallest rise of the heights as written, as day and event indexes; a pair belongs to
     * its low's year.
     */
    private static void appendStatistic(StringBuilder xml, int year, LocalDate first, List<Event> events) {
        Event highest = null;
        Event lowest = null;
        Event[] spring = null;
        Event[] neap = null;
        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);
            if (first.plusDays(event.day).getYear() != year) {
                continue;
            }
            if (event.high && (highest == null || event.height > highest.height)) {
                highest = event;
            }
            if (!event.high && (lowest == null || event.height < lowest.height)) {
                lowest = event;
            }
            if (!event.high && i + 1 < events.size()) {
                Event next = events.get(i + 1);
                double rise = next.height - event.height;
                if (spring == null || rise > spring[1].height - spring[0].height) {
                    spring = new Event[]{event, next};
                }
                if (neap == null || rise < neap[1].height - neap[0].height) {
                    neap = new Event[]{event, next};
                }
            }
        }
        xml.append("<statistic y=\"").append(year).append('"');
        appendIndexes(xml, "h1", "h2", highest);
        appendIndexes(xml, "l1", "l2", lowest);
        appendIndexes(xml, "hs11", "hs12", spring[0]);
        appendIndexes(xml, "hs21", "hs22", spring[1]);
        appendIndexes(xml, "ln11", "ln12", neap[0]);
        appendIndexes(xml, "ln21", "ln22", neap[1]);
        xml.append("/>\n");
    }

    private static void appendIndexes(StringBuilder xml, String dayName, String eventName, Event event) {
        xml.append(' ').append(dayName).append("=\"").append(event.day).append("\" ")
                .append(eventName).append("=\"").append(event.index).append('"');
    }
}
