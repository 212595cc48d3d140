/*
 * Handles clicks on discovery-page Tangram cells in two steps: it acts on the click, then reports
 * it for tracking. A cell that carries an "op" JSON object becomes a BaseOp, which either opens
 * the car map route or is handed to the shared ImpDefaultBaseOp handler. A cell without one only
 * navigates when it is a car cell with a car id. Each path leaves a GA tag on the BaseOp. After
 * the action, that tag and the cell id select which EventIds event TrackingUtil records, with the
 * op params attached as the "url" property.
 */
package com.alvotra.android.discovery.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.discovery.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.util.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class PPDiscoveryCellClickSupport extends SimpleClickSupport {

    /**
     * An op type with this value opens the car map route directly instead of going through the
     * default op handler.
     */
    private static final String JUMP_TYPE_MAP = "sudoku_map";
    private final Context mContext;
    private final ImpDefaultBaseOp mDefaultBaseOp;

    public PPDiscoveryCellClickSupport(Context context) {
        mContext = context;
        // Created once per click support with this support's context, and reused for every op
        // click that is not a map jump.
        mDefaultBaseOp = new ImpDefaultBaseOp(mContext) {

        };
        // In Tangram's SimpleClickSupport, optimized mode sends clicks straight to defaultClick,
        // so this class needs no per-type click handler methods.
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(View targetView, BaseCell cell, int type) {
        JSONObject opJsonObj = cell.optJsonObjectParam("op");
        String cellId = cell.optStringParam("cell_id");
        LogUtils.d(getClass().getName(), "cellId：" + cellId);
        DataUserInfo.BaseOp baseOp;
        if (opJsonObj != null) {
            //点击头部、list、gallery的时候
            baseOp = new DataUserInfo.BaseOp(opJsonObj.optString("type"), opJsonObj.optString("ga_action"), opJsonObj.optString("params"));
            String opType = baseOp.getType();
            String params = baseOp.getParams();
            if (("car_search".equals(opType))) {
                // Tags car search ops with the cell they came from unless the params already
                // mention origin; for example, params "a=1" from cell "c5" becomes
                // "a=1&origin=c5".
                if (params != null && !params.contains("origin")) {
                    params += "&origin=" + cellId;
                    baseOp.setParams(params);
                }
            }
            // switch on a String throws on null; opType is non-null here because optString never
            // returns null.
            switch (opType) {
                case JUMP_TYPE_MAP:
                    ARouter.getInstance().build("/create_order/car_map").navigation(mContext);
                    break;
                default:
                    mDefaultBaseOp.oprateByType(baseOp);
                    break;
            }
        } else {
            //点击cell的时候
            baseOp = new DataUserInfo.BaseOp();
            String carId = cell.optStringParam("car_id");
            // Only car cells that have a non-empty car_id open the detail page, and only they get
            // a GA tag that maps to a tracking event.
            if ("pp_cell_car".equals(cell.optStringParam("type")) && !TextUtils.isEmpty(carId)) {
                ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", carId).navigation(mContext);
                baseOp.setGa("click_CoolCar_list_cell");
            } else {
                baseOp.setGa("");
            }
        }
        HashMap<String, String> map = new HashMap<>(1);
        // Empty or missing op params are reported as "no_url" so the tracking property always has
        // a value.
        map.put("url", TextUtils.isEmpty(baseOp.getParams()) ? "no_url" : baseOp.getParams());
        // The default header banner is tracked by its cell id, separately from the GA switch
        // below.
        if ("HomeHeaderBanner_default".equals(cellId)) {
            TrackingUtil.trackingClick(EventIds.HOME_BANNER_CLICK, PageType.HOME, getClass().getSimpleName(), map);
        }
        // Each GA tag listed here maps to exactly one EventIds constant; tags not listed are not
        // tracked.
        switch (baseOp.getGa()) {
            case "click_Homeheadbanner_FindCar":
                TrackingUtil.trackingClick(EventIds.HOME_BANNER_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_short_rent_more":
                TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_MORE_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_long_rent_more":
                TrackingUtil.trackingClick(EventIds.HOME_LONG_RENT_MORE_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "click_CoolCar_list_cell":
                TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_long_rent_cell":
                TrackingUtil.trackingClick(EventIds.HOME_LONG_RENT_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_pgc_cell":
                TrackingUtil.trackingClick(EventIds.HOME_PGC_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_op_1":
                TrackingUtil.trackingClick(EventIds.HOME_OP1_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            case "home_op_2":
                TrackingUtil.trackingClick(EventIds.HOME_OP2_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                break;
            default:
                break;
        }
    }
}
