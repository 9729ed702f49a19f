/*
 * Holds one day's data: the day's instant, its sun, twilight and moon times, drawing settings for
 * three animal kinds, the moon events on either side, and the day's tide events.
 */
package au.com.soltedex.tidetimesau.data;

import android.graphics.RectF;

import java.util.ArrayList;

import org.threeten.bp.Instant;

public class Day
{
    public enum AnimalType
    {
        None,
        Floating,
        Flying,
        Swimming
    }

    public Instant date;
    public Instant sunrise;
    public Instant sunset;
    public Instant morningTwilight;
    public Instant eveningTwilight;
    public Instant morningAstronomicalTwilight;
    public Instant eveningAstronomicalTwilight;
    public Instant morningNauticalTwilight;
    public Instant eveningNauticalTwilight;
    public Instant moonrise;
    public Instant moonset;

    /**
     * Each setting comes as three fields, one for each AnimalType value other than None.
     */
    public int animalDrawableIdFloating;
    public int animalDrawableIdFlying;
    public int animalDrawableIdSwimming;
    public boolean displayAnimalFloating;
    public boolean displayAnimalFlying;
    public boolean displayAnimalSwimming;
    public boolean flipAnimalFloating;
    public boolean flipAnimalFlying;
    public boolean flipAnimalSwimming;
    public RectF animalRectFloating;
    public RectF animalRectFlying;
    public RectF animalRectSwimming;

    public Instant previousMoonDate;
    public Instant nextMoonDate;
    public int previousMoonEvent;
    public int nextMoonEvent;
    public ArrayList<Event> events;

    /**
     * Only the events list is created here. Every Instant and RectF stays null until set, so
     * toString needs date assigned first.
     */
    public Day()
    {
        events = new ArrayList<Event>();
    }

    @Override
    public String toString()
    {
        return date.toString();
    }
}
