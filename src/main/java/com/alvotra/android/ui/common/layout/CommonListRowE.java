/*
 * A horizontal list-row widget that inflates its own layout (title, a tip text, two icons and an
 * input field) into itself and exposes chainable setters plus getters for the inner views. The XML
 * constructor reads raw attribute values for the height, the footer divider and the text before
 * initViews runs. initViews uses those flags to choose whether to apply the default row height,
 * the bottom-framed background and the initial title. The row height is kept in mHeight and forced
 * during onMeasure rather than through layout params.
 */
package com.alvotra.android.ui.common.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.ui.common.CommonUIUtils;
import com.alvotra.android.ui.common.R;

public class CommonListRowE extends LinearLayout
{
	protected TextView mTxtTitleTip;
	protected TextView mTxtTitle;
	protected ImageView mImgIcon1;
	protected ImageView mImgIcon2;
	private EditText mTxtInput;
	/**
	 * Forced measured height in pixels; 0 means the normal LinearLayout measurement is kept.
	 */
	private int mHeight;
	/**
	 * Drawable shown to the right of the title when the dot is visible; setRedDotStyle replaces
	 * it.
	 */
	private int mImgDotId = R.drawable.common_row_orange_dot;
	/**
	 * True when XML gives a height other than wrap_content or match_parent, which suppresses the
	 * default row height.
	 */
	private boolean mDefineHeight;
	private boolean mDefineFootDivider;
	private String mDefineTitle;
	
	public CommonListRowE(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public CommonListRowE(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The value is compared as text against the numeric constants (-2 and -1), so any other
		// value, such as a dimension, counts as an explicit height.
		String value = CommonUIUtils.getValueFromAttrs(context, attrs, "layout_height");
		if (!TextUtils.isEmpty(value))
		{
			if (!value.equals(String.valueOf(ViewGroup.LayoutParams.WRAP_CONTENT)) && !value.equals(String.valueOf(ViewGroup.LayoutParams.MATCH_PARENT)))
			{
				mDefineHeight = true;
			}
		}

		// Only the exact text "true" turns the footer divider on.
		value = CommonUIUtils.getValueFromAttrs(context, attrs, "footerDividersEnabled");
		if (!TextUtils.isEmpty(value) && value.equals("true"))
		{
			mDefineFootDivider = true;
		}

		value = CommonUIUtils.getTextFromAttrs(context, attrs, "text");
		if (!TextUtils.isEmpty(value))
		{
			mDefineTitle = value;
		}
		
		// Must run after the flags above are read, because initViews branches on them; the
		// one-argument constructor leaves them all false.
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		// With this row as root, the layout is attached to the row and the row itself is returned,
		// so the background is set on the row.
		View view = inflate(context, R.layout.common_list_row_e_view, this);
		view.setBackgroundResource(R.drawable.common_row_bg);

		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.HORIZONTAL);
		mTxtTitle = (TextView) view.findViewById(R.id.common_row_tv_title);
		mTxtTitleTip = (TextView) view.findViewById(R.id.common_row_tv_title_tip);
		mImgIcon1 = (ImageView) view.findViewById(R.id.common_row_img_1);
		mImgIcon2 = (ImageView) view.findViewById(R.id.common_row_img_2);
		mTxtInput = (EditText) view.findViewById(R.id.common_row_et_input);
		// The tip starts hidden; only the setTitleTipText overloads make it visible.
		mTxtTitleTip.setVisibility(View.GONE);

		if (mDefineFootDivider)
		{
			// Runs after the default background is set, so the framed background replaces it.
			setFootDividerVisible(true);
		}
		
		if (!mDefineHeight)
		{
			setHeight((int) (getResources().getDimension(R.dimen.common_list_row_height_4)));
		}

		if (!TextUtils.isEmpty(mDefineTitle))
		{
			setTitleText(mDefineTitle);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// When mHeight is 0 the superclass result stands; otherwise the width is taken from the
		// spec size whatever its mode, and the height is forced.
		if (mHeight != 0)
		{
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
		}
	}

	public void setFootDividerVisible(boolean isVisible)
	{
		if (isVisible)
		{
			int backgroundResource = R.drawable.common_row_b_frame_b;

			if (0 != backgroundResource)
			{
				// 更换背景会重置内边距，先保存再恢复
				int paddingLeft = getPaddingLeft();
				int paddingTop = getPaddingTop();
				int paddingRight = getPaddingRight();
				int paddingBottom = getPaddingBottom();
				setBackgroundResource(backgroundResource);
				setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			}
		} else
		{
			setBackgroundResource(R.drawable.common_row_bg);
		}
	}

	public void setOnClickImagIcon1Listener(View.OnClickListener listener)
	{
		// 设置监听
		if (mImgIcon1 != null)
		{
			mImgIcon1.setOnClickListener(listener);
		}
	}

	public void setOnClickImagIcon2Listener(View.OnClickListener listener)
	{
		// 设置监听
		if (mImgIcon2 != null)
		{
			mImgIcon2.setOnClickListener(listener);
		}
	}
	
	public void setHeight(int height)
	{
		mHeight = height;
		// The stored height is applied the next time the row is measured.
		invalidate();
	}
	
	public CommonListRowE setTitleText(CharSequence text)
	{
		// Null or empty text is set as "", which clears the title.
		mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
		return this;
	}
	
	public CommonListRowE setTitleText(int resId)
	{
		mTxtTitle.setText(resId);
		return this;
	}
	
	public TextView getTitleView()
	{
		return mTxtTitle;
	}
	
	public CommonListRowE setTitleTipText(CharSequence text)
	{
		mTxtTitleTip.setText(TextUtils.isEmpty(text) ? "" : text);
		// The tip is shown even when the text is empty.
		mTxtTitleTip.setVisibility(View.VISIBLE);
		return this;
	}
	
	public CommonListRowE setTitleTipText(int resId)
	{
		mTxtTitleTip.setVisibility(View.VISIBLE);
		mTxtTitleTip.setText(resId);
		return this;
	}
	
	public TextView getTitleTipView()
	{
		return mTxtTitleTip;
	}
	
	public CommonListRowE setRedDotStyle(int resId)
	{
		mImgDotId = resId;
		// The new dot drawable is applied at once by turning the dot on.
		return setRedDotVisible(true);
	}
	
	public CommonListRowE setRedDotVisible(boolean visible)
	{
		if (visible)
		{
			mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
			mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
		} 
		else
		{
			// Clears all four compound drawables of the title, not only the dot.
			mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return this;
	}

	/**
	 * A non-null drawable shows the icon. A null drawable sets the icon to GONE so it takes no
	 * space, and clears its image.
	 */
	private void setImageIcon(final ImageView view, final Drawable drawable)
	{
		if (drawable != null)
		{
			view.setVisibility(View.VISIBLE);
			view.setImageDrawable(drawable);
		} 
		else
		{
			view.setVisibility(View.GONE);
			view.setImageDrawable(null);
		}
	}
	
	public CommonListRowE setImageIcon1(int imageResId)
	{
		// -1 means hide this icon; any other id is loaded through ContextCompat and shown.
		if (-1 == imageResId)
		{
			setImageIcon(mImgIcon1, null);
		} 
		else
		{
			setImageIcon(mImgIcon1, ContextCompat.getDrawable(getContext(), imageResId));
		}
		return this;
	}
	
	public ImageView getImageIcon1View()
	{
		return mImgIcon1;
	}
	
	public CommonListRowE setImageIcon2(int imageResId)
	{
		if (-1 == imageResId)
		{
			setImageIcon(mImgIcon2, null);
		} 
		else
		{
			setImageIcon(mImgIcon2, ContextCompat.getDrawable(getContext(), imageResId));
		}
		return this;
	}
	
	public ImageView getImageIcon2View()
	{
		return mImgIcon2;
	}
	
	public EditText getInputView()
	{
		return mTxtInput;
	}
	
	public CommonListRowE setInputTxt(CharSequence input)
	{
		mTxtInput.setText(TextUtils.isEmpty(input) ? "" : input);
		return this;
	}
	
	public CommonListRowE setInputTxt(int resId)
	{
		// Id 0 is ignored and leaves the current text, whereas the CharSequence overload clears
		// the field on empty input.
		if (resId == 0)
		{
			return this;
		}
		mTxtInput.setText(resId);
		return this;
	}
	
	public String getInputTxt()
	{
		// Returns "" rather than null when the field has no text.
		if (mTxtInput.getText() == null)
		{
			return "";
		}
		return mTxtInput.getText().toString();
	}
	
	public CommonListRowE setInputHintTxt(CharSequence input)
	{
		mTxtInput.setHint(TextUtils.isEmpty(input) ? "" : input);
		return this;
	}
	
	public CommonListRowE setInputHintTxt(int resId)
	{
		if (resId == 0)
		{
			return this;
		}
		mTxtInput.setHint(resId);
		return this;
	}
	
	public CommonListRowE setInputEnable(boolean enable)
	{
		mTxtInput.setEnabled(enable);
		return this;
	}
}
