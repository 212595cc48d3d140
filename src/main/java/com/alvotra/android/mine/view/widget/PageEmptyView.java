/*
 * Vertical LinearLayout that inflates layout_empty into itself and holds its icon and message
 * views. The setters return this for chaining and ignore a 0 resource id or a null string, leaving
 * the current content unchanged.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.mine.R;

public class PageEmptyView extends LinearLayout {

	private static final String TAG = "CarPageEmptyView";
	private Context mContext;

	private ImageView mImLogo;
	private TextView 	mTvMessage;

	public PageEmptyView(Context context) {
		super(context);
		mContext = context;
		initViews();
	}

	public PageEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews();
	}
	
	private void initViews(){
		// Passing this as the root attaches the inflated children directly to this layout.
		inflate(mContext, R.layout.layout_empty, this);
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(VERTICAL);
		
		mImLogo = findViewById(R.id.im_no_message_icon);
		mTvMessage = findViewById(R.id.tv_no_message_tip);
	}
	/**
	 * Returns the live view, so callers can style it directly beyond what the setters offer.
	 */
	public ImageView getEmptyImageView(){
		return mImLogo;
	}
	
	public TextView getEmptyMessageView(){
		return mTvMessage;
	}
	
	/**
	 * 设置空布局图片
	 * @param iconId
	 */
	public PageEmptyView setEmptyImageView(int iconId){
		// Resource id 0 means none, so the image already in the layout stays.
		if(iconId == 0) return this;
		
		mImLogo.setImageResource(iconId);
		return this;
	}
	
	/**
	 * 设置空布局文字
	 * @param messageId
	 */
	public PageEmptyView setEmptyMessage(int messageId){
		if(messageId == 0) return this;
		
		mTvMessage.setText(messageId);
		return this;
	}
	
	/**
	 * 设置空布局文字
	 * @param msgStr
	 */
	public PageEmptyView setEmptyMessage(String msgStr){
		// A null string is ignored, so the previous text stays in place.
		if(msgStr == null) return this;
		
		mTvMessage.setText(msgStr);
		return this;
	}
}
