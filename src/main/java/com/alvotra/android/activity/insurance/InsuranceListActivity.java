/*
 * Shows an order's insurance entries as pager pages with a strip of title tabs above them. The
 * order id from the launch intent goes to InsurancePagerAdapter, which supplies both the page
 * count and the tab titles. The indicator and pager are bound, so tabs and pages move together.
 * onCreate hands its body to an APM trace aspect through a closure, which calls
 * onCreate_aroundBody0.
 */
package com.alvotra.android.activity.insurance;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceListBinding;
import com.alvotra.android.order_detail.view.adapter.InsurancePagerAdapter;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;
import com.alvotra.common.view.widget.TitleBarOption;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InsuranceListActivity extends BaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Package-visible so the ARouter injector can set it; read once, when the adapter is built.
     */
    String mOrderId;
    private ActivityInsuranceListBinding mDataBinding;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so the join point description exists before the first
     * onCreate.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("InsuranceListActivity.java", InsuranceListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.insurance.InsuranceListActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    static final void onCreate_aroundBody0(InsuranceListActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_insurance_list);
        // Must come before initViews, which hands mOrderId to the adapter.
        ARouter.getInstance().inject(activity);
        activity.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs the activity, bundle and join point in the order the closure reads them back.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The APM trace advice runs the original body through the closure
            traceActivity.activityOnXXXAdvice(new InsuranceListActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged, since onCreate cannot
            // declare them.
            throw rethrow$(throwable);
        }
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.insurance_list_title)).setLineVisible(false));
        // The tab strip below takes its count and labels from this same adapter, so the tabs match
        // the pages.
        final InsurancePagerAdapter adapter = new InsurancePagerAdapter(getSupportFragmentManager(), mOrderId);
        mDataBinding.viewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FontStylePagerTitleView titleView = new FontStylePagerTitleView(context);
                titleView.setText(adapter.getTitle(index));
                // Each tab captures its own index; for example, the second tab (index 1) moves the
                // pager to page 1.
                titleView.setOnClickListener(v -> mDataBinding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        });
        mDataBinding.indicator.setNavigator(commonNavigator);
        // Binding passes pager scroll and selection to the indicator, so swiping moves the tab
        // line as well.
        ViewPagerHelper.bind(mDataBinding.indicator, mDataBinding.viewpager);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared; the return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }

    /**
     * Lets the static body method reach BaseActivity.onCreate, which it cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
