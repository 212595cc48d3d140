/*
 * Lists comments as adapter rows, each showing a name, price, time, status text and cover image.
 * The adapter keeps a reference to the caller's list: setData swaps that reference, while clear,
 * addData and loadMore change the same list in place. Each of these mutators calls
 * notifyDataSetChanged so the list redraws. Row colors are resolved once in the constructor.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.mine.model.CommentsToOther;

import java.util.ArrayList;

public class CommentsToOtherAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<CommentsToOther> mData = null;
    private LayoutInflater mInflater = null;
    private final int GREEN;
    private final int ORANGE;
    private final int GRAY;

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

    public void addData(CommentsToOther comments) {
        // Inserts at the front so the newest comment appears first; it is silently dropped while
        // no list is set.
        if (mData != null) {
            mData.add(0, comments);
            notifyDataSetChanged();
        }
    }

    public void loadMore(ArrayList<CommentsToOther> data) {
        // Unlike addData, clear and loadMore assume a list has been set and throw a
        // NullPointerException on a null one.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<CommentsToOther> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // Null-safe count, so a null list shows an empty view rather than failing.
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommentsToOther getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        CommentsToOther data = mData.get(position);
        // Rows are recycled: views are looked up once per inflated row and cached in the
        // ViewHolder stored as its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_comments_to_other, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.im_car_avatar_useless);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name_profile);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(data.getName());
        holder.price.setTextColor(ORANGE);
        holder.price.setText(data.getPrice());
        holder.time.setText(data.getTime());
        // A reviewDone of 1 greys the status text; any other value keeps it orange. Both branches
        // set a color so a recycled row never keeps the previous row's color.
        if (data.getReviewDone() == 1) {
            holder.type.setTextColor(GRAY);
        } else {
            holder.type.setTextColor(ORANGE);
        }
        holder.type.setText(data.getStatusText());
        GlideApp.with(mContext).load(ImageCacheManager.resizeImage(data.getCover(), 1)).imgCarList().into(holder.cover);
        return convertView;
    }

    class ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;
        TextView time;
        TextView type;
    }
}
