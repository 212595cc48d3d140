/*
 * Renders the header at the top of the write-evaluation screen: a title, a subtitle, an image
 * caption and an image area that is hidden when there is no image URL. When an image exists,
 * isRound chooses between a round avatar view and a car picture view. The package-private delegate
 * creates this view and binds modules of type "header" that carry a header payload.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.Utils;

/**
* @desc 评价的Header
*/

public class EvaluateWriteHeaderView extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mImgCar;
    private ImageView mImgAvatar;
    private TextView mTvImgDesc;
    private View mLayoutImg;
    private Context mContext;

    public EvaluateWriteHeaderView(Context context) {
        this(context, null);
    }

    public EvaluateWriteHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // All setup happens in initView, which both constructors reach through the two-argument
        // one.
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // 16dp padding on both sides and 20dp at the bottom surround the inflated content.
        setPadding(Utils.dip2px(16), 0, Utils.dip2px(16), Utils.dip2px(20));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_header, this);
        mTvTitle = (TextView) findViewById(R.id.tv_header_title);
        mTvSubTitle = (TextView) findViewById(R.id.tv_header_sub_title);
        mImgCar = (ImageView) findViewById(R.id.img_header_car);
        mImgAvatar = (ImageView) findViewById(R.id.img_header_avator);
        mTvImgDesc = (TextView) findViewById(R.id.tv_header_img_desc);
        mLayoutImg = findViewById(R.id.layout_header_img);
    }

    public void setData(DataEvaluatePrepare.ModuleHeader header) {
        mTvTitle.setText(header.getTitle());
        mTvSubTitle.setText(header.getSubTitle());
        // The caption text is assigned before the image check, whether or not the image area ends
        // up shown.
        mTvImgDesc.setText(header.getAvatarDesc());
        // Utils.isEmpty decides the visibility of the whole image block; with no URL, neither
        // image view's own visibility is changed.
        if (Utils.isEmpty(header.getAvatar())) {
            mLayoutImg.setVisibility(GONE);
        } else {
            mLayoutImg.setVisibility(VISIBLE);
            // A value of 1 picks the round avatar view and the avatar loading style; any other
            // value picks the car view and the car-list style, and the other view is hidden so
            // only one image shows.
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
    }

    /**
     * Package-private, so only code in this package can create and register it.
     */
    static class DelegateEvaluateHeader implements ItemViewDelegate<DataEvaluatePrepare.EvaluateModule> {
        private Context mContext;

        public DelegateEvaluateHeader(Context context) {
            mContext = context;
        }

        @Override
        public Object getItemViewLayout() {
            return new EvaluateWriteHeaderView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluatePrepare.EvaluateModule item, int position) {
            // Requires a non-null type, because equals is called on it; only the exact string
            // "header" matches.
            return item.getType().equals("header");
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluatePrepare.EvaluateModule evaluateModule, int position) {
            // Binding is skipped when the header payload is null, so a recycled view keeps its
            // previous content.
            if (holder.getConvertView() instanceof EvaluateWriteHeaderView && evaluateModule.getModuleHeader() != null) {
                ((EvaluateWriteHeaderView) holder.getConvertView()).setData(evaluateModule.getModuleHeader());
            }
        }
    }
}
