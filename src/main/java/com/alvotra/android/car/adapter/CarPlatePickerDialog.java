/*
 * Dialog with two wheels for picking a licence-plate prefix: a province character and a letter.
 * The constructor seeds the choice from the first two characters of the given plate, and onCreate
 * builds the wheels and, once they are posted, scrolls them to that choice. Scroll-finished and
 * click callbacks copy the wheels' current items into mProvince and mLetter. OK hands those two
 * values to the registered listener and then dismisses the dialog.
 */
package com.alvotra.android.car.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alvotra.android.car.R;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class CarPlatePickerDialog extends Dialog implements View.OnClickListener {

    public interface OnPlateChangedListener {
        void onPlateChanged(String province, String letter);
    }

    private WheelView provinceWheel;
    private WheelView letterWheel;
    private ProvinceWheelAdapter provinceWheelAdapter;
    private PlateLetterWheelAdapter letterWheelAdapter;
    /**
     * Defaults kept when the plate passed in has fewer than two characters.
     */
    private String mProvince = "京";
    private String mLetter = "A";
    private OnPlateChangedListener mOnPlateChangedListener;

    public CarPlatePickerDialog(Context context, String plateNo) {
        super(context, R.style.TransparentDialog);
        // plateNo must be non-null. A plate whose first two characters are P and Q sets mProvince
        // to "P" and mLetter to "Q"; a plate of length 0 or 1 keeps the defaults.
        if (plateNo.length() > 1) {
            mProvince = String.valueOf(plateNo.charAt(0));
            mLetter = String.valueOf(plateNo.charAt(1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_plate_picker);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        provinceWheel = findViewById(R.id.wheel_province);
        provinceWheelAdapter = new ProvinceWheelAdapter(getContext());
        provinceWheel.setViewAdapter(provinceWheelAdapter);

        letterWheel = findViewById(R.id.wheel_letter);
        letterWheelAdapter = new PlateLetterWheelAdapter(getContext());
        letterWheel.setViewAdapter(letterWheelAdapter);

        // Posted so the selection is applied after the wheel is attached. changSelectText then
        // reads both wheels back so the fields match what is shown.
        letterWheel.post(() -> {
            int provinceIndex = getArrayIndex(mProvince, provinceWheelAdapter.provinces);
            int letterIndex = getArrayIndex(mLetter, letterWheelAdapter.letters);

            provinceWheel.setCurrentItem(provinceIndex, true);
            letterWheel.setCurrentItem(letterIndex, true);

            changSelectText();
        });

        initWheelViewListener();
    }

    //get the index of select province or letter
    private int getArrayIndex(String info, String[] arr) {
        // Stays -1 when info matches no entry; when entries repeat, the first match wins.
        int index = -1;
        for (int i = 0; i < arr.length; i++) {
            if (info.equals(arr[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void initWheelViewListener() {
        // One listener pair serves both wheels. Each callback re-reads both wheels, so it does not
        // matter which wheel fired.
        OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                changSelectText();
            }
        };

        OnWheelClickedListener onWheelClickedListener = (wheel, itemIndex) -> {
            // Moves the tapped wheel to the tapped item, then reads both wheels into the fields.
            wheel.setCurrentItem(itemIndex, true);
            changSelectText();
        };

        provinceWheel.addScrollingListener(onWheelScrollListener);
        letterWheel.addScrollingListener(onWheelScrollListener);
        provinceWheel.addClickingListener(onWheelClickedListener);
        letterWheel.addClickingListener(onWheelClickedListener);
    }

    private void changSelectText() {
        int currentItem = provinceWheel.getCurrentItem();
        mProvince = provinceWheelAdapter.getProvince(currentItem);
        currentItem = letterWheel.getCurrentItem();
        mLetter = letterWheelAdapter.getLetter(currentItem);
    }


    public void setOnPlateChangedListener(OnPlateChangedListener listener) {
        mOnPlateChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // A listener must be set before OK is pressed, because this call has no null check.
            mOnPlateChangedListener.onPlateChanged(mProvince, mLetter);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }
}
