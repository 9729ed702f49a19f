package au.com.soltedex.tidetimesau.ui;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Pairs a FormatStylePair with a sample of the current date and time. The sample is rendered once,
 * when the wrapper is built.
 */
public class FormatStyleWrapper2 {
    private final FormatStylePair formatStylePair;
    private final String stringNow;

    public FormatStyleWrapper2(
            FormatStylePair formatStylePair1) {
        formatStylePair = formatStylePair1;

        String wrapper2 = "";

        Instant i = Instant.now();
        DateTimeFormatter dtf1;
        DateTimeFormatter dtf2;

        // One formatter renders the date and time together, each in its own style from the pair.
        dtf1 = DateTimeFormatter.ofLocalizedDateTime(
                formatStylePair.getDateFormatStyle(),
                formatStylePair.getTimeFormatStyle());

        ZoneId zoneId = ZoneId.systemDefault();
        dtf2 = dtf1.withZone(zoneId);

        LocalDateTime local = LocalDateTime.ofInstant(i, zoneId);

        String theDate = local.format(dtf2);

        wrapper2 = theDate;

        stringNow = wrapper2;
    }

    public FormatStylePair getformatStylePair() {
        return formatStylePair;
    }

    @Override
    public String toString() {
        String format = null;

        // The label text comes entirely from FormatStylePair.toString, followed by the sample in
        // brackets.
        String temp = formatStylePair.toString();

        format = temp;

        return  format + " (" +
                stringNow +
                ")";
    }
}
