/*
 * A status row that switches between three looks: unselected (first row with the title, the text
 * "未选择" and a right arrow), unavailable (view disabled, text "不可用" with no arrow), or selected
 * (second row with title, address and fee). The constructor reads the title attribute and inflates
 * the layout once. Callers then move between states with reset, disable and setAddressInfo, and
 * each of these writes the cached title into the row it shows. The cancel button and fee view are
 * returned to callers so they can attach listeners or change the fee text.
 */
package com.alvotra.android.widget.order;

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

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class OrderChoiceTakeDeliveryCarServiceItemView extends FrameLayout
{
    private Context context;
    RelativeLayout noChoiceRl;
    TextView textNoChoiceTv;
    TextView explainTv;
    TextView rightTv;
    RelativeLayout choiceRl;
    TextView textChoiceTv;
    TextView addressTv;
    TextView feeTv;
    Button cancelServiceBtn;


    public OrderChoiceTakeDeliveryCarServiceItemView(Context context)
    {
        this(context,null);
    }

    public OrderChoiceTakeDeliveryCarServiceItemView(Context context, AttributeSet attrs)
    {
        // Both shorter constructors lead into the three-argument one, so the attribute read,
        // inflation and view lookups happen in one place.
        this(context, attrs, -1);
    }

    private String title;
    public OrderChoiceTakeDeliveryCarServiceItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // The title is cached once here and reused by every state method, so it cannot change
        // after inflation.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.OrderChoiceTakeDeliveryCarServiceItemView);
        title=typedArray.getString(R.styleable.OrderChoiceTakeDeliveryCarServiceItemView_title);
        typedArray.recycle();

        // attachToRoot is true, so the returned view is this FrameLayout and the findViewById
        // calls below search its new children.
        View view=LayoutInflater.from(context).inflate(R.layout.item_choice_delive_car_service,this,true);
        noChoiceRl= view.findViewById(R.id.rl_no_choice_choice_deliver_car_service);
        textNoChoiceTv= view.findViewById(R.id.tv_text_no_choice_deliver_car_service);
        explainTv= view.findViewById(R.id.tv_explain_no_choice_deliver_car_service);
        rightTv= view.findViewById(R.id.tv_right_no_choice_deliver_car_service);

        choiceRl=view.findViewById(R.id.rl_choice_choice_deliver_car_service);
        textChoiceTv= view.findViewById(R.id.tv_text_choice_deliver_car_service);
        addressTv= view.findViewById(R.id.tv_address_choice_deliver_car_service);
        feeTv= view.findViewById(R.id.tv_fee_choice_deliver_car_service);
        cancelServiceBtn= view.findViewById(R.id.btn_cancel_service_choice_deliver_car_service);
    }


    /**
     * Restores the unselected state: enables the view, shows the first row and hides the selected
     * row, whatever state came before.
     */
    public void reset(String explain)
    {
        this.setEnabled(true);
        noChoiceRl.setVisibility(View.VISIBLE);
        choiceRl.setVisibility(View.GONE);
        explainTv.setVisibility(View.GONE);
        textNoChoiceTv.setText(title);
        rightTv.setText("未选择");

        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing for a drawable
        // with empty bounds, so the bounds are set to the drawable's minimum size first.
        Drawable drawable= ContextCompat.getDrawable(context,R.drawable.ic_arrow_right);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(null,null,drawable,null);

        // An empty explain hides the hint line; any other text shows it below the title.
        if (Utils.isEmpty(explain))
            explainTv.setVisibility(View.GONE);
        else
        {
            explainTv.setVisibility(View.VISIBLE);
            explainTv.setText(explain);
        }
    }

    /**
     * Leaves row visibility unchanged, so it should run while the unselected row is showing. Only
     * setEnabled(false) marks the state; reset enables the view again.
     */
    public void disable(String explain)
    {
        this.setEnabled(false);
        textNoChoiceTv.setText(title);
        // Removes the arrow that reset added, leaving only the text label on the right.
        rightTv.setCompoundDrawables(null,null,null,null);
        rightTv.setText("不可用");
        if (Utils.isEmpty(explain))
            explainTv.setVisibility(View.GONE);
        else
        {
            explainTv.setVisibility(View.VISIBLE);
            explainTv.setText(explain);
        }
    }

    /**
     * Shows the selected row but does not touch the enabled flag, so a view disabled earlier stays
     * disabled until reset is called.
     */
    public void setAddressInfo(String address,String fee)
    {
        choiceRl.setVisibility(View.VISIBLE);
        noChoiceRl.setVisibility(View.GONE);
        textChoiceTv.setText(title);
        addressTv.setText(address);
        feeTv.setText(fee);
    }

    public Button getCancelServiceBtn()
    {
        return cancelServiceBtn;
    }

    public TextView getFeeView()
    {
        return feeTv;
    }
}
