/*
 * Opens a native date and time picker for the JavaScript side and returns a default Result
 * immediately. The chosen time arrives later through jsbFactory.callback, under the request's
 * async callback id, in a bundle keyed date. The picker starts from the payload's date string when
 * one is present, otherwise from a computed default, and is bounded by the payload's min and max
 * times.
 */
package com.alvotra.android.jsb.callback;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartDatePicker;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.view.widget.timepicker.ICarsTimePickerDialog;

import java.lang.reflect.Type;
import java.util.Calendar;

public class CallbackStartDatePicker extends JsFunctionCallBack<ParamsStartDatePicker> {
    @Override
    public String execute(ParamsStartDatePicker paramsStartDatePicker, JsbFactory jsbFactory) {
        String strCurTime = paramsStartDatePicker.getParams().getDate();
        Calendar curTime = Calendar.getInstance();
        // The default start is one day and two hours from now with seconds zeroed; called at
        // 10:30:45 on the 5th, it yields 12:30:00 on the 6th.
        curTime.add(Calendar.DAY_OF_YEAR, 1);
        curTime.add(Calendar.HOUR_OF_DAY, 2);
        curTime.set(Calendar.SECOND, 0);
        if (!TextUtils.isEmpty(strCurTime)) {
            // A supplied date replaces the whole default, including the zeroed seconds.
            curTime.setTime(DateUtil.toTime(strCurTime, null));
        }
        ICarsTimePickerDialog dialog = new ICarsTimePickerDialog(jsbFactory.getHostConext());
        dialog.setCalendar(curTime);
        dialog.setMinAndMaxTime(
                paramsStartDatePicker.getParams().getMinTime(),
                paramsStartDatePicker.getParams().getMaxTime()
        );
        dialog.setOnTimeChangedListener(new ICarsTimePickerDialog.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(ICarsTimePickerDialog dialog, int year, int month, int day, int hour, int minute) {
                // A fresh Calendar keeps the current milliseconds, since only fields down to
                // SECOND are set.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                String s = DateUtil.toTime(calendar, null);
                Bundle bundle = new Bundle();
                bundle.putString("date", s);
                jsbFactory.callback(paramsStartDatePicker.getAsyncCallbackid(), bundle);
            }
        });
        dialog.show();
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartDatePicker>() {
        }.getType();
    }
}
