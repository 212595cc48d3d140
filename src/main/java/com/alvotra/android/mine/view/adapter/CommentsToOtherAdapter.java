/*
 * Lists comments in a ListView-style adapter, each row showing a name, a price, a time, a status
 * and a cover picture. The adapter holds the caller's list itself, so clear, addData and loadMore
 * change that list in place before notifying observers, while setData swaps in a new one. getView
 * recycles row views through a ViewHolder stored in each view's tag.
 */
package com.alvotra.android.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.CommentsToOther;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.ArrayList;

public class CommentsToOtherAdapter extends BaseAdapter {
    private ArrayList<CommentsToOther> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The colors are resolved once in the constructor, so getView does not look them up for every
     * row.
     */
    private final int GREEN, ORANGE, GRAY;

    public CommentsToOtherAdapter(Context context, ArrayList<CommentsToOther> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
        GREEN = mContext.getResources().getColor(R.color.green);
        ORANGE = mContext.getResources().getColor(R.color.common_font_color_a);
        GRAY = mContext.getResources().getColor(R.color.gray_dark);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setData(ArrayList<CommentsToOther> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * New items go to the top at index 0; with no list set, the call does nothing and no refresh
     * is sent.
     */
    public void addData(CommentsToOther data) {
        if (mData != null) {
            mData.add(0, data);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addData, this has no null check, so a list must already be set; appended items go to
     * the end.
     */
    public void loadMore(ArrayList<CommentsToOther> append) {
        mData.addAll(append);
        notifyDataSetChanged();
    }

    public ArrayList<CommentsToOther> getData() {
        return mData;
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CommentsToOther getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an insert at the top by addData changes the id of
        // every existing row.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        CommentsToOther car = mData.get(position);
        // Only a freshly inflated row looks up its child views; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_comments_to_other, parent, false);
            viewHolder.cover = convertView.findViewById(R.id.im_car_avatar_useless);
            viewHolder.name = convertView.findViewById(R.id.tv_name);
            viewHolder.price = convertView.findViewById(R.id.tv_price);
            viewHolder.time = convertView.findViewById(R.id.tv_time);
            viewHolder.type = convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(car.getName());
        viewHolder.price.setTextColor(ORANGE);
        viewHolder.price.setText(car.getPrice());
        viewHolder.time.setText(car.getTime());

        // A status whose review-done value is exactly 1 is shown in gray; any other value, such as
        // 0, is shown in orange.
        if (car.getReviewDone() == 1) {
            viewHolder.type.setTextColor(GRAY);
        } else {
            viewHolder.type.setTextColor(ORANGE);
        }
        viewHolder.type.setText(car.getStatusText());
        GlideApp.with(mContext).load(car.getCover()).imgCarList().into(viewHolder.cover);
        return convertView;
    }

    class ViewHolder {

        TextView name, price, time, type;
        ImageView cover;
    }

}
