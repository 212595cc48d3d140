/*
 * Shows up to four fixed labels in one row. They are filled in order, and a label is hidden when
 * the running width would pass the given maximum. refreshData takes browse labels with their own
 * colours; setData takes car labels in one fixed style. Both measure text with the first label's
 * paint, so the widths match the other labels only if they share its text size.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.net.json.DataVehicleGlist;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览次数标签，界面布局固定，最多显示四个，显示途中发现放不下了就不显示
 * 放不下的定义：上一个标签填充完的视图+本标签的宽度（边框+padding+文字长度>最大长度）
 */
public class FixBrowseLabelsView extends LinearLayout {
    private List<TextView> tvLabels = new ArrayList<>();
    private TextView tvLabel1, tvLabel2, tvLabel3, tvLabel4;
    private Paint paint;
    private Context mConetext;
    /**
     * Screen density, read once when the class loads and used to turn dp values into pixels.
     */
    private static final float DP = Utils.getSceenDensity();

    public FixBrowseLabelsView(Context context) {
        this(context, null);
    }

    public FixBrowseLabelsView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    private void initView(Context context) {
        mConetext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_browse_labels, this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (20 * DP));
        setLayoutParams(params);
        tvLabel1 = (TextView) findViewById(R.id.tv_label1);
        tvLabel2 = (TextView) findViewById(R.id.tv_label2);
        tvLabel3 = (TextView) findViewById(R.id.tv_label3);
        tvLabel4 = (TextView) findViewById(R.id.tv_label4);
        tvLabels.add(tvLabel1);
        tvLabels.add(tvLabel2);
        tvLabels.add(tvLabel3);
        tvLabels.add(tvLabel4);
        paint = tvLabel1.getPaint();
    }

    /**
     * 刷新浏览标签
     *
     * @param labels 需要显示的label list
     * @param maxLen 最大长度
     */
    public void refreshData(ArrayList<DataVehicleGlist.BrowseLabel> labels, int maxLen) {
        // Running width in pixels. It only grows while density is positive, so once one label
        // overflows, every later non-empty label overflows too.
        int sum = 0;
        for (int i = 0; i < tvLabels.size(); i++) {
            TextView tv = tvLabels.get(i);
            DataVehicleGlist.BrowseLabel label = null;
            if (!Utils.isEmpty(labels) && i < labels.size()) {
                label = labels.get(i);
            }
            if (label == null || TextUtils.isEmpty(label.getLebelDesc())) {
                tv.setVisibility(GONE);
            } else {
                int widthPer = (int) paint.measureText(label.getLebelDesc());
                // The first label adds 6dp of border and padding and later ones add 12dp. The
                // compound assignment truncates the result to int. Example at density 2: widths 50
                // and 70 give sum 62, then 62 + 70 + 24 = 156; with maxLen 150 only the first
                // label shows.
                sum += widthPer + (i == 0 ? 6 : 12) * DP;
                if (sum > maxLen) {
                    //放不下，不显示,可以直接break，因为更后面的必然更放不下=。=
                    tv.setVisibility(GONE);
                } else {
                    tv.setVisibility(VISIBLE);
                    tv.setText(label.getLebelDesc());
                    // Color.parseColor throws IllegalArgumentException for an unparseable string,
                    // so every shown label needs a valid colour.
                    tv.setTextColor(Color.parseColor(label.getColor()));
                    tv.setBackground(Utils.buildGradientDrawable(1, label.getColor(), true));
                }
            }
        }
    }

    /**
     * 设置标签文字内容
     *
     * @param labels 需要显示的label list
     * @param maxLen 最大长度
     */
    public void setData(List<DataSearchCars.CarLabel> labels, int maxLen) {
        int sum = 0;
        for (int i = 0; i < tvLabels.size(); i++) {
            TextView tv = tvLabels.get(i);
            DataSearchCars.CarLabel label = null;
            if (!Utils.isEmpty(labels) && i < labels.size()) {
                label = labels.get(i);
            }
            if (label == null || TextUtils.isEmpty(label.getLabelText())) {
                tv.setVisibility(GONE);
            } else {
                float widthPer = paint.measureText(label.getLabelText());
                // Every label here adds 12dp plus 2px, the first one included. Because sum is an
                // int, the float total is truncated at each step. Example at density 3: a width of
                // 40.5 gives 40.5 + 36 + 2 = 78.5, stored as 78.
                sum += widthPer + 12 * DP + 2;
                if (sum > maxLen) {
                    //放不下，不显示,可以直接break，因为更后面的必然更放不下=。=
                    tv.setVisibility(GONE);
                } else {
                    tv.setVisibility(VISIBLE);
                    tv.setText(label.getLabelText());
                    tv.setBackgroundResource(R.drawable.shape_bg_car_label);
                    tv.setTextColor(Color.parseColor("#485460"));
                }
            }
        }
    }
}
