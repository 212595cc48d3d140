/*
 * Fills the cell's three annotated view fields by id at construction, and throws if a view is
 * missing or has the wrong type. unbind clears those fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.alvotra.android.common.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class UserInfoCellView_ViewBinding<T extends UserInfoCellView> implements Unbinder {
	protected T target;

	@UiThread
	public UserInfoCellView_ViewBinding(T target, View source) {
		this.target = target;
		target.mTvNum = Utils.findRequiredViewAsType(source, R.id.cell_num, "field 'mTvNum'", TextView.class);
		target.mImRedDot = Utils.findRequiredViewAsType(source, R.id.cell_red_dot, "field 'mImRedDot'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.cell_title, "field 'mTvTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind has already run once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvNum = null;
		target.mImRedDot = null;
		target.mTvTitle = null;

		this.target = null;
	}
}
