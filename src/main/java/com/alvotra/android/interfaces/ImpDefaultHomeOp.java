/*
 * Extends the base op dispatch with home-page jumps: the car map, the dream car list and the
 * featured car list. jump is the home entry point. It records the extension id for analytics and
 * tags car search params with it as origin. It then calls oprateByType, which runs the whole base
 * dispatch first and then checks the three home types.
 */
package com.alvotra.android.interfaces;

import android.content.Intent;

import com.alvotra.android.activity.DreamCarListActivity;
import com.alvotra.android.activity.FeaturedCarListActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.AnalyticsFactory;
import com.alvotra.common.model.DataUserInfo;

public class ImpDefaultHomeOp extends ImpDefaultBaseOp {
    public static final String JUMP_TYPE_DREAMCAR = "dreamcar_search";
    public static final String JUMP_TYPE_FEATURED_CAR = "fullmarks";
    public static final String JUMP_TYPE_MAP = "sudoku_map";
    private String mGaCatogry = "FindCar";

    /**
     * Taking a BasePPActivity means the inherited toast and dialog methods always have an activity
     * to act on.
     */
    public ImpDefaultHomeOp(BasePPActivity context) {
        super(context);
    }

    public void setGaCatogry(String category) {
        this.mGaCatogry = category;
    }

    /**
     * 跳转车地图
     */
    public void toCarMap() {
        JumpCenter.getJumpHelper().toCarMap(mContext);
    }

    public void toDreamCar(String params) {
        Intent intent = new Intent(mContext, DreamCarListActivity.class);
        intent.putExtra("extra_dreamcar_params", params);
        mContext.startActivity(intent);
    }

    public void toFeaturedCar(String params) {
        Intent intent = new Intent(mContext, FeaturedCarListActivity.class);
        intent.putExtra("extra_featuredcar_params", params);
        mContext.startActivity(intent);
    }

    /**
     * 抽离解析op
     * 
     * @param op
     * @param extension_id
     */
    public void jump(DataUserInfo.BaseOp op, String extension_id) {
        // A null context or op returns before the extension id is recorded.
        if (mContext == null || op == null)
            return;

        AnalyticsFactory.getInstance().setExtensionID(extension_id);
        // car search 参数未带 origin 时追加 extension_id 作为 origin
        if (JUMP_TYPE_CARSEARCH.equals(op.getType()) && op.getParams() != null
                && !op.getParams().contains("origin")) {
            // Example: params city=1 with extension_id 42 becomes city=1&origin=42. Params
            // containing the text origin anywhere are left alone, and null params are never
            // tagged.
            op.setParams(op.getParams() + "&origin=" + extension_id);
        }

        oprateByType(op);
    }

    @Override
    public void oprateByType(DataUserInfo.BaseOp op) {
        // The base call runs first, including its finished listener, so that listener fires before
        // any home jump below starts.
        super.oprateByType(op);
        if (op == null)
            return;
        String type = op.getType();
        String params = op.getParams();
        if (JUMP_TYPE_MAP.equals(type)) {// 车地图
            toCarMap();
        } else if (JUMP_TYPE_DREAMCAR.equals(type)) {// 许愿墙
            toDreamCar(params);
        } else if (JUMP_TYPE_FEATURED_CAR.equals(type)) {// 满分车
            toFeaturedCar(params);
        }
    }
}
