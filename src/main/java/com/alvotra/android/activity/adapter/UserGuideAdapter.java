/*
 * Serves two WebviewWithProgress pages created once in the constructor, each told through
 * setFromRenter whether the guide came from a renter. The views last as long as the adapter.
 * instantiateItem adds the stored view at index 0 of the container and destroyItem removes it, so
 * the same instances come back each time.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.android.widget.WebviewWithProgress;

import java.util.ArrayList;

public class UserGuideAdapter extends PagerAdapter{

	private ArrayList<WebviewWithProgress> mViews;
	private Context mContext;
	private boolean isFromRenter;

	public UserGuideAdapter(Context context, boolean isFromRenter){
		mContext = context;
		this.isFromRenter = isFromRenter;
		// isFromRenter must be assigned before initViews, which reads it.
		initViews();
	}

	private void initViews(){
		mViews = new ArrayList<WebviewWithProgress>();

		WebviewWithProgress renter = new WebviewWithProgress(mContext);
		WebviewWithProgress control = new WebviewWithProgress(mContext);

		renter.setFromRenter(isFromRenter);
		control.setFromRenter(isFromRenter);

		mViews.add(renter);
		mViews.add(control);
	}

	@Override
	public int getCount(){
		return mViews == null ? 0 : mViews.size();
	}

	/**
	 * create view
	 */
	@Override
	public View instantiateItem(ViewGroup container, int position){
		WebviewWithProgress view;

		view = mViews.get(position);
		container.addView(view, 0);

		return view;
	}

	/**
	 * destroy view
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object){
		container.removeView((View)object);
	}

	public WebviewWithProgress getView(int position){
		// Returns null past the end; a negative position still reaches get and throws.
		if(position >= getCount()){
			return null;
		}

		return mViews.get(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isViewFromObject(View view, Object object){
		// Each page object is the view itself.
		return view == object;
	}
}
