/*
 * Shows a car information screen bound to mCar, and its onCreate runs through the TraceActivity
 * aspect's around advice. onCreate builds a join point, packs this, the Bundle and the join point
 * into a CarBaseInfoActivity$AjcClosure1, and hands it to activityOnXXXAdvice. When that closure
 * runs, it calls onCreateAroundBody, which does the actual setup. onCallClick asks for
 * confirmation before dialing the service hotline.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.ActivityCarBaseInfoBinding;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CarBaseInfoActivity extends BaseActivity {
    public static final String EXTRA_OWNER_CAR = "owner_car";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Package-visible so that ARouter injection can fill it; onCreateAroundBody injects before the
     * binding reads it.
     */
    DataOwnerCarInfo.OwnerCar mCar;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarBaseInfoActivity.java", CarBaseInfoActivity.class);
        // Describes the execution of onCreate; for each call, makeJP in onCreate combines it with
        // the live target and argument.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarBaseInfoActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 27);
    }

    static final void onCreateAroundBody(CarBaseInfoActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through super$onCreate because a static method cannot call super itself.
        activity.super$onCreate(savedInstanceState);
        // Must run before setCar, so the binding receives the injected car and not the unset
        // field.
        ARouter.getInstance().inject(activity);
        ActivityCarBaseInfoBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_car_base_info);
        binding.setOption(new TitleBarOption(activity.getString(R.string.ret_car_base_info)));
        binding.setCar(activity.mCar);
    }

    // The real body runs inside the APM trace advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new CarBaseInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ uses an unchecked generic cast to pass on any Throwable from the advice,
            // checked ones included, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    public void onCallClick(View view) {
        String hotLine = getString(R.string.service_hotline);
        // The positive-button lambda captures hotLine, so the number dialed is the one shown in
        // the message; cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tip)
                .setMessage(getString(R.string.confirm_customer_calls, hotLine))
                .setPositiveButton(R.string.button_ok, (dialog, which) -> CallPhoneUtil.callPhone(this, hotLine))
                .setNegativeButton(R.string.button_cancel, null).show();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateAroundBody reach BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
