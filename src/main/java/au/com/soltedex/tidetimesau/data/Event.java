/*
 * One tide extreme: its instant, a name where "h" marks a high, and a height in metres shown with
 * TideUtils two-decimal rounding.
 */
package au.com.soltedex.tidetimesau.data;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class Event
{
    public static String HEIGHT_UNIT = " m";

    public Instant date;
    public String name;
    public float height;

    public Event()
    {
    }

    public String getFormattedHeight()
    {
        return TideUtils.roundAndFormat(height)+HEIGHT_UNIT;
    }

    public static String getFormattedHeight(float v)
    {
        return TideUtils.roundAndFormat(v)+HEIGHT_UNIT;
    }

    /**
     * The time is shown as UTC wall-clock time, not in a local zone. A height of 1.234 gives "1.23
     * m : " followed by the formatter's output.
     */
    public String getFormattedHeightAndDateTime(DateTimeFormatter df)
    {
        String s = getFormattedHeight();
        s += " : ";
        LocalDateTime dt = LocalDateTime.ofInstant(date, ZoneOffset.UTC);
        s += dt.format(df);
        return s;
    }

    /**
     * Any name other than "h", including "l", reads as "Low".
     */
    public String getFormattedHL()
    {
        if (name.equals("h"))
            return "High";
        return "Low";
    }

    @Override
    public String toString()
    {
        return date.toString()+" : "+height+HEIGHT_UNIT+" : "+name;
    }
}
