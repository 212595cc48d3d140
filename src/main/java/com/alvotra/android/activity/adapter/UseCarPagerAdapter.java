/*
 * Serves three UseCarView pages, built once in the constructor from the fragment's context and
 * type codes 1, 3 and 2 in page order. The views are kept for the adapter's whole life, so
 * instantiateItem and destroyItem only attach them to the pager and detach them.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.android.fragment.UseCarsFragment;
import com.alvotra.android.widget.UseCarView;

import java.util.ArrayList;

public class UseCarPagerAdapter extends PagerAdapter{

	private ArrayList<UseCarView> mViews;
	private UseCarsFragment mFragment;
	private Context mContext;

	public UseCarPagerAdapter(UseCarsFragment fragment){
		mFragment = fragment;
		mContext = mFragment.mContext;

		initViews();
	}

	private void initViews(){
		mViews = new ArrayList<>(3);

		UseCarView current = new UseCarView(mContext, 1, mFragment);
		UseCarView future = new UseCarView(mContext, 2, mFragment);
		UseCarView history = new UseCarView(mContext, 3, mFragment);

		mViews.add(current);
		// Added out of creation order: page 1 holds the view made with code 3 and page 2 the one
		// made with code 2.
		mViews.add(history);
		mViews.add(future);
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
		UseCarView view;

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

	public UseCarView getView(int position){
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
		// Each page object is the view itself, so identity comparison is enough.
		return view == object;
	}
}
