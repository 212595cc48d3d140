package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览次数标签，界面布局固定，最多显示四个，显示途中发现放不下了就不显示
 * 放不下的定义：上一个标签填充完的视图+本标签的宽度（边框+padding+文字长度>最大长度）
 */
public class FixBrowseLabelsView extends LinearLayout {
    /**
     * Exactly four label views, in layout order; data past the fourth entry is ignored.
     */
    private final List<TextView> tvLabels = new ArrayList<>();
    private final Paint paint;

    public FixBrowseLabelsView(Context context) {
        this(context, null);
    }

    public FixBrowseLabelsView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.layout_browse_labels, this);
        tvLabels.add(findViewById(R.id.tv_label1));
        tvLabels.add(findViewById(R.id.tv_label2));
        tvLabels.add(findViewById(R.id.tv_label3));
        tvLabels.add(findViewById(R.id.tv_label4));
        // Every label is measured with the first label's paint: all four share one text style.
        paint = tvLabels.get(0).getPaint();
    }

    /**
     * 刷新浏览标签: the first label takes 6dp of border and padding, later ones 12dp, coloured by
     * the label.
     *
     * @param labels 需要显示的label list
     * @param maxLen 最大长度
     */
    public void refreshData(ArrayList<DataVehicleGlist.BrowseLabel> labels, int maxLen) {
        int sum = 0;
        for (int i = 0; i < tvLabels.size(); i++) {
            TextView tv = tvLabels.get(i);
            // A null list or a short list leaves the remaining labels empty, so they are hidden.
            DataVehicleGlist.BrowseLabel label = labels != null && i < labels.size() ? labels.get(i) : null;
            String text = label == null ? null : label.getLebelDesc();
            // Compound assignment truncates the float sum to whole pixels each step. Example: text
            // 40.6px plus 6dp at density 2 (12px) adds 52.6, and sum becomes 52.
            sum += TextUtils.isEmpty(text) ? 0 : paint.measureText(text) + Utils.dip2px(i == 0 ? 6 : 12);
            // sum never decreases, so once one label overflows every later one is hidden too.
            if (TextUtils.isEmpty(text) || sum > maxLen) {
                tv.setVisibility(GONE);
            } else {
                tv.setVisibility(VISIBLE);
                tv.setText(text);
                // Color.parseColor throws on a colour string it cannot read.
                tv.setTextColor(Color.parseColor(label.getColor()));
                tv.setBackground(Utils.buildGradientDrawable(1, label.getColor(), true));
            }
        }
    }

    /**
     * 设置标签文字内容: each label takes 12dp plus 2px around its text, in the fixed label style.
     *
     * @param labels 需要显示的label list
     * @param maxLen 最大长度
     */
    public void customData(List<DataSearchCars.CarLabel> labels, int maxLen) {
        int sum = 0;
        for (int i = 0; i < tvLabels.size(); i++) {
            TextView tv = tvLabels.get(i);
            DataSearchCars.CarLabel label = labels != null && i < labels.size() ? labels.get(i) : null;
            String text = label == null ? null : label.getLabelText();
            // The extra 2 is in raw pixels and is not scaled by density. Example at density 2:
            // 50px text + 24 + 2 = 76.
            sum += TextUtils.isEmpty(text) ? 0 : paint.measureText(text) + Utils.dip2px(12) + 2;
            if (TextUtils.isEmpty(text) || sum > maxLen) {
                tv.setVisibility(GONE);
            } else {
                tv.setVisibility(VISIBLE);
                tv.setText(text);
                tv.setBackgroundResource(R.drawable.shape_bg_car_label);
                // This label style always uses a fixed text colour, whatever the data holds.
                tv.setTextColor(Color.parseColor("#485460"));
            }
        }
    }
}
