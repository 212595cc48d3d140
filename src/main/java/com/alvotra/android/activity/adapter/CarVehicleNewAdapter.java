/*
 * Shows car brands in one flat list, grouped under letter headers and preceded by a hot entry,
 * with a check mark on the selected brand. setBrands takes the letter groups and
 * refreshHeaderIndex flattens them into mBrands. It marks each group's first brand with its letter
 * and its last brand as the final item. It also records the list position of each header for an
 * index sidebar. getView turns those per-brand marks into a visible letter header, hidden dividers
 * and the check mark.
 */
package com.alvotra.android.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataNewVehicles;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新车型车列表Adapter
 */
public class CarVehicleNewAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * mLetterBrands is the grouped input; mBrands is the flattened list derived from it and is
     * what the rows display.
     */
    private ArrayList<DataNewVehicles.LetterBrand> mLetterBrands;
    private ArrayList<DataNewVehicles.ParentBrand> mBrands;
    /**
     * Compared by brand id rather than by reference, so a selection from another list instance
     * still matches.
     */
    private DataNewVehicles.ParentBrand mSelectBrand;

    /**
     * The map goes from header text to an index that counts the hot entry as 0, so letter entries
     * are brand positions plus one.
     */
    private Map<String, Integer> mHeaderIndexMap = null;
    private String[] mHeaderLetters = null;

    public CarVehicleNewAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setSelectBrand(DataNewVehicles.ParentBrand brand) {
        this.mSelectBrand = brand;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the flat list and index before notifying, so getView never reads a list that is out
     * of step with the groups.
     */
    public void setBrands(ArrayList<DataNewVehicles.LetterBrand> type) {
        this.mLetterBrands = type;
        refreshHeaderIndex();
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list and keeps the last index whose id matches. It returns 0 when nothing is
     * selected, no brands are loaded or nothing matches, which is the same value as a match at
     * position 0.
     */
    public int getSelectBrandIndex() {
        if (mSelectBrand != null && mBrands != null) {
            int selectIndex = 0;
            for (int i = 0; i < mBrands.size(); i++) {
                if (mSelectBrand.getBrandId().equals(mBrands.get(i).getBrandId())) {
                    selectIndex = i;
                }
            }
            return selectIndex;
        }
        return 0;
    }

    public String[] getHeaderLetters() {
        return mHeaderLetters;
    }

    public ArrayList<DataNewVehicles.ParentBrand> getBrandsList() {
        return mBrands;
    }

    @SuppressLint("DefaultLocale")
    private void refreshHeaderIndex() {
        // Every call starts fresh collections, so repeated setBrands calls do not pile up brands
        // or headers.
        mBrands = new ArrayList<>();
        mHeaderIndexMap = new HashMap<>();
        List<String> list = new ArrayList<>();
        // The hot entry is always registered at index 0 before the input is checked.
        mHeaderIndexMap.put(ResourceUtil.getString(R.string.hot), 0);
        list.add(ResourceUtil.getString(R.string.hot));
        // On an empty input, mBrands stays empty and the map holds only the hot entry.
        if (Utils.isEmpty(mLetterBrands)) return;
        int size = mLetterBrands.size();
        for (int i = 0; i < size; i++) {
            DataNewVehicles.LetterBrand config = mLetterBrands.get(i);
            list.add(config.getLetter());
            ArrayList<DataNewVehicles.ParentBrand> parentBrands = config.getBrandList();
            // Each group needs at least one brand, since get(0) on an empty list throws. The flags
            // are written into the brand objects themselves, which getView later reads.
            parentBrands.get(0).setPinyinHeader(config.getLetter());
            parentBrands.get(parentBrands.size() - 1).setLastItem(true);
            // The index is recorded before this group is appended and is offset by one for the hot
            // entry. With groups A of 3 brands and B of 2, A maps to 1 and B maps to 4.
            mHeaderIndexMap.put(config.getLetter(), mBrands.size() + 1);
            mBrands.addAll(config.getBrandList());
        }
        mHeaderLetters = new String[list.size()];
        list.toArray(mHeaderLetters);
    }

    public Map<String, Integer> getHeaderIndexMap() {
        return mHeaderIndexMap;
    }

    @Override
    public int getCount() {
        return mBrands == null ? 0 : mBrands.size();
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
        DataNewVehicles.ParentBrand brand = mBrands.get(position);
        ViewHodler holder;
        View rowView;
        if (convertView == null) {
            holder = new ViewHodler();
            rowView = mInflater.inflate(R.layout.adapter_car_vehicle_new, null);
            holder.make = (TextView) rowView.findViewById(R.id.tv_make);
            holder.letter = (TextView) rowView.findViewById(R.id.tv_letter);
            holder.checkbox = (ImageView) rowView.findViewById(R.id.tv_checkbox);
            holder.layoutLetter = rowView.findViewById(R.id.ll_letter);
            holder.devider = rowView.findViewById(R.id.line);
            rowView.setTag(holder);
        } else {
            holder = (ViewHodler) convertView.getTag();
            rowView = convertView;
        }
        String selectId = brand.getBrandId();
        // The check mark is set on or off for every row, since recycled rows keep their previous
        // visibility.
        if (mSelectBrand != null && selectId.equals(mSelectBrand.getBrandId())) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // Only the first brand of each letter group carries a header, so the letter bar appears
        // once per group.
        if (Utils.isEmpty(brand.getPinyinHeader())) {
            holder.layoutLetter.setVisibility(View.GONE);
        } else {
            holder.layoutLetter.setVisibility(View.VISIBLE);
            holder.letter.setText(brand.getPinyinHeader());
        }
        // The divider is hidden on the last brand of each group, just above the next letter
        // header.
        if (brand.isLastItem()) {
            holder.devider.setVisibility(View.GONE);
        } else {
            holder.devider.setVisibility(View.VISIBLE);
        }
        holder.make.setText(brand.getBrandName());
        return rowView;
    }

    class ViewHodler {
        TextView make;
        TextView letter;
        ImageView checkbox;
        View layoutLetter;
        View devider;
    }
}
