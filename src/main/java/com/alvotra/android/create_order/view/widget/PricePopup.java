/*
 * A price filter dropdown with two modes: preset price ranges from ConfigFactory, and a custom
 * mode with begin and end price fields. The tv_price_duration and tv_price_custom tabs switch
 * between the modes through changeItem. Picking a preset reports that configuration item to the
 * listener. Confirming a custom range builds a new KeyValue whose key is "begin,end" and whose
 * value is unset. refreshSelectedIndex relies on that null value to tell the two kinds apart when
 * it restores an earlier choice. Both paths report the tag "popup_price" and then dismiss, which
 * also hides the soft keyboard.
 */
package com.alvotra.android.create_order.view.widget;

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

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.util.ListUtil;
import com.alvotra.android.create_order.view.adapter.FilterItemAdapter;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.EditLayout;

import java.util.List;

public class PricePopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Mode ids for changeItem: ITEM_DURATION shows the preset list and ITEM_CUSTOM shows the input
     * fields.
     */
    public static final int ITEM_DURATION = 0;
    public static final int ITEM_CUSTOM = 1;

    private ListView mListView = null;
    private View mLayoutCustom = null;
    private TextView mItemDuration = null;
    private TextView mItemCustom = null;
    private EditLayout mEtBeginPrice = null;
    private EditLayout mEtEndPrice = null;
    private FilterItemAdapter mItemAdapter = null;
    private List<DataConfiguration.KeyValue> mPriceItems = null;

    /**
     * Through BasePopup this call runs initPopSize and then iniView, so every view field is set by
     * the time the constructor returns.
     */
    public PricePopup(BaseActivity context, String tag) {
        super(context, tag);
        setContentView(R.layout.popup_price);
    }

    /**
     * Matches the base sizing except for a fixed height of 210 dp instead of wrap content.
     */
    @Override
    public void initPopSize() {
        this.setWidth(Utils.getScreenWidth());
        this.setHeight(Utils.dip2px(210.0F));

        this.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.transparent)));
        this.setFocusable(true);
    }

    @Override
    public void iniView() {
        super.iniView();

        mItemDuration = (TextView) findViewById(R.id.tv_price_duration);
        mItemDuration.setOnClickListener(this);
        mItemCustom = (TextView) findViewById(R.id.tv_price_custom);
        mItemCustom.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listview);
        mLayoutCustom = findViewById(R.id.layout_custom);
        Button button = (Button) findViewById(R.id.btn_confirm);
        button.setOnClickListener(this);
        mEtBeginPrice = (EditLayout) findViewById(R.id.et_begin_price);
        mEtEndPrice = (EditLayout) findViewById(R.id.et_end_price);

        initData();
    }

    /**
     * Runs from iniView after all views are found. The configured price list must not be null,
     * because its size sets the list height.
     */
    private void initData() {
        mPriceItems = ConfigFactory.getInstance().getFilterPrice();

        mItemAdapter = new FilterItemAdapter(mContext, convertData(mPriceItems));
        mItemAdapter.setType(1);
        // The first preset starts out selected.
        mItemAdapter.setSelectedIndex(0);
        mListView.setDividerHeight(0);
        mListView.setAdapter(mItemAdapter);
        mListView.setOnItemClickListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
        // The list height is one edittext_height per preset, so 4 presets at 48 px make it 192 px
        // tall.
        params.height = mPriceItems.size() * ResourceUtil.getDimen(R.dimen.edittext_height);
        mListView.setLayoutParams(params);

        // The popup opens in preset mode.
        changeItem(ITEM_DURATION);

        mEtBeginPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String beginPrice = editable.toString();
                // 限制最多输入4个字符
                if (beginPrice.length() > 4) {
                    beginPrice = beginPrice.substring(0, 4);
                    // Setting the text fires this watcher again, but the text is then 4 characters
                    // long, so the second pass changes nothing and the updates do not loop.
                    mEtBeginPrice.setText(beginPrice.toUpperCase());
                    // 如果不设置输入框新的值，他会默认在第0个位置插入输入的新输入
                    mEtBeginPrice.setSelection(4);
                }
            }
        });

        mEtEndPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String endPrice = editable.toString();
                // 限制最多输入4个字符
                if (endPrice.length() > 4) {
                    endPrice = endPrice.substring(0, 4);
                    // Same re-entry as the begin field: the second pass sees 4 characters and
                    // stops.
                    mEtEndPrice.setText(endPrice.toUpperCase());
                    // 如果不设置输入框新的值，他会默认在第0个位置插入输入的新输入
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
     * Restores an earlier choice. A non-null value marks a preset, which switches to the list and
     * selects the index that ListUtil.indexOfData finds. A null value marks a custom range: the
     * list selection is cleared with -1, and the key is split on the comma, so "100,500" fills
     * begin 100 and end 500.
     */
    public void refreshSelectedIndex(DataConfiguration.KeyValue item) {
        if (item == null) {
           return;
        }

        if (item.getValue() != null) {
            changeItem(ITEM_DURATION);

            int index = ListUtil.indexOfData(mPriceItems, item);
            mItemAdapter.setSelectedIndex(index);

        } else {
            changeItem(ITEM_CUSTOM);
            mItemAdapter.setSelectedIndex(-1);

            String[] split = item.getKey().split(",");
            mEtBeginPrice.setText(split[0]);
            mEtEndPrice.setText(split[1]);
        }
    }

    /**
     * Shows one pane and hides the other, giving the active tab a white background and the
     * inactive one bg_item_filter. Any other tag changes nothing.
     */
    private void changeItem(int tag) {
        switch (tag) {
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
        int id = view.getId();
        if (id == R.id.tv_price_duration) {
            changeItem(ITEM_DURATION);
            // The keyboard is hidden when leaving custom mode, because the list has no text input.
            Utils.hideSoftInput(view);
        } else if (id == R.id.tv_price_custom) {
            changeItem(ITEM_CUSTOM);
        } else if (id == R.id.btn_confirm) {
            Utils.hideSoftInput(mEtBeginPrice);
            Utils.hideSoftInput(mEtEndPrice);

            String strBeginPrice = mEtBeginPrice.getText();
            String strEndPrice = mEtEndPrice.getText();

            // At least one bound is required. A missing begin becomes 0 and a missing end becomes
            // 2000, so entering only an end of 300 gives "0,300".
            if (TextUtils.isEmpty(strBeginPrice)
                    && TextUtils.isEmpty(strEndPrice)) {
                ToastUtil.show(R.string.search_car_price_only_one);
                return;
            }
            if (TextUtils.isEmpty(strBeginPrice)) {
                strBeginPrice = "0";
            }
            if (TextUtils.isEmpty(strEndPrice)) {
                strEndPrice = "2000";
            }

            // The floats are used only for comparing; the key is built from the entered strings.
            float beginPrice = Float.parseFloat(strBeginPrice);
            float endPrice = Float.parseFloat(strEndPrice);

            // Equal bounds show a toast and keep the popup open.
            if (beginPrice == endPrice) {
                ToastUtil.show(R.string.search_car_price_end_less_start);
                return;
            }

            // Reversed bounds are swapped so the lower one comes first: begin 800 and end 200 give
            // the key "200,800".
            if (beginPrice > endPrice) {
                String temp = strBeginPrice;
                strBeginPrice = strEndPrice;
                strEndPrice = temp;
            }

            DataConfiguration.KeyValue keyValue = new DataConfiguration.KeyValue();
            keyValue.setKey(strBeginPrice + "," + strEndPrice);
            if (mPopupSelectedListener != null) {
                mPopupSelectedListener.onSelected(this, "popup_price", keyValue);
            }

            // 清除listview选中状态
            mItemAdapter.setSelectedIndex(-1);
            dismiss();
        }
    }

    /**
     * Hides the keyboard from both fields before closing; the item-click and confirm paths both
     * close through here.
     */
    @Override
    public void dismiss() {
        Utils.hideSoftInput(mEtBeginPrice);
        Utils.hideSoftInput(mEtEndPrice);
        super.dismiss();
    }

    /**
     * Marks the tapped row and reports the configured item itself, whose value
     * refreshSelectedIndex later reads as a preset.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        mItemAdapter.setSelectedIndex(position);
        if (mPopupSelectedListener != null) {
            mPopupSelectedListener.onSelected(this, "popup_price", mPriceItems.get(position));
        }
        dismiss();
    }
}
