package au.com.soltedex.tidetimesau.data;

/**
 * Index pairs for a year's notable events, one pair per Statistic field.
 */
public class StatisticIndexes
{
    public int year; // The data from this statistic is used for the given year.
    public int highestSpring1Index1;
    public int highestSpring1Index2;
    public int highestSpring2Index1;
    public int highestSpring2Index2;
    public int highestTideIndex1;
    public int highestTideIndex2;
    public int lowestNeap1Index1;
    public int lowestNeap1Index2;
    public int lowestNeap2Index1;
    public int lowestNeap2Index2;
    public int lowestTideIndex1;
    public int lowestTideIndex2;

}
