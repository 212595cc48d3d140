/*
 * Row view for one record item. It shows the item's title and content and hides the bottom line on
 * the last row. A check link appears only when the item has a url, and tapping it opens that url
 * in a web view. The layout is inflated once in the constructor, so setData can be called again on
 * the same view.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.common.controller.WebViewHelper;

public class RecordView extends FrameLayout {

    private TextView mTitle;
    private TextView mContent;
    private TextView mTvCheck;
    private View mLine;
    private final Context mContext;


    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init reads its parameter, not the field, so it can run before the final mContext is
        // assigned.
        init(context);
        mContext = context;
    }

    private void init(Context context) {
        setClickable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.widget_record, this);
        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mTvCheck = view.findViewById(R.id.tv_check);
        mLine = view.findViewById(R.id.line);

    }

    public void setData(DataIllega.RecordItem data, boolean islast) {
        // This only hides the line; false leaves its current visibility unchanged.
        if (islast) {
            mLine.setVisibility(View.GONE);
        }
        mTitle.setText(data.getTitle());
        mContent.setText(data.getContent());
        DataIllega.CheckMore checkMore = data.getCheckMore();
        // A missing checkMore or an empty url hides the link; otherwise the tap reads the url from
        // the captured checkMore.
        if (checkMore != null && !TextUtils.isEmpty(checkMore.getUrl())) {
            mTvCheck.setVisibility(View.VISIBLE);
            mTvCheck.setOnClickListener(v -> new WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(checkMore.getUrl())
                    .toWebView());
        } else {
            mTvCheck.setVisibility(View.GONE);
        }
    }
}
