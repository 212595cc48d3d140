/*
 * Shows the services offered for one car and lets the user pick one before an order is submitted.
 * The car comes in through the intent extra EXTRA_CAR, and the screen closes at once if the car is
 * missing or offers fewer than two services. The adapter reports a pick through its listener,
 * which enables the confirm button. Confirming reads the chosen type back from the adapter and
 * passes it, with the same car, to SubmitOrderActivity.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.ActivityChooseServiceTypeBinding;
import com.alvotra.android.create_order.view.adapter.ChooseServiceTypeAdapter;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.HashMap;
import java.util.List;

public class ChooseServiceTypeActivity extends BaseActivity {

    public static final String EXTRA_CAR = "car";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataCarInfo carInfo = (DataCarInfo) getIntent().getSerializableExtra(EXTRA_CAR);
        // The car is the only input, so without it there is nothing to show.
        if (carInfo == null) {
            finish();
            return;
        }
        List<DataCarInfo.Service> services = carInfo.getService();
        // With no list, or only one service, there is no choice to make and the screen closes
        // without drawing anything. Only two or more services reach the layout.
        if (services == null || services.size() <= 1) {
            finish();
            return;
        }
        ActivityChooseServiceTypeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_service_type);
        binding.setOption(new TitleBarOption("选择服务方式"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clearing the animator removes the default change animations when rows are rebound, for
        // example when the selection moves.
        binding.recyclerView.setItemAnimator(null);
        ChooseServiceTypeAdapter adapter = new ChooseServiceTypeAdapter(new ChooseServiceTypeAdapter.OnChooseTypeListener() {
            @Override
            public void onTypeChoose() {
                // The button is switched on here and never switched off again in this code.
                binding.btnConfirm.setEnabled(true);
            }
        });
        adapter.setNewData(services);
        binding.recyclerView.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the adapter holds as selected when the button is pressed is the value
                // sent on.
                int serviceType = adapter.getSelectedServiceType();
                Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                intent.putExtra(EXTRA_CAR, carInfo);
                intent.putExtra("service_type", serviceType);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from the submit
                // screen skips the choice.
                finish();
            }
        });
        // A load event is tracked with the car id as its only parameter.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("car_id_pp", carInfo.getId());
        TrackingUtil.trackingLoad(PageType.SELECT_INVOICE_TYPE, getClass().getSimpleName(), map);
    }

}
