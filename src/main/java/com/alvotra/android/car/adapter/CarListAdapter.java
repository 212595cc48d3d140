/*
 * Binds owner-car list rows in a multi-type RecyclerView adapter, where each item's type picks one
 * of the two layouts registered in the constructor. Pending rows show the cover, names and a
 * status title, plus an extra label for the "certificate" mark. Owner-car rows also show an order
 * message, a coloured price or status text built as HTML by getColorText, a garage-application
 * message, an expiry tip, a week calendar strip built day by day from a start date, and a function
 * bar. Clicks on the calendar and the tip are registered as child clicks for the list owner to
 * handle.
 */
package com.alvotra.android.car.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.OCarFuncsBar;
import com.alvotra.android.car.view.widget.OCarListCalendarView;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class CarListAdapter extends BaseMultiItemQuickAdapter<DataOwnerCarList.OwnerCarItem, BaseViewHolder> {

    public CarListAdapter() {
        // Starts with no data; items arrive later through the base adapter's data methods.
        super(null);
        // Each item reports its type, and the base class inflates the layout registered for that
        // type here.
        addItemType(DataOwnerCarList.OwnerCarItem.TYPE_OWNER_CAR, R.layout.adapter_ocar_list_owner_car);
        addItemType(DataOwnerCarList.OwnerCarItem.TYPE_PENDING, R.layout.adapter_ocar_list_useless);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataOwnerCarList.OwnerCarItem item) {

        switch (helper.getItemViewType()) {
            case DataOwnerCarList.OwnerCarItem.TYPE_PENDING:
                // The cover is loaded with rounding of 4, and the bundled wide-car drawable is
                // loaded as a thumbnail so the slot is not blank while the cover loads.
                GlideApp.with(mContext).load(item.getCoverPhoto()).imageWithCorner(4f)
                        .thumbnail(GlideApp.with(mContext).load(R.drawable.ic_car_wide).imageWithCorner(4))
                        .into((ImageView) helper.getView(R.id.im_car_avatar_useless));

                helper.setText(R.id.tv_make_useless, item.getMake() + " " + item.getModule());
                helper.setText(R.id.tv_plate_no_useless, item.getLicencePlateNo());
                helper.setText(R.id.tv_module_info, item.getModuleInfo() + "/" + item.getTransmission());
                // Pending items must carry status info, because this branch reads it without a
                // null check.
                DataOwnerCarInfo.StatusInfo uncompletedInfo = item.getStatusInfo();
                // For a "rejected" mark the text field takes precedence, and the title is used
                // only when that text is empty. Every other mark shows the title.
                if ("rejected".equals(uncompletedInfo.getStatusMark())) {
                    if (Utils.isEmpty(uncompletedInfo.getText())) {
                        helper.setText(R.id.tv_title_useless, uncompletedInfo.getTitle());
                    } else {
                        helper.setText(R.id.tv_title_useless, uncompletedInfo.getText());
                    }
                } else {
                    helper.setText(R.id.tv_title_useless, uncompletedInfo.getTitle());
                }
                TextView tv = helper.getView(R.id.tv_desc_useless);
                // Only the "certificate" mark shows the extra label. Other marks set it to GONE so
                // a recycled row does not keep the label.
                if ("certificate".equals(uncompletedInfo.getStatusMark())) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("上传证件");
                } else {
                    tv.setVisibility(View.GONE);
                }
                break;
            case DataOwnerCarList.OwnerCarItem.TYPE_OWNER_CAR:
                GlideApp.with(mContext).load(item.getCoverPhoto()).imageWithCorner(4f)
                        .thumbnail(GlideApp.with(mContext).load(R.drawable.ic_car_wide).imageWithCorner(4))
                        .into((ImageView) helper.getView(R.id.im_car_avatar_useless));

                helper.setText(R.id.tv_make, item.getMake() + " " + item.getModule());
                helper.setText(R.id.tv_plate_no, item.getLicencePlateNo());
                // Example: module info "2.0L" and transmission "AT" give "2.0L/AT"; an empty
                // module info shows just "AT" rather than "/AT".
                helper.setText(R.id.tv_module_info, Utils.isEmpty(item.getModuleInfo()) ? item.getTransmission() : item.getModuleInfo() + "/" + item.getTransmission());
                if (Utils.isEmpty(item.getOrderMsg())) {
                    // In this helper, setGone false hides the view as GONE and true makes it
                    // visible; the same pattern is used for the other optional texts below.
                    helper.setGone(R.id.tv_order_msg, false);
                } else {
                    helper.setGone(R.id.tv_order_msg, true);
                    helper.setText(R.id.tv_order_msg, item.getOrderMsg());
                }
                DataOwnerCarInfo.StatusInfo statusInfoObj = item.getStatusInfo();
                if (statusInfoObj != null) {
                    // For "active", the title is shown as the price and the today-price unit
                    // string is added, both in the title colour, and the status text is hidden.
                    // setVisible false makes a view INVISIBLE, so the price views keep their space
                    // when another mark shows the status text instead.
                    if ("active".equals(statusInfoObj.getStatusMark())) {
                        helper.setVisible(R.id.tv_price_day, true);
                        helper.setText(R.id.tv_price_day, Html.fromHtml(getColorText(statusInfoObj.getTitle(), statusInfoObj.getTitleColor())));
                        helper.setVisible(R.id.tv_price_unit, true);
                        helper.setText(R.id.tv_price_unit, Html.fromHtml(getColorText(ResourceUtil.getString(R.string.price_day_today), statusInfoObj.getTitleColor())));
                        helper.setGone(R.id.tv_status, false);

                    } else {
                        helper.setVisible(R.id.tv_price_day, false);
                        helper.setVisible(R.id.tv_price_unit, false);
                        helper.setGone(R.id.tv_status, true);
                        helper.setText(R.id.tv_status, Html.fromHtml(getColorText(statusInfoObj.getTitle(), statusInfoObj.getTitleColor())));
                    }
                }
                String garageApplyMsg = item.getGarageApplyMsg();
                if (Utils.isEmpty(garageApplyMsg)) {
                    helper.setGone(R.id.tv_garage_apply_content, false);
                } else {
                    helper.setGone(R.id.tv_garage_apply_content, true);
                    // The garage message is passed through Html.fromHtml, so markup inside it is
                    // rendered rather than shown literally.
                    helper.setText(R.id.tv_garage_apply_content, Html.fromHtml(garageApplyMsg));
                }
                if (item.getExpireInfo() == null || TextUtils.isEmpty(item.getExpireInfo().getExpireMsg())) {
                    helper.setGone(R.id.tv_tip, false);
                } else {
                    helper.setGone(R.id.tv_tip, true);
                    helper.setText(R.id.tv_tip, item.getExpireInfo().getExpireMsg());
                    // The tip is registered for clicks only when it has an expiry message to show.
                    helper.addOnClickListener(R.id.tv_tip);
                }
                helper.addOnClickListener(R.id.ll_calendar);
                LinearLayout llCalendar = helper.getView(R.id.ll_calendar);
                // Day cells are rebuilt on every bind, and clearing first keeps a recycled row
                // from collecting the previous item's cells.
                llCalendar.removeAllViews();
                DataOwnerCarList.WeeklyInfo weekInfo = item.getWeeklyInfo();
                if (weekInfo != null) {
                    List<DataOwnerCarList.DateItem> dateItemList = weekInfo.getDateItemList();
                    if (dateItemList != null) {
                        // Width 0 with weight 1 splits the row equally, so each of seven cells
                        // gets one seventh of the width.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                        String startDate = weekInfo.getStartDate();
                        for (DataOwnerCarList.DateItem dateItem : dateItemList) {
                            OCarListCalendarView calendar = new OCarListCalendarView(mContext);
                            calendar.setData(dateItem, startDate);
                            llCalendar.addView(calendar, params);
                            // The date advances one day per cell, so the n-th cell receives the
                            // week's start date plus n-1 days.
                            startDate = DateUtil.getSpecifiedDayAfter(startDate);
                        }
                    }

                }
                OCarFuncsBar funcsBar = helper.getView(R.id.funcs_bar);
                // With an empty function list the bar is hidden; otherwise the whole item is
                // handed to the bar to build from.
                if (Utils.isEmpty(item.getFuncList())) {
                    funcsBar.setVisibility(View.GONE);
                } else {
                    funcsBar.setVisibility(View.VISIBLE);
                    funcsBar.setData(item);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Wraps text in a font tag for Html.fromHtml. Every "#" is stripped and one is added back, so
     * "#FF5500" and "FF5500" both give <font color=#FF5500>text</font>. With no colour, the plain
     * text is returned and a null text becomes "".
     */
    private String getColorText(String text, String color) {
        String colorText = "";
        if (TextUtils.isEmpty(color)) {
            colorText = text == null ? "" : text;
        } else {
            if (color.startsWith("#")) {
                color = color.replace("#", "");
            }
            colorText = "<font color=#" + color + ">" + text + "</font>";
        }
        return colorText;
    }
}
