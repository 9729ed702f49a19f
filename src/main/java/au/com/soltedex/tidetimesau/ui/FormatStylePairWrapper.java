/*
 * Pairs a FormatStylePair with a sample of the current moment, rendered in that pair's localized
 * date and time styles. The sample is formatted once in the constructor using the system default
 * zone, and toString appends it in parentheses after the pair's own text.
 */
package au.com.soltedex.tidetimesau.ui;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public class FormatStylePairWrapper {
    private final FormatStylePair formatStylePair;
    private final String stringNow;

    public FormatStylePairWrapper(
            FormatStylePair formatStylePair) {
        this.formatStylePair = formatStylePair;

        Instant i = Instant.now();
        DateTimeFormatter dtf1;
        DateTimeFormatter dtf2;

        dtf1 = DateTimeFormatter.ofLocalizedDateTime(
                formatStylePair.getDateFormatStyle(),
                formatStylePair.getTimeFormatStyle());

        ZoneId zoneId = ZoneId.systemDefault();
        dtf2 = dtf1.withZone(zoneId);

        LocalDateTime local = LocalDateTime.ofInstant(i, zoneId);

        // The sample is computed once, so it shows the time of construction and never changes
        // later.
        stringNow = local.format(dtf2);
    }

    public FormatStylePair getformatStylePair() {
        return formatStylePair;
    }

    @Override
    public String toString() {
        return  formatStylePair.toString() + " (" +
                stringNow +
                ")";
    }
}
