/*
 * Wraps one FormatStyle with a sample of the current date or time rendered in that style; the
 * Component argument picks which of the two. The constructor formats the sample once in the system
 * default zone. toString shows the style name, capitalised, followed by the sample in parentheses.
 */
package au.com.soltedex.tidetimesau.ui;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class FormatStyleWrapper {
    private final FormatStyle formatStyle;
    private final String stringNow;

    public enum Component {
        Date,
        Time
    }

    public FormatStyleWrapper(
            FormatStyle formatStyle,
            Component component) {
        this.formatStyle = formatStyle;

        String sample = null;

        Instant i = Instant.now();
        DateTimeFormatter dtf1;
        DateTimeFormatter dtf2;

        // A null component matches neither branch, so stringNow stays null and toString prints
        // "null" inside the parentheses.
        if (component == Component.Date) {
            dtf1 = DateTimeFormatter.ofLocalizedDate(formatStyle);

            ZoneId zoneId = ZoneId.systemDefault();
            dtf2 = dtf1.withZone(zoneId);

            LocalDateTime local = LocalDateTime.ofInstant(i, zoneId);

            sample = local.format(dtf2);
        } else if (component == Component.Time) {
            dtf1 = DateTimeFormatter.ofLocalizedTime(formatStyle);

            ZoneId zoneId = ZoneId.systemDefault();
            dtf2 = dtf1.withZone(zoneId);

            LocalDateTime local = LocalDateTime.ofInstant(i, zoneId);

            sample = local.format(dtf2);
        }

        stringNow = sample;
    }

    public FormatStyle getFormatStyle() {
        return formatStyle;
    }

    @Override
    public String toString() {
        // For FormatStyle.MEDIUM the name becomes "medium", then "Medium", which gives "Medium
        // (sample)".
        String format = formatStyle.name().toLowerCase();
        format = format.substring(0, 1).toUpperCase() + format.substring(1);

        return  format + " (" +
                stringNow +
                ")";
    }
}
