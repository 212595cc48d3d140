/*
 * Lists renters. Each row shows make and model, start and end time, plate, year category,
 * duration, status and a cover image. The adapter keeps the caller's list object itself. clear,
 * addData and loadMore change that list in place and redraw, setData swaps in a new list, and
 * getData returns the same reference.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.mine.model.Renter;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;

public class RenterListAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<Renter> mData = null;
    private LayoutInflater mInflater = null;

    public RenterListAdapter(Context context, ArrayList<Renter> list) {
        this.mContext = context;
        this.mData = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties the caller's list too, since the adapter holds that same object. This needs a
     * non-null list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Renter> list) {
        mData = list;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, so the new renter becomes the first row. If the list is null, nothing is
     * added and nothing is redrawn.
     */
    public void addData(Renter renter) {
        if (mData != null) {
            mData.add(0, renter);
            notifyDataSetChanged();
        }
    }

    /**
     * Expects both the current list and data to be non-null; the new rows are appended after the
     * existing ones.
     */
    public void loadMore(ArrayList<Renter> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it appear after the next
     * notifyDataSetChanged.
     */
    public ArrayList<Renter> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Renter getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Renter renter = mData.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates against the parent without attaching to it, so the row gets layout
            // parameters generated from the parent.
            convertView = mInflater.inflate(R.layout.adapter_renter_list, parent, false);
            viewHolder.cover = (ImageView) convertView
                    .findViewById(R.id.im_car_avatar_useless);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            viewHolder.timeBegin = (TextView) convertView
                    .findViewById(R.id.tv_time_begin);
            viewHolder.timeEnd = (TextView) convertView
                    .findViewById(R.id.tv_time_end);
            viewHolder.status = (TextView) convertView
                    .findViewById(R.id.tv_status);
            viewHolder.license = (TextView) convertView
                    .findViewById(R.id.tv_license_renter_list);
            viewHolder.type = (TextView) convertView
                    .findViewById(R.id.tv_type_renter_list);
            viewHolder.timeDuration = (TextView) convertView
                    .findViewById(R.id.tv_time_duration_renter_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Make and model are joined with a space; string concatenation turns a null part into the
        // text null.
        String make = renter.getMake() + " " + renter.getModule();
        viewHolder.name.setText(make);

        // Joins the start title with the begin time, reformatted by DateUtil using the pattern
        // MM月dd日 HH:mm. The range passed to Utils.setTextColorSpan runs from 0 to the title's
        // length, which covers exactly the title prefix, and the color is gray rgb(131, 141, 149).
        viewHolder.timeBegin.setText(Utils.setTextColorSpan(ResourceUtil
                        .getString(R.string.rent_start_time_title)
                        + DateUtil.string2Time(
                        "MM月dd日 HH:mm", renter.getBegin()), 0,
                ResourceUtil.getString(R.string.rent_start_time_title)
                        .length(), Color.rgb(131, 141, 149)));

        // Built the same way for the end time, using the end title to set the range.
        viewHolder.timeEnd.setText(Utils.setTextColorSpan(ResourceUtil
                        .getString(R.string.rent_end_time_title)
                        + DateUtil.string2Time("MM月dd日 HH:mm",
                        renter.getEnd()), 0, ResourceUtil
                        .getString(R.string.rent_end_time_title)
                        .length(), Color.rgb(131, 141, 149)));

        viewHolder.license.setText(renter.getPlateNumber());

        viewHolder.type.setText(renter.getYearCategory());

        viewHolder.timeDuration.setText(renter.getOrderDuration());

        viewHolder.status.setText(renter.getStatusText());

        // The cover is requested on every bind, using this renter's URL and the row's ImageView.
        ImageCacheManager.resizeCarListImage(renter.getCover(), viewHolder.cover);

        return convertView;
    }

    class ViewHolder {
        ImageView cover;
        TextView name, timeBegin, timeEnd, status,
                license, type, timeDuration;
    }

}
