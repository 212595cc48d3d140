package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old car detail's name for the create_order CarDetailCarInfoView.
 */
public class CarDetailCarInfoView extends com.alvotra.android.create_order.view.widget.CarDetailCarInfoView {

    /**
     * Both constructors only forward to the create_order view, which holds all behaviour.
     */
    public CarDetailCarInfoView(Context context) {
        super(context);
    }

    public CarDetailCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
