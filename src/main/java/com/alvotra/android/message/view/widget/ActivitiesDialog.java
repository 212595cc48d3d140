/*
 * Shows a dialog with a swipeable pager of banner images, built from a list of DataCommonDialog
 * entries. The constructor sizes the pager from the screen width and wires the close button.
 * setData then stores the list in mDataDialogs and attaches a DialogsAdapter that reads that
 * field. Each page loads its entry's image with Glide. Tapping a page records a click with the
 * entry's url and the selected city, then runs the entry's operation. No pages appear until
 * setData has been called, because the constructor attaches no adapter.
 */
package com.alvotra.android.message.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.message.R;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;
import java.util.List;

public class ActivitiesDialog extends CommonBaseDialog {
    private Context mContext;
    private UltraViewPager mAlertView;
    private ImageView mBtnClose;
    private DialogsAdapter mAdapter;
    private List<DataCommonDialog> mDataDialogs;

    public ActivitiesDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        // Touches outside the dialog do not close it, so the close button is the on-screen way to
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_activities);
        mAlertView = findViewById(R.id.banner);
        mBtnClose = findViewById(R.id.btn_dismiss);
        // The pager is the screen width less 100dp, and its height is 1.34 times that width; for
        // example, if the screen is 1080 px and dip2px(100) returns 300, w is 780 and the height
        // is (int)(780 * 1.34) = 1045.
        int w = Utils.getScreenWidth() - Utils.dip2px(100);
        mAlertView.getLayoutParams().width = w;
        mAlertView.getLayoutParams().height = (int) (w * 1.34f);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("city",CityFactory.getInstance().getSelectedCityCode());
                // The click is recorded under the HOME page type with the selected city code
                // before the dialog is dismissed.
                TrackingUtil.trackingClick("901545645438",PageType.HOME,getClass().getSimpleName(),map);
                dismiss();
            }
        });
    }

    /**
     * Each call replaces the list and creates a fresh adapter; the adapter reads mDataDialogs at
     * the moment it is asked, so later changes to the passed list show through.
     */
    public void setData(List<DataCommonDialog> list) {
        mDataDialogs = list;
        mAdapter = new DialogsAdapter();
        mAlertView.setAdapter(mAdapter);
        // With a null list or one with 0 or 1 entries, the pager gets no indicator, no looping and
        // no auto-scroll.
        if (mDataDialogs != null && mDataDialogs.size() > 1) {
            mAlertView.initIndicator(mContext.getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10))
                    .build();
            mAlertView.setInfiniteLoop(true);
            // The pager advances every 3000 ms.
            mAlertView.setAutoScroll(3000);
        }

    }

    /**
     * The adapter is an inner class, so it reads the dialog's mDataDialogs and mContext directly.
     */
    class DialogsAdapter extends BaseBannerAdapter {

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return mDataDialogs == null ? 0 : mDataDialogs.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup container) {
            ImageView bannerImg;
            // A recycled view is reused as is; a new ImageView fills the page, and FIT_XY
            // stretches the image to it without keeping the aspect ratio.
            if (convertView == null) {
                bannerImg = new ImageView(mContext);
                bannerImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bannerImg.setScaleType(ImageView.ScaleType.FIT_XY);

            } else {
                bannerImg = (ImageView) convertView;
            }
            final DataCommonDialog mDataDialog = mDataDialogs.get(position);
            String imgdataCommonDialog = mDataDialog.getImage();
            GlideApp.with(mContext).load(imgdataCommonDialog).into(bannerImg);
            final DataUserInfo.BaseOp op = mDataDialog.getImgOp();
            // The listener is set again on every bind, so a reused view acts on the op for its
            // current position, not the old one.
            bannerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>(1);
                    // The url recorded falls back to "no_url" when there is no op or its params
                    // are empty.
                    map.put("url", op != null && !TextUtils.isEmpty(op.getParams()) ? op.getParams() : "no_url");
                    map.put("city", CityFactory.getInstance().getSelectedCityCode());
                    TrackingUtil.trackingClick("901545645394", PageType.HOME, getClass().getSimpleName(), map);
                    // With no op, a tap is only recorded and nothing else happens.
                    if (op != null) {
                        new ImpDefaultBaseOp(mContext) {
                        }.operateByType(op);
                    }
                }
            });
            return bannerImg;
        }
    }
}
