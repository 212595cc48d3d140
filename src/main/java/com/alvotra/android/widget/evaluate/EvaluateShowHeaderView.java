/*
 * Shows the header cell of the evaluation list: a title, a subtitle and one image, drawn either as
 * a round avatar or as a car picture. The nested delegate creates the view and binds every cell
 * that carries a module header, passing it as the same ModuleHeader type the write-side header
 * uses.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.net.json.DataEvaluateShow;
import com.alvotra.android.util.Utils;

public class EvaluateShowHeaderView extends RelativeLayout {
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mImgCar;
    private ImageView mImgAvatar;

    public EvaluateShowHeaderView(Context context) {
        this(context, null);
    }

    public EvaluateShowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The 20dp bottom padding matches the spacing of the comment cells.
        setPadding(0, 0, 0, Utils.dip2px(20));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_show_header, this);
        mTvTitle = (TextView) findViewById(R.id.tv_header_title);
        mTvSubTitle = (TextView) findViewById(R.id.tv_header_sub_title);
        mImgCar = (ImageView) findViewById(R.id.img_header_car);
        mImgAvatar = (ImageView) findViewById(R.id.img_header_avator);
    }

    public void setData(DataEvaluatePrepare.ModuleHeader header) {
        mTvTitle.setText(header.getTitle());
        mTvSubTitle.setText(header.getSubTitle());

        // An isRound of 1 loads the avatar URL into the round view with the avatar style; any
        // other value loads the same URL into the car view with the car-list style, and the other
        // view is hidden so a recycled header never shows both.
        if (header.getIsRound() == 1) {
            mImgAvatar.setVisibility(VISIBLE);
            mImgCar.setVisibility(GONE);
            GlideApp.with(this).load(header.getAvatar()).imgAvatar().into(mImgAvatar);
        } else {
            mImgAvatar.setVisibility(GONE);
            mImgCar.setVisibility(VISIBLE);
            GlideApp.with(this).load(header.getAvatar()).imgCarList().into(mImgCar);
        }
    }

    /**
     * Claims every cell whose module header is non-null, even when the cell also carries a
     * comment.
     */
    public static class DelegateEvaluateShowHeader implements ItemViewDelegate<DataEvaluateShow.EvaluateCell> {
        private Context mContext;

        public DelegateEvaluateShowHeader(Context context) {
            mContext = context;
        }

        @Override
        public Object getItemViewLayout() {
            return new EvaluateShowHeaderView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluateShow.EvaluateCell item, int position) {
            return item.getModuleHeader() != null;
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluateShow.EvaluateCell evaluateCell, int position) {
            // Binds only when the holder's view really is this header view.
            if (holder.getConvertView() instanceof EvaluateShowHeaderView) {
                ((EvaluateShowHeaderView) holder.getConvertView()).setData(evaluateCell.getModuleHeader());
            }
        }
    }

}
