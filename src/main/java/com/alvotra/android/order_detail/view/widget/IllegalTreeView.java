/*
 * Renders a vertical step list from an IllegalFlow: a title plus one numbered row for each flow
 * item, with the first item whose status is "doing" drawn as the current step. refreshView sets
 * the title, clears the content container, finds the current index, then builds a fresh
 * IllegalLeaf for each item and passes it its index and whether it is current. Each leaf picks its
 * badge, text weight and colour from that flag and the item's status.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalFlow;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalFlowItem;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class IllegalTreeView extends LinearLayout {

    private TextView mTvTitle;
    private LinearLayout mLayoutContent;

    public IllegalTreeView(Context context) {
        super(context);
        initView();
    }

    public IllegalTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors end here; the layout is inflated into this view itself, so the title and
     * content ids are looked up on it.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_illegal_tree, this);
        mTvTitle = findViewById(R.id.tv_title);
        mLayoutContent = findViewById(R.id.layout_content);
    }

    public void refreshView(IllegalFlow flow) {
        mTvTitle.setText(flow.getTitle());
        // Old rows are removed before the empty check, so an empty or null item list leaves no
        // stale rows behind while the container is hidden.
        mLayoutContent.removeAllViews();
        List<IllegalFlowItem> items = flow.getItems();
        if (Utils.isEmpty(items)) {
            mLayoutContent.setVisibility(GONE);
            return;
        }
        mLayoutContent.setVisibility(VISIBLE);
        // 找到当前doing
        int doingPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            IllegalFlowItem item = items.get(i);
            if (item.getStatus().equals("doing")) {
                doingPosition = i;
                break;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            IllegalLeaf leaf = new IllegalLeaf(getContext());
            // The leaf shows i + 1, so the first item is labelled 1.
            leaf.refreshView(i, items.get(i), i == doingPosition);
            mLayoutContent.addView(leaf);
        }
    }

    private class IllegalLeaf extends RelativeLayout {

        TextView tvIndex;
        TextView tvFlow;
        TextView tvTime;

        public IllegalLeaf(Context context) {
            super(context);
            initView(context);
        }

        public IllegalLeaf(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        private void initView(Context context) {
            // The params are set before the leaf is added, so each row fills the parent's width
            // and wraps its height.
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            LayoutInflater.from(context).inflate(R.layout.layout_illegal_leaf, this);
            tvIndex = findViewById(R.id.tv_index);
            tvFlow = findViewById(R.id.tv_content);
            tvTime = findViewById(R.id.tv_time);
        }

        public void refreshView(int position, IllegalFlowItem flow, boolean isDoing) {
            if (flow == null)
                return;
            tvIndex.setText(String.valueOf(position + 1));
            tvIndex.setBackgroundResource(isDoing ? R.drawable.ic_position_purple : R.drawable.ic_position_grey);
            tvFlow.setText(flow.getDesc());
            if (isDoing) {
                tvFlow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvFlow.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_assist_dark));
            } else {
                tvFlow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // For rows that are not current, "done" gets grey level 1 and every other status
                // gets grey level 3. That includes a second "doing" item, which is not the one
                // marked current.
                switch (flow.getStatus()) {
                    case "done":
                        tvFlow.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level_1));
                        break;
                    default:
                        tvFlow.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level_3));
                        break;
                }
            }
            // An empty or null date hides the time label instead of leaving a blank line.
            if (TextUtils.isEmpty(flow.getDate())) {
                tvTime.setVisibility(GONE);
            } else {
                tvTime.setVisibility(VISIBLE);
                tvTime.setText(flow.getDate());
            }
        }
    }
}
