/*
 * Shows PoiItem search results as numbered rows, each with a title whose keyword is highlighted
 * and a snippet line. The constructor measures one inflated row so callers can read its height
 * through getItemHeight. setKeyword sets the text to highlight, and the ClickHandler is attached
 * to each binding when it is created.
 */
package com.alvotra.common.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.alvotra.common.R;
import com.alvotra.common.databinding.AdapterMapBinding;

public class ICarsMapAdapter extends BaseBindingQuickAdapter<PoiItem, AdapterMapBinding> {

    private int mItemHeight;
    private int mKeyWordColor;
    private String mKeyWord;
    private ClickHandler mHandler;

    public ICarsMapAdapter(Context context, ClickHandler handler) {
        super(R.layout.adapter_map);
        mHandler = handler;
        //Calculate item size
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_map, null);
        // Zero specs are MeasureSpec.UNSPECIFIED, so the height is the row's natural height with
        // no parent constraints.
        itemView.measure(0, 0);
        mItemHeight = itemView.getMeasuredHeight();
    }

    public void setKeyword(String keyword) {
        mKeyWord = keyword;
        // A value of 0 means no color has been chosen yet, so the default is parsed only on the
        // first call.
        if (mKeyWordColor == 0) {
            mKeyWordColor = Color.parseColor("#8251DD");
        }
    }

    public int getItemHeight() {
        return mItemHeight;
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
        String text = item.getTitle();
        if (TextUtils.isEmpty(mKeyWord) || TextUtils.isEmpty(text)) {
            binding.tvPlace.setText(text);
        } else {
            // Only the first, case-sensitive occurrence is colored: a title of "Park Park" with
            // keyword "Park" gives start 0 and a span over 0..4.
            int start = text.indexOf(mKeyWord);
            if (start != -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mKeyWordColor), start, start + mKeyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvPlace.setText(spannableStringBuilder);
            } else {
                binding.tvPlace.setText(text);
            }
        }
        text = item.getSnippet();
        // Only the first row falls back to the type description when its snippet is empty; any row
        // that is still empty shows a fixed placeholder.
        if (position == 0 && TextUtils.isEmpty(text)) {
            text = item.getTypeDes();
        }
        if (TextUtils.isEmpty(text)) {
            binding.tvSnippet.setText("未知");
        } else {
            binding.tvSnippet.setText(text);
        }
    }

    public interface ClickHandler {
        void onItemClick(PoiItem item);
    }
}
