/*
 * Builds a horizontal bar of function buttons from a car's function list, with equal-width
 * FuncItem views and thin vertical dividers between them. FuncItem shows a local icon or a remote
 * image, a title, and a count badge. A tap forwards the function and car id to the callback set
 * through setOcarOpCallback, except the "car_gps" function, which first checks the car's box flag.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.util.Utils;

import java.util.List;

/**
 *  @description function bar
 */

public class OCarFuncsBar extends LinearLayout {

    /** 触发时的监听回调 */
    private OCarOpInterface mFuncOp;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The bar's height in pixels, used only to size and centre the dividers.
     */
    private int mHeight = Utils.dip2px(48);

    public OCarFuncsBar(Context context){
        this(context, null);

    }

    public OCarFuncsBar(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        setOrientation(HORIZONTAL);
    }

    public void setOcarOpCallback(OCarOpInterface listener) {
        mFuncOp = listener;
    }

    /**
     * car must be non-null, since its function list is read right away. Every call rebuilds the
     * bar.
     */
    public void setData(final DataOwnerCarList.OwnerCarItem car) {
        removeAllViews();
        List<DataOwnerCarList.DataOCarFuncItem> funcList = car.getFuncList();
        if (Utils.isEmpty(funcList)) {
            return;
        }
        // The divider is 0.66 of the height, with a 0.165 top margin, which centres it. At 48dp
        // and density 3 (144px), that gives a 95px line with a 23px margin.
        LayoutParams dividerParams = new LayoutParams(1, (int) (mHeight * 0.66));
        dividerParams.topMargin = (int) (mHeight * 0.165);
        LayoutParams funItemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Every item gets weight 1, so the items split the width evenly.
        funItemParams.weight = 1;
        for (int i = 0; i < funcList.size(); i ++) {
            FuncItem funcItem = new FuncItem(mContext);
            final DataOwnerCarList.DataOCarFuncItem data = funcList.get(i);
            funcItem.setData(data);
            addView(funcItem, funItemParams);
            funcItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For "car_gps", a car whose getHasIcarbox is not 1 shows an alert (only when
                    // the context is a BasePPActivity) and returns without calling the callback.
                    if ("car_gps".equals(data.getType())) {
                        if (car.getHasIcarbox() != 1) {
                            if(mContext instanceof BasePPActivity){
                                ((BasePPActivity)mContext).showDefaultAlertDialog(R.string.ret_car_position_no);
                            }
                            return;
                        }
                    }
                    // The callback is read at tap time, so it can be set after setData.
                    if(mFuncOp!=null){
                        mFuncOp.oprateByType(data, car.getId());
                    }

                }
            });
            // A divider is added only between items, so n items get n minus 1 dividers.
            if (i != funcList.size() - 1) {
                addView(mLayoutInflater.inflate(R.layout.layout_line_vertical, null), dividerParams);
            }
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

        public void setData(DataOwnerCarList.DataOCarFuncItem data) {
            // A positive local resource id takes priority. Otherwise the remote image is loaded
            // only when the context is still valid for Glide, and the icon is left unchanged if it
            // is not.
            if (data.getImgId() > 0) {
                img.setImageResource(data.getImgId());
            } else if (Utils.isValidContextForGlide(mContext)) {
                GlideApp.with(this)
                        .load(data.getImg())
                        .into(img);
            }
            // The badge appears only for counts above zero.
            if (data.getCount() > 0) {
                tvCount.setVisibility(VISIBLE);
                tvCount.setText(data.getCount() + "");
            } else {
                tvCount.setVisibility(GONE);
            }
            tvFunc.setText(data.getTitle());
        }
    }
}
