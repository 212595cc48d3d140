/*
 * Flattens letter-grouped cities into one list, tags each city with its group's letter, and
 * records in mHeaderIndexMap the index of each letter's first city. That index is offset by 2
 * because two fixed keys take 0 and 1. onBindViewHolder therefore adds 2 to a data index before
 * looking it up, and shows the letter label on each group's first city.
 */
package com.alvotra.common.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.common.R;
import com.alvotra.common.model.DataCitiesWithLetter;
import com.alvotra.common.model.DataCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityAdapter extends BaseQuickAdapter<DataCity, BaseViewHolder> {

    private Map<String, Integer> mHeaderIndexMap;

    public SelectCityAdapter(List<DataCitiesWithLetter> cityLetters) {
        super(R.layout.adapter_select_city);
        List<DataCity> cities = new ArrayList<>();
        mHeaderIndexMap = new HashMap<>();
        mHeaderIndexMap.put("定", 0);
        mHeaderIndexMap.put("热", 1);
        int header_view_count;
        int ctotalLength = cityLetters.size();
        header_view_count = mHeaderIndexMap.size(); //2

        DataCitiesWithLetter cityPerLetter;
        List<DataCity> cityList;
        for (int j = 0; j < ctotalLength; j++) {
            cityPerLetter = cityLetters.get(j);  //读取每一个city模型
            cityList = cityPerLetter.cities;
            for (DataCity city : cityList) {
                city.setLetter(cityPerLetter.firstLetter);
            }
            cities.addAll(cityList);

            // 字母对应其第一个城市的位置，从两个固定标题之后开始累计
            mHeaderIndexMap.put(cityPerLetter.firstLetter, header_view_count);
            header_view_count += cityPerLetter.cities.size();
        }

        setNewData(cities);
    }

    public Map<String, Integer> getHeaderIndexMap() {
        return mHeaderIndexMap;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        switch (helper.getItemViewType()) {//返回当前 holder 数据项的类型
            case LOADING_VIEW:
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                //do nothing
                break;
            default:
                int key_position = position - getHeaderLayoutCount(); //普通条目的position
                DataCity city = getData().get(key_position);
                // Data index 3 checks value 5, which is B's entry, so the fourth city shows label
                // B. Data indices are never negative, so the fixed entries 0 and 1 never match.
                if (mHeaderIndexMap.containsValue(key_position + 2)) {  //字母组的第一个城市显示字母标题
                    helper.setGone(R.id.tv_letter, true);
                    helper.setText(R.id.tv_letter, city.getLetter());
                } else {
                    // Hidden explicitly because holders are recycled and may still show an earlier
                    // label.
                    helper.setGone(R.id.tv_letter, false);
                }
                helper.setText(R.id.tv_make, city.getName());
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCity item) {


    }
}
