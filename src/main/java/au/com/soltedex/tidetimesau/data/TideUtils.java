/*
 * Finds the tide events nearest a moment, overall and by high and low, by scanning days forward
 * and backward around a day index. It then estimates the height at that moment with a half-cosine
 * curve between the previous and next events. It returns everything in a HeightEventsEvents, and
 * two helpers round heights to two decimals.
 */
package au.com.soltedex.tidetimesau.data;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

public class TideUtils
{
    /**
     * Requires 0 <= dayIndex < days.size(). Events must be in time order within and across days,
     * so the first match in each direction is the nearest.
     */
    public static HeightEventsEvents getHeightPreviousEventsAndNextEventsForDate(Instant date, LocationData locationData, int dayIndex)
    {
        float height = 0f;
        float x1 = 0f;
        float x2 = 0f;
        Event e;

        // Starts one day early, clamped at 0, so an event after date that sits in the previous day
        // is still found.
        int index = dayIndex == 0 ? 0 : dayIndex - 1;

        Event nextEvent = null;
        Event nextHighEvent = null;
        Event nextLowEvent = null;
        Event previousEvent = null;
        Event previousHighEvent = null;
        Event previousLowEvent = null;

        // Get next event and next high and low events.
        for (int i = index; i < locationData.days.size(); i++)
        {
            Day d = locationData.days.get(i);
            for (int j = 0; j < d.events.size(); j++)
            {
                e = d.events.get(j);
                // An event exactly at date is never "next"; the backward scan counts it as
                // previous.
                if (e.date.isAfter(date))
                {
                    if (nextEvent == null)
                        nextEvent = e;
                    if (nextHighEvent == null && e.name.equals("h"))
                        nextHighEvent = e;
                    if (nextLowEvent == null && e.name.equals("l"))
                        nextLowEvent = e;
                }
                if (nextEvent != null && nextHighEvent != null && nextLowEvent != null)
                    break;
            }
            // The inner break only ends the current day, so this check is needed to stop scanning
            // further days.
            if (nextEvent != null && nextHighEvent != null && nextLowEvent != null)
                break;
        }

        index = dayIndex == locationData.days.size() - 1 ? locationData.days.size() - 1 : dayIndex + 1;

        // Get previous event and previous high and low events.
        for (int i = index; i >= 0; i--)
        {
            Day d = locationData.days.get(i);
            for (int j = d.events.size() - 1; j >= 0; j--)
            {
                e = d.events.get(j);
                if (e.date.isBefore(date) || e.date.equals(date))
                {
                    if (previousEvent == null)
                        previousEvent = e;
                    if (previousHighEvent == null && e.name.equals("h"))
                        previousHighEvent = e;
                    if (previousLowEvent == null && e.name.equals("l"))
                        previousLowEvent = e;
                }
                if (previousEvent != null && previousHighEvent != null && previousLowEvent != null)
                    break;
            }
            if (previousEvent != null && previousHighEvent != null && previousLowEvent != null)
                break;
        }

        // If either neighbour is missing, height stays 0. Otherwise x2 is positive, since next is
        // after date and previous is at or before it.
        if (nextEvent != null && previousEvent != null)
        {
            Duration dur, durNow;

            // This calculates the height for date using a cosine function from the previous event to the next event.
            dur = Duration.between(previousEvent.date, nextEvent.date);
            durNow = Duration.between(previousEvent.date, date);
            x2 = dur.getSeconds();
            x1 = durNow.getSeconds();

            float baseHeight;
            float range;
            float interpolationFactor;

            if (previousEvent.height >= nextEvent.height)
            {
                // Falling tide: the factor goes from 1 down to 0.
                range = previousEvent.height - nextEvent.height;
                // Example: previous 2.0 m, next 0.4 m, date halfway. Then cos(π/2) = 0, the factor
                // is 0.5, and the height is 0.4 + 1.6 × 0.5 = 1.2 m.
                interpolationFactor = ((float)Math.cos(x1 / x2 * Math.PI) + 1) / 2;
                baseHeight = nextEvent.height;
            }
            else
            {
                // Rising tide: the factor goes from 0 up to 1.
                range = nextEvent.height - previousEvent.height;
                // Adding π makes the cosine climb from -1 to 1. A quarter of the way from 0.4 m to
                // 2.0 m gives a factor of about 0.146 and a height of about 0.63 m.
                interpolationFactor = ((float)Math.cos(x1 / x2 * Math.PI + Math.PI) + 1) / 2;
                baseHeight = previousEvent.height;
            }
            height = baseHeight + range * interpolationFactor;
        }

        HeightEventsEvents hee = new HeightEventsEvents();
        hee.height = height;

        hee.nextEvent = nextEvent;
        hee.previousEvent = previousEvent;

        hee.nextHighEvent = nextHighEvent;
        hee.nextLowEvent = nextLowEvent;

        hee.previousHighEvent = previousHighEvent;
        hee.previousLowEvent = previousLowEvent;

        return hee;
    }

    public static float round(float v)
    {
        // Multiplies by 100 and rounds with Math.round, so 1.2345 becomes 123 and then 1.23.
        return (float) Math.round(v * 100) / 100;
    }

    public static String roundAndFormat(float v)
    {
        // Applies the same rounding, then prints exactly two decimals, so 2.1 gives "2.10". The
        // decimal mark follows the default locale.
        return String.format("%.2f", (float)Math.round(v * 100) / 100);
    }
}
