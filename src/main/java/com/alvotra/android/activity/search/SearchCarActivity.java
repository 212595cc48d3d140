/*
 * Hosts the car search screen. onCreate and onBackPressed hand closures to TraceActivity's advice,
 * and those closures call back into the static doOnCreate and doOnBackPressed. doOnCreate injects
 * the intent extras, inflates the layout, records a page-load event and puts a SearchCarFragment
 * in its container, passing on the same two extras. Back presses go to that fragment first and
 * reach the base activity only if it declines them.
 */
package com.alvotra.android.activity.search;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.ActivitySearchCarBinding;
import com.alvotra.android.create_order.view.fragment.SearchCarFragment;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchCarActivity extends BaseActivity {

    /**
     * Filled from the "name" extra by the ARouter injector, which writes it directly and so needs
     * it non-private.
     */
    String mTitleName;

    /**
     * Filled from the "search_params" extra by the same injector and forwarded unchanged to the
     * fragment.
     */
    String mSiftParams;

    // Runs the empty-result footer's button operation (SearchFooterView).
    public ImpSearchOp mImpSearchOp;

    private ActivitySearchCarBinding mBinding;
    private SearchCarFragment searchCarFragment;

    static {
        // Builds the static join-point parts when the class loads, before onCreate or
        // onBackPressed can read them.
        initJoinPoints();
    }

    /**
     * Holds the real onCreate body, reached through the closure when the tracing advice proceeds;
     * being static, it reaches super only through superOnCreate.
     */
    static final void doOnCreate(SearchCarActivity that, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        that.superOnCreate(savedInstanceState);
        // Must run before the fragment is built, because it sets mTitleName and mSiftParams, which
        // are passed on to the fragment.
        ARouter.getInstance().inject(that);
        that.mBinding = DataBindingUtil.setContentView(that, R.layout.activity_search_car);
        TrackingUtil.trackingLoad(PageType.SHORT_RENT_LIST_SEARCH, that.getClass().getSimpleName());
        that.mImpSearchOp = new ImpSearchOp(that);
        // After a configuration change the fragment manager has already restored the fragment into
        // this container, so this lookup finds it.
        that.searchCarFragment = (SearchCarFragment) that.getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_car_container);
        if (that.searchCarFragment == null) {
            that.searchCarFragment = (SearchCarFragment) ARouter.getInstance().build("/create_order/search_car_fragment")
                    .withString("name", that.mTitleName)
                    .withString("search_params", that.mSiftParams)
                    .navigation();
            // Added only here, when the container holds none; after a restore the restored one is kept.
            that.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_search_car_container, that.searchCarFragment)
                    .commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs the activity, bundle and join point for the tracing advice; their order must
            // match the index casts in SearchCarActivity$AjcClosure1.run.
            TraceActivity.aspectOf().activityOnXXXAdvice(new SearchCarActivity$AjcClosure1(
                    new Object[]{this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // rethrow always throws, so this statement only gives the catch block a way to end.
            throw rethrow(t);
        }
    }

    /**
     * These have no initializer, so the values assigned by the earlier static block are kept.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchCarActivity.java", SearchCarActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onCreate", "com.alvotra.android.activity.search.SearchCarActivity", "android.os.Bundle", "savedInstanceState", "",
                "void"), 36);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onBackPressed", "com.alvotra.android.activity.search.SearchCarActivity", "", "", "",
                "void"), 52);
    }

    @Override
    public void onBackPressed() {
        try {
            TraceActivity.aspectOf().activityOnXXXAdvice(new SearchCarActivity$AjcClosure3(
                    new Object[]{this, Factory.makeJP(onBackPressedJoinPoint, this, this)})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void doOnBackPressed(SearchCarActivity that, JoinPoint thisJoinPoint) {
        // A true result from the fragment consumes the press; a missing fragment or a false result
        // falls back to the base activity's back handling.
        if (that.searchCarFragment == null || !that.searchCarFragment.onBackPressed()) {
            that.superOnBackPressed();
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes super.onCreate to the static doOnCreate, which cannot call super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs operations with the activity as its Context; oprateByType only forwards to the
     * inherited operateByType.
     */
    public static class ImpSearchOp extends ImpDefaultBaseOp {

        public ImpSearchOp(Context context) {
            super(context);
        }

        public void oprateByType(DataUserInfo.BaseOp op) {
            operateByType(op);
        }
    }
}
