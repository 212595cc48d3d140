/*
 * Header that inflates a layout holding a grid and lists hot brand names in it. setHotBrands
 * stores the list, attaches a new adapter and sets an item click handler. The adapter reads
 * mHotBrands directly, so the grid shows no items until setHotBrands has been called. A click
 * forwards the grid position to CarVehicleNewActivity, but only when the view's context is that
 * activity.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.activity.CarVehicleNewActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.view.widget.GridViewInSrcollView;

import java.util.ArrayList;

public class VehicleSelectHeaderView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<DataNewVehicles.ParentBrand> mHotBrands;
    private GridViewInSrcollView mGridView;

    public VehicleSelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleSelectHeaderView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the layout to this view, so the grid is looked up
        // among the inflated children.
        View viewHead = mInflater.inflate(R.layout.layout_vehicle_select_head, this);
        mGridView = (GridViewInSrcollView) viewHead.findViewById(R.id.gridview);
    }

    public void setHotBrands(ArrayList<DataNewVehicles.ParentBrand> lists) {
        mHotBrands = lists;
        mGridView.setAdapter(new GridAdapter());
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // With any other context, clicks do nothing. The position indexes into mHotBrands.
            if (mContext instanceof CarVehicleNewActivity) {
                ((CarVehicleNewActivity) mContext).toGenreByHotList(position);
            }
        });
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list reports zero items, so the grid stays empty.
            return mHotBrands == null ? 0 : mHotBrands.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the brand object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call, ignoring convertView.
            convertView = mInflater.inflate(R.layout.adapter_hot_brands, parent, false);
            TextView brandGridItem = (TextView) convertView.findViewById(R.id.tv);
            brandGridItem.setText(mHotBrands.get(position).getBrandName());
            return convertView;
        }
    }
}
