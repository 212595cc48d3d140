/*
 * Loads the province, city and district tables once from the city.dat asset and serves them to the
 * picker as parallel sorted arrays. The constructor parses the whole file, and loadCurrentCityData
 * and loadCurrentAreaData then rebuild the city or district arrays for one parent code on each
 * wheel change. The code-to-name maps keep growing across these calls, so earlier names can still
 * be looked up. The dialog reads all fields directly, and release drops the maps.
 */
package com.alvotra.android.dialog;

import android.content.Context;

import com.alvotra.android.util.L;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市区三级地址选择弹窗数据帮助类
 */
public class AddressPickerDialogHelper {
    public static final String TAG = "AddressPickerDialogHelper";

    public Context mContext;

    public JSONObject mJsonObj;

    /**省份编码对应详细信息*/
    public Map<String, String> mProvinceCodeMap = new HashMap<String, String>();
    /**市镇编码对应详细信息*/
    public Map<String, String> mCityCodeMap = new HashMap<String, String>();
    /**区县编码对应详细信息*/
    public Map<String, String> mAreaCodeMap = new HashMap<String, String>();

    /**编码对应的市镇信息*/
    public Map<String, JSONObject> mCityJsonMap = new HashMap<String, JSONObject>();
    /**编码对应的区县信息*/
    public Map<String, JSONObject> mAreaJsonMap = new HashMap<String, JSONObject>();

    /** 省份名信息*/
    public String[] mAllProvinceValues;
    /** 省份编码信息*/
    public String[] mAllProvinceCodes;
    /** 市镇名信息*/
    public String[] mAllCityValues;
    /** 市镇编码信息*/
    public String[] mAllCityCodes;
    /** 区县名信息*/
    public String[] mAllAreaValues;
    /**区县编码信息*/
    public String[] mAllAreaCodes;

    public AddressPickerDialogHelper(Context context){
        mContext=context;
        initData();
    }

    private void initData(){
        InputStream is = null;
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            is = mContext.getAssets().open("city.dat");
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                // Bytes are collected whole and decoded as GBK once the file is read.
                data.write(buf, 0, len);
            }
            is.close();
            // Decoding the whole buffer in one step keeps a GBK character that straddles two
            // 1024-byte reads intact.
            mJsonObj = new JSONObject(data.toString("gbk"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A read or parse failure leaves mJsonObj null; every array then stays null and every map
        // stays empty.
        if (mJsonObj == null) {
            return;
        }

        try {
            // The JSON must hold three objects: province maps a code to a name, city maps each
            // province code to an object of city code to name, and district maps each city code to
            // an object of district code to name.
            JSONObject jsonProvice = mJsonObj.getJSONObject("province");
            JSONObject jsonCity = mJsonObj.getJSONObject("city");
            JSONObject jsonArea = mJsonObj.getJSONObject("district");

            Iterator<String> it = jsonCity.keys();
            while (it.hasNext()) {
                String Key = it.next().toString();
                JSONObject Value = jsonCity.getJSONObject(Key);
                mCityJsonMap.put(Key, Value);
            }

            Iterator<String> it2 = jsonArea.keys();
            while (it2.hasNext()) {
                String Key = it2.next().toString();
                JSONObject Value = jsonArea.getJSONObject(Key);
                mAreaJsonMap.put(Key, Value);
            }
            loadCurrentProvinceData(jsonProvice);
        }catch (Exception e){
            L.e(TAG, e);
        }
        // Only the per-parent objects in the two json maps are kept; the parsed root is dropped.
        mJsonObj = null;
    }

    /**
     * 加载当前省份数据
     * @param jsonObj 省份数据
     */
    private void loadCurrentProvinceData(JSONObject jsonObj) {
        try {
            // The arrays are sized from the key count, and JSONObject keys are unique, so every
            // slot is filled.
            mAllProvinceCodes=new String[jsonObj.length()];
            mAllProvinceValues=new String[jsonObj.length()];
            Iterator<String> it = jsonObj.keys();
            int index = 0;
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = jsonObj.getString(key);
                mProvinceCodeMap.put(key, value);
                mAllProvinceCodes[index] = key;
                index++;
            }
            // Codes sort as strings, so "10" comes before "9". The names are then filled in the
            // same order, which keeps index i of the name array paired with index i of the code
            // array; the dialog relies on this when it maps wheel positions to codes.
            Arrays.sort(mAllProvinceCodes);

            index = 0;
            for (String item : mAllProvinceCodes) {
                mAllProvinceValues[index] = mProvinceCodeMap.get(item);
                index++;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    /**
     * 加载当前省份的所有城市信息
     */
    public void loadCurrentCityData(String provinceCode) {
        try {
            // An unknown province code makes this lookup null, so the length call throws before
            // either array is assigned. The exception is logged and the previous city arrays stay
            // in place.
            JSONObject jsonCity = mCityJsonMap.get(provinceCode);
            mAllCityCodes = new String[jsonCity.length()];
            mAllCityValues=new String[jsonCity.length()];
            Iterator<String> it = jsonCity.keys();
            int index = 0;
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = jsonCity.getString(key);
                // Entries are added and never cleared, so names from earlier provinces stay
                // available for lookup by code.
                mCityCodeMap.put(key, value);
                mAllCityCodes[index] = key;
                index++;
            }
            Arrays.sort(mAllCityCodes);

            index = 0;
            for (String item : mAllCityCodes) {
                mAllCityValues[index] = mCityCodeMap.get(item);
                index++;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    /**
     * 加载当前城市的所有区县信息
     */
    public void loadCurrentAreaData(String cityCode) {
        try {
            // Follows the same pattern as the city load: an unknown city code keeps the previous
            // district arrays, which are null only if no district load has succeeded yet.
            JSONObject jsonArea = mAreaJsonMap.get(cityCode);
            mAllAreaCodes = new String[jsonArea.length()];
            mAllAreaValues = new String[jsonArea.length()];
            Iterator<String> it = jsonArea.keys();
            int index = 0;
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = jsonArea.getString(key);
                mAreaCodeMap.put(key, value);
                mAllAreaCodes[index] = key;
                index++;
            }
            Arrays.sort(mAllAreaCodes);

            index = 0;
            for (String item : mAllAreaCodes) {
                mAllAreaValues[index] = mAreaCodeMap.get(item);
                index++;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    /**
     * 释放资源
     */
    public void release(){
        // Only the maps are cleared, and the sorted arrays keep their last contents. Call this
        // only once the picker is no longer used, since the loads and the name lookups read these
        // maps.
        mProvinceCodeMap = null;
        mCityCodeMap = null;
        mAreaCodeMap = null;
        mCityJsonMap = null;
        mAreaJsonMap = null;
    }
}
