/*
 * Builds a horizontal list row with a left image, title, summary, status text, right image,
 * checkbox and an extra icon, all inflated into this LinearLayout. The constructor sets the
 * background, padding and minimum height, looks up the child views, and then applies the XML
 * attributes for text, src and footerDividersEnabled. Setters return this so calls can be chained.
 * The image and summary setters change visibility as well as content, and the summary setter also
 * moves the row's minimum height between two dimensions. The foot divider is drawn by swapping the
 * background drawable, so it replaces any other background set on the row, and any other
 * background replaces it.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;

/**
 * A 表示条目样式
 * common_row_checkbox: 通过 `showCheckBox` 显示CheckBox, 使用 `getCheckBox` 获取
 * common_row_img_1: 通过 `setImageIcon1`设置图片id的显示, 调用 `setOnClickImageIcon1Listener`设置监听
 * common_row_img_left: 通过 `setImageLeft`设置图片Drawable或id的显示, 使用 `getImageLeftView`获取ImageView
 * common_row_img_right: 通过 `setImageRight`设置图片的显示 中途可 `showRightImage()` or `hideRightImage()`
 * common_row_tv_title
 * common_row_tv_status
 * common_row_tv_summary
 */
public class CommonListRowA extends LinearLayout {

    protected ImageView mImgLeft, mImgRight, mImgIcon1;

    protected TextView mTxtTitle, mTxtSummary, mTxtStatus;

    protected CheckBox mCheckBox;

    public CommonListRowA(Context context) {
        // Passes null attrs, so the attribute-reading branch is skipped and the left image keeps
        // the visibility the layout gives it.
        this(context, null);
    }

    public CommonListRowA(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Using this as the root attaches the inflated children directly to the row, so
        // findViewById below searches inside them.
        inflate(context, R.layout.common_list_row_a_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Only vertical padding is set; any horizontal spacing must come from the inflated layout.
        setPadding(0, (int) getResources().getDimension(R.dimen.common_margin_smaller),
                0, (int) getResources().getDimension(R.dimen.common_margin_smaller));
        // The starting minimum height is the same one setSummaryText restores when the summary is
        // empty.
        setMinimumHeight((int) getResources().getDimension(R.dimen.common_list_row_height_4));
        //subViews
        mImgLeft = (ImageView) findViewById(R.id.common_row_img_left);
        mTxtTitle = (TextView) findViewById(R.id.common_row_tv_title);
        mTxtSummary = (TextView) findViewById(R.id.common_row_tv_summary);
        mTxtStatus = (TextView) findViewById(R.id.common_row_tv_status);
        mImgRight = (ImageView) findViewById(R.id.common_row_img_right);
        mCheckBox = (CheckBox) findViewById(R.id.common_row_checkbox);
        mImgIcon1 = (ImageView) findViewById(R.id.common_row_img_1);

        if (attrs != null) {
            // The TypedArray is recycled once the three attributes have been read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonListRow);
            CharSequence text = a.getText(R.styleable.CommonListRow_android_text);
            // A missing android:text gives null, which setTitleText turns into an empty title.
            setTitleText(text);
            Drawable src = a.getDrawable(R.styleable.CommonListRow_android_src);
            // A missing android:src gives null, which hides the left image.
            setImageLeft(src);
            boolean drawFootDivider = a.getBoolean(R.styleable.CommonListRow_android_footerDividersEnabled, false);
            // A false value is not applied, so the background already set above stays in place.
            if (drawFootDivider) {
                setFootDividerVisible(true);
            }
            a.recycle();
        }
    }

    /**
     * 分割线
     */
    public void setFootDividerVisible(boolean visible) {
        setFootDividerVisible(visible, 0);
    }

    public void setFootDividerVisible(boolean visible, int img) {
        if (visible) {
            // Passing 0 selects the default divider drawable.
            if (img == 0) {
                img = R.drawable.common_row_a_frame_b;
            }
            setBackgroundResource(img);
        } else {
            // Turning the divider off restores the plain row background, which also replaces any
            // custom background set before.
            setBackgroundResource(R.drawable.common_row_bg);
        }
    }

    public CommonListRowA setImageLeft(Drawable img) {
        // The drawable is set before the visibility check, so null both clears the image and hides
        // the view.
        mImgLeft.setImageDrawable(img);
        if (img != null) {
            mImgLeft.setVisibility(VISIBLE);
        } else {
            mImgLeft.setVisibility(GONE);
        }
        return this;
    }

    public CommonListRowA setImageLeft(int img) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), img);
        setImageLeft(drawable);
        return this;
    }

    public ImageView getImageLeftView() {
        return mImgLeft;
    }

    public CommonListRowA setTitleText(CharSequence text) {
        // Null and empty text both become "", so the title never shows stale text.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowA setTitleTextColor(int color) {
        mTxtTitle.setTextColor(color);
        return this;
    }

    public CommonListRowA setTitleText(int res) {
        mTxtTitle.setText(res);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    public CommonListRowA setSummaryText(CharSequence text) {
        // An empty summary collapses its view and returns the row to the taller single-line
        // minimum height, the same as at construction.
        if (TextUtils.isEmpty(text)) {
            mTxtSummary.setVisibility(GONE);
            int size = (int) getResources().getDimension(R.dimen.common_list_row_height_4);
            setMinimumHeight(size);
        } else {
            // The minimum height is changed only when the summary goes from hidden to visible, so
            // later updates to the text leave it as it is.
            if (mTxtSummary.getVisibility() != VISIBLE) {
                mTxtSummary.setVisibility(VISIBLE);
                int size = (int) getResources().getDimension(R.dimen.common_list_row_height_3);
                setMinimumHeight(size);
            }
            // The text is parsed as HTML, so tags render as styling and literal angle brackets or
            // ampersands must be escaped.
            mTxtSummary.setText(Html.fromHtml(text.toString()));
        }
        return this;
    }

    public CommonListRowA setSummaryText(int res) {
        String text = getResources().getString(res);
        setSummaryText(text);
        return this;
    }

    public TextView getSummaryView() {
        return mTxtSummary;
    }

    public CommonListRowA setStatusText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            // Empty status text clears the view but leaves its visibility unchanged.
            mTxtStatus.setText("");
        } else {
            if (mTxtStatus.getVisibility() != VISIBLE)
                mTxtStatus.setVisibility(VISIBLE);
            mTxtStatus.setText(text);
        }
        return this;
    }

    public CommonListRowA setStatusText(int res) {
        String text = getResources().getString(res);
        setStatusText(text);
        return this;
    }

    public TextView getStatusView() {
        return mTxtStatus;
    }

    /**
     * rightImgView
     */
    public CommonListRowA setImageRight(int img) {
        setImageRight(ContextCompat.getDrawable(getContext(), img));
        return this;
    }

    public CommonListRowA setImageRight(Drawable img) {
        if (img != null) {
            // The null check lets the row work with a layout that has no right image view.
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

    public void showRightImage() {
        if (mImgRight != null) {
            mImgRight.setVisibility(VISIBLE);
        }
    }

    public void hideRightImage() {
        if (mImgRight != null) {
            mImgRight.setVisibility(GONE);
        }
    }

    /**
     * CheckBox
     */
    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public void showCheckBox() {
        mCheckBox.setVisibility(VISIBLE);
        // The checkbox takes the right image's place; no method here hides the checkbox again.
        mImgRight.setVisibility(GONE);
    }

    /**
     * ImgView
     */
    public void setOnClickImageIcon1Listener(OnClickListener listener) {
        if (mImgIcon1 != null) {
            mImgIcon1.setOnClickListener(listener);
        }
    }

    public CommonListRowA setImageIcon1(int img) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), img);
        // A resource id that resolves to a null drawable hides the icon.
        setImageIcon(mImgIcon1, drawable);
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
}
