/*
 * Adapts a list of character sequences into list rows, each showing one check layout and a divider
 * line. The owning activity supplies the inflater and the "no limit" string. setData and
 * setSelectedIndex replace state and redraw, and getView reuses recycled rows through a tag
 * holder. A row click goes first to the activity when it is a SimpleListActivity, then to any
 * registered OnListItemClickListener, both with the row position.
 */
package com.alvotra.android.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvotra.android.R;
import com.alvotra.android.activity.SimpleListActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.widget.CheckLayout;

import java.util.ArrayList;

/**
 * simple list adapter
 */
public class SimpleListAdapter extends BaseAdapter{
    private BasePPActivity mContext = null;
    private ArrayList<CharSequence> mDatas = null;
    private LayoutInflater mInflater = null;
    /**
     * -1 means no row is checked, since positions start at 0.
     */
    private int mSelectedIndex = -1;
    private OnListItemClickListener mListener;
    /**
     * getView only ever turns single-line on and never back off, so a recycled row keeps
     * single-line once it has been set.
     */
    private boolean mIsSingleLine = false;

    class ViewHolder{
        CheckLayout checklayout;
        View line;
    }

    public SimpleListAdapter(BasePPActivity context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setSingleLine(boolean isSingleLine){
        mIsSingleLine = isSingleLine;
    }

    public void setSelectedIndex(int curIndex){
        mSelectedIndex = curIndex;
        notifyDataSetChanged();
    }

    public void clear(){
        // Throws NullPointerException if setData was never called, because mDatas starts null; it
        // also empties the caller's own list, since setData keeps that same list object.
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setData(ArrayList<CharSequence> datas){
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        // A null list counts as empty, so the view shows no rows before setData is called.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position){
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder viewHolder;
        String item;

        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_simple_list, null);
            viewHolder.checklayout = (CheckLayout) convertView.findViewById(R.id.el_simple);
            viewHolder.line = convertView.findViewById(R.id.line);
            // Storing the holder on the view lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        item = mDatas.get(position).toString();
        if(mIsSingleLine){
            viewHolder.checklayout.setSingleLine(true);
        }
        viewHolder.checklayout.setText(item);

        //"No limit" option in first row
        if(position == 0 &&  mContext.getString(R.string.no_limit).equals(item)){
            // Bold only when the first row's text equals the no_limit string; the same text at any
            // other position stays plain.
            viewHolder.checklayout.setTextBold(true, R.color.black_dark);
        }else{
            viewHolder.checklayout.setTextBold(false, R.color.common_font_color_4);
        }

		// Both branches set the checked state and color, because a recycled view may still carry
		// the previous row's state.
		if(mSelectedIndex == position){
			viewHolder.checklayout.setChecked(true);
			viewHolder.checklayout.setTextColor(R.color.common_font_color_a);
		}else{
			viewHolder.checklayout.setChecked(false);
			viewHolder.checklayout.setTextColor(R.color.common_font_color_4);
		}

        // A new listener is made on each bind so it captures this position; a recycled row's old
        // listener would report its former row.
        viewHolder.checklayout.setOnClickListener(new OnClickCheckListener(viewHolder.checklayout, position));
        // Hides the divider only on the last row; with 3 items that is position 2.
        if (position == getCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class OnClickCheckListener implements View.OnClickListener{
        CheckLayout mCheckLayout;
        int mPosition;

        public OnClickCheckListener(CheckLayout checkLayout, int position){
            mCheckLayout = checkLayout;
            mPosition = position;
        }

        @Override
        public void onClick(View view){
            //on click
            if(mContext instanceof SimpleListActivity){
                ((SimpleListActivity)mContext).onItemClicked(mPosition);
            }

            //callback
            if(mListener != null){
                // Runs after the activity hook, so both receive the same position.
                mListener.onListItemClick(mPosition);
            }
        }
    }

    public void setOnListItemClickListener(OnListItemClickListener listener){
        mListener = listener;
    }

    public static interface OnListItemClickListener {
        public void onListItemClick(int position);
    }
}
