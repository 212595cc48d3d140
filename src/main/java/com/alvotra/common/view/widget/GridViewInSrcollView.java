/*
 * Makes a grid measure tall enough for all its rows, so it can sit inside a scrolling parent, by
 * replacing the height constraint on each measure pass.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInSrcollView extends GridView {
	
	public GridViewInSrcollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GridViewInSrcollView(Context context) {
		super(context);
	}
	
	public GridViewInSrcollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, which keeps its top two
		// bits for the mode, and AT_MOST with it lets the grid take its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
