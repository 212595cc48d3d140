/*
 * Shows a three-wheel province, city and district picker backed by an AddressPickerDialogHelper
 * that owns all the parsed data. The wheels cascade: moving the province wheel reloads the city
 * list and then the district list, and moving the city wheel reloads the districts. Each step
 * records the selected code in mCurProvinceCode, mCurCityCode or mCurAreaCode, and confirming
 * hands those three codes to the listener and closes the dialog. refreshData and getAddressStr
 * move the wheels to given codes, and release clears the helper's maps once the dialog is finished
 * with.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alvotra.android.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AddressPickerDialog extends CommonBaseDialog implements OnWheelChangedListener {

    private Context mContext;
    private AddressPickerListener mListener;

    private WheelView mWheelProvince;
    private WheelView mWheelCity;
    private WheelView mWheelArea;
    private Button mBtnOk;
    private Button mBtnCancel;

    /**
     * Codes for the current wheel positions; the OK button reports these, not the displayed names.
     * mCurAreaCode is empty when the chosen city has no districts.
     */
    private String mCurProvinceCode;
    private String mCurCityCode;
    private String mCurAreaCode;

    private AddressPickerDialogHelper mDataHelper;

    public void setAddressPickerListener(AddressPickerListener listener) {
        mListener = listener;
    }


    public AddressPickerDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.layout_address_pick_dialog_view);
        setCanceledOnTouchOutside(false);
        mContext = context;
        // The helper reads and parses the asset in its constructor, so it must exist before
        // initData fills the wheels.
        mDataHelper=new AddressPickerDialogHelper(mContext);
        initViews();
        initData();
    }

    private void initViews() {
        mWheelProvince = (WheelView) findViewById(R.id.whell_address_province);
        mWheelCity = (WheelView) findViewById(R.id.whell_address_city);
        mWheelArea = (WheelView) findViewById(R.id.whell_address_area);
        mBtnOk = (Button) findViewById(R.id.wheel_address_ok);
        mBtnCancel = (Button) findViewById(R.id.wheel_address_cancel);

        mWheelProvince.addChangingListener(this);
        mWheelCity.addChangingListener(this);
        mWheelArea.addChangingListener(this);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelected(mCurProvinceCode, mCurCityCode, mCurAreaCode);
                }
                dismiss();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        mWheelProvince.setVisibleItems(5);
        mWheelCity.setVisibleItems(5);
        mWheelArea.setVisibleItems(5);
    }

    private void initData() {

        // Only the province adapter is set here; the city and district loads that follow read the
        // province wheel's current item, so they must run in this order.
        mWheelProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDataHelper.mAllProvinceValues));
        loadCitiesData();
        loadAreasData();
    }

    /**
     * 根据省市区编码，显示对应pick窗内容
     */
    public void refreshData(String provinceCode,String cityCode,String areaCode){
        // Resets all three wheels first, then searches the code arrays in cascade order. The city
        // search reads mAllCityCodes, so it can only match once those hold the chosen province's
        // cities, which onChanged loads when the province wheel moves. A code that is not found
        // leaves its wheel where it was.
        initData();
        for (int i=0;i< mDataHelper.mAllProvinceCodes.length;i++){
            if ( mDataHelper.mAllProvinceCodes[i].equals(provinceCode)){
                mWheelProvince.setCurrentItem(i);
                break;
            }
        }

        if (mDataHelper.mCityCodeMap!=null){
            for (int i = 0; i< mDataHelper.mAllCityCodes.length; i++){
                if (mDataHelper.mAllCityCodes[i].equals(cityCode)){
                    mWheelCity.setCurrentItem(i);
                    break;
                }
            }
        }

        if ( mDataHelper.mAllAreaCodes!=null){
            for (int i=0;i< mDataHelper.mAllAreaCodes.length;i++){
                if ( mDataHelper.mAllAreaCodes[i].equals(areaCode)){
                    mWheelArea.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * 根据省市区编码返回对应的地址字符串
     */
    public String getAddressStr(String provinceCode,String cityCode,String areaCode){
        // Moves the wheels to the given codes as a side effect. The names are joined with no
        // separator, and a code with no name in its map is skipped, so a known province and city
        // with an unknown district code yield just those two names.
        StringBuilder strAddress = new StringBuilder();
        refreshData(provinceCode,cityCode,areaCode);
        if (!TextUtils.isEmpty(mDataHelper.mProvinceCodeMap.get(provinceCode))){
            strAddress.append(mDataHelper.mProvinceCodeMap.get(provinceCode));
        }
        if (!TextUtils.isEmpty(mDataHelper.mCityCodeMap.get(cityCode))){
            strAddress.append(mDataHelper.mCityCodeMap.get(cityCode));
        }
        if (!TextUtils.isEmpty(mDataHelper.mAreaCodeMap.get(areaCode))){
            strAddress.append(mDataHelper.mAreaCodeMap.get(areaCode));
        }
        return strAddress.toString();
    }

    /**
     * 加载当前省份的城市信息
     */
    private void loadCitiesData() {
        int pCurrent = mWheelProvince.getCurrentItem();
        mCurProvinceCode =  mDataHelper.mAllProvinceCodes[pCurrent];
        mDataHelper.loadCurrentCityData(mCurProvinceCode);
        mWheelCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDataHelper.mAllCityValues));
        // The city wheel returns to its first entry, and loadAreasData then loads that city's
        // districts.
        mWheelCity.setCurrentItem(0);
    }

    private void loadAreasData() {
        int pCurrent = mWheelCity.getCurrentItem();
        mCurCityCode =  mDataHelper.mAllCityCodes[pCurrent];
        mDataHelper.loadCurrentAreaData(mCurCityCode);
        if(mDataHelper.mAllAreaCodes==null || mDataHelper.mAllAreaCodes.length == 0){
            // An empty string stands for no district, so the OK button still reports three values.
            mCurAreaCode  = "";
        }else{
            mCurAreaCode = mDataHelper.mAllAreaCodes[0];
        }
        mWheelArea.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDataHelper.mAllAreaValues));
        mWheelArea.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mWheelProvince) {
            loadCitiesData();
            loadAreasData();
        } else if (wheel == mWheelCity) {
            loadAreasData();
        } else if (wheel == mWheelArea) {
            mCurAreaCode = mDataHelper.mAllAreaCodes[mWheelArea.getCurrentItem()];
        }
    }

    public interface AddressPickerListener {
        void onSelected(String provinceCode, String cityCode, String areaCode);
    }

    public void release(){
        if (mDataHelper!=null)
            mDataHelper.release();
    }
}
