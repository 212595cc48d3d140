/*
 * Shows a three-page guide for becoming a car owner. onCreate passes through the trace advice to
 * onCreateBody. That method binds the layout, installs the pager adapter and a page listener that
 * enables only the matching nav label, and starts a three-second timer that advances the pager and
 * wraps to the first page. ClickHandler, set on the binding, either opens the new car info route
 * for a logged-in user and closes this screen, or opens login and keeps this screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.databinding.ActivityOwnerRegisterGuideBinding;
import com.alvotra.android.mine.view.fragment.OwnerRegisterGuideFragment;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.view.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OwnerRegisterGuideActivity extends BaseActivity {

    /**
     * Set once by the static initializer and used by every traced onCreate call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    /**
     * Holds the pager and nav labels that the timer and resetNavStatus actually use.
     */
    ActivityOwnerRegisterGuideBinding mBinding;
    ViewPager mViewPager;
    TextView mTvNav1;
    TextView mTvNav2;
    TextView mTvNav3;

    static {
        initStaticParts();
    }

    // Join point description used by the APM trace advice
    private static void initStaticParts() {
        Factory factory = new Factory("OwnerRegisterGuideActivity.java", OwnerRegisterGuideActivity.class);
        // Describes onCreate so the trace advice receives matching method metadata.
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.OwnerRegisterGuideActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    // Runs onCreateBody through the APM trace advice
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The real body is packed into a closure together with this, the bundle and the join
            // point; onCreateBody is called from the closure's run.
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            traceActivity.activityOnXXXAdvice(new OwnerRegisterGuideActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables unwrapped while onCreate keeps its plain signature.
            throw sneakyThrow(throwable);
        }
    }

    final void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_owner_register_guide);
        // Gives the layout its next and finish click actions.
        mBinding.setClickHandler(new ClickHandler());
        mBinding.vpViewPagerOwnerRegisterGuide.setAdapter(new GuideAdapter(getSupportFragmentManager()));
        // Nav labels follow every page change, whether from a swipe or from the timer.
        mBinding.vpViewPagerOwnerRegisterGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetNavStatus(position);
            }
        });

        // The first tick comes after three seconds, then one every three seconds. The stream is
        // composed with the base activity's bindUntil(), and results are observed on the main
        // thread because the pager is changed there.
        Observable.interval(3, 3, TimeUnit.SECONDS)
                .compose(bindUntil())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<Long>() {
                    @Override
                    public void success(Long data) {
                        // The modulo wraps the last page back to the first: 2 -> 0.
                        int nextIndex = (mBinding.vpViewPagerOwnerRegisterGuide.getCurrentItem() + 1) % GuideAdapter.PAGE_COUNT;
                        mBinding.vpViewPagerOwnerRegisterGuide.setCurrentItem(nextIndex);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {

                    }
                });
    }

    final void resetNavStatus(int position) {
        // All labels are disabled first, so positions 0 to 2 leave exactly one label enabled and
        // any other position leaves none.
        mBinding.tvNav1OwnerRegisterGuide.setEnabled(false);
        mBinding.tvNav2OwnerRegisterGuide.setEnabled(false);
        mBinding.tvNav3OwnerRegisterGuide.setEnabled(false);
        switch (position) {
            case 0:
                mBinding.tvNav1OwnerRegisterGuide.setEnabled(true);
                break;
            case 1:
                mBinding.tvNav2OwnerRegisterGuide.setEnabled(true);
                break;
            case 2:
                mBinding.tvNav3OwnerRegisterGuide.setEnabled(true);
                break;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class GuideAdapter extends FragmentPagerAdapter {
        /**
         * Sizes the three arrays and drives both getCount and the timer's wrap-around.
         */
        private static final int PAGE_COUNT = 3;
        private String[] titles = new String[PAGE_COUNT];
        private String[] descs = new String[PAGE_COUNT];
        private int[] imgReses = new int[PAGE_COUNT];


        /**
         * Fills the title, description and image for each of the three pages, in index order.
         */
        GuideAdapter(FragmentManager fm) {
            super(fm);
            titles[0] = "轻松收益";
            titles[1] = "志同道合";
            titles[2] = "放心分享";

            descs[0] = "几步即可上线, 盘活爱车闲置时间";
            descs[1] = "与更多兴趣相投的人分享有车生活";
            descs[2] = "百万用车保障, 7*24小时救援";

            imgReses[0] = R.drawable.ic_owner_register_guide_profit;
            imgReses[1] = R.drawable.ic_owner_register_guide_hope;
            imgReses[2] = R.drawable.ic_owner_register_guide_security;
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes all three arrays; getCount keeps it below PAGE_COUNT.
            return OwnerRegisterGuideFragment.newInstance(titles[position], descs[position], imgReses[position]);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Public so the data binding layout can call its click methods.
     */
    public class ClickHandler {

        public void onNextClick() {
            // A logged-in user goes straight to the new car info route and this guide closes.
            if (UserInfoController.get().isUserLogin()) {
                ARouter.getInstance().build("/car/new_car_info").navigation(OwnerRegisterGuideActivity.this);
                finish();
            } else {
                Intent intent = new Intent(OwnerRegisterGuideActivity.this, NewLoginActivity.class);
                // The logged-out path leaves this guide on the back stack under the login screen.
                startActivity(intent);
            }
        }

        public void onFinishClick() {
            finish();
        }
    }
}
