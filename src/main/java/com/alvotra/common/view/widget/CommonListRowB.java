/*
 * Builds a second row style: a title that can carry a dot drawable at its end, a subtitle, two
 * icons, status text and a right image, inflated into a horizontal LinearLayout. The constructor
 * sets the background and minimum height, looks up the child views, and then reads only the title
 * text and footerDividersEnabled from XML. Setters return this so calls can be chained. The foot
 * divider swaps the background but keeps the row's padding.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;

/**
 * B 表示条目样式
 */
public class CommonListRowB extends LinearLayout {

    /**
     * 初始化
     *
     * @param attrs 读取 `android:text` 作为标题, `android:footerDividersEnabled` 控制底部分割线
     */
    public CommonListRowB(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.common_list_row_b_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Only a fixed minimum height is set here; unlike row style A, no padding is applied and
        // the summary never changes the height.
        setMinimumHeight((int) getResources().getDimension(R.dimen.common_list_row_height_6));
        //views
        mTxtTitle = (TextView) findViewById(R.id.common_row_tv_title);
        mTxtSubtitle = (TextView) findViewById(R.id.common_row_tv_subtitle);
        mImgIcon1 = (ImageView) findViewById(R.id.common_row_img_1);
        mImgIcon2 = (ImageView) findViewById(R.id.common_row_img_2);
        mTxtStatus = (TextView) findViewById(R.id.common_row_tv_status);
        mImgRight = (ImageView) findViewById(R.id.common_row_img_right);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonListRow);
            CharSequence textTitle = a.getText(R.styleable.CommonListRow_android_text);
            // A missing android:text gives null, which setTitleText turns into an empty title.
            setTitleText(textTitle);
            boolean drawFootDivider = a.getBoolean(R.styleable.CommonListRow_android_footerDividersEnabled, false);
            if (drawFootDivider) {
                setFootDividerVisible(true);
            }
            a.recycle();
        }
    }

    public CommonListRowB(Context context) {
        this(context, null);
    }

    public void setFootDividerVisible(boolean visible) {
        if (visible) {
            int divide_img = R.drawable.common_row_b_frame_b;
            if (divide_img != 0) {
                // The padding is saved and put back because setBackgroundResource can replace it
                // with the padding of the new drawable.
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int right = getPaddingRight();
                int bottom = getPaddingBottom();
                setBackgroundResource(divide_img);
                setPadding(left, top, right, bottom);
            }
        } else
            setBackgroundResource(R.drawable.common_row_bg);
    }

    /**
     * The null check lets the row work with a layout that has no first icon view.
     */
    public void setOnClickImagIcon1Listener(OnClickListener listener) {
        if (mImgIcon1 != null) {
            mImgIcon1.setOnClickListener(listener);
        }
    }

    public void setOnClickImagIcon2Listener(OnClickListener listener) {
        if (mImgIcon2 != null) {
            mImgIcon2.setOnClickListener(listener);
        }
    }

    /**
     * TitleText
     */
    public CommonListRowB setTitleText(CharSequence text) {
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowB setTitleText(int res) {
        mTxtTitle.setText(res);
        return this;
    }

    public CommonListRowB setTitleTextColor(int color) {
        mTxtTitle.setTextColor(color);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    /**
     * Dot Img
     */
    private int mImgDotId = R.drawable.common_row_orange_dot;
    /**
     * All are filled by the constructor's lookups.
     */
    protected TextView mTxtTitle, mTxtSubtitle, mTxtStatus;
    protected ImageView mImgIcon1, mImgIcon2, mImgRight;

    public CommonListRowB setRedDotStyle(int imgDot) {
        // Stores the dot drawable id and shows it at once; later calls to setRedDotVisible(true)
        // reuse this id.
        mImgDotId = imgDot;
        setRedDotVisible(true);
        return this;
    }

    public CommonListRowB setRedDotVisible(boolean show) {
        if (show) {
            // The dot goes at the end of the title at its own size, with common_margin_smaller
            // between the text and the dot.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            // Hiding the dot clears all four compound drawables of the title, including any set
            // elsewhere.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    private void setImageIcon(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(GONE);
            imageView.setImageDrawable(null);
        }
    }


    /**
     * ImageIcon
     */
    public CommonListRowB setImageIcon1(int img) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), img);
        setImageIcon(mImgIcon1, drawable);
        return this;
    }

    public ImageView getImageIcon1View() {
        return mImgIcon1;
    }

    /**
     * Status
     */
    public CommonListRowB setStatusText(CharSequence text) {
        // Unlike row style A, the status view is made visible even when the text is empty.
        if (mTxtStatus.getVisibility() != VISIBLE)
            mTxtStatus.setVisibility(VISIBLE);
        mTxtStatus.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowB setStatusText(int res) {
        String text = getResources().getString(res);
        setStatusText(text);
        return this;
    }

    public CommonListRowB setSubTitleText(String text) {
        // Null or empty text hides the subtitle; the row's minimum height does not change.
        if (TextUtils.isEmpty(text)) {
            mTxtSubtitle.setVisibility(View.GONE);
        } else {
            mTxtSubtitle.setVisibility(View.VISIBLE);
            mTxtSubtitle.setText(text);
        }
        return this;
    }

    public TextView getStatusView() {
        return mTxtStatus;
    }

    /**
     * rightImgView
     */
    public CommonListRowB setImageRight(int img) {
        // A resource that resolves to null hides the right image.
        setImageRight(ContextCompat.getDrawable(getContext(), img));
        return this;
    }

    public CommonListRowB setImageRight(Drawable img) {
        if (img != null) {
            if (mImgRight != null) {
                mImgRight.setVisibility(VISIBLE);
                mImgRight.setImageDrawable(img);
            }
        } else {
            if (mImgRight != null) {
                mImgRight.setVisibility(GONE);
                mImgRight.setImageDrawable(null);
            }
        }
        return this;
    }

    public ImageView getImageRightView() {
        return mImgRight;
    }

    /**
     * Calling setImageRight with a non-null drawable shows the image again.
     */
    public void hideRightImage() {
        if (mImgRight != null) {
            mImgRight.setVisibility(GONE);
        }
    }
}
