/*
 * Item view with a title read from XML and two alternative rows: one for when nothing is chosen,
 * and one that shows a chosen address and fee. reset shows the empty row with an arrow, a status
 * text and an optional explanation. disable marks the item unavailable, and setAddressInfo swaps
 * to the chosen row. Callers attach their own handling to the cancel button and the fee text
 * through the two getters.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

public class OrderChoiceTakeDeliveryCarServiceItemView extends FrameLayout {

    private String title;

    private Context context;

    public OrderChoiceTakeDeliveryCarServiceItemView(Context context) {
        this(context, null);
    }

    public OrderChoiceTakeDeliveryCarServiceItemView(Context context,
                                                     AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderChoiceTakeDeliveryCarServiceItemView(Context context,
                                                     AttributeSet attrs,
                                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderChoiceTakeDeliveryCarServiceItemView);
        // This is null when the attribute is missing, and the title text views then show no text.
        title = a.getString(R.styleable.OrderChoiceTakeDeliveryCarServiceItemView_title);
        a.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_delive_car_service, this, true);
        noChoiceRl = view.findViewById(R.id.rl_no_choice_choice_deliver_car_service);
        textNoChoiceTv =
                view.findViewById(R.id.tv_text_no_choice_deliver_car_service);
        explainTv =
                view.findViewById(R.id.tv_explain_no_choice_deliver_car_service);
        rightTv =
                view.findViewById(R.id.tv_right_no_choice_deliver_car_service);
        choiceRl = view.findViewById(R.id.rl_choice_choice_deliver_car_service);
        textChoiceTv =
                view.findViewById(R.id.tv_text_choice_deliver_car_service);
        addressTv =
                view.findViewById(R.id.tv_address_choice_deliver_car_service);
        feeTv =
                view.findViewById(R.id.tv_fee_choice_deliver_car_service);
        cancelServiceBtn =
                view.findViewById(R.id.btn_cancel_service_choice_deliver_car_service);
    }

    RelativeLayout noChoiceRl;
    TextView       textNoChoiceTv;
    TextView explainTv;
    TextView rightTv;

    RelativeLayout choiceRl;
    TextView       textChoiceTv;
    TextView addressTv;
    TextView feeTv;
    Button   cancelServiceBtn;

    public void reset(String explain) {
        // Undoes disable by enabling the view again and restoring the arrow and the status text
        // that disable removed.
        setEnabled(true);
        noChoiceRl.setVisibility(VISIBLE);
        choiceRl.setVisibility(GONE);
        // Hidden first, then shown again below only when explain is not empty.
        explainTv.setVisibility(GONE);
        textNoChoiceTv.setText(title);
        rightTv.setText("未选择");
        Drawable right = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable's
        // minimum size is set as its bounds here.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        rightTv.setCompoundDrawables(null, null, right, null);
        if (Utils.isEmpty(explain)) {
            explainTv.setVisibility(GONE);
        } else {
            explainTv.setVisibility(VISIBLE);
            explainTv.setText(explain);
        }
    }

    /**
     * Changes only the title, status, arrow and explanation. The visibility of the two rows stays
     * as the last reset or setAddressInfo left it, so calling this after setAddressInfo leaves the
     * chosen row showing.
     */
    public void disable(String explain) {
        setEnabled(false);
        textNoChoiceTv.setText(title);
        rightTv.setCompoundDrawables(null, null, null, null);
        rightTv.setText("不可用");
        if (Utils.isEmpty(explain)) {
            explainTv.setVisibility(GONE);
        } else {
            explainTv.setVisibility(VISIBLE);
            explainTv.setText(explain);
        }
    }

    /**
     * Shows the chosen row filled with the title, address and fee, and hides the empty row.
     */
    public void setAddressInfo(String address, String fee) {
        choiceRl.setVisibility(VISIBLE);
        noChoiceRl.setVisibility(GONE);
        textChoiceTv.setText(title);
        addressTv.setText(address);
        feeTv.setText(fee);
    }

    /**
     * Exposed so that the caller can attach the click handling for the cancel button, because this
     * view sets none itself.
     */
    public Button getCancelServiceBtn() {
        return cancelServiceBtn;
    }

    public TextView getFeeView() {
        return feeTv;
    }
}
