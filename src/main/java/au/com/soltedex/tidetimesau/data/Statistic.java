package au.com.soltedex.tidetimesau.data;

/**
 * Notable tide events selected for one year.
 */
public class Statistic
{
    public int year; // The data from this statistic is used for the given year.
    public Event highestSpring1;
    public Event highestSpring2;
    public Event highestTide;
    public Event lowestNeap1;
    public Event lowestNeap2;
    public Event lowestTide;
}
