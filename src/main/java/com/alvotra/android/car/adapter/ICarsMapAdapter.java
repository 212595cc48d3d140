/*
 * Shows a numbered list of map search results (PoiItem), colouring the first match of a search
 * keyword inside each title and filling in a fallback description line. The constructor measures
 * one unbound row up front so callers can size the list from getItemHeight. setKeyword must be
 * called before rows are bound for the highlight to appear. Row clicks go to the ClickHandler,
 * which is set on each binding as it is created.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.AdapterMapBinding;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class ICarsMapAdapter extends BaseBindingQuickAdapter<PoiItem, AdapterMapBinding> {
    private int mItemHeight;
    private int mKeyWordColor;
    private String mKeyWord;
    private ClickHandler mHandler;

    public ICarsMapAdapter(Context mContext, ClickHandler handler) {
        super(R.layout.adapter_map);
        mHandler = handler;
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_map, null);
        // Measuring with 0,0 (unspecified width and height) gives the row's natural height from
        // its layout alone, before any data is bound.
        view.measure(0, 0);
        mItemHeight = view.getMeasuredHeight();
    }

    public void setKeyword(String keyword) {
        mKeyWord = keyword;
        // The highlight colour is assigned on the first keyword call only and then kept for later
        // keywords.
        if (mKeyWordColor == 0) {
            mKeyWordColor = Color.parseColor("#8251DD");
        }
    }

    public void setData(java.util.List<PoiItem> data) {
        setNewData(data);
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public interface ClickHandler {
        void onItemClick(PoiItem item);
    }

    @Override
    protected void onBindingCreated(AdapterMapBinding binding) {
        binding.setHandler(mHandler);
    }

    @Override
    protected void convert(AdapterMapBinding binding, int position) {
        PoiItem item = getData().get(position);
        binding.setItem(item);
        binding.tvIndex.setText(String.valueOf(position + 1));
        String title = item.getTitle();
        if (TextUtils.isEmpty(mKeyWord) || TextUtils.isEmpty(title)) {
            binding.tvPlace.setText(title);
        } else {
            // Only the first occurrence is coloured; for title "North Station" and keyword
            // "Station" the span covers characters 6 to 13.
            int startFlag = title.indexOf(mKeyWord);
            if (startFlag != -1) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mKeyWordColor);
                stringBuilder.setSpan(colorSpan, startFlag, startFlag + mKeyWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvPlace.setText(stringBuilder);
            } else {
                binding.tvPlace.setText(title);
            }
        }

        String snippet = item.getSnippet();
        // Only the first row falls back to the type description when its snippet is empty; other
        // rows go straight to the placeholder text.
        if (position == 0 && TextUtils.isEmpty(snippet)) {
            snippet = item.getTypeDes();
        }
        if (TextUtils.isEmpty(snippet)) {
            binding.tvSnippet.setText(R.string.map_msg_no_snippet);
        } else {
            binding.tvSnippet.setText(snippet);
        }
    }
}
