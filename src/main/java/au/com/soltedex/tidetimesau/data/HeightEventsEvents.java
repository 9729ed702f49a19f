/*
 * Carries TideUtils' result: the estimated height at a moment and the nearest events before and
 * after it, overall and by high and low. It also builds text comparing that height with each high
 * or low.
 */
package au.com.soltedex.tidetimesau.data;

public class HeightEventsEvents
{
    public float height;

    public Event nextEvent;
    public Event previousEvent;

    public Event nextHighEvent;
    public Event nextLowEvent;

    public Event previousHighEvent;
    public Event previousLowEvent;

    /**
     * Each event stays null when the searched days hold no such event.
     */
    public HeightEventsEvents()
    {
        nextEvent = null;
        previousEvent = null;
        nextHighEvent = null;
        nextLowEvent = null;
        previousHighEvent = null;
        previousLowEvent = null;
    }

    public String getFormattedDeltaForPreviousHighEvent()
    {
        return getFormattedDelta(previousHighEvent);
    }

    public String getFormattedDeltaForPreviousLowEvent()
    {
        return getFormattedDelta(previousLowEvent);
    }

    public String getFormattedDeltaForNextHighEvent()
    {
        return getFormattedDelta(nextHighEvent);
    }

    public String getFormattedDeltaForNextLowEvent()
    {
        return getFormattedDelta(nextLowEvent);
    }

    /**
     * Both heights are rounded to two decimals before subtracting, so 1.504 against 1.20 gives
     * "0.30 m higher". A gap below display precision reads "The same". Requires e to be non-null.
     */
    private String getFormattedDelta(Event e)
    {
        float d = TideUtils.round(e.height)-TideUtils.round(height);
        if (d > 0)
            return Event.getFormattedHeight(d)+" higher";
        else if (d < 0)
            return Event.getFormattedHeight(-d)+" lower";
        return "The same";
    }
}
