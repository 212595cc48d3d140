/*
 * Presents a wheel picker over a fixed string array, with OK and cancel buttons and an optional
 * title. Views are looked up, the wheel is filled and set to initIndex in onCreate, so the wheel
 * exists only once the dialog has been created. OK reports the selected text and index to the
 * registered listener, if any, and both buttons close the dialog.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class ICarsDriverLicenseTypeDialog extends Dialog implements View.OnClickListener{

    private OnItemClickListener mOnItemClickListener;
    Button okBtn;
    Button cancelBtn;
    TextView titleTv;
    WheelView wheelView;
    private String[] contents;
    private ArrayWheelAdapter<String> arrayWheelAdapter;
    private int initIndex;
    private String title;
    /**
     * Uses the TransparentDialog style; initIndex goes to the wheel unchecked in onCreate, unlike
     * the range check in setCurrentItem.
     */
    public ICarsDriverLicenseTypeDialog(Context context,String[] contents,int initIndex){
        super(context, R.style.TransparentDialog);
        this.contents = contents;
        this.initIndex = initIndex;
    }

    public ICarsDriverLicenseTypeDialog(Context context,String[] contents,int initIndex,String title){
        this(context,contents,initIndex);
        this.title = title;
    }

    /** Same picker with the caller's dialog theme. */
    public ICarsDriverLicenseTypeDialog(Context context, int themeResId, String[] contents, int initIndex, String title) {
        super(context, themeResId);
        this.contents = contents;
        this.initIndex = initIndex;
        this.title = title;
    }

   public void setOnItemClickListener(OnItemClickListener onItemClickListener){
       this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_license_type);
        titleTv = (TextView) findViewById(R.id.tv_title);
        okBtn = (Button)findViewById(R.id.btn_ok);
        cancelBtn = (Button)findViewById(R.id.btn_cancel);
        wheelView = (WheelView)findViewById(R.id.driver_license_type);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        arrayWheelAdapter =  new ArrayWheelAdapter<>(getContext(), contents);
        wheelView.setViewAdapter(arrayWheelAdapter);
        wheelView.setCurrentItem(initIndex);
        // With a null or empty title the layout's own title text is left as it is.
        if (!Utils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }
    /**
     * Indices outside the array are ignored, e.g. with three entries both 3 and -1 do nothing.
     * wheelView is assigned in onCreate, so the dialog must already have been created.
     */
    public void setCurrentItem(int index) {
        if (index > -1 && index < contents.length) {
            wheelView.setCurrentItem(index);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (mOnItemClickListener != null) {
                    // The text is read back from the adapter at the wheel's current item, so it is
                    // the contents entry at that index; the listener runs before dismiss.
                    mOnItemClickListener.onItemClick(this,arrayWheelAdapter.getItemText(wheelView.getCurrentItem()).toString(), wheelView.getCurrentItem());
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
    /**
     * 数据选中的监听
     */
    public static interface OnItemClickListener {
        /**
         * Receives the dialog itself, the chosen string and its index in contents.
         */
        public void onItemClick(ICarsDriverLicenseTypeDialog dialog, String content, int position);
    }
}
