// Stand-in for the kankan wheel widget: a WheelView fed by the older WheelAdapter, with a fixed label drawn beside the centre row.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelViewWithLabel extends WheelView {

    private String mLabel;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelViewWithLabel(Context context) {
        this(context, null);
    }

    public WheelViewWithLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewWithLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLabelPaint.setColor(0xff333333);
        mLabelPaint.setTextSize(mTextPaint.getTextSize() * 0.8f);
    }

    public void setAdapter(final WheelAdapter adapter) {
        setViewAdapter(adapter == null ? null : new WheelViewAdapter() {
            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            public CharSequence getItemLabel(int index) {
                return adapter.getItem(index);
            }
        });
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabel == null || mLabel.isEmpty()) return;
        CharSequence current = itemText(getCurrentItem());
        float textWidth = current == null ? 0 : mTextPaint.measureText(current, 0, current.length());
        float x = getWidth() / 2f + textWidth / 2 + mItemHeight / 8f;
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        canvas.drawText(mLabel, x, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mLabelPaint);
    }
}
