/*
 * Turns a tap on a home-page Tangram cell into a navigation operation and a tracking event.
 * defaultClick builds a DataUserInfo.BaseOp from the cell's "op" JSON object, or, for a car cell
 * that carries a car id, builds a car-detail operation. It passes that operation and the cell id
 * to the ImpDefaultHomeOp owned by this instance. It then compares the operation's ga value and
 * the cell id against fixed names to choose which click event, if any, to report to TrackingUtil.
 */
package com.alvotra.android.widget.home;

import android.text.TextUtils;
import android.view.View;

import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.interfaces.ImpDefaultHomeOp;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.statistic.PageType;
import com.alvotra.android.statistic.TrackingUtil;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.util.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class PPCellClickSupport extends SimpleClickSupport {

    private final BasePPActivity mContext;

    /**
     * Created once per instance from the hosting activity, and every jump made by this click
     * support goes through it.
     */
    private final ImpDefaultHomeOp mDefaultHomeOp;

    public PPCellClickSupport(BasePPActivity context) {
        mContext = context;
        mDefaultHomeOp = new ImpDefaultHomeOp(mContext);
        // With optimized mode on, SimpleClickSupport delivers clicks to defaultClick instead of
        // looking up handler methods by reflection.
        setOptimizedMode(true);
    }

    public PPCellClickSupport(BasePPActivity context, String category) {
        mContext = context;
        mDefaultHomeOp = new ImpDefaultHomeOp(mContext);
        // This is the only difference from the one-argument constructor: the category is handed to
        // the home operation before any click arrives.
        mDefaultHomeOp.setGaCatogry(category);
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(View view, BaseCell cell, int eventType) {
        DataUserInfo.BaseOp baseOp;
        JSONObject op = cell.optJsonObjectParam("op");
        String cellId = cell.optStringParam("cell_id");
        LogUtils.d(getClass().getName(), "cellId：" + cellId);
        // A cell with an "op" object always jumps, even when its type, ga_action or params are
        // empty strings, because optString returns "" for missing keys.
        if (op != null) {
            baseOp = new DataUserInfo.BaseOp(op.optString("type"), op.optString("ga_action"), op.optString("params"));
            mDefaultHomeOp.jump(baseOp, cellId);
        } else {
            // Without "op" the operation starts blank. Only a "pp_cell_car" cell with a non-empty
            // car_id navigates, and any other cell gets nothing beyond the tracking checks below.
            baseOp = new DataUserInfo.BaseOp();
            String carId = cell.optStringParam("car_id");
            String typeStr = cell.optStringParam("type");
            if ("pp_cell_car".equals(typeStr) && !TextUtils.isEmpty(carId)) {          //点击车辆
                baseOp.setType("car_detail");
                baseOp.setParams(carId);
                mDefaultHomeOp.jump(baseOp, cellId);
                // The ga name is set after the jump, so it only drives the tracking match further
                // down.
                baseOp.setGa("click_CoolCar_list_cell");
            }
        }
        HashMap<String, String> params = new HashMap<>(1);
        // A single-entry map. When the operation has no params, for example a cell with no op that
        // is not a car, the url is reported as "no_url".
        params.put("url", TextUtils.isEmpty(baseOp.getParams()) ? "no_url" : baseOp.getParams());
        // This also matches on the cell id, so a default header banner cell is tracked even when
        // its op carries a different ga or none at all.
        if ("click_Homeheadbanner_FindCar".equals(baseOp.getGa()) || "HomeHeaderBanner_default".equals(cellId)) {
            TrackingUtil.trackingClick("901545642972", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        // Each of these checks compares one ga string, so at most one of them fires per click, in
        // addition to the banner event above.
        if ("home_long_rent_more".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642813", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("home_short_rent_more".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642811", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("home_long_rent_cell".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642814", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("click_CoolCar_list_cell".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642812", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("home_pgc_cell".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642816", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("home_op_1".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642817", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
        if ("home_op_2".equals(baseOp.getGa())) {
            TrackingUtil.trackingClick("901545642818", PageType.HOME, getClass().getSimpleName(), params);   //点击卡片
        }
    }
}
