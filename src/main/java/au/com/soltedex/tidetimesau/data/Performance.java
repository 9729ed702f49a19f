/*
 * Micro-benchmark for threetenbp date types. test runs four loops of a million iterations: two
 * create Instant and LocalDateTime values, and two take Duration.between for each type. It logs
 * each loop's elapsed milliseconds under a tag named after that loop. All methods share the static
 * fields, so concurrent calls overwrite each other's values.
 */
package au.com.soltedex.tidetimesau.data;

import android.util.Log;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

public class Performance
{
    private static Instant mInstant1;
    private static Instant mInstant2;

    private static LocalDateTime mLocalDateTime1;
    private static LocalDateTime mLocalDateTime2;

    /**
     * These two epoch seconds are 86400 apart, so every Duration.between below yields 86400
     * seconds.
     */
    private static long mEpochSecond1 = 1514764800L;
    private static long mEpochSecond2 = 1514851200L;

    private static long mDuration;

    private static int mIterationCount = 1000000;

    public static void test()
    {
        Instant startTime, endTime;

        // Each figure comes from Instant.now readings taken around the call, so it is wall-clock
        // time truncated to whole milliseconds by toMillis.
        startTime = Instant.now();
        createInstants();
        endTime = Instant.now();
        long dCreateInstants = Duration.between(startTime, endTime).toMillis();
        Log.d("createInstants", ""+dCreateInstants);

        startTime = Instant.now();
        createLocalDateTimes();
        endTime = Instant.now();
        long dCreateLocalDateTimes = Duration.between(startTime, endTime).toMillis();
        Log.d("createLocalDateTimes", ""+dCreateLocalDateTimes);

        startTime = Instant.now();
        compareInstants();
        endTime = Instant.now();
        long dCompareInstants = Duration.between(startTime, endTime).toMillis();
        Log.d("compareInstants", ""+dCompareInstants);

        startTime = Instant.now();
        compareLocalDateTimes();
        endTime = Instant.now();
        long dCompareLocalDateTimes = Duration.between(startTime, endTime).toMillis();
        Log.d("compareLocalDateTimes", ""+dCompareLocalDateTimes);
    }

    private static void createInstants()
    {
        for (int i = 0; i < mIterationCount; i++)
        {
            // The value is stored in a static field on every pass, so each created object is kept
            // rather than discarded.
            mInstant1 = Instant.ofEpochSecond(mEpochSecond1);
        }
    }

    private static void createLocalDateTimes()
    {
        for (int i = 0; i < mIterationCount; i++)
        {
            mLocalDateTime1 = LocalDateTime.ofEpochSecond(mEpochSecond1, 0, ZoneOffset.UTC);
        }
    }

    private static void compareInstants()
    {
        // Both endpoints are built once before the loop, so only the Duration.between calls fall
        // inside the timed region.
        mInstant1 = Instant.ofEpochSecond(mEpochSecond1);
        mInstant2 = Instant.ofEpochSecond(mEpochSecond2);
        for (int i = 0; i < mIterationCount; i++)
        {
            Duration duration = Duration.between(mInstant1, mInstant2);
            mDuration = duration.getSeconds();
        }
    }

    private static void compareLocalDateTimes()
    {
        mLocalDateTime1= LocalDateTime.ofEpochSecond(mEpochSecond1, 0, ZoneOffset.UTC);
        mLocalDateTime2= LocalDateTime.ofEpochSecond(mEpochSecond2, 0, ZoneOffset.UTC);
        for (int i = 0; i < mIterationCount; i++)
        {
            // Duration.between accepts LocalDateTime here because both values support the seconds
            // unit.
            Duration duration = Duration.between(mLocalDateTime1, mLocalDateTime2);
            mDuration = duration.getSeconds();
        }
    }
}
