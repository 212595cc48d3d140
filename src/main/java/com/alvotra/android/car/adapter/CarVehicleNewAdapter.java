/*
 * Lists car brands grouped by initial letter in a ListView, with a letter header on the first
 * brand of each group. setBrands flattens the letter groups into one brand list. It also builds a
 * map from each letter to its first row plus one, with a fixed hot entry at 0, and an ordered
 * letter array that starts with the hot entry. getView shows a header on a row when position+1 is
 * one of the map's values.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarVehicleNewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Values are first-row positions shifted up by one, which leaves 0 free for the hot entry.
     */
    private Map<String, Integer> mHeaderIndexMap = null;
    private String[] mHeaderLetters = null;
    private List<DataNewVehicles.LetterBrand> mLetterBrands;
    private List<DataNewVehicles.ParentBrand> mBrands;
    private DataNewVehicles.ParentBrand mSelectBrand;

    public CarVehicleNewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectBrand(DataNewVehicles.ParentBrand selectBrand) {
        mSelectBrand = selectBrand;
        notifyDataSetChanged();
    }

    public void setBrands(ArrayList<DataNewVehicles.LetterBrand> data) {
        mLetterBrands = data;
        refreshHeaderIndex();
        notifyDataSetChanged();
    }

    public String[] getHeaderLetters() {
        return mHeaderLetters;
    }

    public List<DataNewVehicles.ParentBrand> getBrandsList() {
        return mBrands;
    }

    private void refreshHeaderIndex() {
        // Rebuilt from scratch on every call, so groups from an earlier data set do not linger.
        mBrands = new ArrayList<>();
        mHeaderIndexMap = new HashMap<>();
        List<String> headerLetters = new ArrayList<>();
        mHeaderIndexMap.put(Constants.HOT_LETTER, 0);
        headerLetters.add(Constants.HOT_LETTER);
        // With no groups the method returns early: the map holds only the hot entry, mBrands is
        // empty, and mHeaderLetters keeps whatever it held before.
        if (Utils.isEmpty(mLetterBrands)) {
            return;
        }
        for (int i = 0, length = mLetterBrands.size(); i < length; i++) {
            DataNewVehicles.LetterBrand letterModels = mLetterBrands.get(i);
            headerLetters.add(letterModels.getLetter());
            ArrayList<DataNewVehicles.ParentBrand> brands = letterModels.getBrandList();
            // Each brand is stamped with its group letter, and getView later shows that letter as
            // the header text.
            for (DataNewVehicles.ParentBrand brand : brands) {
                brand.setPinyinHeader(letterModels.getLetter());
            }
            // Each group needs a non-null brand list with at least one entry, since its last
            // element is read here and flagged as the group's last item.
            DataNewVehicles.ParentBrand lastBrand = brands.get(brands.size() - 1);
            lastBrand.setLastItem(true);
            // Example: groups A with 3 brands and B with 2 map A to 0+1=1 and B to 3+1=4. Rows 0
            // and 3 then get headers because 0+1 and 3+1 are map values.
            mHeaderIndexMap.put(letterModels.getLetter(), mBrands.size() + 1);
            mBrands.addAll(letterModels.getBrandList());
        }
        mHeaderLetters = new String[headerLetters.size()];
        headerLetters.toArray(mHeaderLetters);
    }

    public Map<String, Integer> getHeaderIndexMap() {
        return mHeaderIndexMap;
    }


    @Override
    public int getCount() {
        return mBrands == null ? 0 : mBrands.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the brand; callers get brands through getBrandsList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        DataNewVehicles.ParentBrand brand = mBrands.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_car_vehicle_new, viewGroup, false);
            holder.make = view.findViewById(R.id.tv_make);
            holder.letter = view.findViewById(R.id.tv_letter);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // containsValue scans every map entry for each bound row.
        if (mHeaderIndexMap.containsValue(position + 1)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(brand.getPinyinHeader());
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.make.setText(brand.getBrandName());
        return view;
    }

    class ViewHolder {
        TextView make;
        TextView letter;
    }

}
