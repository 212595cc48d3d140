/*
 * Lets the user pick a price range either from a configured list of preset ranges or by typing a
 * custom begin and end price. Two tabs switch between the list and the custom fields through
 * changeItem. A list tap reports the chosen KeyValue, and the confirm button builds a KeyValue
 * whose key is "begin,end". Both paths report through the PopupSelectedListener with the price tag
 * and then dismiss. refreshSelectedIndex restores either mode from a previously chosen KeyValue.
 */
package com.alvotra.android.popup;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.FilterItemAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.manager.ConfigFactory;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.view.widget.EditLayout;

import java.util.List;

public class PricePopup extends BasePopup implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int ITEM_DURATION = 0;
    public static final int ITEM_CUSTOM = 1;
    private ListView mListView = null;
    private View  mLayoutCustom = null ;
    private TextView mItemDuration = null ;
    private TextView mItemCustom = null ;
    private Button mBtnConfirm = null ;
    private EditLayout mEtBeginPrice = null ;
    private EditLayout mEtEndPrice = null ;

    private FilterItemAdapter mItemAdapter = null ;
    private List<DataConfiguration.KeyValue> mPriceItems = null ;

    public PricePopup(BasePPActivity context, String tag) {
        super(context, tag);
        setContentView(R.layout.popup_price);
    }

    /**
     * BasePopup.setContentView calls this before inflation, and it fixes the height at 210 dp
     * instead of wrapping the content.
     */
    @Override
    public  void initPopSize(){
        setWidth(Utils.getScreenWidth());
        setHeight(Utils.dip2px(210));
        setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(com.alvotra.android.R.color.transparent)));
        setFocusable(true);
    }

    /**
     * Runs from the constructor through setContentView, so all views and data are ready once
     * construction returns.
     */
    @Override
    public void iniView() {
        super.iniView();

        mItemDuration = (TextView) findViewById(R.id.tv_price_duration);
        mItemDuration.setOnClickListener(this);

        mItemCustom = (TextView) findViewById(R.id.tv_price_custom);
        mItemCustom.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.listview);
        mLayoutCustom = findViewById(R.id.layout_custom);

        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        mEtBeginPrice = (EditLayout) findViewById(R.id.et_begin_price);
        mEtEndPrice = (EditLayout) findViewById(R.id.et_end_price);
        initData();
    }


    /**
     * mPriceItems and the adapter's strings share positions, and onItemClick relies on this to map
     * a row back to its KeyValue.
     */
    private void initData(){
        mPriceItems = ConfigFactory.getInstance().getFilterPrice();
        mItemAdapter = new FilterItemAdapter(mContext,convertData(mPriceItems));
        mItemAdapter.setType(FilterItemAdapter.TYPE_VALUE) ;
        // The first preset starts highlighted until refreshSelectedIndex or a tap changes it.
        mItemAdapter.setSelectedIndex(0);
        mListView.setDividerHeight(0);
        mListView.setAdapter(mItemAdapter);
        mListView.setOnItemClickListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
        // Sizes the list so every row shows without scrolling: 5 presets with a 44 px row height
        // give 220 px.
        params.height=mPriceItems.size()* ResourceUtil.getDimen(R.dimen.edittext_height);
        mListView.setLayoutParams(params);
        changeItem(ITEM_DURATION);

        mEtBeginPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String beginStr = s.toString();
                // Keeps at most 4 characters: typing a fifth turns "12345" into "1234" with the
                // cursor at the end. The setText call fires this watcher again, but the text is
                // then 4 characters long, so it stops there.
                if (beginStr.length() > 4)// 限制price字数
                {
                    beginStr = beginStr.substring(0, 4);
                    mEtBeginPrice.setText(beginStr.toUpperCase());
                    mEtBeginPrice.setSelection(4);
                }
            }
        });

        mEtEndPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Same 4-character limit as the begin field.
                String beginStr = s.toString();
                if (beginStr.length() > 4)// 限制price字数
                {
                    beginStr = beginStr.substring(0, 4);
                    mEtEndPrice.setText(beginStr.toUpperCase());
                    mEtEndPrice.setSelection(4);
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * A KeyValue with a value is a preset, so its position is looked up and highlighted. One
     * without a value is treated as a custom range and its key is split at the comma, so "300,800"
     * puts 300 and 800 into the two fields and no list row is highlighted.
     */
    public void refreshSelectedIndex(DataConfiguration.KeyValue keyValue){
        if(keyValue==null) return;

        if(keyValue!=null&& keyValue.getValue()!=null){
            changeItem(ITEM_DURATION);
            int indext= Utils.indexData(mPriceItems, keyValue);
            mItemAdapter.setSelectedIndex(indext);
        } else {
            changeItem(ITEM_CUSTOM);
            mItemAdapter.setSelectedIndex(-1);
            String []prices=keyValue.getKey().split(",");
            mEtBeginPrice.setText(prices[0]);
            mEtEndPrice.setText(prices[1]);
        }
    }

    /**
     * Shows one panel and hides the other, and gives the active tab a white background while the
     * other tab gets the filter background.
     */
    private void changeItem(int position){
        switch (position){
            case ITEM_DURATION:
                mListView.setVisibility(View.VISIBLE);
                mLayoutCustom.setVisibility(View.GONE);
                mItemDuration.setBackgroundColor(ResourceUtil.getColor(R.color.white));
                mItemCustom.setBackgroundResource(R.drawable.bg_item_filter);
                break;
            case ITEM_CUSTOM:
                mListView.setVisibility(View.GONE);
                mLayoutCustom.setVisibility(View.VISIBLE);
                mItemDuration.setBackgroundResource(R.drawable.bg_item_filter);
                mItemCustom.setBackgroundColor(ResourceUtil.getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_price_duration:
                changeItem(ITEM_DURATION);
                // Leaving the custom tab closes the keyboard that the price fields may have
                // opened.
                Utils.hideSoftInput(view);
                break;
            case R.id.tv_price_custom:
                changeItem(ITEM_CUSTOM);
                break;
            case R.id.layout_mark:
                dismiss();
                break;
            case R.id.btn_confirm:
                Utils.hideSoftInput(mEtBeginPrice);
                Utils.hideSoftInput(mEtEndPrice);
                String begin_price=mEtBeginPrice.getText().toString();
                String end_price=mEtEndPrice.getText().toString();
                // At least one bound is required; a missing begin defaults to 0 and a missing end
                // defaults to 2000.
                if(TextUtils.isEmpty(begin_price)&&TextUtils.isEmpty(end_price)){
                    showToast(R.string.search_car_price_only_one);
                    return ;
                }
                String temp = null;
                if(TextUtils.isEmpty(begin_price)){
                    begin_price="0";
                }

                if(TextUtils.isEmpty(end_price)){
                    end_price="2000";
                }

                float begin=Float.parseFloat(begin_price);
                float end=Float.parseFloat(end_price);
                // An empty range is rejected, and reversed bounds are swapped. For example, begin
                // 800 with end 300 produces key "300,800", and an empty begin with end 50 gives
                // "0,50".
                if(begin==end){
                    showToast(R.string.search_car_price_end_less_start);
                    return;
                }

                if(begin > end){
                    temp=end_price;
                    end_price=begin_price;
                    begin_price=temp;
                }

                // Only the key is set, so refreshSelectedIndex takes its custom branch later when
                // the value reads back null.
                DataConfiguration.KeyValue customPrice =new DataConfiguration.KeyValue();
                customPrice.setKey(begin_price+","+end_price);
                if(mPopupSelectedListener!=null){
                    mPopupSelectedListener.onSelected(this, PopupManager.POPUP_PRICE,customPrice);
                }
                // Clears the preset highlight, because a custom range matches no row.
                mItemAdapter.setSelectedIndex(-1);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Every way of closing, including a selection, hides the keyboard for both fields before the
     * base dismissal, which also calls the listener's onDismiss.
     */
    @Override
    public void dismiss() {
        Utils.hideSoftInput(mEtBeginPrice);
        Utils.hideSoftInput(mEtEndPrice);
        super.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Highlights the row, reports the preset at the same position, then closes the popup.
        mItemAdapter.setSelectedIndex(position);
        if(mPopupSelectedListener!=null){
            mPopupSelectedListener.onSelected(this, PopupManager.POPUP_PRICE, mPriceItems.get(position));
        }
        dismiss();
    }
}
