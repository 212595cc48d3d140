/*
 * Sizes a discount-by-day chart from its width. onMeasure derives the height from the width, and
 * onSizeChanged turns the size into origin, step and ellipse geometry. onDraw paints grid, arc,
 * dots and labels in that order, and each step reads the shared fields mStartX, mStartY, mHorStep,
 * mVerStep, mSelectTick and mCircleDrawables. drawCircles and drawGrid both reconfigure
 * mGridPaint, so drawGrid must keep resetting it.
 */
package com.alvotra.android.create_order.view.widget;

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
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart of discount per day: a dashed grid, an elliptical arc, a dot per tick on the arc and
 * labels. The dots are built by setPriceLevel and rebuilt on layout; nothing is labelled until
 * mLevelStr is set.
 */
public class CardetailNewbieDiscountView extends View {

    /**
     * Four horizontal intervals give five ticks, indexes 0 to 4, with one dot and one label per
     * tick. Six vertical intervals set the grid height.
     */
    private int mHorTickCount = 4;
    private int mVerTickCount = 6;
    /**
     * Index of the highlighted tick; the default of 1 is the second day.
     */
    private int mSelectTick = 1;

    private static final float WH_SCALE = 3;// 横向刻度间距是纵向刻度间距的3倍

    /**
     * Pixels per dp, read once from the application context when the class loads; every dp size
     * below is multiplied by it.
     */
    private static final float DP = ContextUtil.getApplicationContext().getResources().getDisplayMetrics().density;
    /**
     * Width used when the parent gives no size bound: the screen width less 32 dp.
     */
    private static final float DEFAULT_WIDTH = (float) Utils.getScreenWidth() - Utils.dip2px(32);

    private String mLevelStr;

    /**
     * Margins in dp. The left one is applied on both sides of the grid; the top and bottom ones
     * are added to the height.
     */
    private static final int GRID_MARGIN_LEFT = 25;
    private static final int GRID_MARGIN_TOP = 60;
    private static final int GRID_MARIN_BOTTOM = 60;

    //所画的控件的宽高
    private int mWidth, mHeight;
    //横向刻度间隔距离
    private float mHorStep;
    //纵向刻度间隔距离
    private float mVerStep;
    //坐标原点的横坐标位置（刻度，即灰色虚线的范围）
    private float mStartX;
    //坐标原点的纵坐标位置
    private float mStartY;

    /**
     * Bounding box of the ellipse the arc is drawn on, centered on the grid origin. It is set in
     * onSizeChanged and is null before the first layout.
     */
    private RectF mArcRectF;

    /**
     * Holds one drawable per tick, in tick order, so index i matches tick i and label i.
     */
    private List<BaseCircleDrawable> mCircleDrawables = new ArrayList<>();

    //网格画笔
    private Paint mGridPaint = new Paint();
    private PathEffect mGridPathEffect;

    //弧线的画笔
    private Paint mArcPaint;
    private Paint mTextPaint;
    private Paint mBottomPaint;
    private Paint mBitmapPaint;
    private Bitmap mBitmapSelect;
    public CardetailNewbieDiscountView(Context context) {
        this(context, null);
    }

    public CardetailNewbieDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(ContextCompat.getColor(context, R.color.common_line_color_2));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1 * DP);
        mGridPaint.setAntiAlias(true);
        mGridPathEffect = new DashPathEffect(new float[]{2 * DP, 2 * DP, 2 * DP, 2 * DP}, 0);

        mArcPaint = new Paint();
        mArcPaint.setColor(Color.argb(255, 252, 17, 104));
        // The software layer lets the arc paint's shadow layer show, since hardware rendering
        // before API 28 ignores shadow layers on non-text drawing.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        mArcPaint.setShadowLayer(2 * DP, -1 * DP, 2 * DP, Color.argb(90,252, 17, 104));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * DP);
        mArcPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.argb(255,252, 17, 104));
        mTextPaint.setAntiAlias(true);

        mBottomPaint = new Paint();
        mBottomPaint.setStrokeWidth(6 * DP);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mBitmapSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_carinfo_newbie_select_day);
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
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width, height;

        // Only the unspecified mode falls back to DEFAULT_WIDTH; EXACTLY and AT_MOST both take the
        // full offered width.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            width = (int) DEFAULT_WIDTH;
        } else {
            width = widthSize;
        }

        // 纵向刻度个数*纵向间距
        height = (int) ((width - 2 * GRID_MARGIN_LEFT * DP) * mVerTickCount / (mHorTickCount * WH_SCALE) + (GRID_MARGIN_TOP + GRID_MARIN_BOTTOM) * DP);

        // The grid width is split into 4 horizontal steps of 3 vertical units each, and 6 vertical
        // steps are stacked plus 120 dp of margin. For example, width 1080 at DP 3 gives
        // (1080-150)*6/12 = 465, plus 360, for a height of 825.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        mStartX = GRID_MARGIN_LEFT * DP;
        // The steps match onMeasure. With the same numbers, (1080-150)/4 = 232.5 horizontal and
        // 77.5 vertical, and mStartY = 6*77.5+180 = 645, which leaves exactly 180 px of bottom
        // margin in 825.
        mHorStep = (w - 2 * GRID_MARGIN_LEFT * DP) / mHorTickCount;
        mVerStep = mHorStep / WH_SCALE;
        mStartY = mVerTickCount * mVerStep + GRID_MARGIN_TOP * DP;

        // The ellipse has a half-width of 4.1 horizontal steps and a half-height of 5 vertical
        // steps. The last tick, 4 steps out, therefore stays inside its x range, and the arc's top
        // sits one vertical step below the top grid line.
        mArcRectF = new RectF(mStartX - mHorStep * (mHorTickCount + 0.1f)
                , mStartY - mVerStep * (mVerTickCount - 1), mStartX + mHorStep * (mHorTickCount + 0.1f)
                , mStartY + mVerStep * (mVerTickCount - 1));
        // Dots need mArcRectF, so a level string stored before the first layout is applied here.
        if (mLevelStr != null) {
            setPriceLevel(mLevelStr, mSelectTick);
        }
    }

    /**
     * 画网格
     */
    private void drawGrid(Canvas canvas) {
        Path path = new Path();

        // Dashed verticals start one step right of the origin because the y axis at mStartX is
        // drawn solid afterwards.
        float lineX = mStartX + mHorStep;
        float startY = mStartY - mVerStep * mVerTickCount;

        //画竖线
        mGridPaint.setPathEffect(mGridPathEffect);
        // Dash, color and width are reset on every frame because drawCircles and the side lines
        // below change this same paint.
        mGridPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_line_color_2));
        mGridPaint.setStrokeWidth(1 * DP);
        for (int i = 0; i < mHorTickCount; i++) {
            path.moveTo(lineX, mStartY);
            path.lineTo(lineX, startY);
            lineX += mHorStep;
        }

        //画横线
        float lineY = mStartY - mVerStep;
        float stopX = mStartX + mHorStep * mHorTickCount;
        for (int i = 0; i < mVerTickCount; i++) {
            path.moveTo(mStartX, lineY);
            path.lineTo(stopX, lineY);
            lineY -= mVerStep;
        }
        canvas.drawPath(path, mGridPaint);

        //画坐标轴
        mGridPaint.setPathEffect(null);
        // The axes reuse mGridPaint with the dash removed.
        Path path1 = new Path();
        path1.moveTo(mStartX, mStartY);
        path1.lineTo(mStartX, startY);
        path1.moveTo(mStartX, mStartY);
        path1.lineTo(stopX, mStartY);
        canvas.drawPath(path1, mGridPaint);

        //画左侧边线
        mGridPaint.setStrokeWidth(0.5f * DP);
        // The side lines and the bottom bar end 6 dp above the bottom edge. The 6 dp bottom stroke
        // is centered on that y, so it covers 3 dp on either side.
        canvas.drawLine(0, 0, 0, mHeight - 6 * DP, mGridPaint);
        //画右侧边线
        canvas.drawLine(mWidth, 0, mWidth, mHeight - 6 * DP, mGridPaint);

        //画底部线
        mBottomPaint.setShader(new LinearGradient(mStartX, 0,
                mStartX + mHorTickCount * mHorStep, 0
                , Color.argb(255,252, 17, 104), Color.argb(255,255, 97, 44), Shader.TileMode.CLAMP));
        canvas.drawLine(0, mHeight - 6 * DP, mWidth, mHeight - 6 * DP, mBottomPaint);
    }

    /**
     * 画弧线
     */
    private void drawArc(Canvas canvas) {
        // The gradient runs from the top-left of the grid to the right end half a step above the
        // axis, roughly following the arc's fall.
        mArcPaint.setShader(new LinearGradient(mStartX, mStartY - (mVerTickCount - 0.5f) * mVerStep
                , mStartX + mHorTickCount * mHorStep, mStartY - 0.5f * mVerStep
                , Color.argb(255,252, 17, 104), Color.argb(255,255, 97, 44), Shader.TileMode.CLAMP));
        // The arc starts at the top of the ellipse, at -90 degrees, and sweeps 78 degrees
        // clockwise.
        canvas.drawArc(mArcRectF, -90f, 78f, false, mArcPaint);
    }

    /**
     * 画小圆点
     */
    private void drawCircles(Canvas canvas) {
        // Called on every draw; replaces the grid paint's dash and color, which drawGrid restores
        // on the next frame.
        for (int i = 0; i < mCircleDrawables.size(); i++) {
            mCircleDrawables.get(i).draw(canvas);
            if (i == mSelectTick) {
                mGridPaint.setPathEffect(new DashPathEffect(new float[]{4 * DP, 2 * DP, 4 * DP, 2 * DP}, 0));
                mGridPaint.setColor(Color.argb(255, 252, 17, 104));
                // The dashed guide runs from 2 dp above the x axis up to 22 dp below the selected
                // dot's center. It stops short of the dot's outermost ring, which reaches 13.5 dp.
                canvas.drawLine(mStartX + mHorStep * mSelectTick, mStartY - 2 * DP,
                        mStartX + mHorStep * mSelectTick, mCircleDrawables.get(i).getRadiusY() + 22 * DP, mGridPaint);
            }
        }
    }

    /**
     * 画文字
     */
    private void drawTexts(Canvas canvas) {
        // No labels are drawn until setPriceLevel has stored a level string.
        if (mLevelStr == null) {
            return;
        }
        // Each comma-separated entry labels the tick with the same index and reads
        // mCircleDrawables.get(i). The string therefore must not hold more entries than there are
        // dots.
        String[] levels = mLevelStr.split(",");
        for (int i = 0; i < levels.length; i++) {
            if (i == mSelectTick) {
                // The badge bitmap is centered on the tick's x, with its bottom 35 dp above the
                // dot center.
                RectF rectF = new RectF(mStartX + i * mHorStep - mBitmapSelect.getWidth() / 2
                        , mCircleDrawables.get(i).getRadiusY() - 35 * DP - mBitmapSelect.getHeight()
                        , mStartX + i * mHorStep + mBitmapSelect.getWidth() / 2
                        , mCircleDrawables.get(i).getRadiusY() - 35 * DP);
                canvas.drawBitmap(mBitmapSelect, rectF.left, rectF.top, mBitmapPaint);
                mTextPaint.setColor(Color.argb(255,255, 255, 255));
                mTextPaint.setTextSize(Utils.sp2px(11));
                Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
                // Centers the text vertically in the badge. fm.top is negative and fm.bottom
                // positive, so subtracting both from top plus bottom and halving puts the glyph
                // box's middle on the rect's middle.
                float baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("立减" + levels[i], rectF.centerX(), baseline, mTextPaint);
            } else {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                mTextPaint.setTextSize(Utils.sp2px(10));
                mTextPaint.setColor(Color.argb(255,252, 17, 104));
                float textWidth = mTextPaint.measureText(levels[i]);
                canvas.drawText(levels[i], mStartX + i * mHorStep - textWidth / 2, mCircleDrawables.get(i).getRadiusY() - 16 * DP, mTextPaint);
            }

            // The day label under the axis is drawn for every index. The selected one uses the
            // accent color and the rest a half-transparent dark color.
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(Utils.sp2px(10));
            mTextPaint.setColor(i == mSelectTick ? Color.argb(255,252, 17, 104) : Color.argb(127,10, 27, 43));
            // Index 0 gets a fixed first-day text placed 16 dp left of the origin. Other indexes
            // name day i+1, so index 1 reads as day two.
            String day = i == 0 ? "首日下单立减" : "第"+toCH(i+1)+"天";
            float textWidth = mTextPaint.measureText(day);
            canvas.drawText(day, i == 0 ? mStartX - 16 * DP : mStartX + i * mHorStep - textWidth / 2, mStartY + 20 * DP, mTextPaint);
        }
    }

    /**
     * 数字转换成汉字
     */
    private String toCH(int n) {
        // Builds the numeral digit by digit and recurses on the remainder. For example, 12 gives
        // ten then two, and 20 gives two and ten plus an empty remainder. 105 gives one hundred, a
        // zero sign (the remainder 5 has one digit) and five. Six or more digits give an empty
        // string.
        String sn = String.valueOf(n);
        String returnchineseNumber = "";
        if (sn.length() == 1) {
            returnchineseNumber = returnchineseNumber + getCH(n);
            return returnchineseNumber;

        }

        if (sn.length() == 2) {
            if (sn.substring(0, 1).equals("1")) {
                returnchineseNumber = returnchineseNumber + "十";
            } else {
                returnchineseNumber = returnchineseNumber + getCH(n / 10) + "十";
            }
            returnchineseNumber = returnchineseNumber + toCH(n % 10);
        } else if (sn.length() == 3) {
            returnchineseNumber = returnchineseNumber + getCH(n / 100) + "百";
            if (String.valueOf(n % 100).length() < 2) {
                returnchineseNumber = returnchineseNumber + "零";
            }
            returnchineseNumber = returnchineseNumber + toCH(n % 100);
        } else if (sn.length() == 4) {
            returnchineseNumber = returnchineseNumber + getCH((n / 1000)) + "千";
            if (String.valueOf(n % 1000).length() < 3) {
                returnchineseNumber = returnchineseNumber + "零";
            }
            returnchineseNumber = returnchineseNumber + toCH(n % 1000);
        } else if (sn.length() == 5) {
            returnchineseNumber = returnchineseNumber + getCH((n / 10000)) + "萬";
            if (String.valueOf(n % 10000).length() < 4) {
                returnchineseNumber = returnchineseNumber + "零";
            }
            returnchineseNumber = returnchineseNumber + toCH(n % 10000);
        }
        return returnchineseNumber;
    }

    /**
     * 数字转成汉字
     */
    private String getCH(int num) {
        // Only 1 to 9 map to a character; 0 and any other value give an empty string, which toCH
        // relies on for trailing zeros.
        String ch = "";
        switch (num) {
            case 1:
                ch = "一";
                break;
            case 2:
                ch = "二";
                break;
            case 3:
                ch = "三";
                break;
            case 4:
                ch = "四";
                break;
            case 5:
                ch = "五";
                break;
            case 6:
                ch = "六";
                break;
            case 7:
                ch = "七";
                break;
            case 8:
                ch = "八";
                break;
            case 9:
                ch = "九";
                break;
        }
        return ch;
    }

    /**
     * The two fields hold the dot's center as set by setRadiusCenter. draw does nothing here, and
     * the subclasses paint the dot.
     */
    private class BaseCircleDrawable extends Drawable {
        float radiusX, radiusY;

        @Override
        public void draw(Canvas canvas) {

        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        void setRadiusCenter(float radiusX, float radiusY) {
            this.radiusX = radiusX;
            this.radiusY = radiusY;
        }

        float getRadiusY() {
            return radiusY;
        }
    }

    private class LittleCircleDrawable extends BaseCircleDrawable {
        @Override
        public void draw(Canvas canvas) {
            // The unselected dot is a white 5 dp disc outlined by a 2 dp accent stroke on the same
            // radius.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radiusX, radiusY, 5 * DP, paint);
            paint.setColor(Color.argb(255,252, 17, 104));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * DP);
            canvas.drawCircle(radiusX, radiusY, 5 * DP, paint);
        }
    }

    private class BigCircleDrawable extends BaseCircleDrawable {
        private BigCircleDrawable() {

        }
        @Override
        public void draw(Canvas canvas) {
            // The selected dot is an accent 6 dp disc, a white 3 dp ring at 7.5 dp and a faint 6
            // dp halo at 10.5 dp, so it reaches 13.5 dp from the center.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.argb(255,252, 17, 104));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radiusX, radiusY, 6* DP, paint);

            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * DP);
            canvas.drawCircle(radiusX, radiusY, 7.5f * DP, paint);

            paint.setColor(Color.argb(50,252, 17, 104));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6 * DP);
            canvas.drawCircle(radiusX, radiusY, 10.5f * DP, paint);
        }
    }

    /**
     * 根据坐标点x，获取对应纵坐标y轴的取值，利用椭圆的标准方程
     */
    private float getYInArcByX(float a, float b, float x) {
        // Solves the ellipse equation for its upper half, y = b*sqrt(1 - x²/a²), with x measured
        // from the center, and returns -1 when x exceeds a. At tick 4 with a = 4.1 steps, x/a is
        // about 0.976, so y is about 0.22 b.
        return (a < x) ? -1 : (float) (b * Math.sqrt(1 - x * x / (a * a)));
    }

    /**
     * Each call replaces the dots with five new ones. The selected index gets the large dot.
     */
    public void setPriceLevel(String levelStr, int selectDay) {
        mLevelStr = levelStr;
        mSelectTick = selectDay;
        // Before the first layout only the string and index are stored; onSizeChanged calls back
        // here once the ellipse exists.
        if (mArcRectF != null) {
            float a, b;
            a = mArcRectF.width() / 2;
            b = mArcRectF.height() / 2;
            //标准椭圆公式： （y-mArcRectF.centerY()）^2/b^2+(x-mArcRectF.centerX())^2/a^2=1
            BaseCircleDrawable circleDrawable;
            mCircleDrawables.clear();
            // Loops from 0 to mHorTickCount inclusive, so a selectDay outside that range leaves
            // every dot small.
            for (int i = 0; i <= mHorTickCount; i++) {
                if (i == mSelectTick) {
                    circleDrawable = new BigCircleDrawable();
                }else {
                    circleDrawable = new LittleCircleDrawable();
                }
                // The dot's x is the ellipse center plus i steps, and its y is the center minus
                // the upper-half height. With b = 5 vertical steps, tick 0 sits 5 steps above the
                // axis and tick 4 about 1.1 steps above it.
                circleDrawable.setRadiusCenter(mArcRectF.centerX() + i * mHorStep, mArcRectF.centerY() - getYInArcByX(a, b, i * mHorStep));
                mCircleDrawables.add(circleDrawable);
            }
        }
        // Redraws so the new labels and dots appear even when the size has not changed.
        invalidate();
    }
}
