/*
 * Shows the configured transmission options as a single-choice list in a popup 120 dp high,
 * reports the tapped option with the transmission tag and then closes. refreshSelectedIndex
 * highlights the option that matches a previously chosen KeyValue.
 */
package com.alvotra.android.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.FilterItemAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.manager.ConfigFactory;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class TransmissionPopup extends BasePopup implements AdapterView.OnItemClickListener {
	private ListView mListView = null;
	private FilterItemAdapter mItemAdapter = null ;

	private List<DataConfiguration.KeyValue> mTransmissionItems=null;

	public TransmissionPopup(BasePPActivity context,String tag) {
		super(context,tag);
		// Reuses the sort popup layout, and iniView looks up its listview_sort list.
		setContentView(R.layout.popup_sort);
	}

	@Override
	public void iniView() {
		super.iniView();
		mListView = (ListView) findViewById(R.id.listview_sort);
		mListView.setDividerHeight(0);

		initData();
	}

	@Override
	public  void initPopSize(){
		setWidth(Utils.getScreenWidth());
		setHeight(Utils.dip2px(120));
		setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(com.alvotra.android.R.color.transparent)));
		setFocusable(true);
	}

	/**
	 * No row is preselected here; the highlight comes from refreshSelectedIndex or a tap.
	 */
	private void initData(){
		mTransmissionItems = ConfigFactory.getInstance().getFilterTransmission();
		mItemAdapter = new FilterItemAdapter(mContext,convertData(mTransmissionItems));
		mItemAdapter.setType(FilterItemAdapter.TYPE_VALUE) ;
		mListView.setAdapter(mItemAdapter);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Passes the value straight to Utils.indexData with no null check and uses whatever index
	 * comes back as the highlight.
	 */
	public void refreshSelectedIndex(DataConfiguration.KeyValue keyValue){
		int indext= Utils.indexData(mTransmissionItems, keyValue);
		mItemAdapter.setSelectedIndex(indext);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Positions match mTransmissionItems because the adapter was built from convertData of
		// that list.
		mItemAdapter.setSelectedIndex(position);
		if(mPopupSelectedListener!=null){
			mPopupSelectedListener.onSelected(this, PopupManager.POPUP_TRANSMISSION, mTransmissionItems.get(position));
		}
		dismiss();
	}
}
