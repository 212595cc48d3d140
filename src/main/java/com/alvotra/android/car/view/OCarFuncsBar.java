/*
 * A horizontal bar of function buttons for one owner car, built from the car's function list, with
 * equal-weight items separated by 10dp spacers. Each item shows a bundled drawable when its image
 * id is positive and otherwise loads its image URL through Glide. It shows a count badge only
 * above zero. Clicks are resolved in a fixed order: a GPS entry on a car whose box flag is not 1
 * shows an alert, two entries matched by title are tracked and opened directly, and all others go
 * to JumpUtil with the car id. The inflater set at construction is shared by every FuncItem.
 */
package com.alvotra.android.car.view;

import android.app.Activity;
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
    /**
     * A 48dp bar height, converted to pixels once per instance and used only to size the divider
     * params.
     */
    private int mHeight = Utils.dip2px(48);
    private LayoutInflater mLayoutInflater;

    public OCarFuncsBar(Context context) {
        this(context, null);
    }

    public OCarFuncsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setData(final DataOwnerCarList.OwnerCarItem car) {
        removeAllViews();
        List<DataOwnerCarList.DataOCarFuncItem> funcItems = car.getFuncList();
        if(Utils.isEmpty(funcItems)) return;
        // A 1px-wide line at 66% of the bar height, offset by 16.5% so the margins above and below
        // are equal (16.5 + 66 + 16.5 = 100%). At 48dp this is about 31.7dp tall and starts about
        // 7.9dp down.
        LayoutParams dividerParams = new LayoutParams(1, (int) (mHeight * 0.66));
        dividerParams.topMargin = (int) (mHeight * 0.165);

        LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;

        // A 10dp-wide spacer with zero height; it only separates items.
        LayoutParams centerParams = new LayoutParams(Utils.dip2px(10), 0);

        for(int i = 0; i < funcItems.size(); i++) {
            // A spacer goes before every item except the first, so n items produce n−1 spacers.
            if(i > 0 && i < funcItems.size()) {
                View view = new View(mContext);
                addView(view, centerParams);
            }
            FuncItem funcItem = new FuncItem(mContext);
            final DataOwnerCarList.DataOCarFuncItem data = funcItems.get(i);
            funcItem.setData(data);
            addView(funcItem, itemParams);
            funcItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The GPS check comes first, so a car without the box gets the alert no matter
                    // what the item's title is.
                    if(TextUtils.equals("car_gps", data.getType())
                            && car.getHasIcarbox() != 1) {
                        //无盒子
                        ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.ret_car_position_no);
                        return;
                    }
                    // The next two branches match the item's title text exactly, so the routing
                    // depends on the server-provided title string and not on its type.
                    if(TextUtils.equals("运营工具", data.getTitle())) {
                        TrackingUtil.trackingClick(EventIds.CAR_INFO_OP_TOOLS, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                        String url = data.getUrl();
                        // URLs starting with "alvotra" are treated as in-app routes and sent to
                        // ARouter. Any other URL opens in the web view.
                        if(url.startsWith("alvotra")) {
                            Uri uri = Uri.parse(url);
                            ARouter.getInstance().build(uri).navigation(mContext);
                        } else {
                            new WebViewHelper.Builder().setContext(mContext).setUrl(url).toWebView();
                        }
                        return;
                    }
                    if(TextUtils.equals("车友管理", data.getTitle())){
                        TrackingUtil.trackingClick(EventIds.CAR_INFO_FRIEND_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                        // The car id travels under the key defined by RenterManageSettingActivity.
                        mContext.startActivity(new Intent(mContext,
                                RenterManageActivity.class)
                                .putExtra(RenterManageSettingActivity.KEY_CAR_ID, car.getId()));
                        return;
                    }
                    // This is the fallback for every item the checks above did not handle; routing
                    // is then decided by the item's type.
                    new JumpUtil(mContext).operateByType(data, car.getId());
                }
            });
        }
    }

    private void initViews(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        setOrientation(HORIZONTAL);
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
            tvCount = findViewById(R.id.tv_count);
        }

        public void setData(DataOwnerCarList.DataOCarFuncItem data) {
            // A positive id means a local resource, so no network load is needed.
            if(data.getImgId() > 0) {
                img.setImageResource(data.getImgId());
            } else {
                // Skips Glide when the host activity is gone, because loading into a destroyed
                // activity's view is not allowed.
                if(isValidContextForGlide(mContext)) {
                    GlideApp.with(this)
                            .load(data.getImg())
                            .into(img);
                }
            }
            if(data.getCount() > 0) {
                tvCount.setVisibility(VISIBLE);
                // Concatenating with an empty string turns the count into text; passing the int
                // alone would be read as a string resource id.
                tvCount.setText(data.getCount() + "");
            } else {
                tvCount.setVisibility(GONE);
            }
            tvFunc.setText(data.getTitle());
        }
    }

    /**
     * Returns false only for a null context or for an Activity that is destroyed or finishing. Any
     * non-Activity context passes.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
