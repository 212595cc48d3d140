/*
 * Draws a vertical strip of index letters at the right edge and reports the letter under a finger
 * drag to a listener. The padded height is split into equal slots, one per letter; onDraw lays
 * each slot out as a rectangle flush right, and onTouchEvent maps a touch Y back to the same slot
 * index. The selected letter gets a filled shape with rounded left corners and white text, and
 * while mShowBubble is set, a bubble bitmap with an enlarged copy of the letter is drawn level
 * with it. choose holds the touched index during a gesture and is -1 otherwise, which lets
 * setSelectLetter ignore outside updates while the user drags.
 */
package com.alvotra.android.create_order.view.widget;

import android.annotation.SuppressLint;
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

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

import java.util.List;

/**
 * 字母索引
 */

public class LetterView extends View {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Default letters with "#" first; setLetters replaces the array.
     */
    private String[] letter = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private String selectLetter = "#";
    /**
     * Index touched in the current gesture, or -1 when no gesture is active.
     */
    private int choose = -1;
    private Paint paint, selectPaint;
    private int textSize = Utils.dip2px(10);
    private int bubbleTextSize = Utils.dip2px(29);
    private Bitmap bubbleBitmap;
    private RectF selectLetterRect;
    private int selectLetterRectWidth = Utils.dip2px(23);
    private Path selectLetterPath;
    private float selectLetterRectRadius = Utils.dip2px(4);
    /**
     * Path.addRoundRect takes x and y radii per corner in the order top-left, top-right,
     * bottom-right, bottom-left, so only the left corners are rounded.
     */
    private float[] selectLetterRectRadiusFloatArray = new float[]{
            selectLetterRectRadius, selectLetterRectRadius,
            0, 0,
            0, 0,
            selectLetterRectRadius, selectLetterRectRadius};
    private boolean mShowBubble;
    /**
     * Posted from onTouchEvent to hide the bubble after a delay.
     */
    private Runnable mHiddenBubbleRunnable = new Runnable() {
        @Override
        public void run() {
            mShowBubble = false;
            invalidate();
        }
    };

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterView(Context context) {
        super(context);
        init();
    }

    public void init() {
        selectLetterRect = new RectF();
        selectLetterPath = new Path();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null == letter || letter.length == 0) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();  //获取对应高度
        int width = getWidth() - getPaddingStart() - getPaddingEnd();   //获取对应宽度
        // Integer division: a 540 px height with 27 letters gives 20 px slots, and any remainder
        // stays unused at the bottom.
        int singleHeight = height / letter.length;  //获取每一个字母的高度
        for (int i = 0; i < letter.length; i++) {
            float letterSize = paint.measureText(letter[i]);
            // Centres the glyph inside the 23dp selection column at the right edge, nudged by 1dp.
            float x = selectLetterRectWidth / 2F - (letterSize - Utils.dip2px(1)) / 2F + Utils.dip2px(1) + (width - selectLetterRectWidth);
            float y = getPaddingTop() + i * singleHeight + singleHeight;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            selectLetterRect.set(width - selectLetterRectWidth, y - singleHeight, width, y);

            // 计算文字baseline
            float baseline = selectLetterRect.top + (selectLetterRect.bottom - selectLetterRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

            // Matches by string equality, so a letter that appears twice in the array is
            // highlighted at every position.
            if (letter[i].equals(selectLetter)) {
                //选中的状态
                selectLetterPath.reset();
                selectLetterPath.addRoundRect(selectLetterRect, selectLetterRectRadiusFloatArray, Path.Direction.CW);
                canvas.drawPath(selectLetterPath, paint);
                selectPaint.setTextSize(textSize);
                canvas.drawText(selectLetter, x, baseline, selectPaint);
                if (mShowBubble) {
                    // The bubble starts at the left padding and is vertically centred on the
                    // selected slot; its letter is centred over the bubble width less 7dp.
                    canvas.drawBitmap(bubbleBitmap, getPaddingStart(), selectLetterRect.bottom - selectLetterRect.height() / 2f - bubbleBitmap.getHeight() / 2F, null);
                    selectPaint.setTextSize(bubbleTextSize);
                    x = (bubbleBitmap.getWidth() - Utils.dip2px(7f) - selectPaint.measureText(letter[i])) / 2f;
                    y = selectLetterRect.bottom - selectLetterRect.height() / 2f - bubbleBitmap.getHeight() / 2f;
                    fontMetrics = selectPaint.getFontMetrics();
                    // 计算文字baseline
                    baseline = y + ((y + bubbleBitmap.getHeight()) - y - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top;
                    canvas.drawText(selectLetter, x, baseline, selectPaint);
                }
            } else {
                //只画出来
                canvas.drawText(letter[i], x, baseline, paint);
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, every event is consumed and nothing else happens.
        if (null == letter || letter.length == 0) {
            return true;
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Lifting or cancelling clears choose so setSelectLetter works again; the bubble stays
        // until its runnable fires.
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
            choose = -1;
            invalidate();
        } else {
            // Touches left of the 23dp column return false, so such a down event is not consumed
            // here.
            if (event.getX() < getWidth() - Utils.dip2px(23)) {
                return false;
            }
            // 根据触摸点的Y值计算选中字母的位置
            int c = (int) ((y - getPaddingTop()) / ((getHeight() - getPaddingTop() - getPaddingBottom()) / letter.length));

            // The slot is found with the same integer slot height as onDraw: with top padding 0,
            // height 540 and 27 letters, y = 65 gives 65 / 20 = 3, which is "C"; out-of-range
            // slots are ignored.
            if (c >= 0 && c < letter.length) {
                //如果点中和上次的一样就全部不需要刷新
                if (oldChoose == c) {
                    // Staying in the same slot skips the redraw and the listener call.
                    return true;

                }
                selectLetter = letter[c];
                choose = c;
                mShowBubble = true;
                // Removing before posting means the bubble hides 1000 ms after the last letter
                // change, not the first.
                removeCallbacks(mHiddenBubbleRunnable);
                postDelayed(mHiddenBubbleRunnable, 1000);
                invalidate();
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(selectLetter);
                }
            }
        }
        return true;
    }

    /**
     * 设置接口
     */
    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        //触摸选中的字母改变时回调，letter为选中的字母
        void onTouchingLetterChanged(String letter);
    }

    /**
     * A null list is ignored; otherwise the list is copied into an array.
     */
    public void setLetters(List<String> letters) {
        if (letters == null) {
            return;
        }
        String[] letterArr = new String[letters.size()];
        letters.toArray(letterArr);
        setLetters(letterArr);
    }

    /**
     * A null or empty array is stored as is; drawing and touch handling then return early.
     * Otherwise the selection resets to the first letter.
     */
    public void setLetters(String[] letters) {
        this.letter = letters;
        if (letter != null && letter.length > 0) {
            selectLetter = letter[0];
        }
        invalidate();
    }

    public void setSelectLetter(String selectLetter) {
        // Ignored while a drag is in progress, so the user's touch selection is not overwritten.
        if (choose != -1) {
            return;
        }
        this.selectLetter = selectLetter;
        mShowBubble = false;
        invalidate();
    }

}
