/*
 * Shows a delivery-service screen for one order as swipeable pages under a tab indicator, plus a
 * customer-service call dialog. onCreate runs its body through the tracing advice via a closure;
 * onCreate_aroundBody0 reads the order id from the launching intent, binds the layout and builds a
 * pager adapter for that order. A navigator whose titles and tab count come from that adapter
 * drives the indicator, and the helper bind keeps indicator and pager in step.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ActivityDeliverCarServiceBinding;
import com.alvotra.android.order_detail.view.adapter.DeliverCarServiceFragmentPagerAdapter;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeliverCarServiceActivity extends BaseActivity {

    /**
     * Static descriptor of the onCreate join point, built once at class init and reused by each
     * onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Set during the onCreate body; the back button, tab titles and indicator all reach their
     * views through it.
     */
    ActivityDeliverCarServiceBinding mDataBinding;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeliverCarServiceActivity.java", DeliverCarServiceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.DeliverCarServiceActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    static final void onCreate_aroundBody0(DeliverCarServiceActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        // The order id is read before inflation and passed to the pager adapter; a missing extra
        // yields null.
        String orderId = activity.getIntent().getStringExtra("order_id");
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_deliver_car_service);
        activity.mDataBinding.btnLeft.setOnClickListener((View v) -> activity.finish());
        DeliverCarServiceFragmentPagerAdapter adapter = new DeliverCarServiceFragmentPagerAdapter(activity.getSupportFragmentManager(), activity, orderId);
        activity.mDataBinding.vpContentDeliverCarService.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode lets the tabs share the indicator width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the pager adapter so each page gets exactly one title.
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                FontStylePagerTitleView pagerTitleView = new FontStylePagerTitleView(context);
                pagerTitleView.setText(adapter.getPageTitle(i));
                // i is the tab index, so tapping a title jumps the pager to the matching page.
                pagerTitleView.setOnClickListener(v -> activity.mDataBinding.vpContentDeliverCarService.setCurrentItem(i));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        });
        activity.mDataBinding.indicator.setNavigator(navigator);
        // Binding makes swipes move the indicator; title taps already move the pager.
        ViewPagerHelper.bind(activity.mDataBinding.indicator, activity.mDataBinding.vpContentDeliverCarService);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the body through the tracing aspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new DeliverCarServiceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public void onCustomDeliverCarServiceClick(View view) {
        // The hotline comes from a string resource and is both shown in the dialog and dialled on
        // confirm.
        final String phoneNumber = getResources().getString(R.string.service_hotline);
        new CommonTextDialog(this)
                .setTitleTxt(R.string.contact_customer_service)
                .setContentTxt(phoneNumber)
                .setBtnOkText(R.string.permission_call_phone)
                .setBtnOkListener(v -> CallPhoneUtil.callPhone(this, phoneNumber))
                .show();
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static body access to BaseActivity's onCreate, which super can't reach from a
     * static method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
