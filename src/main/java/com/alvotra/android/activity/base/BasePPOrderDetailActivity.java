/*
 * Runs an abstract order-detail screen: onCreate requires an order id, inflates the subclass
 * layout and starts the subclass's requestData while a full-screen loading view shows. Network
 * callbacks hold the activity weakly and post results to OrderHandler, which on its looper calls
 * setData (then refreshData and the content view) or showErrorLayout. User operations from the
 * order all pass through one lazily built ImpDefaultOrderOp, whose interrupt listener handles
 * shared types before deferring to handleRoleSpecialOP. Broadcasts, an activity result and
 * successful common API calls trigger refreshOrder, which shows the pull spinner and requests
 * again.
 */
package com.alvotra.android.activity.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.OwnerOrderDetailActivity;
import com.alvotra.android.activity.RenterCarLocationActivity;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.activity.evaluate.EvaluateShowActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.dialog.CommonOperationDialog;
import com.alvotra.android.interfaces.ImpDefaultBaseOp;
import com.alvotra.android.interfaces.ImpDefaultOrderOp;
import com.alvotra.android.manager.CallManager;
import com.alvotra.android.manager.LocationFactory;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.net.json.DataCommonDialog;
import com.alvotra.android.net.json.DataOrderDetail;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.util.XcryptUtil;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public abstract class BasePPOrderDetailActivity extends BasePPActivity {
    /**
     * Any sender, such as notifyOrderRefresh, makes every registered instance of this screen
     * reload its order.
     */
    public static final String ACTION_REFRESH_ORDER = "com.alvotra.android.ACTION_REFRESH_ORDER";
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Message codes OrderHandler handles itself; every other what value goes to the subclass
     * handleMessage, so subclasses must avoid these two.
     */
    private static final int HANDLER_REFRESH_DATA = 5890;
    private static final int HANDLER_REFRESH_ERROR = 5891;

    private BroadcastReceiver mOrderReceiver;

    /**
     * Marked with BaseActivity.SavedInstanceState under EXTRA_ORDER_ID; onCreate finishes the
     * screen when it is empty, so later methods treat it as set.
     */
    @BaseActivity.SavedInstanceState(EXTRA_ORDER_ID)
    public String mOrderId;

    @BindView(R.id.loading_view)
    View mLayoutProgress;
    @BindView(R.id.ll_net_error_container)
    View mLayoutError;

    @BindView(R.id.tv__error)
    TextView mTvErrroMsg;

    @BindView(R.id.ptr_frame_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btn_order_info)
    TextView mBtn2OrderInfo;

    protected CallManager mCallManager;
    private ImpDefaultOrderOp mDefaultOrderOp;
    /**
     * Null until the first successful load; contactOther, showCallDialog and the interrupt
     * listener dereference it without a check, so they assume a load has completed.
     */
    protected DataOrderDetail mDataOrder;
    private String mGALabel;

    protected ProgressDialog mProgressDialog;

    /**
     * Built at field init so it exists before onCreate; onDestroy nulls it and each poster checks
     * for null, so results arriving after destruction are dropped.
     */
    protected OrderHandler mHandler = new OrderHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, where mOrderId is expected to be filled; with an empty id
        // no layout is set and no receiver registered, so onDestroy's null check skips
        // unregistering.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }
        setContentView(getOrderLayoutId());
        // Binding must come before bindData and showProgressLayout, which both use the bound
        // views.
        ButterKnife.bind(this);

        bindData();

        showProgressLayout();
        requestData();

        // Both actions lead to the same refreshOrder call; the coupon action has no constant of
        // its own.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_ORDER);//刷新订单
        filter.addAction("com.alvotra.android.ACTION_CHANGE_COUPON");
        mOrderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ACTION_REFRESH_ORDER.equals(action)) {
                    refreshOrder();
                } else if ("com.alvotra.android.ACTION_CHANGE_COUPON".equals(action)) {
                    refreshOrder();
                }
            }
        };
        registerReceiver(mOrderReceiver,filter);
    }

    public static void notifyOrderRefresh(Context context){
        context.sendBroadcast(new Intent(ACTION_REFRESH_ORDER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
        if(mOrderReceiver != null){
            unregisterReceiver(mOrderReceiver);
        }
    }

    private void bindData() {
        // Pull distance of 100 dp, converted to pixels, before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(Utils.dip2px(100));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull keeps the old content visible; showContentLayout or showErrorLayout later
                // stops the spinner.
                requestData();
            }
        });
    }

    @OnClick(R.id.btn_retry)
    void onClickBtnRetry() {
        // Retrying from the error page goes back to the full-screen loading view rather than the
        // pull spinner.
        showProgressLayout();
        requestData();
    }

    /**
     * Created once and reused, bound to the fixed mOrderId; the listener returns true to mark an
     * op as handled here, otherwise it returns what handleRoleSpecialOP decides.
     */
    public ImpDefaultOrderOp getImpOrderOp() {
        if (mDefaultOrderOp == null) {
            mDefaultOrderOp = new ImpDefaultOrderOp(this, mOrderId);
            mDefaultOrderOp.setInterruptOpListener(new ImpDefaultBaseOp.InterruptOpListener() {
                @Override
                public boolean interruptOp(DataUserInfo.BaseOp object) {
                    // Comment guide: commented == 0 opens the writing screen, any other value
                    // opens the viewing screen; role extra is 2 for owner, 1 for renter.
                    if ("CommentGuide".equals(object.getType())) {
                        //评价引导，角色：2 车主，1 租客
                        if (mDataOrder.getCommon().getCommented() == 0) {
                            //去评价
                            Intent intent = new Intent(mContext, EvaluateWriteActivity.class);
                            intent.putExtra("extra_order_id", mOrderId);
                            intent.putExtra("extra_role", isFromOwner() ? 2 : 1);
                            startActivity(intent);
                        } else {
                            //查看评价
                            Intent intent = new Intent(mContext, EvaluateShowActivity.class);
                            intent.putExtra("extra_role", isFromOwner() ? 2 : 1);
                            intent.putExtra("extra_order_id", mOrderId);
                            startActivity(intent);
                        }
                        return true;
                    } else if ("request_api".equals(object.getType())) {
                        String apiName = "";
                        String method = "";
                        // api_name and method are read out and removed from params only when
                        // non-empty; e.g. {api_name:"x", method:"", a:"1"} gives apiName "x",
                        // method "" and params {method:"", a:"1"}.
                        ApiParameters params = PPApi.filterParameterString(object.getParams());
                        if (params.containsKey("api_name")) {
                            apiName = params.get("api_name");
                            if (!Utils.isEmpty(apiName)) {
                                params.remove("api_name");
                            }
                        }
                        if (params.containsKey("method")) {
                            method = params.get("method");
                            if (!Utils.isEmpty(method)) {
                                params.remove("method");
                            }
                        }
                        String content = "正在提交...";
                        // Dismissed later by requestCommonApiSuccess or requestCommonApiFailed
                        // through the TYPE_CUSTOM_API callback.
                        mProgressDialog = ProgressUtils.showProgressDialog(mContext, content, false);
                        new VehicleApi().customRequest(apiName, method, params, new CommonApiCallback(BasePPOrderDetailActivity.this, CommonApiCallback.TYPE_CUSTOM_API));
                        return true;
                    }
                    //公共部分特殊处理
                    if ("refresh".equals(object.getType())) {
                        refreshOrder();
                        return true;
                    }
                    if ("ViewCarPositon".equals(object.getType())) {
                        //查看车辆位置，若有提示则只显示提示
                        if (mDataOrder.getAlert() != null && !TextUtils.isEmpty(mDataOrder.getAlert().getLoactionTip())) {
                            showToast(mDataOrder.getAlert().getLoactionTip());
                            return true;
                        }
                        Intent intent = new Intent(mContext, RenterCarLocationActivity.class);
                        intent.putExtra("order", mDataOrder);
                        mContext.startActivity(intent);
                        return true;
                    }
                    // Door ops do not return here: after the request starts, control falls through
                    // so handleRoleSpecialOP also sees them and its result is returned.
                    if ("OpenDoor".equals(object.getType())) {
                        showProgressDialog("\u6b63\u5728\u5f00\u95e8\u4e2d\uff0c\u4f30\u8ba1\u9700\u898140\u79d2\u5de6\u53f3");
                        new OrderApi().open(mOrderId, new CommonApiCallback(BasePPOrderDetailActivity.this, CommonApiCallback.TYPE_OPEN_DOOR));
                    } else if ("CloseDoor".equals(object.getType())) {
                        showProgressDialog("\u6b63\u5728\u5173\u95e8\u4e2d\uff0c\u4f30\u8ba1\u9700\u898140\u79d2\u5de6\u53f3");
                        new OrderApi().close(mOrderId, new CommonApiCallback(BasePPOrderDetailActivity.this, CommonApiCallback.TYPE_CLOSE_DOOR));
                    }
                    return handleRoleSpecialOP(object);
                }
            });
        }
        return mDefaultOrderOp;
    }


    /**
     * 是否来自车主
     *
     * @return true--来自车主，false-----来自租客
     */
    public boolean isFromOwner() {
        // True only when the runtime class is OwnerOrderDetailActivity or a subclass of it;
        // selects role code 2 or 1 and the owner or renter strings.
        return (Object) this instanceof OwnerOrderDetailActivity;
    }


    public void showProgressDialog(String text) {
        // Overwrites the previous dialog reference, so dismissProgressDialog only closes the
        // latest one.
        mProgressDialog = ProgressUtils.showProgressDialog(mContext, text, false);
    }

    public void dismissProgressDialog() {
        ProgressUtils.dismissProgressDialog(mProgressDialog);
    }

    private void setData(DataOrderDetail data) {
        this.mDataOrder = data;

        // Needs getCommon().getCar() to be non-null; both ids pass through
        // XcryptUtil.decode2String before building the label.
        mGALabel = Utils.buildGALabel(XcryptUtil.decode2String(mDataOrder.getCommon().getCar().getCarId()),XcryptUtil.decode2String(mDataOrder.getCommon().getOrderId()));
        // Makes sure the operation handler exists before content, and its clickable actions, is
        // shown.
        getImpOrderOp();
        showContentLayout();
    }

    protected void refreshOrder() {
        // The spinner is turned off by showContentLayout or showErrorLayout once the request
        // answers.
        mSwipeRefreshLayout.setRefreshing(true);
        requestData();
    }


    /**
     * Subclasses start the fetch here; results reach the screen only through OrderDetailCallback,
     * which feeds OrderHandler.
     */
    public abstract void requestData();
    /**
     *  刷新数据
     */
    public abstract void refreshData();

    /**
     * Receives every OrderHandler message whose what is neither refresh code.
     */
    public abstract void handleMessage(Message msg);

    public abstract int getOrderLayoutId();

    /**
     * Its return value becomes the interrupt listener's result for ops not consumed above.
     */
    public abstract boolean handleRoleSpecialOP(DataUserInfo.BaseOp object);

    protected void endTrip() {
        //结束用车
        MapEntity mapEntity = LocationFactory.getInstance().getCurrentLocation();
        mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.new_renter_order_return_car, false);
        // Without a current location, 0 is sent for both latitude and longitude.
        double latitude = mapEntity == null ? 0 : mapEntity.getLatitude();
        double longitude = mapEntity == null ? 0 : mapEntity.getLongitude();
        new OrderApi().endTrip(mOrderId, latitude, longitude, new CommonApiCallback(this, CommonApiCallback.TYPE_END_TRIP));
    }

    protected void showCommonOpDialog(final DataCommonDialog dialog) {
        // Posted through the handler so the dialog is built on its looper; nothing happens once
        // onDestroy has nulled it.
        if (dialog == null || mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommonOperationDialog commonOperationDialog = new CommonOperationDialog(mContext);
                commonOperationDialog.setCancelable(false);
                commonOperationDialog.setDefaultBaseOp(getImpOrderOp());
                commonOperationDialog.show();
                commonOperationDialog.setData(dialog);
            }
        });

    }

    private void showContentLayout() {
        // Returns quietly when the views are not bound.
        if(mSwipeRefreshLayout == null){
            return;
        }
        // refreshData runs on every successful load, both the first and each pull refresh, before
        // visibility changes.
        refreshData();
        // Visible means this was a pull refresh; otherwise it is the first load or a retry, so the
        // loading and error views are swapped out.
        if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

            mLayoutProgress.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
            mBtn2OrderInfo.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressLayout() {
        if(mSwipeRefreshLayout == null){
            return;
        }
        mSwipeRefreshLayout.setVisibility(View.GONE);

        mLayoutProgress.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mBtn2OrderInfo.setVisibility(View.GONE);
    }

    private void showErrorLayout(String msg) {
        if(mSwipeRefreshLayout == null){
            return;
        }
        // A failed refresh keeps the old content and only toasts; a failed first load or retry
        // shows the full error page with the message.
        if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
            mSwipeRefreshLayout.setRefreshing(false);
            showToast(msg);
        } else {
            mTvErrroMsg.setText(msg);
            mSwipeRefreshLayout.setVisibility(View.GONE);

            mLayoutProgress.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
            mBtn2OrderInfo.setVisibility(View.GONE);
        }
    }

    protected void contactOther() {
        // contactType 1 forces IVR through a lazily created, reused CallManager; 2 offers a direct
        // call dialog; any other value shows the cannot-call dialog.
        if (mDataOrder.getCommon().getContactType() == 1) {
            //仅强制ivr联系车主
            if (mCallManager == null) {
                mCallManager = new CallManager(mContext);
            }
            mCallManager.setIsForceIVR(true);
            mCallManager.contactOwner(mOrderId);
        } else if (mDataOrder.getCommon().getContactType() == 2) {
            //直接电话联系对方
            showCallDialog();
        } else {
            //禁止联系对方
            showCanNotCallDialog();
        }
    }

    protected void showCallDialog() {
        // The other party's name and hp fill the tip text, and OK dials that hp through callPhone.
        final DataOrderDetail.OrderDetailUser user = mDataOrder.getCommon().getUser();
        CommonDialog dialog = new CommonDialog(this);
        String content = ResourceUtil.getString(isFromOwner() ? R.string.owner_order_detail_call_tip : R.string.new_renter_order_call_tip, user.getName(), user.getHp());
        dialog.setTitleTxt(R.string.dialog_title_tip).setContentTxt(content);
        dialog.setBtnOkText(R.string.button_ok).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
            @Override
            public void onClick(View view) {
                callPhone(user.getHp());
            }
        });
        dialog.setBtnCancelText(R.string.button_cancel, null);
        dialog.show();
    }

    protected void showCanNotCallDialog() {
        CommonDialog dialog = new CommonDialog(this);
        String content = ResourceUtil.getString(isFromOwner() ? R.string.owner_order_detail_can_not_call_tip : R.string.new_renter_order_can_not_call_tip);
        dialog.setTitleTxt(R.string.dialog_title_tip).setContentTxt(content);
        dialog.setBtnOkText(R.string.button_got_it, null);
        dialog.show();
    }

    private void getOrderDetailSuccessCallback(DataOrderDetail data) {
        if (mHandler == null) {
            return;
        }
        // Callbacks may run off the UI thread, so the data travels as a message and setData runs
        // on the handler's looper.
        mHandler.obtainMessage(HANDLER_REFRESH_DATA, data).sendToTarget();
    }

    private void getOrderDetailFailedCallback(String msg) {
        if (mHandler == null) {
            return;
        }
        mHandler.obtainMessage(HANDLER_REFRESH_ERROR, msg).sendToTarget();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 4097 reloads the order, whatever resultCode is.
        if(requestCode == 4097){
            refreshOrder();
        }
    }

    private void requestCommonApiSuccess(final int type) {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                // End trip and custom API reload the order and broadcast a list refresh; door ops
                // only toast; any other type only closes the dialog.
                switch (type) {
                    case CommonApiCallback.TYPE_END_TRIP:
                        showToast("结束用车成功");
                        refreshOrder();
                        sendBroadcast(new Intent("com.alvotra.android.ACTION_REFRESH_ORDER_LIST"));
                        break;
                    case CommonApiCallback.TYPE_OPEN_DOOR:
                        showToast("开门成功");
                        break;
                    case CommonApiCallback.TYPE_CLOSE_DOOR:
                        showToast("关门成功");
                        break;
                    case CommonApiCallback.TYPE_CUSTOM_API:
                        showToast("提交成功");
                        refreshOrder();
                        sendBroadcast(new Intent("com.alvotra.android.ACTION_REFRESH_ORDER_LIST"));
                        break;
                }

            }
        });
    }

    /**
     * The type is not used: every failure closes the dialog and toasts the message.
     */
    private void requestCommonApiFailed(int type, final String msg) {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Carries a type code to pick the success reaction; the weak reference lets a pending request
     * outlive a destroyed screen without holding it.
     */
    public static class CommonApiCallback extends ApiRequestImpl<Data> {
        public static final int TYPE_END_TRIP = 1;
        public static final int TYPE_RESUME_ORDER = 2;
        public static final int TYPE_OPEN_DOOR = 3;
        public static final int TYPE_CLOSE_DOOR = 4;
        public static final int TYPE_CUSTOM_API = 10;
        final WeakReference<BasePPOrderDetailActivity> mOuter;
        private final int mApiType;

        public CommonApiCallback(BasePPOrderDetailActivity activity, int type) {
            mOuter = new WeakReference<>(activity);
            mApiType = type;
        }

        @Override
        public Type getType() {
            // An anonymous TypeToken subclass keeps the full generic type so the response can be
            // parsed into AlvoTraResponse<Data>.
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            BasePPOrderDetailActivity activity = mOuter.get();
            if (!isActivityAlive(activity)) {
                return;
            }
            activity.requestCommonApiSuccess(mApiType);
        }

        @Override
        public void onFailed(String msg) {
            BasePPOrderDetailActivity activity = mOuter.get();
            if(!isActivityAlive(activity)){
                return;
            }
            activity.requestCommonApiFailed(mApiType, msg);
        }
    }

    public static class OrderDetailCallback extends ApiRequestImpl<DataOrderDetail> {
        final WeakReference<BasePPOrderDetailActivity> mOuter;

        public OrderDetailCallback(BasePPOrderDetailActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataOrderDetail>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataOrderDetail> response) {
            BasePPOrderDetailActivity activity = mOuter.get();
            if (!isActivityAlive(activity)) {
                return;
            }
            activity.getOrderDetailSuccessCallback(response.getData());
        }

        @Override
        public void onFailed(String msg) {
            BasePPOrderDetailActivity activity = mOuter.get();
            if (!isActivityAlive(activity)) {
                return;
            }
            // An empty failure message is replaced with a default text before reaching the error
            // path.
            activity.getOrderDetailFailedCallback(TextUtils.isEmpty(msg) ? "获取订单失败，请稍后再试" : msg);
        }
    }

    /**
     * Holds the activity weakly; when isActivityAlive rejects it, all pending messages and
     * runnables are cleared and the message is ignored.
     */
    public static class OrderHandler extends Handler {
        final WeakReference<BasePPOrderDetailActivity> outer;

        OrderHandler(BasePPOrderDetailActivity activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BasePPOrderDetailActivity activity = outer.get();
            if (!isActivityAlive(activity)) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case HANDLER_REFRESH_DATA:
                    activity.setData((DataOrderDetail) msg.obj);
                    break;
                case HANDLER_REFRESH_ERROR:
                    activity.showErrorLayout((String) msg.obj);
                    break;
                default:
                    activity.handleMessage(msg);
                    break;
            }

        }
    }

    /**
     * A null container does nothing and a null action hides it; title and desc are set only on
     * TextViews with non-empty text, through Html.fromHtml when Utils.matchHTML matches, and a
     * click listener is attached only when the action has an op.
     */
    public void setActionOp(View layoutAcl, View tvName, View tvContent, final DataOrderDetail.OrderAction orderAction) {
        if (layoutAcl == null) {
            return;
        }
        if (orderAction == null) {
            layoutAcl.setVisibility(View.GONE);
            return;
        }


        if (tvName != null && !TextUtils.isEmpty(orderAction.getTitle()) && (tvName instanceof TextView)) {
            if (Utils.matchHTML(orderAction.getTitle())) {
                ((TextView) tvName).setText(Html.fromHtml(orderAction.getTitle()));
            } else {
                ((TextView) tvName).setText(orderAction.getTitle());
            }
        }
        if (tvContent != null && !TextUtils.isEmpty(orderAction.getDesc()) && (tvContent instanceof TextView)) {
            if (Utils.matchHTML(orderAction.getDesc())) {
                ((TextView) tvContent).setText(Html.fromHtml(orderAction.getDesc()));
            } else {
                ((TextView) tvContent).setText(orderAction.getDesc());
            }
        }

        if (orderAction.getOp() != null) {
            layoutAcl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getImpOrderOp().oprateByType(orderAction.getOp());
                }
            });
        }

    }


}
