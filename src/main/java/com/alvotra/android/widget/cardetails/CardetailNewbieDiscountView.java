/*
 * Draws a dashed grid with solid axes, a gradient arc over it, one circle marker per horizontal
 * tick placed on the arc's ellipse, a label above each marker and a day label below the x axis.
 * The width comes from the measure spec, or the screen width minus 32dp when the spec is
 * unspecified. The height is derived so that each grid cell is three times wider than it is tall.
 * onSizeChanged computes the origin, the steps and the arc bounds, and setPriceLevel builds the
 * markers from those bounds, so a call made before sizing is replayed from onSizeChanged. onDraw
 * paints grid, arc, markers and texts in that order, so each later layer covers the earlier ones.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CardetailNewbieDiscountView extends View {
    private static final float DP = Utils.getSceenDensity();
    private static final float DEFAULT_WIDTH = Utils.getScreenWidth() - Utils.dip2px(32);
    /**
     * Ratio of horizontal step to vertical step.
     */
    private static final float WH_SCALE = 3f;

    /**
     * Margins in dp; each is multiplied by DP before use.
     */
    private static final int GRID_MARGIN_LEFT = 25;
    private static final int GRID_MARIN_BOTTOM = 60;
    private static final int GRID_MARGIN_TOP = 60;

    private Context mContext;

    private int mWidth;
    private int mHeight;
    /**
     * 6 grid rows and 4 columns, which gives 5 tick positions (0 to 4) and so 5 markers.
     */
    private int mVerTickCount = 6;
    private int mHorTickCount = 4;
    /**
     * Origin of the grid in px, at its bottom-left corner; rows lie above it because y grows
     * downward.
     */
    private float mStartX;
    private float mStartY;
    private float mVerStep;
    private float mHorStep;
    private String mLevelStr;
    /**
     * Index of the highlighted marker, which gets the big circle, the pointer line and the bitmap
     * label.
     */
    private int mSelectTick = 1;

    private Bitmap mBitmapSelect;
    private Paint mGridPaint;
    private Paint mArcPaint;
    private RectF mArcRectF;
    private Paint mTextPaint;
    private PathEffect mGridPathEffect;
    private Paint mBottomPaint;
    private Paint mBitmapPaint;

    /**
     * Marker i sits at x = mStartX + i * mHorStep; the list is rebuilt on each setPriceLevel once
     * the arc bounds exist.
     */
    private List<BaseCircleDrawable> mCircleDrawables = new ArrayList<>();

    public CardetailNewbieDiscountView(Context context) {
        this(context, null);
    }

    public CardetailNewbieDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mGridPaint = new Paint();
        mGridPaint.setColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1 * DP);
        mGridPaint.setAntiAlias(true);
        // Dashes 2dp long with 2dp gaps.
        mGridPathEffect = new DashPathEffect(new float[]{2 * DP, 2 * DP, 2 * DP, 2 * DP}, 0);

        mArcPaint = new Paint();
        mArcPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
        // Shadow layers on arcs are not rendered by hardware acceleration on older Android
        // versions, so the view draws in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mArcPaint.setShadowLayer(2 * DP, -1 * DP, 2 * DP, Color.argb(0x5a, 0xFC, 0x11, 0x68));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * DP);
        mArcPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
        mTextPaint.setAntiAlias(true);

        mBottomPaint = new Paint();
        mBottomPaint.setStrokeWidth(6 * DP);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mBitmapSelect = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_carinfo_newbie_select_day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawArc(canvas);
        drawCircles(canvas);
        drawTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED spec falls back to the default width.
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            width = (int) DEFAULT_WIDTH;
        }
        // Example with width 1000 px and DP 3: (1000 - 150) * 6 / (4 * 3) = 425 px of grid, plus
        // 120dp (360 px) of top and bottom margin, gives 785.
        int height = (int) ((width - 50 * DP) * mVerTickCount / (mHorTickCount * WH_SCALE) + DP * (GRID_MARIN_BOTTOM + GRID_MARGIN_TOP));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mStartX = GRID_MARGIN_LEFT * DP;
        // The 50dp removed covers the 25dp left margin and the same space on the right. With width
        // 1000 and DP 3, the horizontal step is 212.5, the vertical step is 70.83 and mStartY is
        // 425 + 180 = 605.
        mHorStep = (mWidth - 50 * DP) / mHorTickCount;
        mVerStep = mHorStep / WH_SCALE;
        mStartY = mVerStep * mVerTickCount + DP * GRID_MARGIN_TOP;

        // The ellipse is centred on the origin. Its half-height of 5 rows puts its top on the
        // fifth grid line, and its half-width of 4.1 steps keeps the last tick inside the ellipse.
        mArcRectF = new RectF(mStartX - (mHorTickCount + 0.1f) * mHorStep,
                mStartY - (mVerTickCount - 1) * mVerStep,
                mStartX + (mHorTickCount + 0.1f) * mHorStep,
                mStartY + (mVerTickCount - 1) * mVerStep);
        // Markers depend on mArcRectF and the steps, so they are rebuilt for the new size.
        if (mLevelStr != null) {
            setPriceLevel(mLevelStr, mSelectTick);
        }
    }

    private void drawGrid(Canvas canvas) {
        Path path = new Path();
        // Vertical dashed lines start one step right of the y axis; bottomY is the top edge of the
        // grid in screen terms.
        float tempX = mStartX + mHorStep;
        float bottomY = mStartY - mVerStep * mVerTickCount;
        mGridPaint.setPathEffect(mGridPathEffect);
        mGridPaint.setColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
        mGridPaint.setStrokeWidth(1 * DP);
        for (int i = 0; i < mHorTickCount; i++) {
            path.moveTo(tempX, mStartY);
            path.lineTo(tempX, bottomY);
            tempX += mHorStep;
        }
        float tempY = mStartY - mVerStep;
        float rightX = mStartX + mHorStep * mHorTickCount;
        for (int i = 0; i < mVerTickCount; i++) {
            path.moveTo(mStartX, tempY);
            path.lineTo(rightX, tempY);
            tempY -= mVerStep;
        }
        canvas.drawPath(path, mGridPaint);

        // draw axis lines
        mGridPaint.setPathEffect(null);
        Path axisPath = new Path();
        axisPath.moveTo(mStartX, mStartY);
        axisPath.lineTo(mStartX, bottomY);
        axisPath.moveTo(mStartX, mStartY);
        axisPath.lineTo(rightX, mStartY);
        canvas.drawPath(axisPath, mGridPaint);

        //draw decoration line
        mGridPaint.setStrokeWidth(0.5f * DP);
        // Thin side borders stop 6dp above the bottom, where a gradient bar runs along the full
        // width.
        canvas.drawLine(0, 0, 0, mHeight - 6 * DP, mGridPaint);
        canvas.drawLine(mWidth, 0, mWidth, mHeight - 6 * DP, mGridPaint);
        mBottomPaint.setShader(new LinearGradient(mStartX, 0, mStartX + mHorTickCount * mHorStep, 0,
                Color.argb(0xff, 0xFC, 0x11, 0x68), Color.argb(0xff, 0xFF, 0x61, 0x2C), Shader.TileMode.CLAMP));
        canvas.drawLine(0, mHeight - 6 * DP, mWidth, mHeight - 6 * DP, mBottomPaint);
    }

    private void drawArc(Canvas canvas) {
        mArcPaint.setShader(new LinearGradient(mStartX, mStartY - (mVerTickCount - 0.5f) * mVerStep,
                mStartX + mHorTickCount * mHorStep, mStartY - mVerStep * 0.5f,
                Color.argb(0xff, 0xFC, 0x11, 0x68), Color.argb(0xff, 0xFF, 0x61, 0x2C), Shader.TileMode.CLAMP));
        // Starts at the top of the ellipse (-90 degrees) and sweeps 78 degrees clockwise, so the
        // arc stops short of the x axis.
        canvas.drawArc(mArcRectF, -90, 78, false, mArcPaint);
    }

    private void drawCircles(Canvas canvas) {
        for (int i = 0; i < mCircleDrawables.size(); i++) {
            mCircleDrawables.get(i).draw(canvas);
            // The pointer line runs from just above the x axis up to 22dp below the highlighted
            // marker's centre.
            if (i == mSelectTick) {
                // This replaces the grid paint's dash and color, which drawGrid restores on the
                // next frame.
                mGridPaint.setPathEffect(new DashPathEffect(new float[]{4 * DP, 2 * DP, 4 * DP, 2 * DP}, 0));
                mGridPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
                canvas.drawLine(mStartX + mSelectTick * mHorStep, mStartY - 2 * DP, mStartX + mSelectTick * mHorStep, mCircleDrawables.get(i).getRadiusY() + DP * 22, mGridPaint);
            }
        }
    }

    private void drawTexts(Canvas canvas) {
        // Nothing is labelled until setPriceLevel sets mLevelStr, and it needs no more entries
        // than there are circles, or the circle lookup throws.
        if (mLevelStr == null) {
            return;
        }
        // Labels are comma-separated; label i goes with marker i.
        String[] labels = mLevelStr.split(",");
        for (int i = 0; i < labels.length; i++) {
            if (i == mSelectTick) {
                // The bitmap is centred on the tick, with its bottom edge 35dp above the marker
                // centre.
                RectF valueRect = new RectF(mStartX + i * mHorStep - mBitmapSelect.getWidth() / 2,
                        mCircleDrawables.get(i).getRadiusY() - DP * 35 - mBitmapSelect.getHeight(),
                        mStartX + i * mHorStep + mBitmapSelect.getWidth() / 2,
                        mCircleDrawables.get(i).getRadiusY() - DP * 35);
                canvas.drawBitmap(mBitmapSelect, valueRect.left,
                        valueRect.top, mBitmapPaint);
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(Utils.sp2px(11));
                Paint.FontMetricsInt valueFontMetrics = mTextPaint.getFontMetricsInt();
                // Vertical centring: the baseline is the rect's middle, less the middle of the
                // font's top and bottom offsets.
                float valueTextTop = (valueRect.bottom + valueRect.top - valueFontMetrics.bottom - valueFontMetrics.top) / 2;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("立减" + labels[i], valueRect.centerX(), valueTextTop, mTextPaint);
            } else {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                mTextPaint.setTextSize(Utils.sp2px(10));
                mTextPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
                // Other labels are centred on the tick, with their baseline 16dp above the marker.
                float precentTextX = mStartX + i * mHorStep - mTextPaint.measureText(labels[i]) / 2f;
                canvas.drawText(labels[i], precentTextX,
                        mCircleDrawables.get(i).getRadiusY() - DP * 16, mTextPaint);
            }
            // Day labels sit 20dp below the x axis and are coloured strong only for the
            // highlighted tick.
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(Utils.sp2px(10));
            mTextPaint.setColor(i == mSelectTick ? Color.argb(0xff, 0xFC, 0x11, 0x68) : Color.argb(0x7f, 0x0a, 0x1b, 0x2b));
            // Index 0 gets a fixed text, drawn 16dp left of the y axis instead of centred; the
            // others are built from i + 1.
            String dayStr = i == 0 ? "首日下单立减" : "第" + Utils.ToCH(i + 1) + "天";
            canvas.drawText(dayStr,
                    i == 0 ? mStartX - DP * 16 : mStartX + i * mHorStep - mTextPaint.measureText(dayStr) / 2f,
                    mStartY + 20 * DP, mTextPaint);
        }
    }


    /**
     * Holds only a centre point, stored in radiusX and radiusY; the subclasses draw at it, and
     * alpha and color filters are not applied.
     */
    private class BaseCircleDrawable extends Drawable {
        protected float radiusX;
        protected float radiusY;

        public void setRadiusCenter(float radiusX, float radiusY) {
            this.radiusX = radiusX;
            this.radiusY = radiusY;
        }

        public float getRadiusY() {
            return radiusY;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {

        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    private class LittleCircleDrawable extends BaseCircleDrawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            // A new Paint is created on every draw.
            Paint backPaint = new Paint();
            backPaint.setAntiAlias(true);
            backPaint.setColor(Color.WHITE);
            backPaint.setStyle(Paint.Style.FILL);
            // White fill, then a 2dp ring of the same 5dp radius on top.
            canvas.drawCircle(radiusX, radiusY, 5 * DP, backPaint);

            backPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
            backPaint.setStyle(Paint.Style.STROKE);
            backPaint.setStrokeWidth(2 * DP);
            canvas.drawCircle(radiusX, radiusY, 5 * DP, backPaint);
        }
    }

    private class BigCircleDrawable extends BaseCircleDrawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            Paint selectPaint = new Paint();
            selectPaint.setAntiAlias(true);
            selectPaint.setColor(Color.argb(0xff, 0xFC, 0x11, 0x68));
            selectPaint.setStyle(Paint.Style.FILL);
            // Three layers: a filled 6dp dot, a white 3dp ring at 7.5dp, and a faint 6dp-wide ring
            // at 10.5dp.
            canvas.drawCircle(radiusX, radiusY, 6 * DP, selectPaint);

            selectPaint.setColor(Color.WHITE);
            selectPaint.setStyle(Paint.Style.STROKE);
            selectPaint.setStrokeWidth(3 * DP);
            canvas.drawCircle(radiusX, radiusY, 7.5f * DP, selectPaint);

            selectPaint.setColor(Color.argb(50, 0xFC, 0x11, 0x68));
            selectPaint.setStyle(Paint.Style.STROKE);
            selectPaint.setStrokeWidth(6 * DP);
            canvas.drawCircle(radiusX, radiusY, 10.5f * DP, selectPaint);
        }

    }

    /**
     * Upper half of the ellipse, y = b * sqrt(1 - x^2 / a^2). With a = 871.25 and b = 354.17, x =
     * 0 gives 354.17 and x = 850 gives about 77.8, and -1 is returned when x is beyond a.
     */
    private float getYInArcByX(float aLength, float bLength, float x) {
        if (aLength < x) {
            return -1;
        } else {
            return (float) (bLength * Math.sqrt(1 - x * x / (aLength * aLength)));
        }
    }

    /**
     * Circles are built once onSizeChanged has set the arc; called before layout, it stores the
     * values and onSizeChanged places them on the arc.
     */
    public void setPriceLevel(String levelStr, int selectTick) {
        // Both values are stored first, so onSizeChanged can replay this call.
        mLevelStr = levelStr;
        mSelectTick = selectTick;
        // Before the first onSizeChanged the arc is null, so no markers are built yet and only a
        // redraw is requested.
        if (mArcRectF != null) {
            mCircleDrawables.clear();
            float newbieArcWidth = mArcRectF.width() / 2f;
            float newbieArcHeight = mArcRectF.height() / 2f;
            // Builds mHorTickCount + 1 markers, one for each tick including the y axis.
            for (int i = 0; i <= mHorTickCount; i++) {
                BaseCircleDrawable circle;
                if (i == mSelectTick) {
                    circle = new BigCircleDrawable();
                } else {
                    circle = new LittleCircleDrawable();
                }
                // The arc centre is the origin, so each marker sits above tick i at the ellipse
                // height for that distance.
                circle.setRadiusCenter(mArcRectF.centerX() + i * mHorStep, mArcRectF.centerY() - getYInArcByX(newbieArcWidth, newbieArcHeight, i * mHorStep));
                mCircleDrawables.add(circle);
            }
        }
        invalidate();
    }
}
