/*
 * Shows operational activity banners in a non-cancel-on-outside-touch dialog as a swipeable
 * UltraViewPager. The constructor sizes the pager from the screen width and wires the close button
 * to send a dismiss tracking event. setData installs an adapter over the given list and turns on
 * indicator, infinite loop and auto-scroll only when there is more than one banner. Tapping a
 * banner routes through ARouter when it has a path and always sends an enter tracking event with
 * the URL and city.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeDialog;
import com.alvotra.android.home.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 介绍：运营活动弹框
 */

public class ActivitiesDialog extends CommonBaseDialog {

    private Context mContext;
    private UltraViewPager mAlertView;
    private List<HomeDialog.ActivityDialogBean> mDataDialogs;

    public ActivitiesDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_activities);
        mAlertView = (UltraViewPager) findViewById(R.id.banner);
        ImageView btnDismiss =  (ImageView) findViewById(R.id.btn_dismiss);
        // The pager is 100dp narrower than the screen, with height 1.34 times its width. For
        // example, a 1080px screen at density 3 gives 1080 - 300 = 780 wide and (int)(780 * 1.34)
        // = 1045 high.
        int width = Utils.getScreenWidth() - Utils.dip2px(100);
        mAlertView.getLayoutParams().width = width;
        mAlertView.getLayoutParams().height = (int) (width * 1.34f);
        btnDismiss.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View view) {
                // Sends the selected city code with the dismiss event before closing.
                Map<String, String> params = new HashMap<>(1);
                params.put("city", CityFactory.getInstance().getSelectedCityCode());
                TrackingUtil.trackingClick(EventIds.MESSAGE_ACTIVITIES_DIALOG_DISMISS, PageType.HOME, getClass().getSimpleName(), params);
                dismiss();
            }
        });
    }

    public void setData(List<HomeDialog.ActivityDialogBean> dialogs) {
        mDataDialogs = dialogs;
        // The adapter is replaced on every call; it reads mDataDialogs, so the list is assigned
        // first.
        mAlertView.setAdapter(new DialogsAdapter());
        // A null or single-item list gets no indicator, loop or auto-scroll.
        if (mDataDialogs != null && mDataDialogs.size() > 1) {
            mAlertView.initIndicator(mContext.getResources().getColor(R.color.purple_assist_light),
                    Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10))
                    .build();
            mAlertView.setInfiniteLoop(true);
            mAlertView.setAutoScroll(3000);
        }
    }

    /**
     * Both timer methods only toggle the pager's visibility; INVISIBLE keeps its layout space.
     */
    public void startBannerTimer() {
        mAlertView.setVisibility(View.VISIBLE);
    }

    public void stopBannerTimer() {
        mAlertView.setVisibility(View.INVISIBLE);
    }

    private class DialogsAdapter extends BaseBannerAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mDataDialogs == null ? 0 : mDataDialogs.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ImageView imageView;
            // A recycled view is reused as an ImageView. Otherwise a full-size one is created.
            if (view == null) {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                imageView = (ImageView) view;
            }
            HomeDialog.ActivityDialogBean banner = mDataDialogs.get(position);
            String image = banner.getImage();
            GlideApp.with(mContext).load(image).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>(2);
                    String path = banner.getRoutePath();
                    // An empty route only records "no_url" and does not navigate. In either case
                    // the dialog stays open.
                    if (TextUtils.isEmpty(path)) {
                        params.put("url", "no_url");
                    } else {
                        params.put("url", path);
                        ARouter.getInstance().build(Uri.parse(path)).navigation(mContext);
                    }
                    params.put("city", CityFactory.getInstance().getSelectedCityCode());
                    TrackingUtil.trackingClick(EventIds.MESSAGE_ACTIVITIES_DIALOG_ENTER, PageType.HOME, getClass().getSimpleName(), params);
                }
            });
            return imageView;
        }
    }
}
