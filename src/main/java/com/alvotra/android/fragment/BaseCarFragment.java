/*
 * A base fragment for car screens that, while attached, listens for car-change broadcasts through
 * a ModifyReceiver and for notification broadcasts through its own receiver. Both receivers are
 * registered with the host activity in onAttach and unregistered in onDetach, so those two calls
 * must stay paired. A notification whose push data carries one of four listed types triggers
 * refresh(true).
 */
package com.alvotra.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alvotra.android.net.json.PushData;
import com.alvotra.android.receiver.ModifyReceiver;

public class BaseCarFragment extends BaseFragment {
	public static final String EXTRA_CAR = "owner_car";

	protected ModifyReceiver mModifyReceiver = null;
	private NotificationReceiver mNotifyReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		
		// The receiver is tagged with the concrete subclass's simple name; the filter below lists
		// the car actions it receives.
		mModifyReceiver = new ModifyReceiver(getClass().getSimpleName());
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_PRICE");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_DESC");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_LOCATION");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_CONFIG");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_CERTIFICATION");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_PHOTOS");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_NO_RENT");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_ORDER");
		filter.addAction("com.alvotra.android.receiver.ACTION_ADD_CAR");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_LIST_REFRESH");
		filter.addAction("com.alvotra.android.receiver.ACTION_CAR_DETAIL_REFRESH");
		getActivity().registerReceiver(mModifyReceiver, filter);

		// Notifications use a separate receiver with its own single-action filter.
		mNotifyReceiver = new NotificationReceiver();
		filter = new IntentFilter();
		filter.addAction("com.alvotra.android.ACTION_NOTIFICATION");
		getActivity().registerReceiver(mNotifyReceiver, filter);
	}

	@Override
	public void onDetach() {
		// Both receivers were registered on the activity in onAttach, so each attach is matched
		// here by one unregister of each, done before super.onDetach.
		getActivity().unregisterReceiver(mModifyReceiver);
		getActivity().unregisterReceiver(mNotifyReceiver);
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns the parent only when it is a RentCarsFragment; otherwise, including when there is no
	 * parent, it returns null.
	 */
	public RentCarsFragment getRentCarsFragment() {
		if (getParentFragment() != null
				&& getParentFragment() instanceof RentCarsFragment) {
			return (RentCarsFragment) getParentFragment();
		}
		return null;
	}

	class NotificationReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.alvotra.android.ACTION_NOTIFICATION".equals(intent
					.getAction())) {
				Bundle bundle = intent.getExtras();
				// Broadcasts with no extras, or with no PushData under extra_push_data, are
				// ignored.
				if (bundle == null) {
					return;
				}
				PushData data = (PushData) bundle
						.getSerializable("extra_push_data");
				if (data == null) {
					return;
				}
				String type = data.getType();
				// Only these four push types cause a refresh; because equals is called on the
				// constants, a null type matches none of them.
				if ("vehicle.status.rejected".equals(type)
						|| "vehicle.list.pending"
								.equals(type)
						|| "order.renter.cancelled"
								.equals(type)
						|| "car.box".equals(type)) {
					refresh(true);
				}
			}
		}

	}
}
