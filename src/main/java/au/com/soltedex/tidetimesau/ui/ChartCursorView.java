/*
 * Draws a vertical cursor over a tide chart: a tab at the top edge, a line down to a point set by
 * a tide level, a ringed dot at that point, and a rounded label to its right showing a time and a
 * height. init reads colours and band sizes and measures sample text once to fix the label size.
 * setHeightAndTime stores the values to show and invalidates. onDraw maps the height into the
 * space between the chart's top and bottom bands and paints each piece, reconfiguring the shared
 * Paint and Path as it goes.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Event;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class ChartCursorView extends View {
    private Context mContext;
    private float mTopWidgetWidth;
    private float mTopWidgetHeight;
    private float mLineWidth;
    private float mLittleCircleRadius;
    private float mHorizontalLineLength;
    private float mLabelRectangleWidth;
    private float mLabelRectangleHeight;
    private float mLabelRoundness;
    /**
     * mGridTextHeight and mTextHeightForTheGrid come from the same Globals getter; the latter
     * sizes the paint while measuring in init, the former while drawing.
     */
    private float mGridTextHeight;
    private float mYTextSpacingForTheTideLabels;
    private float mHeightForTheTimeBand;
    private float mHeightForTheGridTopBand;
    private float mHeightForTheGridBottomBand;
    private float mTextHeightForTheGrid;

    private int iOSLightGreyColor;
    private int iOSMediumGreyColor;
    private int iOSDarkGreyColor;
    private int timeBandLabelColor;

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();

    /**
     * The defaults put the tide at 0.5 between a minimum of 0 and a maximum of 1, so before any
     * setHeightAndTime call the cursor point sits midway up the plot.
     */
    private float mTideHeight = 0.5f;
    private String mFormattedTideTime = "00:00";
    private int mMinimumTideHeight = 0;
    private int mMaximumTideHeight = 1;

    /**
     * Used only in init to measure a sample time; the time actually shown arrives already
     * formatted through setHeightAndTime.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault());

    // Reused when drawing to avoid allocation on each call.
    private final Rect mTempTextBoundsRect = new Rect();
    private final Rect mTempTimeTextBoundsRect = new Rect();
    private final Rect mTempHeightTextBoundsRect = new Rect();

    public ChartCursorView(Context context) {
        super(context);
        init(context);
    }

    public ChartCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartCursorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ChartCursorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // In the layout editor init stops here, since colours come from Application and sizes from
        // Globals; onDraw likewise returns early there.
        if (isInEditMode()) return;

        mPaint.setAntiAlias(true);

        iOSLightGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSLightGreyColor);
        iOSMediumGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSMediumGreyColor);
        iOSDarkGreyColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSDarkGreyColor);
        timeBandLabelColor = ContextCompat.getColor(Application.getContext(), R.color.colorTideChartTimeBandLabel);

        mHeightForTheTimeBand = Globals.getHeightForTheTimeBand();
        mHeightForTheGridTopBand = Globals.getHeightForTheGridTopBand();
        mHeightForTheGridBottomBand = Globals.getHeightForTheGridBottomBand();
        mGridTextHeight = Globals.getTextHeightForTheGrid();
        mYTextSpacingForTheTideLabels = Globals.getYTextSpacingForTheTideLabels();
        mTextHeightForTheGrid = Globals.getTextHeightForTheGrid();

        mLineWidth = Utils.dpToPxF(1.0f);
        mTopWidgetWidth = Utils.dpToPxF(17.0f);
        mTopWidgetHeight = Utils.dpToPxF(8.0f);
        mLittleCircleRadius = Utils.dpToPxF(4.0f);
        mHorizontalLineLength = Utils.dpToPxF(20.0f);
        // These two are replaced at the end of init by sizes derived from measured text.
        mLabelRectangleWidth = Utils.dpToPxF(50.0f);
        mLabelRectangleHeight = Utils.dpToPxF(18.0f);
        mLabelRoundness = Utils.dpToPxF(4.0f);

        mPaint.setTextSize(mTextHeightForTheGrid);

        Rect timeTextBounds = new Rect();
        // Formatting a fixed instant in the localized short style gives a time string whose width
        // follows the device's time format.
        String timeText = LocalDateTime
            .ofInstant(Instant.ofEpochSecond(0), ZoneOffset.UTC)
            .format(formatter);
        mPaint.getTextBounds(timeText, 0, timeText.length(), timeTextBounds);

        Rect heightTextBounds = new Rect();
        String heightText = "99.99 m";
        mPaint.getTextBounds(heightText, 0, heightText.length(), heightTextBounds);

        RectF timeRect = new RectF(timeTextBounds);
        RectF heightRect = new RectF(heightTextBounds);
        // The height text is stacked below the time text, separated by the label spacing, matching
        // the layout used in onDraw.
        heightRect.offset(0, timeRect.height() + mYTextSpacingForTheTideLabels);

        // Union of the two text boxes; adding 4 dp on each side gives the label rectangle's width
        // and height.
        RectF rectF = new RectF();
        rectF.left = Math.min(timeRect.left, heightRect.left);
        rectF.top = Math.min(timeRect.top, heightRect.top);
        rectF.right = Math.max(timeRect.right, heightRect.right);
        rectF.bottom = Math.max(timeRect.bottom, heightRect.bottom);

        mLabelRectangleWidth = rectF.width() + Utils.dpToPxF(4.0f) * 2;
        mLabelRectangleHeight = rectF.height() + Utils.dpToPxF(4.0f) * 2;
    }

    public void setHeightAndTime(float tideHeight, String formattedTideTime, int minimumTideHeight, int maximumTideHeight) {
        mTideHeight = tideHeight;
        mFormattedTideTime = formattedTideTime;
        mMinimumTideHeight = minimumTideHeight;
        mMaximumTideHeight = maximumTideHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) return;

        float width = getWidth();
        float height = getHeight();

        float originX = width / 2f;

        // Plot height is the view height minus the time band and both grid bands, e.g. 400 - 30 -
        // (20 + 20) = 330.
        float y = height - mHeightForTheTimeBand - (mHeightForTheGridBottomBand + mHeightForTheGridTopBand);
        // Scales the tide into that range and shifts it down past the time band and top grid band.
        // With min 0, max 3 and tide 1.5: y = 330 - 1.5 × 110 + 50 = 215. A tide at min gives 380,
        // and one at max gives 50.
        y = y - (mTideHeight - mMinimumTideHeight) *
            (y / (mMaximumTideHeight - mMinimumTideHeight)) +
            (mHeightForTheTimeBand + mHeightForTheGridTopBand);

        mPaint.setStyle(Paint.Style.FILL);

        float x1 = (width - mTopWidgetWidth) / 2;
        float x2 = x1 + mTopWidgetWidth;

        // Removing a circle of radius mTopWidgetHeight centred at each bottom corner of the tab
        // carves concave curves into it. These clip exclusions stay on the canvas for the rest of
        // this draw.
        mPath.reset();
        mPath.addCircle(x2, mTopWidgetHeight, mTopWidgetHeight, Path.Direction.CCW);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        mPath.reset();
        mPath.addCircle(x1, mTopWidgetHeight, mTopWidgetHeight, Path.Direction.CCW);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        mPaint.setColor(iOSDarkGreyColor);
        canvas.drawRect(x1, 0, x2, mTopWidgetHeight, mPaint);

        mPaint.setStrokeWidth(mLineWidth);
        // The vertical line runs from the top edge to the cursor point, then a short horizontal
        // stub leads right to the label; lines draw regardless of the fill style set above.
        canvas.drawLine(originX, 0, originX, y, mPaint);
        canvas.drawLine(originX, y, originX + mHorizontalLineLength, y, mPaint);

        mPath.reset();
        // The dot is filled white first and then outlined in dark grey, so its ring sits on top of
        // the line ends.
        mPath.addCircle(originX, y, mLittleCircleRadius, Path.Direction.CCW);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mPaint);
        mPaint.setColor(iOSDarkGreyColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);

        // The label starts where the stub ends and is vertically centred on y.
        float labelRectangleL = originX + mHorizontalLineLength;
        float labelRectangleT = y - mLabelRectangleHeight / 2;
        float labelRectangleR = labelRectangleL + mLabelRectangleWidth;
        float labelRectangleB = labelRectangleT + mLabelRectangleHeight;

        RectF labelRectangle = new RectF(labelRectangleL, labelRectangleT, labelRectangleR, labelRectangleB);
        mPaint.setColor(iOSLightGreyColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(labelRectangle, mLabelRoundness, mLabelRoundness, mPaint);
        mPaint.setColor(iOSDarkGreyColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(labelRectangle, mLabelRoundness, mLabelRoundness, mPaint);

        mPaint.setTextSize(mGridTextHeight);
        mPaint.setColor(timeBandLabelColor);
        mPaint.setStyle(Paint.Style.FILL);

        String timeText = mFormattedTideTime;
        String heightText = Event.getFormattedHeight(mTideHeight);
        mPaint.getTextBounds(timeText, 0, timeText.length(), mTempTimeTextBoundsRect);
        mPaint.getTextBounds(heightText, 0, heightText.length(), mTempHeightTextBoundsRect);

        // x is the label's horizontal centre. y0 and y1 are the centres of the time and height
        // texts, placed half the spacing plus half each text's height above and below y.
        float x = originX + mHorizontalLineLength + mLabelRectangleWidth / 2;
        float y0 = y - mYTextSpacingForTheTideLabels / 2 - mTempTimeTextBoundsRect.height() / 2f;
        float y1 = y + mYTextSpacingForTheTideLabels / 2 + mTempHeightTextBoundsRect.height() / 2f;
        // Subtracting the bounds' exact centre from the target point centres each string's
        // measured box on that point, rather than placing it by its baseline.
        canvas.drawText(timeText, x - mTempTimeTextBoundsRect.exactCenterX(), y0 - mTempTimeTextBoundsRect.exactCenterY(), mPaint);
        canvas.drawText(heightText, x - mTempHeightTextBoundsRect.exactCenterX(), y1 - mTempHeightTextBoundsRect.exactCenterY(), mPaint);
    }

    /**
     * Convenience method to draw text centered on the x and y coordinate.
     */
    private void drawTextCentredXY(Canvas canvas, Paint paint, String text, float cx, float cy) {
        paint.getTextBounds(text, 0, text.length(), mTempTextBoundsRect);
        canvas.drawText(text, cx - mTempTextBoundsRect.exactCenterX(), cy - mTempTextBoundsRect.exactCenterY(), paint);
    }
}
