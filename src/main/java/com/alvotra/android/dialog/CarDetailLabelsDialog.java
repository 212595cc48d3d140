/*
 * Shows a titled popup, sized to 60% of the screen's width and height, in one of three forms: a
 * list of icon-and-text rows, a list of title-and-content sale rows, or a scrollable block of
 * text. Each setter sets the title, shows either the list or the text view and hides the other.
 * For the lists it installs a new adapter before giving it data. Tapping the close button or
 * outside the popup dismisses it.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.common.model.DataCarModule.LimitServer;
import com.alvotra.common.model.DataCarModule.SaleItem;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarDetailLabelsDialog extends CommonBaseDialog{
	private Context mContext;
	private ListView mListView;
	private TextView mTvTitle;
	private TextView mTvDisc;
	private ImageButton mBtnClose;
	public static final int TYPE_SERVICE = 0;
	public static final int TYPE_PROPERTY = 1;
	public static final int TYPE_DISCOUNT = 2;
	public static final int TYPE_CAR_DISC = 3;

	public CarDetailLabelsDialog(Context context) {
		this(context, R.style.common_dialog);
	}
	public CarDetailLabelsDialog(Context context, int theme) {  
		super(context, theme);
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_cardetail_labels);
		setCanceledOnTouchOutside(true);
		mContext = context;
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mListView = (ListView) findViewById(R.id.list_view);
		mBtnClose = (ImageButton) findViewById(R.id.btn_close);
		mBtnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		mTvDisc = (TextView) findViewById(R.id.tv_disc);

		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// For example, a 1080x1920 screen gives a 648x1152 window.
		attributes.width = (int) (Utils.getScreenWidth() * 0.6f);
		attributes.height = (int) (Utils.getScreenHeight() * 0.6f);
		getWindow().setAttributes(attributes);
	}

	/**
	 * An entry whose value holds newlines is split into one entry per line, and each copy keeps
	 * the icon, title and getGa value of the original. For example, a value "A\nB" becomes two
	 * rows with the same icon.
	 */
	public void setPropertyData(String title, List<LimitServer> score, int currentItem){
		mTvTitle.setText(title);
		PropertyAdapter adapter = new PropertyAdapter();
		mListView.setVisibility(View.VISIBLE);
		mTvDisc.setVisibility(View.GONE);
		mListView.setAdapter(adapter);

		//item contains "\n" will be transferred.
		List<LimitServer> newScore = new ArrayList<>();
		// If splitting throws, for example on a null list or entry, the original score list goes
		// to the adapter unchanged. A null list then shows as empty, because getCount treats null
		// as 0.
		try
		{
			for (LimitServer temp : score) {
				String values = temp.getValue();
				if (!Utils.isEmpty(values) && values.contains("\n")) {
					// String.split drops trailing empty pieces, but an empty line in the middle
					// still becomes a row with an empty value.
					String[] mutilValue = values.split("\\n");
					for (String value : mutilValue) {
						newScore.add(new LimitServer(temp.getIcon(), value, temp.getTitle(), temp.getGa()));
					}
				}else {
					newScore.add(temp);
				}
			}
			score = newScore;
		}
		catch (Exception e)
		{
			L.e("transfer /n error: "+e.toString());
		}
		adapter.setData(score);
		// currentItem counts rows after splitting, so a value split into several lines shifts the
		// rows that follow it.
		mListView.setSelection(currentItem);
	}

	public void setDiscountData(String title, List<SaleItem> score, int currentItem){
		mTvTitle.setText(title);
		DiscountAdapter adapter = new DiscountAdapter();
		mListView.setVisibility(View.VISIBLE);
		mTvDisc.setVisibility(View.GONE);
		mListView.setAdapter(adapter);
		adapter.setData(score);
		mListView.setSelection(currentItem);
	}

	public void setCarDisc(String title, String disc){
		mTvTitle.setText(title);
		mTvDisc.setText(disc);
		mTvDisc.setMovementMethod(ScrollingMovementMethod.getInstance()); //make textview scrollable
		// Exactly one of the list and the text view is visible at a time; each setter flips both.
		mListView.setVisibility(View.GONE);
		mTvDisc.setVisibility(View.VISIBLE);
	}

	/**
	 * Each row shows the entry's value as text and loads its icon with Glide.
	 */
	class PropertyAdapter extends BaseAdapter{
		private List<LimitServer> list;
		public void setData(List<LimitServer> serverList){
			list = serverList;
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Rows are reused: a recycled view keeps its ViewHolder in its tag, so only the text
			// and image are set again.
			if(convertView == null){
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_property, null);
				holder.disc = (TextView) view.findViewById(R.id.tv_disc);
				holder.img = (ImageView) view.findViewById(R.id.img_property);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			LimitServer score = list.get(position);
			holder.disc.setText(score.getValue());
			// SIZE_ORIGINAL asks Glide to decode the image at its full size instead of the view's
			// measured size.
			GlideApp.with(mContext).load(score.getIcon()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.img);
			return view;
		}

		class ViewHolder{
			TextView disc;
			ImageView img;
		}


	}

	/**
	 * Each sale row shows a title and its content text, with the same view-reuse pattern as
	 * PropertyAdapter.
	 */
	private class DiscountAdapter extends BaseAdapter {
		private List<SaleItem> list;
		public void setData(List<SaleItem> saleItemList){
			list = saleItemList;
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			if(convertView == null){
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_discount, null);
				holder.title = (TextView) view.findViewById(R.id.tv_title);
				holder.content = (TextView) view.findViewById(R.id.tv_content);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			SaleItem data = list.get(position);
			holder.title.setText(data.getTitle());
			holder.content.setText(data.getContent());
			return view;
		}

		class ViewHolder{
			TextView title;
			TextView content;
		}
	}

}
