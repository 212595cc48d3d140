/*
 * Shows cities as one flat list grouped by first letter, where the first city of each group
 * carries a letter header. Groups arrive as letter-tagged lists. initCities stamps each city with
 * its group's letter and appends them to one flat list, and refreshHeaderIndex records the flat
 * position where each letter's group starts. getView uses that map to decide whether a row shows a
 * header and whether its divider is hidden before the next group, and getHeaderIndexMap exposes
 * the map so callers can jump to a letter. setCites rebuilds the flat list and the map in that
 * same order.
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
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.net.json.DataCityWithLetter;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCityAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<DataCityWithLetter> mCityWithLetters = null;
    /**
     * All cities across all groups in group order; getCount, getView and getCity index this list.
     */
    private ArrayList<DataCity> mCities = new ArrayList<>();
    private LayoutInflater mInflater = null;
    /**
     * Maps a group's first letter to the flat position of that group's first city; "#" always maps
     * to 0.
     */
    private Map<String, Integer> mHeaderIndexMap = null;
    private String mSelectVehicle = null;

    public SelectCityAdapter(Context context, ArrayList<DataCityWithLetter> cities, String selectVehicle) {
        mContext = context;
        mCityWithLetters = cities;
        // The group list passed in must be non-null, since initCities iterates it directly.
        initCities();
        mInflater = LayoutInflater.from(mContext);
        mSelectVehicle = selectVehicle;
        refreshHeaderIndex();
    }

    /**
     * Only appends to mCities and never clears it, so any rebuild must clear first, as setCites
     * does.
     */
    private void initCities() {
        for (DataCityWithLetter cityWithLetter : mCityWithLetters) {
            ArrayList<DataCity> cities = cityWithLetter.getItem();
            for (DataCity city : cities) {
                // Stamps each city with its group letter so getView can label a header row from
                // the city alone.
                city.setLetter(cityWithLetter.getFirstLetter());
            }
            mCities.addAll(cities);
        }
    }

    public void setSelectVehicle(String selectVehicle) {
        mSelectVehicle = selectVehicle;
        notifyDataSetChanged();
    }

    /**
     * Replaces the group list and rebuilds mCities and the header map from it, so the rows shown
     * follow the new groups.
     */
    public void setCites(ArrayList<DataCityWithLetter> cities) {
        mCityWithLetters = cities;
        mCities.clear();
        initCities();
        refreshHeaderIndex();
        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    private void refreshHeaderIndex() {
        mHeaderIndexMap = new HashMap<>();
        // The "#" entry goes in before the empty check, so even with no groups the map is non-null
        // and holds "#" at 0.
        mHeaderIndexMap.put("#", 0);
        if (Utils.isEmpty(mCityWithLetters)) {
            return;
        }
        int size = mCityWithLetters.size();
        int position = 0;
        for (int i = 0; i < size; i++) {
            DataCityWithLetter letter = mCityWithLetters.get(i);
            String firstLetter = letter.getFirstLetter();
            // Groups A with 3 cities and B with 2 give A to 0 and B to 3, and position ends at 5;
            // a repeated first letter overwrites its earlier entry.
            mHeaderIndexMap.put(firstLetter, position);
            position = position + letter.getItem().size();
        }
    }

    public Map<String, Integer> getHeaderIndexMap() {
        return mHeaderIndexMap;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityWithLetters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataCity city = mCities.get(position);
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = mInflater.inflate(R.layout.adapter_car_vehicle_new, null);
            hodler.make = (TextView) convertView.findViewById(R.id.tv_make);
            hodler.letter = (TextView) convertView.findViewById(R.id.tv_letter);
            hodler.checkbox = (ImageView) convertView.findViewById(R.id.tv_checkbox);
            hodler.layoutLetter = convertView.findViewById(R.id.ll_letter);
            hodler.devider = convertView.findViewById(R.id.line);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The checkbox is always hidden, and the header is reset to hidden before the test below
        // so a recycled row does not keep a stale header.
        hodler.checkbox.setVisibility(View.GONE);
        hodler.layoutLetter.setVisibility(View.GONE);
        // A row shows a header when its position starts any group; containsValue scans every map
        // value, so each check is linear in the number of letters.
        if (mHeaderIndexMap.containsValue(position)) {
            hodler.layoutLetter.setVisibility(View.VISIBLE);
            hodler.letter.setText(city.getLetter());
        }
        // The divider is hidden when the next row starts a new group, whose header separates them;
        // with groups A(3) and B(2), row 2 has no divider.
        if (mHeaderIndexMap.containsValue(position + 1)) {
            hodler.devider.setVisibility(View.GONE);
        }else {
            hodler.devider.setVisibility(View.VISIBLE);
        }
        hodler.make.setText(city.getName());

        return convertView;
    }

    public DataCity getCity(int position) {
        // Returns null past the end; a negative position still reaches List.get and throws.
        if (position >= mCities.size()) {
            return null;
        }
        return mCities.get(position);
    }

    public ArrayList<DataCity> getAllCities() {
        // Returns the live list, so changes made by a caller change what the adapter shows.
        return mCities;
    }

    class ViewHodler {
        TextView make;
        TextView letter;
        ImageView checkbox;
        View layoutLetter;
        View devider;
    }
}
