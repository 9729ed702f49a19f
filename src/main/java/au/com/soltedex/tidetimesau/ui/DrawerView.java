/*
 * Draws a filled band whose top edge rises into a centred tab, strokes the top edge and the tab,
 * and draws two white lines across the tab. On each draw, onDraw recomputes eight anchor points
 * from the current width and fixed dp sizes. It then builds a closed fill path and an open outline
 * path through the same points, with each sloping side of the tab made of cosine-eased segments.
 * The static dpToPxF converts dp to pixels using system display metrics, which it loads once on
 * first use and shares across every instance.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.soltedex.tidetimesau.R;

public class DrawerView extends View {
    private Context mContext;

    /**
     * mDensity starts at a sentinel below -99 to mean "metrics not loaded yet"; dpToPxF tests for
     * it and then uses mDisplayMetrics for the conversion.
     */
    private static DisplayMetrics mDisplayMetrics = null;
    private static float mDensity = -99.99f;
    private Paint mStrokePaint, mBackgroundPaint;
    private Paint mLinePaint;

    /**
     * These eight points are allocated once in init and overwritten on every draw, so drawing
     * creates no new point objects.
     */
    PointF[] mPoints = new PointF[8];

    private Path mFillPath;
    private Path mOutlinePath;
    private Path mLinePath;

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor comes here. Paints and paths are created once and only reset inside
     * onDraw.
     */
    private void init(Context context) {
        mContext = context;

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStrokeWidth(dpToPxF(1.0f));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(ContextCompat.getColor(context, R.color.colorGridViewGrid));

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStrokeWidth(dpToPxF(1.0f));
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(dpToPxF(1.5f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAntiAlias(true);
        // Opaque white in ARGB.
        mLinePaint.setColor(0xffffffff);

        mFillPath = new Path();
        mOutlinePath = new Path();
        mLinePath = new Path();

        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i] = new PointF(0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float strokeWidth = dpToPxF(1.0f);

        float outsideStartPadding = dpToPxF(5.0f);
        float radius = dpToPxF(25.0f);
        float width = getWidth();
        float vpadding = dpToPxF(12.0f);
        float length = dpToPxF(80.0f);

        // Centre a tab of the given length horizontally
        float x1 = (width - length) / 2;
        float x2 = x1 + length;

        // Points 0 and 7 are the band's lower corners, at vpadding + 5dp. Points 1, 2, 5 and 6 lie
        // on the top edge, and 3 and 4 are the tab's top. Strokes are centred on the path, so the
        // half-stroke offset keeps the 1dp line inside the view. For example, width 400px at
        // density 2 gives length 160, so x1 = 120 and x2 = 280; with radius 50 the slopes span
        // 70–120 and 280–330.
        mPoints[0].x = 0;
        mPoints[0].y = vpadding + outsideStartPadding;
        mPoints[1].x = 0;
        mPoints[1].y = vpadding + strokeWidth / 2;
        mPoints[2].x = x1 - radius;
        mPoints[2].y = vpadding + strokeWidth / 2;
        mPoints[3].x = x1;
        mPoints[3].y = 0 + strokeWidth / 2;
        mPoints[4].x = x2;
        mPoints[4].y = 0 + strokeWidth / 2;
        mPoints[5].x = x2 + radius;
        mPoints[5].y = vpadding + strokeWidth / 2;
        mPoints[6].x = width;
        mPoints[6].y = vpadding + strokeWidth / 2;
        mPoints[7].x = width;
        mPoints[7].y = vpadding + outsideStartPadding;

        mFillPath.reset();
        mOutlinePath.reset();
        mFillPath.moveTo(mPoints[0].x, mPoints[0].y);
        mFillPath.lineTo(mPoints[1].x, mPoints[1].y);
        mOutlinePath.moveTo(mPoints[1].x, mPoints[1].y);
        mFillPath.lineTo(mPoints[2].x, mPoints[2].y);
        mOutlinePath.lineTo(mPoints[2].x, mPoints[2].y);
        // Samples 21 values of t from 0 to 1. The factor (1 + cos(πt + π)) / 2 goes 0 → 0.5 → 1 at
        // t = 0, 0.5 and 1, so y eases from point 2's y up to point 3's y while x runs from x1 −
        // radius to x1.
        int intervals = 20;
        for (int i = 0; i <= intervals; i++) {
            float t = (float) i / intervals;
            float x = t * radius + mPoints[2].x;
            float y = (float) ((mPoints[2].y - (mPoints[2].y - mPoints[3].y) * (1 + Math.cos(t * Math.PI + Math.PI)) / 2));

            mFillPath.lineTo(x, y);
            mOutlinePath.lineTo(x, y);
        }
        mFillPath.lineTo(mPoints[3].x, mPoints[3].y);
        mOutlinePath.lineTo(mPoints[3].x, mPoints[3].y);
        mFillPath.lineTo(mPoints[4].x, mPoints[4].y);
        mOutlinePath.lineTo(mPoints[4].x, mPoints[4].y);
        intervals = 20;
        // This mirrors the left slope: y eases down from point 4's y to point 5's y while x runs
        // from x2 to x2 + radius.
        for (int i = 0; i <= intervals; i++) {
            float t = (float) i / intervals;
            float x = t * radius + x2;
            float y = (float) ((mPoints[4].y + (mPoints[5].y - mPoints[4].y) * (1 + Math.cos(t * Math.PI + Math.PI)) / 2));

            mFillPath.lineTo(x, y);
            mOutlinePath.lineTo(x, y);
        }

        mFillPath.lineTo(mPoints[5].x, mPoints[5].y);
        mOutlinePath.lineTo(mPoints[5].x, mPoints[5].y);
        mFillPath.lineTo(mPoints[6].x, mPoints[6].y);
        mOutlinePath.lineTo(mPoints[6].x, mPoints[6].y);
        // Only the fill path goes down to point 7. close() then joins back to point 0, which
        // encloses the band.
        mFillPath.lineTo(mPoints[7].x, mPoints[7].y);
        // The fill path is closed so it can be filled. The outline path is left open so that the
        // outline stroke skips the sides and the bottom edge.
        mFillPath.close();
        // The fill is drawn before the outline so the stroke sits on top of it.
        canvas.drawPath(mFillPath, mBackgroundPaint);
        canvas.drawPath(mOutlinePath, mStrokePaint);

        // The first white line runs along the base of the tab, between its two feet at x1 and x2.
        mLinePath.reset();
        mLinePath.moveTo(x1, vpadding + strokeWidth / 2);
        mLinePath.lineTo(x2, vpadding + strokeWidth / 2);
        canvas.drawPath(mLinePath, mLinePaint);

        // The second line sits at half of vpadding and is inset by radius/3 at each end. With
        // radius 50, that is about 16.7px shorter on each side.
        mLinePath.reset();
        mLinePath.moveTo(x1 + radius / 3, vpadding / 2);
        mLinePath.lineTo(x2 - radius / 3, vpadding / 2);
        canvas.drawPath(mLinePath, mLinePaint);

    }

    /**
     * The first call caches the system display metrics. Later calls reuse them, so every view
     * converts with the same density.
     */
    public static float dpToPxF(float dp) {
        if (mDensity < -99) {
            mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
            mDensity = mDisplayMetrics.density;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    /**
     * Rounds to the nearest pixel. For example, 1.5dp at density 3 is 4.5px, which becomes 5.
     */
    public static int dpToPx(float dp) {
        return Math.round(dpToPxF(dp));
    }

}
