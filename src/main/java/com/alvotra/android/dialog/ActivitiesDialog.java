/*
 * Shows a modal carousel of promotional images: setData stores a list of DataCommonDialog entries
 * and installs an adapter on the SlideBannerView. Each banner page is an ImageView that Glide
 * fills from the entry's image and that runs the entry's image operation when tapped. The banner
 * is sized once in the constructor from the screen width, and touching outside does not cancel the
 * dialog. Before closing, dismiss clears Glide loads on the banner's pages.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.widget.SlideBannerView;

import java.util.List;

/**
 * 入口轮播弹窗
 */

public class ActivitiesDialog extends CommonBaseDialog {

    private Context mContext;
    private SlideBannerView mAlertView;
    private DialogsAdapter mAdapter;
    private List<DataCommonDialog> mDataDialogs;
    private ImageView mBtnClose;

    public ActivitiesDialog(Context context) {
        super(context, R.style.common_dialog);
        this.mContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_activities);
        mAlertView = findViewById(R.id.banner);
        mBtnClose = findViewById(R.id.btn_dismiss);
        // 图片长宽比是1.34，屏宽 - 2个dp50
        int width = Utils.getScreenWidth() - Utils.dip2px(100f);
        mAlertView.getLayoutParams().width = width;
        // For a 1080px screen at density 3, 100dp is 300px, so the banner is 780px wide and
        // (int)(780 * 1.34f) = 1045px tall; the cast drops the fraction.
        mAlertView.getLayoutParams().height = (int) (width * 1.34f);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call replaces the list and builds a fresh adapter, so the banner rebuilds its pages
     * from the new list; a null list gives zero pages through getCount.
     */
    public void setData(List<DataCommonDialog> list) {
        mDataDialogs = list;
        mAdapter = new DialogsAdapter();
        mAlertView.setAdapter(mAdapter);
    }

    class DialogsAdapter extends BaseBannerAdapter {

        @Override
        public int getCount() {
            return mDataDialogs == null ? 0 : mDataDialogs.size();
        }

        @Override
        public View getView(LayoutInflater inflaer, int position) {
            // Creates a bare page only; its image and click handler are set later by refreshView
            // of the AlertHolder stored in the view's tag, using the position that holder carries
            // from BaseBannerHolder.
            ImageView imgView = new ImageView(mContext);
            imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the picture to the banner's fixed size regardless of the picture's
            // own proportions.
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            AlertHolder holder = new AlertHolder();
            holder.img = imgView;
            imgView.setTag(holder);
            return imgView;
        }

        class AlertHolder extends BaseBannerHolder {

            ImageView img;

            @Override
            public void refreshView() {
                String pic = mDataDialogs.get(position).getImage();
                GlideApp.with(mContext).load(pic).into(img);
                // The op is captured at refresh time, so a tap runs the op of the entry shown when
                // the page was last refreshed; a null op makes the tap do nothing.
                final DataUserInfo.BaseOp op = mDataDialogs.get(position).getImgOp();
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (op != null) {
                            ImpDefaultBaseOp impDefaultBaseOp = new ImpDefaultBaseOp(mContext) {
                            };
                            impDefaultBaseOp.oprateByType(op);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void dismiss() {
        // Clears Glide requests for every ImageView page still attached to the inner ViewPager
        // before the dialog closes; non-image children are skipped, and super.dismiss runs last.
        ViewPager viewPager = mAlertView.getInnerViewPager();
        if (viewPager != null && viewPager.getChildCount() > 0) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View view = viewPager.getChildAt(i);
                if (view instanceof ImageView) {
                    GlideApp.with(mContext).clear(view);
                }
            }
        }
        super.dismiss();
    }
}
