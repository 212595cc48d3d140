/*
 * Renders one evaluation cell inside a RecyclerView. It has an optional title with a tip dialog
 * and an optional inner header showing a round avatar or a car image. It also has a star row and
 * coloured labels in a FlowLayout, kept to two lines unless the cell is expanded. The expand state
 * lives in the data item: tapping expand sets the item's flag and asks the parent adapter to
 * rebind this position, so the state outlives view recycling. setData needs the item's adapter
 * position for that rebind.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.FlowLayout;

public class EvaluateShowCellView extends LinearLayout {

    /**
     * Screen density read once when the class loads; generateLabelView multiplies dp sizes by it
     * to get pixel padding.
     */
    private static final float DP = Utils.getScreenDensity();

    private Context mContext;
    private View mLayoutTitle;
    private TextView mTvTitle;
    private View mBtnTip;
    private FlowLayout mFlowLayout;
    private View mLayoutExpand;
    private EvaluateWriteStarsView mEvaluateWriteStarsView;

    private View mLayoutHeader;
    private ImageView mImgCar;
    private ImageView mImgAvatar;
    private TextView mTvHeaderTitle;


    /**
     * The adapter position from setData, used by the expand click to rebind exactly this item.
     */
    private int mPositionInRecylerView;


    public EvaluateShowCellView(Context context) {
        this(context, null);
    }

    public EvaluateShowCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);//默认水平方向，改为垂直
        // The cell is screen-wide with content height.
        setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bottom padding is 20dp.
        setPadding(0, 0, 0, Utils.dip2px(20));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_show_cell, this);
        mLayoutTitle = findViewById(R.id.cell_layout_title);
        mTvTitle = findViewById(R.id.title_tv_title);
        mBtnTip = findViewById(R.id.title_btn_tip);

        mEvaluateWriteStarsView = findViewById(R.id.cell_layout_stars);
        mEvaluateWriteStarsView.setPadding(Utils.dip2px(16), Utils.dip2px(8), Utils.dip2px(16), 0);


        mFlowLayout = findViewById(R.id.cell_flowlayout);
        mLayoutExpand = findViewById(R.id.cell_layout_expend);
        mLayoutHeader = findViewById(R.id.cell_layout_header);
        mImgCar = findViewById(R.id.img_header_car);
        mImgAvatar = findViewById(R.id.img_header_avatar);
        mTvHeaderTitle = findViewById(R.id.header_tv_title);

    }

    public void setData(DataEvaluateShow.EvaluateCell dataEvaluateCell, int positionInRecylerView) {
        mPositionInRecylerView = positionInRecylerView;

        // An empty title hides the whole title bar, tip button included.
        if (Utils.isEmpty(dataEvaluateCell.getTitle())) {
            mLayoutTitle.setVisibility(GONE);
        } else {
            mLayoutTitle.setVisibility(VISIBLE);
            mTvTitle.setText(dataEvaluateCell.getTitle());
            // The tip button shows only when tip text exists; its click opens an alert with the
            // tip title and text and a got-it button.
            mBtnTip.setVisibility(Utils.isEmpty(dataEvaluateCell.getTip()) ? GONE : VISIBLE);
            mBtnTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialogUtil.showDefaultAlertDialog(mContext, dataEvaluateCell.getTipTitle(), dataEvaluateCell.getTip(), ResourceUtil.getString(R.string.button_got_it));
                }
            });
        }

        int innerHeaderStatus = GONE;
        if (dataEvaluateCell.getInnerHeader() == null) {
            innerHeaderStatus = GONE;
        } else {
            innerHeaderStatus = VISIBLE;
            mTvHeaderTitle.setText(dataEvaluateCell.getInnerHeader().getAvatarDesc());
            // Only isRound == 1 shows the round avatar; any other value shows the car image, and
            // the other image view is hidden in each case.
            if (dataEvaluateCell.getInnerHeader().getIsRound() == 1) {//用户头像
                mImgAvatar.setVisibility(VISIBLE);
                mImgCar.setVisibility(GONE);
                GlideApp.with(this)
                        .load(dataEvaluateCell.getInnerHeader().getAvatar())
                        .imgAvatar()
                        .into(mImgAvatar);
            } else {//车图片
                mImgAvatar.setVisibility(GONE);
                mImgCar.setVisibility(VISIBLE);
                GlideApp.with(this)
                        .load(dataEvaluateCell.getInnerHeader().getAvatar())
                        .imgCarList()
                        .into(mImgCar);
            }
        }
        mLayoutHeader.setVisibility(innerHeaderStatus);

        // An empty star list hides the star row; otherwise the stars are shown read-only.
        if (Utils.isEmpty(dataEvaluateCell.getStars())) {
            mEvaluateWriteStarsView.setVisibility(GONE);
        } else {
            mEvaluateWriteStarsView.setVisibility(VISIBLE);
            mEvaluateWriteStarsView.setDataJustShow(dataEvaluateCell.getStars());
        }

        // Clearing first matters because a recycled cell still holds the previous item's labels.
        mFlowLayout.removeAllViews();
        if (Utils.isEmpty(dataEvaluateCell.getLabels())) {
            mFlowLayout.setVisibility(GONE);
            mLayoutExpand.setVisibility(GONE);
        } else {
            mFlowLayout.setVisibility(VISIBLE);
            mLayoutExpand.setVisibility(VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; this
            // line runs only when labels exist.
            int color = Color.parseColor(dataEvaluateCell.getLabelColor());
            for (int i = 0; i < dataEvaluateCell.getLabels().size(); i++) {
                TextView textView = generateLabelView(i, dataEvaluateCell.getLabels().get(i), color);
                mFlowLayout.addView(textView);
            }
        }
        // Expanded cells get -1 instead of the two-line cap, and the flag is set only by the
        // expand click below.
        mFlowLayout.setMaxLines(dataEvaluateCell.islabelExpand() ? -1 : 2);
        // The expand visibility set above is provisional; this posted check makes the final
        // choice, showing expand only for visible labels that the two-line cap cut off.
        new Handler().post(new Runnable() {//等布局完成后再判断标签是否被截断
            @Override
            public void run() {
                mLayoutExpand.setVisibility(mFlowLayout.getVisibility() == VISIBLE && mFlowLayout.isCutOff() ? VISIBLE : GONE);
            }
        });

        // Acts only when the direct parent is a RecyclerView; the flag makes the next bind pass -1
        // to setMaxLines, and the posted check then finds no cut-off, so expand hides.
        mLayoutExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof RecyclerView) {
                    dataEvaluateCell.setIslabelExpand(true);
                    ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecylerView);
                }
            }
        });

    }

    /**
     * Builds one label chip: 10sp text in the label colour, a 12dp left margin, 12dp by 8dp
     * padding, a tinted background and a one-pixel border in the same colour, tagged with its
     * index.
     */
    private TextView generateLabelView(int index, String content, int color) {
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Utils.dip2px(12);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTag(index);
        textView.setTextColor(color);//label文字颜色
        textView.setText(content);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Integer addition on the ARGB value: for an opaque colour it wraps, so 0xFF3366CC +
        // 0x15000000 gives 0x143366CC, the same RGB at alpha 0x14.
        gradientDrawable.setColor(0x15000000 + color); //label背景颜色
        gradientDrawable.setStroke(1, color); //label边框
        textView.setBackground(gradientDrawable);
        textView.setPadding((int) (12 * DP), (int) (8 * DP), (int) (12 * DP), (int) (8 * DP));
        return textView;
    }


}
