/*
 * Collects the fields for registering a new car (plate, model, seat count, location and owner
 * name), checks them and submits them. On creation it binds the layout and loads the seat arrays.
 * It may fire a one-time owner request, then fetches the owner name, which prefills the name field
 * and may change the page title. The model, seat and location pickers report back through
 * onActivityResult by request code, and save reads the fields they set. After a successful submit
 * it updates the cached user, broadcasts a home refresh, may open certificate upload, and
 * finishes.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarPlatePickerDialog;
import com.alvotra.android.car.controller.CarPreference;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityNewCarInfoBinding;
import com.alvotra.android.car.view.widget.OnePicTipDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.model.DataOwnerCarInfo.CertMaterial;
import com.alvotra.common.model.DataOwnerCarInfo.DataCarOwnerName;
import com.alvotra.common.model.DataOwnerCarInfo.OwnerCar;
import com.alvotra.common.model.DataOwnerCarInfo.RegistNewCarNextStepInfo;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public class NewCarInfoActivity extends BaseImgSelectActivity {
	/**
	 * Each request code routes a picker's result to its branch in onActivityResult, so the three
	 * values must stay distinct.
	 */
	private static final int REQUEST_CAR_SEAT = 0x1007;
	private static final int REQUEST_CAR_SELECT = 0x1008;
	private static final int REQUEST_CAR_LOCATION_SELECT = 0x1009;
	private ActivityNewCarInfoBinding mBinding;
	private TitleBarOption mTitleBarOption;
	/**
	 * The seat value that is submitted. Null means the user still has to pick one. It is taken
	 * from the model when the model has a fixed count, or from the seat list when the model's seat
	 * is "0".
	 */
	private String mSelectSeat;
	private String[] mSeats;
	private String[] mSeatsValues;
	private DataNewVehicles.DataSelectCar mDataSelectCar;
	private MapEntity mapEntity;
	private DataCarOwnerName mAutoSetName;
	/**
	 * -1 means no seat has been picked yet. It is passed to the seat list as the current index.
	 */
	private int mSelectSeatIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run first because requestData uses mBinding.skeletonLayout.
		initViews();
		initData();
		requestData();
	}

	private void initViews() {
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_car_info);
		mTitleBarOption = new TitleBarOption(getString(R.string.car_info_title));
		mBinding.setOption(mTitleBarOption);
		mBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
		mBinding.etVehiclePlate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// If any lowercase ASCII letter is found, the whole text is replaced with its
				// uppercase form and the cursor moves to the end, so "ab1" becomes "AB1". The
				// setText call fires this watcher again, but the uppercased text has no lowercase
				// letters, so that pass changes nothing.
				String str = s.toString();
				for (int i = 0, len = str.length(); i < len; i++) {
					char c = str.charAt(i);
					if (c >= 'a' && c <= 'z') {
						mBinding.etVehiclePlate.setText(str.toUpperCase());
						mBinding.etVehiclePlate.setSelection(len);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mBinding.ivCarOwner.setOnClickListener(v->{
			OnePicTipDialog dialog = new OnePicTipDialog(this);
			// The tip dialog cannot be closed with the back button or an outside tap.
			dialog.setCancelable(false);
			dialog.show();
		});
	}

	private void initData() {
		// The two arrays are parallel: the label at index i in mSeats pairs with the value at
		// index i in mSeatsValues, and onActivityResult relies on this.
		mSeats = getResources().getStringArray(R.array.car_info_seats_new);
		mSeatsValues = getResources().getStringArray(R.array.car_info_seats_values_new);
		DataUserMe user = UserInfoController.get().getUser();
		//首次显示车主
		if (CarPreference.get().isFirstOwner() && user != null && TextUtils.isEmpty(user.getFirstRole())) {
			// The result is ignored in both callbacks. The flag is cleared right after the request
			// is issued, not on its response, so the request is not repeated even if it fails.
			RXLifeCycleUtil.request(CarRequest.getInstance().owner(), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
				@Override
				public void onSuccess(Data result) {
				}

				@Override
				public void onFail(int errorCode, String errorMessage) {
				}
			});
			CarPreference.get().setFirstOwner(false);
		}
	}

	private void requestData() {
		// Clearing any earlier error state first lets a retry show a plain loading view.
		mBinding.skeletonLayout.hideState();
		mBinding.skeletonLayout.showLoading();
		RXLifeCycleUtil.request(CarRequest.getInstance().ownerName(), this, new OwnerNameCallback());
	}

	public void clickVehiclePlate(View view) {
		//车辆车牌选择器
		String plate = mBinding.tvVehiclePlate.getText().toString();
		// The picker starts from the prefix currently shown. Its listener joins the picked prefix
		// and number into tvVehiclePlate.
		CarPlatePickerDialog carPlatePickerDialog = new CarPlatePickerDialog(this, plate);
		carPlatePickerDialog.setCancelable(false);
		carPlatePickerDialog.show();
		carPlatePickerDialog.setOnPlateChangedListener((Plate, Number) -> mBinding.tvVehiclePlate.setText(Plate + Number));
	}

	public void clickVehicle(View view) {
		Intent intent = new Intent(this, CarVehicleNewActivity.class);
		// This passes the current model so the picker can preselect it. It is null before the
		// first pick.
		intent.putExtra("extra_select_car", mDataSelectCar);
		this.startActivityForResult(intent, REQUEST_CAR_SELECT);
	}

	public void clickSeat(View view) {
		Intent intent = new Intent(this, SimpleListActivity.class);
		intent.putExtra("data", mSeats);
		intent.putExtra("index", mSelectSeatIndex);
		this.startActivityForResult(intent, REQUEST_CAR_SEAT);
	}

	public void clickLocation(View view) {
		Intent intent = new Intent(this, SetCarLocationActivity.class);
		OwnerCar ownerCar = new OwnerCar();
		// The location stays null until one has been picked. Otherwise it is rebuilt from
		// mapEntity.
		DataCarModule.Location location = null;
		if (mapEntity != null) {
			location = new DataCarModule.Location();
			location.setAddress(mapEntity.getPlace());
			location.setLat(mapEntity.getLatitude());
			location.setLng(mapEntity.getLongitude());
		}
		ownerCar.setLocation(location);
		intent.putExtra("owner_car", ownerCar);
		intent.putExtra("from", SetCarLocationActivity.FROM_SUBMIT_CAR);
		this.startActivityForResult(intent, REQUEST_CAR_LOCATION_SELECT);
	}

	public void save(View view) {
		// The checks run in this order: model, location, plate number, owner name, seat. The first
		// failure shows a toast and stops the submit.
		if (mDataSelectCar == null) {
			ToastUtil.show(R.string.car_info_form_brands);
			return;
		}
		if (mapEntity == null) {
			ToastUtil.show(R.string.car_info_form_location);
			return;
		}
		//验证车牌
		String Plate = mBinding.tvVehiclePlate.getText().toString();
		String Number = mBinding.etVehiclePlate.getText().toString();
		// The submitted plate is the prefix text followed by the typed part, for example "X" plus
		// "12345" gives "X12345".
		String number = Plate + Number;
		if (TextUtils.isEmpty(Number)) {
			ToastUtil.show(R.string.car_info_form_plate_number);
			return;
		} else {
			// Only the typed part is measured. It must be 5 or 6 characters, and the prefix is not
			// counted.
			if (Number.length() != 5 && Number.length() != 6) {
				ToastUtil.show(R.string.car_info_form_plate_illegal);
				return;
			}
		}
		if (Utils.isEmpty(mBinding.editOwnerName.getText().toString().trim())) {
			ToastUtil.show(R.string.car_info_form_owner_name);
			return;
		}
		//当前选择的车辆不为常规车辆时,为出现座位数选择器
		if (mBinding.rowCarSeat.getVisibility() == View.VISIBLE && mSelectSeat == null) {
			ToastUtil.show(R.string.car_info_form_seats);
			return;
		}
		Utils.hideSoftInput(view);

		showProgressDialog(getString(R.string.car_info_submit), false);
		RXLifeCycleUtil.request(CarRequest.getInstance().newRegistration(
				number,//用户选择车辆车牌
				mDataSelectCar.getParentModel().getModelId(),
				mSelectSeat == null ? "" : mSelectSeat,//为空则发送空字符串
				mBinding.editOwnerName.getText().toString(),//车主姓名
				mapEntity
		), this, new CarInfoCallback());
	}

	private void dealWithSuccess(DataCarInfoUpdate result) {
		//verify 车主状态
		DataUserMe dataUserMe = UserInfoController.get().getUser();
		// The cached user is updated before the sync. An empty or "Rejected" owner status becomes
		// "Pending", any other status is kept, and the car count goes up by one.
		String owner = dataUserMe.getOwner();
		if (TextUtils.isEmpty(owner) || "Rejected".equals(owner)) {
			dataUserMe.setOwner("Pending");
		}
		dataUserMe.setOwnerCarNum(dataUserMe.getOwnerCarNum() + 1);
		UserInfoController.get().syncUserInfo(this, null);
		RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);

		CertMaterial certMaterial = result.getNectStepInfo();
		// Certificate upload opens only when the server returns next-step material. Its title
		// comes from the earlier owner-name response when there is one. The activity finishes in
		// either case.
		if (certMaterial != null) {
			Intent intent = new Intent(NewCarInfoActivity.this, CertImgUploadActivity.class);
			intent.putExtra("extra_cert_material", certMaterial);
			intent.putExtra("car_id", result.getCarId());
			RegistNewCarNextStepInfo newCarRegNext = mAutoSetName == null ? null : mAutoSetName.getRegistNewCarNextStepInfo();
			if (newCarRegNext != null) {
				intent.putExtra("extra_title", newCarRegNext.getNextStepTitle());
			}
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picker results are ignored, so earlier selections stay in place.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CAR_SEAT) {
				// The index defaults to 0 if it is missing. A seat value of "0" leaves the label
				// unchanged, but mSelectSeat still becomes "0" and so passes save's null check.
				mSelectSeatIndex = data.getIntExtra("index", 0);
				mSelectSeat = mSeatsValues[mSelectSeatIndex];
				if (!"0".equals(mSelectSeat)) {
					mBinding.tvCarSeat.setText(mSeats[mSelectSeatIndex]);
				}
			} else if (requestCode == REQUEST_CAR_SELECT) {
				mDataSelectCar = (DataNewVehicles.DataSelectCar) data.getSerializableExtra("extra_select_car");
				mBinding.tvCarModel.setText(mDataSelectCar.getParentBrand().getBrandName() + " " + mDataSelectCar.getParentGenre().getGenreName() + " " + mDataSelectCar.getYear());
				mBinding.tvCarModel.setTextColor(getResources().getColor(R.color.c_4a4a4a));
				// A model seat of "0" means the model has no fixed count. The row is then shown
				// and mSelectSeat is reset so save demands a pick. Otherwise the model's own count
				// is used and the row is hidden.
				if ("0".equals(mDataSelectCar.getParentModel().getSeat())) {
					mBinding.rowCarSeat.setVisibility(View.VISIBLE);
					mSelectSeat = null;
				} else {
					mBinding.rowCarSeat.setVisibility(View.GONE);
					mSelectSeat = mDataSelectCar.getParentModel().getSeat();
				}
			} else if (requestCode == REQUEST_CAR_LOCATION_SELECT) {
				// The picked place is shown in the location field, and mapEntity is what save
				// submits.
				mapEntity = (MapEntity) data.getSerializableExtra("extra_car_location_select");
				mBinding.tvCarLocation.setText(mapEntity.getPlace());
				mBinding.tvCarLocation.setTextColor(getResources().getColor(R.color.c_4a4a4a));
			}
		}
	}

	private class OwnerNameCallback implements RXLifeCycleUtil.RequestCallback3<DataCarOwnerName> {
		@Override
		public void onSuccess(DataCarOwnerName result) {
			mBinding.skeletonLayout.hideLoading();
			mAutoSetName = result;
			// A null result only hides the loading view, leaving the name field empty and the
			// default title.
			if (mAutoSetName == null) return;
			mBinding.editOwnerName.setText(mAutoSetName.getName());
			RegistNewCarNextStepInfo newCarRegNext = mAutoSetName.getRegistNewCarNextStepInfo();
			if (newCarRegNext != null) {
				// The next-step title replaces the default title from initViews.
				mTitleBarOption.setTitleText(newCarRegNext.getTitle());
			}
		}

		@Override
		public void onFail(int errorCode, String errorMessage) {
			// The toast falls back to the save_fail text when the message is empty. The error view
			// gets the raw message either way.
			ToastUtil.show(Utils.isEmpty(errorMessage) ? getString(R.string.save_fail) : errorMessage);
			mBinding.skeletonLayout.hideLoading();
			mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
			mBinding.skeletonLayout.setErrorText(errorMessage);
		}
	}

	private class CarInfoCallback implements RXLifeCycleUtil.RequestCallback3<DataCarInfoUpdate> {
		@Override
		public void onSuccess(DataCarInfoUpdate result) {
			hideProgressDialog();
			String message = result.getMessage();
			// When the server returns a message, the dialog cannot be cancelled, so its button is
			// the only way on to dealWithSuccess.
			if (TextUtils.isEmpty(message)) {
				dealWithSuccess(result);
			} else {
				new AlertDialog.Builder(NewCarInfoActivity.this)
						.setTitle(R.string.dialog_title_tip)
						.setMessage(message)
						.setPositiveButton(R.string.button_got_it, (dialog, which) -> dealWithSuccess(result))
						.setCancelable(false).show();
			}
		}

		@Override
		public void onFail(int errorCode, String errorMessage) {
			// An empty server message is replaced by the generic submit-failed text before the
			// progress dialog closes.
			if (TextUtils.isEmpty(errorMessage)) {
				errorMessage = getString(R.string.car_info_submit_failed);
			}
			hideProgressDialog();
			ToastUtil.show(errorMessage);
		}
	}
}
