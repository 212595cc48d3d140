/*
 * A horizontal bar of function buttons for one owner car. setData rebuilds the bar with one
 * equal-width item per entry in the car's function list, puts blank 10 dp gaps between them and
 * gives each item a click handler. Clicks are routed by function: the GPS entry on a car without
 * the box flag shows an alert, two entries matched by exact title get tracked routes, and every
 * other entry goes to JumpUtil.operateByType with the car id. Each item shows a local icon or a
 * loaded image, plus an optional count badge.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.car.R;
import com.alvotra.android.car.statistic.EventIds;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.android.car.view.activity.RenterManageActivity;
import com.alvotra.android.car.view.activity.RenterManageSettingActivity;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class OCarFuncsBar extends LinearLayout {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    public OCarFuncsBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(final DataOwnerCarList.OwnerCarItem car) {
        // Views are cleared before the empty check, so an empty function list leaves the bar blank
        // instead of showing the previous car's items.
        removeAllViews();
        final List<DataOwnerCarList.DataOCarFuncItem> funcList = car.getFuncList();
        if (Utils.isEmpty(funcList)) {
            return;
        }
        final LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);

        // The spacer is 10 dp wide and 0 high, so it separates items but adds no height.
        LayoutParams separateFun = new LayoutParams(Utils.dip2px(10), 0);
        for (int i = 0; i < funcList.size(); i++) {
            // Adds a spacer before every item except the first, so n items get n - 1 gaps.
            if (i > 0 && i < funcList.size()) {
                addView(new View(mContext), separateFun);
            }
            FuncItem view = new FuncItem(mContext);
            final DataOwnerCarList.DataOCarFuncItem data = funcList.get(i);
            view.setData(data);
            addView(view, lParams);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The GPS function needs the car's box flag to equal 1. Otherwise the handler
                    // shows an alert with the ret_car_position_no text and does nothing else.
                    if ("car_gps".equals(data.getType()) && car.getHasIcarbox() != 1) {
                        ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.ret_car_position_no);
                        return;
                    }
                    // These two functions are matched by their exact title text, not by type; a
                    // title that differs in any way falls through to JumpUtil.
                    if (TextUtils.equals("运营工具", data.getTitle())) {
                        TrackingUtil.trackingClick(EventIds.CAR_INFO_OP_TOOLS, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                        String toOperation = data.getUrl();
                        // A URL starting with "alvotra" is opened through ARouter as a route; any
                        // other URL opens in the in-app web view.
                        if (toOperation.startsWith("alvotra")) {
                            Uri uri = Uri.parse(toOperation);
                            ARouter.getInstance().build(uri).navigation(mContext);
                        } else {
                            new WebViewHelper.Builder().setContext(mContext).setUrl(toOperation).toWebView();
                        }
                    }else if(TextUtils.equals("车友管理", data.getTitle())){
                        TrackingUtil.trackingClick(EventIds.CAR_INFO_FRIEND_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                        // The renter-management screen gets the car id under the key defined by
                        // RenterManageSettingActivity.
                        mContext.startActivity(new Intent(mContext, RenterManageActivity.class).putExtra(RenterManageSettingActivity.KEY_CAR_ID,car.getId()));
                    } else {
                        JumpUtil jump = new JumpUtil(mContext);
                        jump.operateByType(data, car.getId());
                    }
                }
            });
        }
    }

    class FuncItem extends LinearLayout {
        private ImageView img;
        private TextView tvFunc;
        private TextView tvCount;

        public FuncItem(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            mLayoutInflater.inflate(R.layout.layout_ocar_func_item, this);
            img = (ImageView) findViewById(R.id.img_func);
            tvFunc = (TextView) findViewById(R.id.tv_func);
            tvCount = (TextView) findViewById(R.id.tv_count);
        }

        public void setData(DataOwnerCarList.DataOCarFuncItem item) {
            // A positive local resource id wins. Otherwise the icon loads from the item's image
            // URL with Glide, bound to this view.
            if (item.getImgId() > 0) {
                img.setImageResource(item.getImgId());
            } else {
                GlideApp.with(this).load(item.getImg()).into(img);
            }
            // The badge shows only for counts above zero, so a zero or negative count hides it.
            if (item.getCount() > 0) {
                tvCount.setVisibility(VISIBLE);
                tvCount.setText("" + item.getCount());
            } else {
                tvCount.setVisibility(GONE);
            }
            tvFunc.setText(item.getTitle());
        }
    }
}
