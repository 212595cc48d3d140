/*
 * Shows a bottom-anchored, non-cancelable list of choices and acts on the one tapped. The list
 * comes in through newInstance as fragment arguments and is read back in onCreateView, where the
 * class of its first element picks one of four modes stored in mType. DialogAdapter renders each
 * row's text according to that mode, and OnReasonClickListener dispatches the tap. Reject reasons
 * may open a settings screen through go2Activity and are uploaded with OrderApi, no-rent reasons
 * are sent through VehicleApi, and the other two modes hand the item to the ReasonSelectListener.
 * Title and tip have to be set with setTittleTip before the view is created.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.net.json.DataCalendarPrice;
import com.alvotra.android.net.json.DataCommonDialog;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.L;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RejectReasonDialog extends DialogFragment {
    private Context mContext;
    /**
     * Chosen in onCreateView from the first list element; it stays REJECT_REASON when the list is
     * null or empty, and in that case the adapter shows no rows.
     */
    private String mType = REJECT_REASON;
    /**
     * Filled from the arguments in onCreateView, not set directly; it is null before then, so the
     * adapter counts zero rows.
     */
    private List<? extends Object> mList;

    private String mCarId;
    private String mOrderId;

    private ListView mListView;

    private DialogAdapter mAdapter;
    private TextView mTvTittle;
    private TextView mTvTip;
    /**
     * Title and tip are read only in onCreateView; an empty or null value hides the header or the
     * tip view instead of showing blank text.
     */
    private String mTittle;
    private String mTip;

    /**
     * Used only in DRIVING_EXPERIENCE and ORDER_ORANGE modes; for ORDER_ORANGE it takes the place
     * of the automatic dismiss.
     */
    private ReasonSelectListener mReasonListener;

    public interface ReasonSelectListener {
        void onReasonSelect(Object object);
    }

    /**
     * Mode keys that both the adapter and the click listener compare against mType to decide how
     * to cast and handle each list item.
     */
    public static final String NORENT_REASON = "norent_reason";
    public static final String REJECT_REASON = "reject_reason";
    public static final String DRIVING_EXPERIENCE = "driving_experience";
    public static final String ORDER_ORANGE = "order_orange";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The list is cast to ArrayList so it can be stored as Serializable; passing any other List
     * type throws ClassCastException. Order id and car id go into the same Bundle and are read
     * back when the view is built.
     */
    public static RejectReasonDialog newInstance(List<? extends Object> list, String orderId, String carId) {
        Bundle args = new Bundle();
        RejectReasonDialog fragment = new RejectReasonDialog();
        args.putSerializable("list", (ArrayList<? extends Object>) list);
        args.putString("order_id", orderId);
        args.putString("car_id", carId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setReasonSelcectListener(ReasonSelectListener listener) {
        mReasonListener = listener;
    }

    public RejectReasonDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the platform title bar so only the layout's own header is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_reject_reason, container);
        mTvTip = (TextView) v.findViewById(R.id.tv_tip);
        mTvTittle = (TextView) v.findViewById(R.id.tv_tittle);
        mListView = (ListView) v.findViewById(R.id.list_reason);
        mAdapter = new DialogAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        if (!TextUtils.isEmpty(mTittle)) {
            this.mTvTittle.setText(mTittle);
        } else {
            v.findViewById(R.id.header).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTip)) {
            mTvTip.setText(mTip);
        } else {
            mTvTip.setVisibility(View.GONE);
        }

        // Because the arguments are read here, mList, mOrderId and mCarId are reloaded from the
        // Bundle each time the view is recreated.
        Bundle bundle = getArguments();
        mList = (List<? extends Object>) bundle.getSerializable("list");
        mOrderId = bundle.getString("order_id");
        mCarId = bundle.getString("car_id");

        // Only the first element is checked, so the list is expected to hold one type; for
        // example, a list of NoRentReason items sets NORENT_REASON, and every row is then cast to
        // NoRentReason.
        if (mList != null && mList.size() != 0) {
            Object firstObject = mList.get(0);
            if (firstObject instanceof DataConfiguration.RejectReason) {
                mType = REJECT_REASON;
            } else if (firstObject instanceof DataConfiguration.NoRentReason) {
                mType = NORENT_REASON;
            } else if (firstObject instanceof DataCalendarPrice.DrivingExperienceOption) {
                mType = DRIVING_EXPERIENCE;
            } else if (firstObject instanceof DataCommonDialog.DataCommonButton) {
                mType = ORDER_ORANGE;
            }
        }
        // Back and outside touches cannot close it; only a row click can dismiss it, and
        // ORDER_ORANGE rows dismiss it here only when no listener is set, otherwise the listener has to.
        setCancelable(false);
        // Anchors the window to the bottom edge at full width and content height, with a
        // transparent background and no decor padding, so the layout spans the screen width.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return v;
    }

    /**
     * Rows are recycled through ViewHolder, and the text accessor called for each row depends on
     * mType.
     */
    class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (null == convertView) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_reject_reason_list, null);
                holder.tv = (TextView) view.findViewById(R.id.tv_reason);
                holder.line = view.findViewById(R.id.line);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (REJECT_REASON.equals(mType)) {
                holder.tv.setText(((DataConfiguration.RejectReason) mList.get(position)).getReason());
            } else if (NORENT_REASON.equals(mType)) {
                holder.tv.setText(((DataConfiguration.NoRentReason) mList.get(position)).getReason());
            } else if (DRIVING_EXPERIENCE.equals(mType)) {
                holder.tv.setText(((DataCalendarPrice.DrivingExperienceOption) mList.get(position)).getOption());
            } else if (ORDER_ORANGE.equals(mType)) {
                holder.tv.setText(((DataCommonDialog.DataCommonButton) mList.get(position)).getText());
            }
            // Hides the divider under the last row only; with 3 items, positions 0 and 1 show it
            // and position 2 does not.
            if (position == mList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind so a recycled view carries its current position.
            // It is attached to the text view, not to the list item.
            holder.tv.setOnClickListener(new OnReasonClickListener(position));
            return view;
        }
    }

    /**
     * Holds the row position captured at bind time and reads the item from mList when tapped.
     */
    private class OnReasonClickListener implements View.OnClickListener {
        int position;

        OnReasonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (REJECT_REASON.equals(mType)) {
                // go2Activity closes the dialog and may open a screen. The upload then sends the
                // reject id as a string together with the order and car ids, and its result is
                // only logged.
                go2Activity(position);
                OrderApi orderApi = new OrderApi();
                orderApi.rejectReason(mOrderId, String.valueOf(((DataConfiguration.RejectReason) mList.get(position)).getRejectId()), mCarId, new OwnerRejectCallback());
            } else if (NORENT_REASON.equals(mType)) {
                Toast.makeText(mContext, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                // dismiss is called only while the fragment is visible.
                if (isVisible()) {
                    dismiss();
                }
                // The no-rent reason is sent after the dialog has closed and the toast is shown;
                // its result is only logged.
                VehicleApi vehicleApi = new VehicleApi();
                vehicleApi.setNoRentReason(mCarId, ((DataConfiguration.NoRentReason) mList.get(position)).getRejectId(), new NorentReasonCallback());
            } else if (DRIVING_EXPERIENCE.equals(mType)) {
                Toast.makeText(mContext, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                if (isVisible()) {
                    dismiss();
                }
                if (mReasonListener != null) {
                    mReasonListener.onReasonSelect(mList.get(position));
                }
            } else if (ORDER_ORANGE.equals(mType)) {
                if (mReasonListener != null) {
                    mReasonListener.onReasonSelect(mList.get(position));
                } else if (isVisible()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Handles a REJECT_REASON row. It closes the dialog, then routes by the item's getToActivity
     * value, passing the car id and the reason itself to the chosen screen.
     */
    private void go2Activity(int position) {
        if (isVisible()) {
            dismiss();
        }
        DataConfiguration.RejectReason reasonItem = (DataConfiguration.RejectReason) mList.get(position);
        // 1, 2 and 3 each open a settings screen with from=FROM_REJECT_ORDER and the chosen reason; any other
        // value opens nothing.
        switch (reasonItem.getToActivity()) {
            case 1:
                // Only case 1 shows the reason's extra text before opening its screen.
                Toast.makeText(mContext, reasonItem.getExtra(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), SetNotRentActivity.class);
                intent.putExtra("from", SetNotRentActivity.FROM_REJECT_ORDER);
                intent.putExtra("car_id", mCarId);
                intent.putExtra("reject_reason", reasonItem);
                startActivity(intent);
                break;
            case 2:
                Intent durationIntent = new Intent(getActivity(), SetRentDurationActivity.class);
                durationIntent.putExtra("from", SetRentDurationActivity.FROM_REJECT_ORDER);
                durationIntent.putExtra("car_id", mCarId);
                durationIntent.putExtra("reject_reason", reasonItem);
                startActivity(durationIntent);
                break;
            case 3:
                Intent locationIntent = new Intent(mContext, SetCarLocationActivity.class);
                // The location screen takes an OwnerCar rather than a car id, so a new one
                // carrying only the id is built.
                DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
                car.setId(mCarId);
                locationIntent.putExtra("owner_car", car);
                locationIntent.putExtra("from", SetCarLocationActivity.FROM_REJECT_ORDER);
                locationIntent.putExtra("reject_reason", reasonItem);
                startActivity(locationIntent);
                break;
        }
        // Runs after the switch: a reason with toActivity 0 shows its extra as a toast unless its
        // reject id is 6. For example, toActivity 0 with id 4 shows the toast, while id 6 stays
        // silent.
        if (reasonItem.getToActivity() == 0 && reasonItem.getRejectId() != 6)
            Toast.makeText(mContext, reasonItem.getExtra(), Toast.LENGTH_SHORT).show();
    }

    class ViewHolder {
        TextView tv;
        View line;
    }

    /**
     * Logs each reason's fields, then shows the reject list only when ResourceUtil returns at
     * least one reason. Otherwise it returns without showing anything.
     */
    public static void showRejectListDialog(BasePPActivity activity, String orderId, String carId) {
        List<DataConfiguration.RejectReason> rejectList = ResourceUtil.getRejectReasons();
        if (rejectList != null) {
            for (DataConfiguration.RejectReason ky : rejectList) {
                Log.i("RejectReasonDialog", ky.getExtra() + " " + ky.getReason() + " " + ky.getRejectId() + "  " + ky.getToActivity());
            }
        }
        if (rejectList == null || rejectList.size() == 0) {
            return;
        }
        RejectReasonDialog dialog = RejectReasonDialog.newInstance(rejectList, orderId, carId);
        // Set before show so that onCreateView finds the header text and tip.
        dialog.setTittleTip("已拒绝订单", "请选择您拒绝订单的原因。为避免相似订单打扰，建议您更新相应设置。");
        dialog.show(activity.getSupportFragmentManager(), "reject reason");

    }

    /**
     * Only onCreateView reads these fields, so a call made after the view exists changes nothing
     * until the view is created again.
     */
    public void setTittleTip(String tittle, String tip) {
        this.mTip = tip;
        this.mTittle = tittle;
    }

    /**
     * Upload callback for reject reasons; both outcomes are only logged, and nothing is shown to
     * the user.
     */
    class OwnerRejectCallback extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            // The anonymous TypeToken subclass keeps the full generic type AlvoTraResponse<Data>,
            // which erasure would otherwise lose.
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            L.i("reject reason upload success");
        }

        @Override
        public void onFailed(String msg) {
            L.i("reject reason upload failed:" + msg);
        }
    }

    /**
     * Same as OwnerRejectCallback, but for no-rent reasons.
     */
    class NorentReasonCallback extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            L.i("norent reason upload success");
        }

        @Override
        public void onFailed(String msg) {
            L.i("norent reason upload failed:" + msg);
        }
    }

    // Marks the fragment as shown through DialogFragment's private fields via reflection,
    // then adds it with a commit that allows state loss.
    private static final Class clz = DialogFragment.class;

    /**
     * If either field lookup fails, the stack trace is printed and the fragment is still added.
     * Unlike show, a commit allowing state loss does not throw when the activity's state has
     * already been saved.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {

        try {
            Field mDismissed = clz.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field mShownByMe = clz.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
