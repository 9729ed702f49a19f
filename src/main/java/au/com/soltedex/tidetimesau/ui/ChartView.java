/*
 * Renders one day's tide chart for a location into an off-screen bitmap on a background thread,
 * then shows that bitmap. setLocationData interrupts any earlier render and clears the shown
 * bitmap, so onDraw paints plain white. It then starts a thread whose Runnable draws the time band
 * and grid, a cosine-smoothed tide curve joined to the neighbouring days' events, optional high
 * and low labels, and up to three randomly picked and placed animal images. Curve points are built
 * in chart space, with y measured up from the grid bottom. The animal search reads them there, and
 * only then are they flipped in place to screen space for the path. The finished bitmap is posted
 * to the UI thread, which stores it, redraws and calls the listener.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Day;
import au.com.soltedex.tidetimesau.data.Event;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.LocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadLocalRandom;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * A View whose visible content is one precomputed bitmap. All drawing for a new day happens off
 * the UI thread in setLocationData, and onDraw only copies the result to the screen.
 */
public class ChartView extends View {

    /**
     * Running tallies shared by every ChartView instance. They change only inside the static
     * increment methods below, which log each count with its share of the total.
     */
    private static int mFloatingCounter = 0;
    private static int mFlyingCounter = 0;
    private static int mSwimmingCounter = 0;

    private Context mContext;
    /**
     * The most recent render thread, kept so the next setLocationData call can interrupt it before
     * starting another.
     */
    private Thread mThread;
    /**
     * The last finished chart image, or null while a render is pending. It is assigned inside the
     * Runnable posted to the UI thread, and onDraw reads it on that same thread.
     */
    public Bitmap mBitmap;
    /**
     * Paint used by onDraw on the UI thread. The render Runnable declares its own field with the
     * same name, which shadows this one everywhere inside run.
     */
    private final Paint mPaint = new Paint();
    /**
     * Layout metrics in pixels, copied from Globals in init. The time band is the strip along the
     * top; the grid top and bottom bands are padding above and below the tide grid.
     */
    private float mHeightForTheTimeBand;
    private float mTextHeightForTheTimeBand;
    private float mXTextOffsetForTheTimeBand;
    private float mYTextOffsetForTheTideLabels;
    private float mYTextSpacingForTheTideLabels;
    private float mHeightForTheGridTopBand;
    private float mHeightForTheGridBottomBand;
    private float mTextHeightForTheGrid;
    /**
     * When false, labels are neither drawn nor measured, so animals are then placed with no label
     * avoidance at all.
     */
    private boolean mDisplayHighAndLowLabels;
    private float mAnimalWidth;
    private float mAnimalHeight;
    private float mLineWidth;
    private float mLittleCircleRadius;
    /**
     * Colour ints resolved once from resources in init and read later by the render thread.
     */
    private int iOSLightGreyColor;
    private int iOSMediumGreyColor;
    private int iOSDarkGreyColor;
    private int timeBandLabelColor;
    private int iOSTideBorderColor;
    private int iOSTideFillColor;
    private int iOSHighTideColor;
    private int iOSLowTideColor;

    public ChartView(Context context) {
        super(context);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor funnels here. In the layout editor the method returns right after storing
     * the context, leaving all metrics and colours at zero; onDraw also returns early there, so no
     * application globals are touched at design time.
     */
    private void init(Context context) {
        mContext = context;

        if (isInEditMode()) {
            return;
        }

        mPaint.setAntiAlias(true);

        // Colours are resolved through the application-wide context rather than the context passed
        // to the constructor.
        iOSLightGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSLightGreyColor);
        iOSMediumGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSMediumGreyColor);
        iOSDarkGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSDarkGreyColor);
        timeBandLabelColor = ContextCompat.getColor(Application.getContext(), R.color.colorTideChartTimeBandLabel);
        iOSTideBorderColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSTideBorder);
        iOSTideFillColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSTideFill);
        iOSHighTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSHighTide);
        iOSLowTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSLowTide);

        mHeightForTheTimeBand = Globals.getHeightForTheTimeBand();
        mTextHeightForTheTimeBand = Globals.getTextHeightForTheTimeBand();
        mXTextOffsetForTheTimeBand = Globals.getXTextOffsetForTheTimeBand();

        mYTextOffsetForTheTideLabels = Globals.getYTextOffsetForTheTideLabels();
        mYTextSpacingForTheTideLabels = Globals.getYTextSpacingForTheTideLabels();

        mHeightForTheGridTopBand = Globals.getHeightForTheGridTopBand();
        mHeightForTheGridBottomBand = Globals.getHeightForTheGridBottomBand();
        mTextHeightForTheGrid = Globals.getTextHeightForTheGrid();

        mDisplayHighAndLowLabels = Globals.getDisplayHighAndLowLabels();

        // The animal size comes from dp constants in Globals converted to pixels. It fixes the
        // destination rect each animal image is scaled into and the rect tested during placement.
        mAnimalWidth = Utils.dpToPxF(Globals.ANIMAL_WIDTH);
        mAnimalHeight = Utils.dpToPxF(Globals.ANIMAL_HEIGHT);

        mLineWidth = Utils.dpToPxF(1);

        mLittleCircleRadius = Utils.dpToPxF(4);
    }

    /**
     * Starts an asynchronous render of day dayIndex of locationData at width by height pixels, and
     * calls listener.complete on the UI thread once the bitmap is shown. It invalidates the view
     * and replaces mThread directly, so it belongs on the UI thread. When the neighbouring days at
     * dayIndex-1 and dayIndex+1 exist, each must hold at least one event, because their last and
     * first events are read without checks.
     */
    public void setLocationData(final LocationData locationData,
                                final int dayIndex,
                                final int width,
                                final int height,
                                final ChartViewListener listener) {

        // Interruption is cooperative: the old thread only stops at one of its isInterrupted
        // checks between drawing stages.
        if (mThread != null) {
            mThread.interrupt();
        }
        // Clearing the bitmap makes onDraw paint plain white until the new render posts its
        // result.
        mBitmap = null;
        invalidate();

        mThread = new Thread(new Runnable() {

            public void run() {

                // Start time for the elapsed-time log at the end of run.
                final long t1 = System.nanoTime();

                // The Day object is written to from this background thread, both for animal
                // choices and for the chosen animal rects.
                Day day = finalLocationData.days.get(finalDayIndex);

                // Animal choices are rolled again on each render of a retrieved file; for a
                // NotRetrieved location the day keeps whatever flags and ids it already holds.
                // Each display flag is true with chance one in the randomness constant plus one,
                // because nextRandomInt includes both ends: a constant of 4 draws from 0..4, a 20%
                // chance. Each flip flag is a coin toss between 0 and 1.
                if (locationData.location.fileStatus != Location.FileStatus.NotRetrieved) {
                    day.displayAnimalFloating = nextRandomInt(0, Globals.FLOATING_ANIMAL_RANDOMNESS) == 0;
                    day.animalDrawableIdFloating = getRandomFloatingDrawableId();
                    day.flipAnimalFloating = nextRandomInt(0, 1) == 0;
                    day.displayAnimalFlying = nextRandomInt(0, Globals.FLYING_ANIMAL_RANDOMNESS) == 0;
                    day.animalDrawableIdFlying = getRandomFlyingDrawableId();
                    day.flipAnimalFlying = nextRandomInt(0, 1) == 0;
                    day.displayAnimalSwimming = nextRandomInt(0, Globals.SWIMMING_ANIMAL_RANDOMNESS) == 0;
                    day.animalDrawableIdSwimming = getRandomSwimmingDrawableId();
                    day.flipAnimalSwimming = nextRandomInt(0, 1) == 0;
                }

                // Initialize the points.
                for (int i = 0; i < mPoints.length; i++) {
                    // The array starts full of nulls, so each slot gets a PointF here that
                    // addPoints can then overwrite in place.
                    mPoints[i] = new PointF();
                }

                // RGB_565 has no alpha channel, so the white fill below gives every pixel its
                // final background before anything else is drawn.
                final Bitmap bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565);
                final Canvas canvas = new Canvas(bitmap);

                // This is the Runnable's own fresh paint, so the antialiasing set in init does not
                // carry over to it.
                mPaint.setAntiAlias(true);

                // Fill the background.
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawPaint(mPaint);

                mPaint.setColor(iOSLightGreyColor);
                // Light grey strip across the top of the chart, behind the hour labels.
                canvas.drawRect(0, 0, finalWidth, mHeightForTheTimeBand, mPaint);

                // These checks let a superseded render stop early; a render that returns here
                // never posts its bitmap.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                mPaint.setColor(iOSMediumGreyColor);
                mPaint.setStrokeWidth(mLineWidth);
                // Seven lines at i times width/6 mark every four hours, both edges included; for a
                // 1080 px width they fall at 0, 180, 360 and so on up to 1080.
                for (int i = 0; i < 7; i++) {
                    final float x = i * (finalWidth / 6.0f);
                    canvas.drawLine(x, 0, x, mHeightForTheTimeBand, mPaint);
                }

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                String times[] = new String[6];

                // Epoch second 0 plus 0, 4, 8, 12, 16 and 20 hours, read as UTC wall-clock time,
                // give the times of day 0:00 to 20:00. The formatter then renders each in the
                // locale's short time style.
                Instant time1 = Instant.ofEpochSecond(0);
                Instant time2 = Instant.ofEpochSecond(4 * 60 * 60);
                Instant time3 = Instant.ofEpochSecond(8 * 60 * 60);
                Instant time4 = Instant.ofEpochSecond(12 * 60 * 60);
                Instant time5 = Instant.ofEpochSecond(16 * 60 * 60);
                Instant time6 = Instant.ofEpochSecond(20 * 60 * 60);

                times[0] = LocalDateTime.ofInstant(time1, ZoneOffset.UTC).format(formatter);
                times[1] = LocalDateTime.ofInstant(time2, ZoneOffset.UTC).format(formatter);
                times[2] = LocalDateTime.ofInstant(time3, ZoneOffset.UTC).format(formatter);
                times[3] = LocalDateTime.ofInstant(time4, ZoneOffset.UTC).format(formatter);
                times[4] = LocalDateTime.ofInstant(time5, ZoneOffset.UTC).format(formatter);
                times[5] = LocalDateTime.ofInstant(time6, ZoneOffset.UTC).format(formatter);

                for (int i = 0; i < 6; i++) {
                    mPaint.setTextSize(mTextHeightForTheTimeBand);
                    mPaint.setColor(timeBandLabelColor);
                    // Each label starts at its band's left divider plus a fixed offset and is
                    // centred vertically in the time band.
                    final float x = (i * (finalWidth / 6.0f)) + mXTextOffsetForTheTimeBand;
                    drawTextCentredY(canvas, mPaint, times[i], x, mHeightForTheTimeBand / 2);
                }

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                mPaint.setColor(iOSLightGreyColor);
                // One horizontal line per whole unit of tide height. gridBandCount is max minus
                // min, so heights 0 to 3 give four lines: i = 0 at the grid top, i = 3 at the grid
                // bottom. The first line is skipped when there is no top band, since it would then
                // fall on the bottom edge of the time band.
                for (int i = 0; i < gridBandCount + 1; i++) {
                    if (i == 0 && mHeightForTheGridTopBand == 0) {
                        continue;
                    }
                    final float y = ((gridHeight / gridBandCount) * i)
                            + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                    canvas.drawLine(0, y, finalWidth, y, mPaint);
                }

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                // Vertical grid lines extend the four-hour dividers from the time band down to the
                // bitmap's bottom. They reuse the light grey colour and the stroke width set
                // earlier on this paint.
                for (int i = 0; i < 7; i++) {
                    final float x = i * (finalWidth / 6.0f);
                    canvas.drawLine(x, mHeightForTheTimeBand, x, finalHeight, mPaint);
                }

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                // Builds the curve segment by segment in chart space. The run starts at the
                // previous day's last event and ends at the next day's first event when those days
                // exist. The curve therefore reaches past both edges, and points before the day's
                // start get negative x. Points are appended in time order, so x never decreases
                // along mPoints, which the animal search relies on.
                mPointIndex = -1;
                for (int i = 0; i < day.events.size(); i++) {
                    if (i == 0) {
                        if (finalDayIndex != 0) {
                            ArrayList<Event> previousDayEvents = finalLocationData.days.get(finalDayIndex - 1).events;
                            Event previousDayEvent = previousDayEvents.get(previousDayEvents.size() - 1);
                            addPoints(previousDayEvent, day.events.get(i), day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                        }
                    }

                    // Each event except the last is joined to the one after it; the last is joined
                    // to the next day's first event, but only when a next day exists.
                    if (i != day.events.size() - 1) {
                        final Event nextEvent = day.events.get(i + 1);
                        addPoints(day.events.get(i), nextEvent, day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                    } else {
                        if (finalDayIndex != finalLocationData.days.size() - 1) {
                            ArrayList<Event> nextDayEvents = finalLocationData.days.get(finalDayIndex + 1).events;
                            Event nextDayEvent = nextDayEvents.get(0);
                            addPoints(day.events.get(i), nextDayEvent, day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                        }
                    }
                }

                // Gather some information about the events.

                if (day.displayAnimalFloating || day.displayAnimalFlying || day.displayAnimalSwimming) {

                    // Screen rects of every label that will be drawn, including the neighbouring
                    // days' edge events, gathered only so the animals can avoid them. The list
                    // stays empty when labels are off.
                    ArrayList<EventLabelPaintInfo> labels = new ArrayList<>(6);

                    // Just use these below if there is an animal that should be drawn.
                    if (mDisplayHighAndLowLabels) {
                        for (int i = 0; i < day.events.size(); i++) {
                            Event event = day.events.get(i);
                            if (i == 0) {
                                if (finalDayIndex != 0) {
                                    ArrayList<Event> previousDayEvents = finalLocationData.days.get(finalDayIndex - 1).events;
                                    Event previousDayEvent = previousDayEvents.get(previousDayEvents.size() - 1);
                                    labels.add(convertEvent(previousDayEvent, day, mPaint));
                                }
                            }
                            labels.add(convertEvent(event, day, mPaint));
                            if (i == day.events.size() - 1) {
                                if (finalDayIndex != finalLocationData.days.size() - 1) {
                                    ArrayList<Event> nextDayEvents = finalLocationData.days.get(finalDayIndex + 1).events;
                                    Event nextDayEvent = nextDayEvents.get(0);
                                    labels.add(convertEvent(nextDayEvent, day, mPaint));
                                }
                            }
                        }
                    }

                    // Everything below the time band; each animal rect must fit wholly inside
                    // this.
                    final RectF chartRect = new RectF(0, mHeightForTheTimeBand, finalWidth, finalHeight);

                    // Candidate positions are the indices of all curve points built so far. Each
                    // animal shuffles its own copy and takes the first point that gives an
                    // acceptable rect, so its position along the day is random. The animal is left
                    // out only when no point works.
                    ArrayList<Integer> indices = new ArrayList<>(mPointIndex + 1);
                    for (int i = 0; i < mPointIndex + 1; i++) {
                        indices.add(i);
                    }

                    // Order matters here: the floating animal is placed first, the flying one then
                    // avoids it, and the swimming one avoids both.
                    if (day.displayAnimalFloating) {

                        ArrayList<Integer> indicesFloating = new ArrayList<>(indices);
                        Collections.shuffle(indicesFloating);

                        RectF rect = null;

                        // Cleared first, so a search that finds no spot leaves no stale rect from
                        // an earlier render.
                        day.animalRectFloating = null;
                        for (int i = 0; i < indicesFloating.size(); i++) {
                            final int index = indicesFloating.get(i);
                            PointF point = mPoints[index];

                            // The rect is centred horizontally on the point. Converting chart y to
                            // screen y and then lifting by the animal height less a fifth leaves
                            // the image's bottom fifth below the waterline; a 50 px tall animal
                            // dips 10 px into the water.
                            final float x = point.x - (mAnimalWidth / 2.0f);
                            // A little way above waterline.
                            final float y = gridHeight - point.y
                                    + (mHeightForTheTimeBand + mHeightForTheGridTopBand)
                                    - mAnimalHeight
                                    + (mAnimalHeight / 5.0f);
                            rect = new RectF(x, y, x + mAnimalWidth, y + mAnimalHeight);

                            // Don't let the floating animal sit on top of or intersect a rectangle of day label text.
                            boolean intersects = false;
                            // Label overlap is only tested for rects already inside the chart; a
                            // rect outside it is rejected by the next check anyway.
                            if (chartRect.contains(rect)) {
                                for (int j = 0; j < labels.size(); j++) {
                                    EventLabelPaintInfo eventLabelPaintInfo = labels.get(j);
                                    if (RectF.intersects(rect, eventLabelPaintInfo.unionLabelBounds)) {
                                        intersects = true;
                                        break;
                                    }
                                }
                            }

                            if (!intersects && chartRect.contains(rect)) {
                                day.animalRectFloating = rect;
                                break;
                            }
                        }

                        // The image is scaled from its full size into the animal rect.
                        if (day.animalRectFloating != null) {
                            Bitmap animalBitmap = getAnimalBitmap(day.animalDrawableIdFloating, day.flipAnimalFloating);
                            canvas.drawBitmap(animalBitmap, new Rect(0,0, animalBitmap.getWidth(), animalBitmap.getHeight()),
                                    day.animalRectFloating, null);
                        }
                    }

                    if (day.displayAnimalFlying) {

                        ArrayList<Integer> indicesFlying = new ArrayList<>(indices);
                        Collections.shuffle(indicesFlying);

                        RectF rect = null;

                        day.animalRectFlying = null;
                        for (int i = 0; i < indicesFlying.size(); i++) {
                            final int index = indicesFlying.get(i);
                            PointF point = mPoints[index];
                            final float x = point.x - (mAnimalWidth / 2.0f);
                            // The flying candidate starts resting on the chart's bottom edge, then
                            // gets pushed upward by the water and by high tide labels.
                            final float y = chartRect.bottom - mAnimalHeight;
                            rect = new RectF(x, y, x + mAnimalWidth, chartRect.bottom);

                            if (!chartRect.contains(rect)) {
                                continue;
                            }

                            // A flying candidate is rejected outright if its horizontal span
                            // overlaps the floating animal's, whatever their heights.
                            if (day.displayAnimalFloating && day.animalRectFloating != null) {
                                if (rectIntersectsInDirectionX(rect, day.animalRectFloating)) {
                                    continue;
                                }
                            }

                            // Now the difficult task.
                            // We need to check the ends of line segments which intersect the
                            // x range of the flying animal.
                            float pointsPerPixel = (mPointIndex + 1) / chartRect.width();
                            // pointsPerPixel is the number of curve points over the chart width.
                            // Half the animal width in points, plus 3 spare, sets where the scan
                            // starts so every point under the rect is visited. For example, 300
                            // points over 1080 px is about 0.28 per pixel, so a 60 px animal looks
                            // back 9 points and the scan starts 12 before index, clamped at 0. The
                            // scan stops at the first point right of the rect.
                            int pointsToLookBack = (int)Math.ceil((rect.width() / 2.0f) * pointsPerPixel);
                            int firstPointToCheck = Math.max(index - pointsToLookBack - 3, 0);
                            for (int j = firstPointToCheck; j <= mPointIndex; j++) {
                                PointF pointF = mPoints[j];
                                if (pointF.x > rect.right) {
                                    break;
                                }
                                // Move the flying rect up so it stays above the water.
                                if (rectIntersectsInDirectionX(rect, pointF.x)) {
                                    // This is the point's screen y, where a smaller value is
                                    // higher up. Whenever the water under the rect is above its
                                    // bottom, the rect is lifted to sit on it, so after the scan
                                    // it clears the highest water under its whole span.
                                    final float pointY = gridHeight - pointF.y
                                            + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                                    if (pointY < rect.bottom) {
                                        rect.offsetTo(rect.left, pointY - mAnimalHeight);
                                    }
                                }
                            }

                            // Next, the rect is lifted above any high tide label it overlaps
                            // horizontally. Low labels are ignored because they sit beneath the
                            // water.
                            for (int j = 0; j < labels.size(); j++) {
                                EventLabelPaintInfo eventLabelPaintInfo = labels.get(j);
                                if (eventLabelPaintInfo.type == EventLabelPaintInfo.Type.High) {
                                    if (rectIntersectsInDirectionX(eventLabelPaintInfo.unionLabelBounds, rect)) {
                                        rect.offsetTo(rect.left, eventLabelPaintInfo.unionLabelBounds.top - mAnimalHeight);
                                    }
                                }
                            }

                            // Lifting can push the rect above the chart top, and then this point
                            // is dropped. Passing this check also means rect.top is not above
                            // chartRect.top, so the random range below is never empty.
                            if (!chartRect.contains(rect)) {
                                continue;
                            }
                            // Now randomize y.
                            int low = (int)(chartRect.top * 1000);
                            // Picks a random top between the chart top and the highest position
                            // the lifting allowed. Scaling by 1000 lets an integer draw give
                            // thousandths of a pixel: tops of 40.0 and 95.5 px draw from
                            // 40000..95500.
                            int high = (int)(rect.top * 1000);
                            float y1 = nextRandomInt(low, high) / 1000f;
                            rect.offsetTo(rect.left, y1);
                            // Truncation in the scaling can land just outside the chart, so the
                            // fit is checked again before accepting.
                            if (!chartRect.contains(rect)) {
                                continue;
                            }

                            day.animalRectFlying = rect;
                            break;
                        }

                        if (day.animalRectFlying != null) {
                            Bitmap animalBitmap = getAnimalBitmap(day.animalDrawableIdFlying, day.flipAnimalFlying);
                            canvas.drawBitmap(animalBitmap, new Rect(0,0, animalBitmap.getWidth(), animalBitmap.getHeight()),
                                    day.animalRectFlying, null);
                        }
                    }

                    if (day.displayAnimalSwimming) {

                        ArrayList<Integer> indicesSwimming = new ArrayList<>(indices);
                        Collections.shuffle(indicesSwimming);

                        RectF rect = null;

                        day.animalRectSwimming = null;
                        for (int i = 0; i < indicesSwimming.size(); i++) {
                            final int index = indicesSwimming.get(i);

                            float x = mPoints[index].x - (mAnimalWidth / 2.0f);
                            // The swimming candidate starts flush with the chart top, then gets
                            // pushed down by the water and by low tide labels.
                            float y = chartRect.top;
                            rect = new RectF(x, y, x + mAnimalWidth, y + mAnimalHeight);

                            if (!chartRect.contains(rect)) {
                                continue;
                            }

                            // If the animal rect intersects the animal rect for a floating animal then we get another point.
                            if (day.displayAnimalFloating && day.animalRectFloating != null) {
                                if (rectIntersectsInDirectionX(rect, day.animalRectFloating)) {
                                    continue;
                                }
                            }

                            // It must also share no horizontal span with the flying animal. Both
                            // of these checks reject the point rather than move the rect.
                            if (day.displayAnimalFlying && day.animalRectFlying != null) {
                                if (rectIntersectsInDirectionX(rect, day.animalRectFlying)) {
                                    continue;
                                }
                            }

                            // Ok now we make sure that we are not above the water.
                            float pointsPerPixel = (mPointIndex + 1) / chartRect.width();
                            // Same look-back window as for the flying animal, with the same early
                            // stop once points pass the rect's right edge.
                            int pointsToLookBack = (int)Math.ceil((rect.width() / 2.0f) * pointsPerPixel);
                            int firstPointToCheck = Math.max(index - pointsToLookBack - 3, 0);
                            for (int j = firstPointToCheck; j <= mPointIndex; j++) {
                                PointF pointF = mPoints[j];
                                if (pointF.x > rect.right) {
                                    break;
                                }
                                // Move the swimming rect down so it stays below the water.
                                if (rectIntersectsInDirectionX(rect, pointF.x)) {
                                    // Whenever the water under the rect is lower on screen than
                                    // its top, the rect is moved down to start there. After the
                                    // scan the whole animal lies below the lowest water level
                                    // under its span.
                                    final float pointY = gridHeight - pointF.y
                                            + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                                    if (pointY > rect.top) {
                                        rect.offsetTo(rect.left, pointY);
                                    }
                                }
                            }

                            // Next, the rect is moved below any low tide label it overlaps
                            // horizontally; high labels sit above the water and are ignored.
                            for (int j = 0; j < labels.size(); j++) {
                                EventLabelPaintInfo eventLabelPaintInfo = labels.get(j);
                                if (eventLabelPaintInfo.type == EventLabelPaintInfo.Type.Low) {
                                    if (rectIntersectsInDirectionX(eventLabelPaintInfo.unionLabelBounds, rect)) {
                                        rect.offsetTo(rect.left, eventLabelPaintInfo.unionLabelBounds.bottom);
                                    }
                                }
                            }

                            // A rect pushed past the chart bottom is dropped. Otherwise rect.top
                            // is at most chartRect.bottom minus the animal height, so the random
                            // range below is not empty.
                            if (!chartRect.contains(rect)) {
                                continue;
                            }
                            // Ok now we can randomize y.
                            int low = (int)(rect.top * 1000);
                            // Random top between the pushed-down position and the lowest top that
                            // keeps the animal inside the chart, again in thousandths of a pixel.
                            int high = (int)((chartRect.bottom - mAnimalHeight) * 1000);
                            float y1 = nextRandomInt(low, high) / 1000f;
                            rect.offsetTo(rect.left, y1);
                            if (!chartRect.contains(rect)) {
                                continue;
                            }

                            day.animalRectSwimming = rect;
                            break;
                        }

                        if (day.animalRectSwimming != null) {
                            Bitmap animalBitmap = getAnimalBitmap(day.animalDrawableIdSwimming, day.flipAnimalSwimming);
                            canvas.drawBitmap(animalBitmap, new Rect(0, 0, animalBitmap.getWidth(), animalBitmap.getHeight()),
                                    day.animalRectSwimming, null);
                        }
                    }
                }

                // We need the off screen point to actually be beneath the end
                // of the previous and beneath the beginning of the next as the path is drawn
                // from left to right.
                mPointIndex++;
                // A negative chart-space height lies below the grid bottom. The flip below turns
                // it into a screen y 50 dp under the grid's bottom edge, so the closing edges of
                // the fill run beneath the curve.
                float yOffScreen = -Utils.dpToPxF(50);
                mPoints[mPointIndex].x = mPoints[mPointIndex - 1].x;
                mPoints[mPointIndex].y = yOffScreen;
                mPointIndex++;
                mPoints[mPointIndex].x = mPoints[0].x;
                mPoints[mPointIndex].y = yOffScreen;

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                // Draw tide.
                // Draw fill.
                mPath.reset();
                // The flip to screen coordinates happens in place only now, after the animal
                // search has read the chart-space values. Each y becomes gridHeight minus y plus
                // the time band and top band heights. For example, a 300 px grid with bands of 40
                // and 10 px turns chart y 120 into 300 - 120 + 50 = 230.
                mPoints[0].y = gridHeight - mPoints[0].y
                        + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                mPath.moveTo(mPoints[0].x, mPoints[0].y);
                for (int i = 1; i <= mPointIndex; i++) {
                    mPoints[i].y = gridHeight - mPoints[i].y
                            + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                    mPath.lineTo(mPoints[i].x, mPoints[i].y);
                }
                // Closing joins the point beneath the first curve point back to the curve's start,
                // giving one polygon that covers everything under the curve. It is filled with the
                // tide colour, then the same path is stroked for the border.
                mPath.close();
                mPaint.setColor(iOSTideFillColor);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(mPath, mPaint);

                // Draw border.
                mPaint.setStrokeWidth(mLineWidth);
                mPaint.setColor(iOSTideBorderColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mPath, mPaint);

                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                // Draw high and low labels.
                if (mDisplayHighAndLowLabels) {
                    mPaint.setTextSize(mTextHeightForTheGrid);
                    mPaint.setStyle(Paint.Style.FILL);
                    for (int i = 0; i < day.events.size(); i++) {
                        if (i == 0 && finalDayIndex != 0) {
                            ArrayList<Event> previousDayEvents = finalLocationData.days.get(finalDayIndex - 1).events;
                            Event previousDayEvent = previousDayEvents.get(previousDayEvents.size() - 1);
                            PointF point = eventToPoint(previousDayEvent, day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                            point.y = gridHeight - point.y
                                    + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                            drawEventLabel(previousDayEvent, point, canvas, mPaint);
                        }
                        Event event = day.events.get(i);
                        PointF point = eventToPoint(event, day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                        point.y = gridHeight - point.y
                                + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                        drawEventLabel(event, point, canvas, mPaint);
                        if (i == day.events.size() - 1 && finalDayIndex != finalLocationData.days.size() - 1) {
                            ArrayList<Event> nextDayEvents = finalLocationData.days.get(finalDayIndex + 1).events;
                            Event nextDayEvent = nextDayEvents.get(0);
                            point = eventToPoint(nextDayEvent, day, finalWidth, gridHeight, minimumTideHeight, maximumTideHeight);
                            point.y = gridHeight - point.y
                                    + (mHeightForTheTimeBand + mHeightForTheGridTopBand);
                            drawEventLabel(nextDayEvent, point, canvas, mPaint);
                        }
                    }

                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                }

                // The bitmap is handed to the UI thread, where it becomes the shown image, the
                // view is redrawn and the listener is told.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mBitmap = bitmap;
                        invalidate();
                        listener.complete();
                    }
                });

                final long t2 = System.nanoTime();

                // Nanoseconds to whole milliseconds; 12,500,000 ns logs as 12 mS.
                final long t3 = (t2 - t1) / 1000000;

                Log.e("Measure", "Painting the chart cell took : " + t3 + "mS" + "\n");
            }

            // Room for 432 points, filled by addPoints and then by the two closing points.
            // mPointIndex is the last filled slot, and -1 means none.
            final PointF[] mPoints = new PointF[48 * 9];
            int mPointIndex = -1;
            // Each render draws with its own paint and path, so a render still running after an
            // interrupt, the next render and onDraw never change each other's.
            final Paint mPaint = new Paint();
            final Path mPath = new Path();
            final Rect tempTextBoundsRect = new Rect();
            final Rect topLabelTextBoundsRect = new Rect();
            final Rect bottomLabelTextBoundsRect = new Rect();
            // Short localized time style, used for the hour labels and for each event's time
            // label.
            final DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault());

            final LocationData finalLocationData = locationData;
            final int finalDayIndex = dayIndex;
            final int finalWidth = width;
            final int finalHeight = height;

            // Tide range captured from the location when the Runnable is built. It sets both the
            // vertical scale and the number of grid bands.
            final int minimumTideHeight = locationData.minimumTideHeight;
            final int maximumTideHeight = locationData.maximumTideHeight;

            // Height of the grid between the top and bottom bands.
            final float gridHeight = finalHeight
                    - mHeightForTheTimeBand
                    - (mHeightForTheGridTopBand + mHeightForTheGridBottomBand);
            final int gridBandCount = maximumTideHeight - minimumTideHeight;

            // Maps a uniform draw from 0..3 inclusive to a floating image; nextRandomInt never
            // returns outside that range, so the final branch is not reached.
            private int getRandomFloatingDrawableId() {
                int choice = nextRandomInt(0, 3);
                if (choice == 0) {
                    return R.drawable.floating_0_2x;
                } else if (choice == 1) {
                    return R.drawable.floating_1_2x;
                } else if (choice == 2) {
                    return R.drawable.floating_2_2x;
                } else if (choice == 3) {
                    return R.drawable.floating_3_2x;
                } else {
                    throw new AssertionError("Invalid random.");
                }
            }

            // Maps a uniform draw from 0..4 inclusive to a flying image, in the same way as the
            // floating choice.
            private int getRandomFlyingDrawableId() {
                int choice = nextRandomInt(0, 4);
                if (choice == 0) {
                    return R.drawable.flying_0_2x;
                } else if (choice == 1) {
                    return R.drawable.flying_1_2x;
                } else if (choice == 2) {
                    return R.drawable.flying_2_2x;
                } else if (choice == 3) {
                    return R.drawable.flying_3_2x;
                } else if (choice == 4) {
                    return R.drawable.flying_4_2x;
                } else {
                    throw new AssertionError("Invalid random.");
                }
            }

            // Maps a uniform draw from 0..15 inclusive to a swimming image resource.
            private int getRandomSwimmingDrawableId() {
                int choice = nextRandomInt(0, 15);
                if (choice == 0) {
                    return R.drawable.swimming_0_2x;
                } else if (choice == 1) {
                    return R.drawable.swimming_1_2x;
                } else if (choice == 2) {
                    return R.drawable.swimming_2_2x;
                } else if (choice == 3) {
                    return R.drawable.swimming_3_2x;
                } else if (choice == 4) {
                    return R.drawable.swimming_4_2x;
                } else if (choice == 5) {
                    return R.drawable.swimming_5_2x;
                } else if (choice == 6) {
                    return R.drawable.swimming_6_2x;
                } else if (choice == 7) {
                    return R.drawable.swimming_7_2x;
                } else if (choice == 8) {
                    return R.drawable.swimming_8_2x;
                } else if (choice == 9) {
                    return R.drawable.swimming_9_2x;
                } else if (choice == 10) {
                    return R.drawable.swimming_10_2x;
                } else if (choice == 11) {
                    return R.drawable.swimming_11_2x;
                } else if (choice == 12) {
                    return R.drawable.swimming_12_2x;
                } else if (choice == 13) {
                    return R.drawable.swimming_1_2x;
                } else if (choice == 14) {
                    return R.drawable.swimming_14_2x;
                } else if (choice == 15) {
                    return R.drawable.swimming_15_2x;
                } else {
                    throw new AssertionError("Invalid random.");
                }
            }

            // Returns a value in min..max inclusive. nextInt(n) gives 0..n-1, so adding min to
            // nextInt(max-min+1) spans both ends: (2, 5) draws from nextInt(4) and yields 2..5.
            // ThreadLocalRandom.current gives the calling thread's own generator. max must not be
            // below min.
            private int nextRandomInt(int min, int max) {
                return ThreadLocalRandom.current().nextInt(max - min + 1) + min;
            }

            // Appends the curve from event1 to event2 in chart space. x is seconds since the day's
            // start scaled to the chart width; y is height above the minimum scaled to the grid
            // height. Samples are taken every 10 minutes from event1, then event2 itself is
            // appended as the step point. Consecutive calls therefore repeat the shared event's x.
            private void addPoints(Event event1,
                                   Event event2,
                                   Day day,
                                   float chartWidth,
                                   float chartHeight,
                                   float minimumTideHeight,
                                   float maximumTideHeight) {

                // Pixels per second of the day: 1080 px over 86400 s is 0.0125, so 06:00 maps to
                // 270 px.
                float xMultiplier = chartWidth / (60.0f * 60.0f * 24.0f);
                float yScale = chartHeight / (maximumTideHeight - minimumTideHeight);
                float secondsBetweenEvents = Duration.between(event1.date, event2.date).getSeconds();
                long REQUIRED_INTERVAL = 10 * 60; // In seconds so 10 minutes.
                // Number of 10-minute samples, at least 2. For example, 6 h 12 min is 22320 s, and
                // 37.2 rounds to 37, giving samples from 0 to 360 minutes before the step point at
                // 372 minutes.
                int divisions = Math.round(secondsBetweenEvents / REQUIRED_INTERVAL);
                if (divisions <= 1) {
                    divisions = 2;
                }

                if (event1.height >= event2.height) {
                    // Falling.
                    float difference = event1.height - event2.height;
                    for (int i = 0; i < divisions; i++) {
                        long secondsOffset = REQUIRED_INTERVAL * i;
                        float x = Duration.between(day.date, event1.date.plusSeconds(secondsOffset)).getSeconds() * xMultiplier;
                        // Half a cosine wave runs the factor from 1 down to 0 across the interval,
                        // so the height eases from event1's down to event2's. Halfway through, the
                        // factor is 0.5 and the height is their mean.
                        float factor = ((float) java.lang.Math.cos(Math.PI * (secondsOffset / secondsBetweenEvents)) + 1.0f) / 2.0f;
                        float height = event2.height + (difference * factor);
                        // With a 300 px grid over heights 0 to 3, yScale is 100, so a height of
                        // 1.5 sits 150 px above the grid bottom.
                        float y = (height - minimumTideHeight) * yScale;
                        mPoints[++mPointIndex].x = x;
                        mPoints[mPointIndex].y = y;
                    }
                } else {
                    // Rising.
                    float difference = event2.height - event1.height;
                    for (int i = 0; i < divisions; i++) {
                        long secondsOffset = REQUIRED_INTERVAL * i;
                        float x = Duration.between(day.date, event1.date.plusSeconds(secondsOffset)).getSeconds() * xMultiplier;
                        // Shifting the cosine by pi runs the factor from 0 up to 1, so the height
                        // rises from event1's to event2's with the same easing at each end.
                        float factor = ((float) java.lang.Math.cos((Math.PI + (Math.PI * (secondsOffset / secondsBetweenEvents)))) + 1.0f) / 2.0f;
                        float height = event1.height + (difference * factor);
                        float y = (height - minimumTideHeight) * yScale;
                        mPoints[++mPointIndex].x = x;
                        mPoints[mPointIndex].y = y;
                    }
                }

                // Add the step point.
                float x = Duration.between(day.date, event2.date).getSeconds() * xMultiplier;
                float y = (event2.height - minimumTideHeight) * yScale;
                mPoints[++mPointIndex].x = x;
                mPoints[mPointIndex].y = y;

            }

            // Maps one event to a chart-space point using the same scaling as addPoints; callers
            // flip y to screen coordinates themselves.
            private PointF eventToPoint(final Event event,
                                        final Day day,
                                        final float chartWidth,
                                        final float chartHeight,
                                        final float minimumTideHeight,
                                        final float maximumTideHeight) {

                float xMultiplier = chartWidth / (60.0f * 60.0f * 24.0f);
                float yScale = chartHeight / (maximumTideHeight - minimumTideHeight);

                float x = Duration.between(day.date, event.date).getSeconds() * xMultiplier;
                float y = (event.height - minimumTideHeight) * yScale;

                return new PointF(x, y);
            }

            // Draws an event's time above its formatted height. A high tide, named "h", stacks
            // both lines above the point in the high colour; any other name is treated as low and
            // stacks both below it in the low colour. Each string is centred on point.x by
            // subtracting the centre of its measured text bounds. The bounds rects are Runnable
            // fields reused on every call.
            private void drawEventLabel(Event event, PointF point, Canvas canvas, Paint paint) {
                String topLabel = LocalDateTime.ofInstant(event.date, ZoneOffset.UTC).format(formatter);

                paint.getTextBounds(topLabel, 0, topLabel.length(), topLabelTextBoundsRect);

                String bottomLabel = event.getFormattedHeight();

                paint.getTextBounds(bottomLabel, 0, bottomLabel.length(), bottomLabelTextBoundsRect);

                if (event.name.equals("h")) {
                    paint.setColor(iOSHighTideColor);
                    float x = point.x - topLabelTextBoundsRect.exactCenterX();
                    // The time's baseline sits above the height line by that line's height plus
                    // the spacing; the height line's baseline sits the fixed offset above the
                    // point.
                    float y = point.y - mYTextOffsetForTheTideLabels - bottomLabelTextBoundsRect.height()
                            - mYTextSpacingForTheTideLabels;
                    canvas.drawText(topLabel, x, y, paint);
                    x = point.x - bottomLabelTextBoundsRect.exactCenterX();
                    y = point.y - mYTextOffsetForTheTideLabels;
                    canvas.drawText(bottomLabel, x, y, paint);
                } else {
                    paint.setColor(iOSLowTideColor);
                    float x = point.x - topLabelTextBoundsRect.exactCenterX();
                    // Below the point the time comes first. Its baseline is one text height under
                    // the offset, so the text's top starts at the offset.
                    float y = point.y + mYTextOffsetForTheTideLabels + topLabelTextBoundsRect.height();
                    canvas.drawText(topLabel, x, y, paint);
                    x = point.x - bottomLabelTextBoundsRect.exactCenterX();
                    y = point.y + mYTextOffsetForTheTideLabels + topLabelTextBoundsRect.height()
                            + bottomLabelTextBoundsRect.height() + mYTextSpacingForTheTideLabels;
                    canvas.drawText(bottomLabel, x, y, paint);
                }
            }

            // Text bounds are measured from the baseline, and exactCenterY is usually negative.
            // Subtracting it moves the baseline down until the glyphs' visual centre lies on y.
            private void drawTextCentredY(Canvas canvas, Paint paint, String text, float x, float y) {
                paint.getTextBounds(text, 0, text.length(), tempTextBoundsRect);
                canvas.drawText(text, x, y - tempTextBoundsRect.exactCenterY(), paint);
            }

            // Decodes the image from resources on every call. When doFlip is set, a -1 horizontal
            // scale mirrors it left to right into a new filtered bitmap.
            private Bitmap getAnimalBitmap(int resourceId, boolean doFlip) {
                Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
                if (doFlip) {
                    final Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    return Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
                }
                return myBitmap;
            }

            // Computes, without drawing, the same placement drawEventLabel uses. Each baseline
            // position becomes a RectF whose bottom is the baseline and whose size is the measured
            // text's height and width, in screen coordinates. The union of the two rects is the
            // area the animals avoid.
            private EventLabelPaintInfo convertEvent(Event event, Day day, Paint paint) {

                EventLabelPaintInfo labelInfo = new EventLabelPaintInfo();

                PointF point = eventToPoint(event, day, finalWidth, gridHeight, minimumTideHeight,
                        maximumTideHeight);
                point.y = gridHeight - point.y
                        + (mHeightForTheTimeBand + mHeightForTheGridTopBand);

                labelInfo.topLabel = LocalDateTime.ofInstant(event.date, ZoneOffset.UTC).format(formatter);
                paint.getTextBounds(labelInfo.topLabel, 0, labelInfo.topLabel.length(), topLabelTextBoundsRect);

                labelInfo.bottomLabel = event.getFormattedHeight();
                paint.getTextBounds(labelInfo.bottomLabel, 0, labelInfo.bottomLabel.length(), bottomLabelTextBoundsRect);

                float x;
                float y;

                if (event.name.equals("h")) {
                    labelInfo.type = EventLabelPaintInfo.Type.High;
                    labelInfo.color = iOSHighTideColor;
                    x = point.x - topLabelTextBoundsRect.exactCenterX();
                    y = point.y - mYTextOffsetForTheTideLabels - bottomLabelTextBoundsRect.height()
                            - mYTextSpacingForTheTideLabels;
                    labelInfo.topLabelBounds = new RectF(x, y - topLabelTextBoundsRect.height(), x + topLabelTextBoundsRect.width(),
                            y);
                    x = point.x - bottomLabelTextBoundsRect.exactCenterX();
                    y = point.y - mYTextOffsetForTheTideLabels;
                    labelInfo.bottomLabelBounds = new RectF(x, y - bottomLabelTextBoundsRect.height(),
                            x + bottomLabelTextBoundsRect.width(), y);
                } else {
                    labelInfo.type = EventLabelPaintInfo.Type.Low;
                    labelInfo.color = iOSLowTideColor;
                    x = point.x - topLabelTextBoundsRect.exactCenterX();
                    y = point.y + mYTextOffsetForTheTideLabels + topLabelTextBoundsRect.height();
                    labelInfo.topLabelBounds = new RectF(x, y - topLabelTextBoundsRect.height(), x + topLabelTextBoundsRect.width(),
                            y);
                    x = point.x - bottomLabelTextBoundsRect.exactCenterX();
                    y = point.y + mYTextOffsetForTheTideLabels + topLabelTextBoundsRect.height()
                            + bottomLabelTextBoundsRect.height() + mYTextSpacingForTheTideLabels;
                    labelInfo.bottomLabelBounds = new RectF(x, y - bottomLabelTextBoundsRect.height(),
                            x + bottomLabelTextBoundsRect.width(), y);
                }

                // Copying first makes union grow a new rect rather than altering topLabelBounds.
                labelInfo.unionLabelBounds = new RectF(labelInfo.topLabelBounds);
                labelInfo.unionLabelBounds.union(labelInfo.bottomLabelBounds);

                return labelInfo;
            }

            // True when pointX lies within the rect's horizontal span, edges included; y is
            // ignored.
            private boolean rectIntersectsInDirectionX(RectF rect, float pointX) {
                return pointX >= rect.left && pointX <= rect.right;
            }

            // True when the two rects' horizontal spans overlap or touch. Vertical position is
            // ignored, so rects far apart vertically still count.
            private boolean rectIntersectsInDirectionX(RectF rect1, RectF rect2) {
                return !(rect2.right < rect1.left || rect2.left > rect1.right);
            }

            // Per-label data built by convertEvent: high or low, its colour, both strings and
            // their screen rects.
            private class EventLabelPaintInfo {

                public enum Type { High, Low }

                Type type;
                int color;
                String topLabel;
                RectF topLabelBounds;
                String bottomLabel;
                RectF bottomLabelBounds;
                RectF unionLabelBounds;
            }
        });
        mThread.start();
    }

    /**
     * Adds one to the floating tally and logs all three counts with their percentages. total is a
     * float, so the divisions are not integer ones: counts 1, 1 and 2 log 25, 25 and 50.
     */
    private static void incrementFloatingCounter() {
        mFloatingCounter += 1;
        float total = mFloatingCounter + mFlyingCounter + mSwimmingCounter;
        Log.d("Counter",
                String.valueOf(mFloatingCounter) + " (" + 100.0f * (mFloatingCounter / total) + "), " +
                        String.valueOf(mFlyingCounter) + " (" + 100.0f * (mFlyingCounter / total) + "), " +
                        String.valueOf(mSwimmingCounter) + " (" + 100.0f * (mSwimmingCounter / total) + ")");
    }

    /**
     * Adds one to the flying tally and logs all three counts with their percentages, in the same
     * way as the floating counter.
     */
    private static void incrementFlyingCounter() {
        mFlyingCounter += 1;
        float total = mFloatingCounter + mFlyingCounter + mSwimmingCounter;
        Log.d("Counter",
                String.valueOf(mFloatingCounter) + " (" + 100.0f * (mFloatingCounter / total) + "), " +
                        String.valueOf(mFlyingCounter) + " (" + 100.0f * (mFlyingCounter / total) + "), " +
                        String.valueOf(mSwimmingCounter) + " (" + 100.0f * (mSwimmingCounter / total) + ")");
    }

    /**
     * Adds one to the swimming tally and logs all three counts with their percentages, in the same
     * way as the floating counter.
     */
    private static void incrementSwimmingCounter() {
        mSwimmingCounter += 1;
        float total = mFloatingCounter + mFlyingCounter + mSwimmingCounter;
        Log.d("Counter",
                String.valueOf(mFloatingCounter) + " (" + 100.0f * (mFloatingCounter / total) + "), " +
                        String.valueOf(mFlyingCounter) + " (" + 100.0f * (mFlyingCounter / total) + "), " +
                        String.valueOf(mSwimmingCounter) + " (" + 100.0f * (mSwimmingCounter / total) + ")");
    }

    /**
     * Shows the prepared bitmap at the view's origin without scaling, or plain white while no
     * bitmap is ready.
     */
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (isInEditMode()) {
            return;
        }

        if (mBitmap == null) {
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(mPaint);
        } else {
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        }
    }

    /**
     * Callback run on the UI thread once a render's bitmap has been installed and the view
     * invalidated.
     */
    public interface ChartViewListener {
        public void complete();
    }
}
