/*
 * Base for full-width popup windows hosted by a BasePPActivity and identified by a tag string.
 * Subclasses call setContentView with a layout id, which sizes the window through the overridable
 * initPopSize, connects dismissal to the listener, inflates the layout and then runs the iniView
 * hook. Because of that order, iniView can find views through findViewById. Choices and dismissals
 * reach the caller through PopupSelectedListener, and a Bundle carries extra arguments.
 */
package com.alvotra.android.popup;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopup extends PopupWindow {

	protected BasePPActivity mContext = null;
	protected PopupSelectedListener mPopupSelectedListener = null;
	
	private LayoutInflater mLayoutInflater = null;
	private View mView = null;
 
	public String mTag = null;
	private String extentionID = null;
	protected Bundle mBundle = null;
	
	public BasePopup(BasePPActivity context, String tag) {
		super(context);
		mContext = context;
		mTag = tag;
		mBundle = new Bundle();
		
		mLayoutInflater = LayoutInflater.from(context);
	}
	
	public String getTag() {
		return mTag;
	}
	
	/**
	 * Merges into the existing bundle instead of replacing it: keys present in both take the new
	 * value, other keys stay, and null is ignored.
	 */
	public void setBundle(Bundle bundle) {
		if (bundle!=null) {
			mBundle.putAll(bundle);
		}
	}
	
	/**
	 * Searches only the inflated layout and returns null until setContentView(int) has run.
	 */
	public View findViewById(int id) {
		if (mView==null) {
			return null;
		}
		return mView.findViewById(id);
	}

	/**
	 * Order matters here. initPopSize runs first so that overrides size the window, and iniView
	 * runs last, after mView is set, so subclass view lookups succeed.
	 */
	public void setContentView(int layoutResId) {
		initPopSize();
		
		// The listener field is read when the dismissal happens, so a listener set after this call
		// still receives onDismiss.
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if (mPopupSelectedListener!=null) {
					mPopupSelectedListener.onDismiss(BasePopup.this);
				}
			}
		});
		
		mView = mLayoutInflater.inflate(layoutResId, null);
		setContentView(mView);
		
		iniView();
	}

	public void initPopSize() {
		setWidth(Utils.getScreenWidth());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(com.alvotra.android.R.color.transparent)));
		setFocusable(true);
	}
	
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}
	
	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}
	
	public void iniView() {
		
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	public void setPopupSelectedListener(
			PopupSelectedListener mPopupSelectedListener) {
		this.mPopupSelectedListener = mPopupSelectedListener;
	}

	public interface PopupSelectedListener {
		public void onSelected(BasePopup p, String tag, Object object);
		public void onDismiss(BasePopup p);
	}

	//集合是List<DataConfiguration.KeyValue>。将集合转换成List<String>
	public static  List<String>  convertData(List<DataConfiguration.KeyValue> items){
		// Keeps order and size and takes only each item's value, so list positions match the
		// source list; a null list gives null.
		if(items==null){
			return null;
		}
		List<String> strings = new ArrayList<String>(items.size());
		for (DataConfiguration.KeyValue value:items){
			strings.add(value.getValue());
		}
		return strings;
	}

	protected void showToast(int resid){
		if(mContext==null){
			return;
		}
		if(mContext instanceof BasePPActivity){
			mContext.showToast(resid);
		}
	}

	protected void showToast(String message){
		if(mContext==null){
			return;
		}
		if(mContext instanceof BasePPActivity){
			mContext.showToast(message);
		}
	}
}
