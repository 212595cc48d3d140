/*
 * Draws a vertical strip of index letters at the right edge and reports which letter the finger is
 * over. It fills a rounded highlight behind the selected letter and, for one second after each
 * change, draws a bubble with an enlarged copy of that letter. Until setLetters gets a non-empty
 * array, the view measures to zero size and draws nothing. onTouchEvent maps the touch height to a
 * letter index, updates selectLetter, choose and mShowBubble, and posts a runnable that hides the
 * bubble; onDraw reads that shared state.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class LetterView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private String[] letter;
    private String selectLetter;
    /**
     * Index under the finger during a touch, or -1 when no touch is active; setSelectLetter checks
     * it, so outside updates cannot override a drag.
     */
    private int choose = -1;
    private int textSize = Utils.dip2px(10);
    private int bubbleTextSize = Utils.dip2px(29);
    /**
     * Width of the highlight column at the right edge; onTouchEvent uses the same 23dp, written
     * there as a literal, to ignore touches left of it.
     */
    private int selectLetterRectWidth = Utils.dip2px(23);
    private boolean mShowBubble;

    private Paint paint;
    private RectF selectLetterRect = new RectF();
    private Path selectLetterPath = new Path();
    private float selectLetterRectRadius = Utils.dip2px(4);
    /**
     * Corner radii as x/y pairs in the order top-left, top-right, bottom-right, bottom-left: only
     * the left corners are rounded, so the highlight looks like a tab against the right edge.
     */
    private float[] selectLetterRectRadiusFloatArray = new float[]{
            selectLetterRectRadius, selectLetterRectRadius,
            0, 0,
            0, 0,
            selectLetterRectRadius, selectLetterRectRadius};

    private Paint selectPaint;
    private Bitmap bubbleBitmap;

    public LetterView(Context context) {
        super(context);
        init();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#6A4FAD"));
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        selectPaint = new Paint();
        selectPaint.setColor(Color.WHITE);
        selectPaint.setAntiAlias(true);
        selectPaint.setTextSize(textSize);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_letter_view_bubble);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without letters the view takes no space.
        if (letter == null) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // The width is fixed at 100dp whatever the parent asks; the height follows the
            // parent's spec.
            super.onMeasure(MeasureSpec.makeMeasureSpec(Utils.dip2px(100), MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letter == null) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth() - getPaddingStart() - getPaddingEnd();
        // Each letter gets an equal integer slice of the padded height; with 26 letters in 530px,
        // each slice is 20px and the 10px left over stay blank at the bottom.
        int singleHeight = height / letter.length;

        for (int i = 0; i < letter.length; i++) {
            // Centres the letter in the highlight column, which takes the rightmost
            // selectLetterRectWidth pixels of the content width; the two 1dp terms together shift
            // it 1.5dp to the right.
            float xPos = (selectLetterRectWidth / 2f) -
                    (paint.measureText(letter[i]) - Utils.dip2px(1)) / 2 + Utils.dip2px(1) + (width - selectLetterRectWidth);
            float yPos = singleHeight * i + singleHeight + getPaddingTop();

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The slice for letter i runs from paddingTop + singleHeight * i down to the start of
            // the next slice.
            selectLetterRect.set(width - selectLetterRectWidth, yPos - singleHeight, width, yPos);

            // Replaces the baseline so the font box is centred vertically in the slice;
            // fontMetrics.top is negative, so subtracting it moves the baseline down.
            yPos = selectLetterRect.top + (selectLetterRect.bottom - selectLetterRect.top - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top;

            // The match is by string, so if a letter occurs twice, both copies are highlighted.
            if (letter[i].equals(selectLetter)) {
                selectLetterPath.reset();
                selectLetterPath.addRoundRect(selectLetterRect, selectLetterRectRadiusFloatArray, Path.Direction.CW);
                // The highlight is filled with the normal letter paint's colour, and the letter is
                // drawn over it in white.
                canvas.drawPath(selectLetterPath, paint);
                // The bubble branch below enlarges selectPaint, so its size is set back before
                // each small letter.
                selectPaint.setTextSize(textSize);

                canvas.drawText(selectLetter, xPos, yPos, selectPaint);

                //绘制气泡
                if (mShowBubble) {
                    // The bubble image sits at the start padding, centred vertically on the
                    // selected slice.
                    canvas.drawBitmap(bubbleBitmap,
                            getPaddingStart(),
                            selectLetterRect.bottom - (selectLetterRect.height() / 2f) - bubbleBitmap.getHeight() / 2f,
                            null);
                    selectPaint.setTextSize(bubbleTextSize);
                    // This is a horizontal extent, the bubble width less 7dp, and the large letter
                    // is centred in it from the view's left edge.
                    float bubbleCenterY = bubbleBitmap.getWidth() - Utils.dip2px(7);
                    float xPos2 = (bubbleCenterY - selectPaint.measureText(letter[i])) / 2f;

                    Paint.FontMetrics fontMetrics2 = selectPaint.getFontMetrics();
                    float  topBottom = selectLetterRect.bottom - (selectLetterRect.height() / 2f) - bubbleBitmap.getHeight() / 2f;
                    // The same centring formula as for the small letters; topBottom cancels inside
                    // the brackets, leaving the bubble height.
                    float yPos2 = topBottom+ (topBottom + bubbleBitmap.getHeight() - topBottom - fontMetrics2.bottom + fontMetrics2.top) / 2f - fontMetrics2.top;

                    canvas.drawText(selectLetter, xPos2, yPos2, selectPaint);
                }
            } else {
                canvas.drawText(letter[i], xPos, yPos, paint);
            }

        }
    }

    /**
     * Posted one second after each change of letter; each change removes the pending copy first,
     * so the bubble stays while the finger keeps crossing letters.
     */
    private Runnable mHiddenBubbleRunnable = new Runnable() {
        @Override
        public void run() {
            mShowBubble = false;
            invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Lifting or cancelling clears choose but keeps selectLetter, so the highlight stays, and
        // the bubble stays until the runnable fires.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
        } else {
            float x = event.getX();
            // Touches left of the letter column return false, so the view does not take them.
            if (x < getWidth() - Utils.dip2px(23)) {
                return false;
            }
            float y = event.getY();
            final int oldChoose = choose;
            final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
            // The offset is divided by the integer slice height and truncated; with 20px slices
            // and no padding, y = 45 gives 2.25, so index 2. Results out of range are dropped by
            // the check below.
            final int c = (int) ((y - getPaddingTop()) / ((getHeight() - getPaddingTop() - getPaddingBottom()) / letter.length));
            if (c >= 0 && c < letter.length) {
                // The listener fires only when the index changes, not on every move within one
                // slice.
                if (oldChoose != c) {
                    selectLetter =letter[c];
                    choose = c;
                    mShowBubble = true;
                    removeCallbacks(mHiddenBubbleRunnable);
                    postDelayed(mHiddenBubbleRunnable, 1000);
                    invalidate();
                    if (null != listener) {
                        listener.onTouchingLetterChanged(selectLetter);
                    }
                }
            }
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * A null or empty list is ignored, and the previous letters stay.
     */
    public void setLetters(List<String> list) {
        if (list != null && list.size() != 0) {
            String[] array = new String[list.size()];
            list.toArray(array);
            setLetters(array);
        }
    }

    public void setLetters(String[] letter) {
        if (letter != null && letter.length != 0) {
            // The first letter is highlighted until a touch or setSelectLetter changes it.
            this.selectLetter = letter[0];
            this.letter = letter;
            // A layout pass is needed because the first non-empty set changes the measured size
            // from zero.
            requestLayout();
        }
    }

    public void setSelectLetter(String selectLetter) {
        if (choose != -1) {
            return;
        }
        this.selectLetter = selectLetter;
        // Selection set from code moves the highlight without showing the bubble.
        mShowBubble = false;
        invalidate();
    }

    /** Letter colour (a colour resource) and size in dp, as the long-rent brand list sets them. */
    public void setTextColorSize(int colorRes, int sizeDp) {
        paint.setColor(getResources().getColor(colorRes));
        // Only the normal paint changes here; selectPaint takes the new textSize on the next draw.
        textSize = Utils.dip2px(sizeDp);
        paint.setTextSize(textSize);
        requestLayout();
    }
}
