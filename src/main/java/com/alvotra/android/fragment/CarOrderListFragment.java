/*
 * Shows one category of the car owner's orders as a paged pull-to-refresh list, chosen by the type
 * passed to newInstance. Every load goes through getOwnerList, which keeps one OwnerListCallback
 * as the current request. The results of that request replace or extend mOwnerLists, depending on
 * mCurrentPage. All view changes go through CarOrderHandler messages or posts to it. A successful
 * load also broadcasts the order counts and decides whether pull-up paging stays enabled.
 * Confirmed order operations from the adapter remove the item locally and then trigger a reload,
 * and a registered receiver reloads the list on car order broadcasts.
 */
package com.alvotra.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.CarOrderDetailAdapter;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.dialog.RejectReasonDialog;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.net.json.DataOwnerOrderList;
import com.alvotra.android.receiver.ModifyCarReceiver;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.PendingOrderOperation;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CarOrderListFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        PendingOrderOperation.OrderOperationListener{
	/**
	 * Order categories. getOwnerOrderList receives the value plus one, so TYPE_PENDING (0) is
	 * requested as 1 and TYPE_CANCEL_REJECT (4) as 5.
	 */
	public static final int TYPE_PENDING = 0;
	public static final int TYPE_COMMENT = 2;
	public static final int TYPE_DOING = 1;
	public static final int TYPE_DONE = 3;
	public static final int TYPE_CANCEL_REJECT = 4;

	/**
	 * Message codes for CarOrderHandler. HANDLER_SHOW_PROGRESS carries a Boolean in obj, and the
	 * other two carry nothing.
	 */
	public static final int HANDLER_SHOW_PROGRESS = 1;
	public static final int HANDLER_SHOW_ORDER = 2;
	public static final int HANDLER_SHOW_ORDER_ERROR = 3;

	public static final String EXTRA_TYPE = "type";
	private CarOrderHandler mHandler = null;
    private PullToRefreshListView mPullToRefreshListView;
    private CarOrderDetailAdapter mCarOrderDetailAdapter;
    /** Page to load next; 1 means a fresh load */
    private int mCurrentPage = 1;
    /**
     * Null until the first successful load. onFailed relies on that null to tell a failed first
     * load apart from a failed refresh or next page. The adapter is handed this list directly.
     */
    private List<DataOwnerOrderList.OwnerOrderItem> mOwnerLists = null;
    /** One of the TYPE_ constants */
    private int mOrderType = 0;
    private LinearLayout mLayoutError;
    private Button mErrorRefresh;
    private PageLoadingView mLayoutprogress;

    /**
     * Told the operation type and order id after each confirmed order operation, and may stay
     * null.
     */
    public onOrderStatusChangeListener mOrderStatusChangeListener = null;
    /** Request in flight, null when idle */
    private OwnerListCallback mOwnerListCallback = null;
    /**
     * Replaced with a fresh instance in onAttach, and that same instance is the one unregistered
     * in onDetach.
     */
    private ModifyReceiverFilter mModifyReceiver = new ModifyReceiverFilter();
    private LinearLayout mLayoutNoOrder;
    private String mIdentity = null;

	/**
	 * The type travels in the arguments Bundle so that onCreate can read it back, also after the
	 * fragment is recreated.
	 */
	public static CarOrderListFragment newInstance(int type) {
        CarOrderListFragment instance=new CarOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        instance.setArguments(bundle);
        return instance;

	}
    @Override
    protected void onLoginStatusChanged() {
        super.onLoginStatusChanged();
        refreshData();
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the arguments Bundle that newInstance sets.
		mOrderType = getArguments().getInt(EXTRA_TYPE);
		// The handler is created here on the main thread, so its messages and posted runnables run
		// there.
		mHandler = new CarOrderHandler();
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_car_detail_order, null);

        mPullToRefreshListView = (PullToRefreshListView) v.findViewById(R.id.lv_order_detail);
        // Both pull directions start enabled. onSuccess narrows this to pull-down only when the
        // server reports no next page.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(this);

        mLayoutprogress = (PageLoadingView) v.findViewById(R.id.pb_load_order_detail_order);
        mLayoutError = (LinearLayout) v.findViewById(R.id.layout_error_order);
        mErrorRefresh = (Button) v.findViewById(R.id.btn_retry);
        mErrorRefresh.setOnClickListener(this);
        mLayoutNoOrder = (LinearLayout) v.findViewById(R.id.layout_no_order);
        // The no-order layout is shown in place of the list whenever the adapter has no items.
        mPullToRefreshListView.setEmptyView(mLayoutNoOrder);
        initNoOrderTip();
        // Each view creation starts a fresh first-page load with the progress view.
        refreshData();
        return v;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mModifyReceiver = new ModifyReceiverFilter();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the same action that ModifyReceiverFilter checks, so a matching broadcast
        // restarts the list refresh.
        intentFilter.addAction("com.alvotra.android.receiver.ACTION_CAR_ORDER");
        getActivity().registerReceiver(mModifyReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach, because unregistering a receiver that is not
        // registered throws.
        getActivity().unregisterReceiver(mModifyReceiver);
        super.onDetach();
    }

    /**
     * Sets the empty-list tip to match mOrderType. A type outside the five constants leaves the
     * layout's own text.
     */
    private void initNoOrderTip() {
        TextView tvTip = (TextView) mLayoutNoOrder.findViewById(R.id.tv_no_order_tip);
        switch (mOrderType){
            case TYPE_PENDING:
                tvTip.setText(R.string.car_info_order_type_pending_empty);
                break;
            case TYPE_DOING:
                tvTip.setText(R.string.car_info_order_type_doing_empty);
                break;
            case TYPE_COMMENT:
                tvTip.setText(R.string.car_info_order_type_comment_empty);
                break;
            case TYPE_DONE:
                tvTip.setText(R.string.car_info_order_type_done_empty);
                break;
            case TYPE_CANCEL_REJECT:
                tvTip.setText(R.string.car_info_order_type_cancel_reject_empty);
                break;
        }
    }

    @Override
	public void onDestroy() {
		// Drops queued messages so none of them updates views after the fragment is destroyed.
		mHandler.removeMessages(HANDLER_SHOW_PROGRESS);
		mHandler.removeMessages(HANDLER_SHOW_ORDER);
		mHandler.removeMessages(HANDLER_SHOW_ORDER_ERROR);
        super.onDestroy();
	}

    @Override
    public void refresh(boolean isTabChanged) {
        super.refresh(isTabChanged);
        // Starts a load only when none is running, so switching tabs during a load does not
        // restart it.
        if (mOwnerListCallback==null){
            refreshData();
        }
    }

    /**
     * Shows the progress view and reloads from the first page.
     */
    public void refreshData(){
        // Sent before the request so the progress view hides the list and the error layout while
        // page one loads.
        mHandler.obtainMessage(HANDLER_SHOW_PROGRESS, true).sendToTarget();
        mCurrentPage=1;
        getOwnerList();
    }
    public void setOnOrderStatusChangeListener(onOrderStatusChangeListener listener){
        mOrderStatusChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.btn_retry:
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any running request and loads the current page.
     */
    private void getOwnerList(){
        // The previous callback is stopped and replaced, so mOwnerListCallback refers to the
        // newest request.
        if (mOwnerListCallback != null){
            mOwnerListCallback.stop();
            mOwnerListCallback = null;
        }
        mOwnerListCallback = new OwnerListCallback();
        new OrderApi().getOwnerOrderList(mOrderType + 1, mCurrentPage, mOwnerListCallback);
    }
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int item, long itemID) {
        // Pending orders (type 0) do not open details. Positions are offset by one from
        // mOwnerLists, so position 1 maps to index 0. Position 0 and positions past the last item
        // are ignored.
        if (mOrderType != 0 && item >= 1
                && item <= mOwnerLists.size()) {
            DataOwnerOrderList.OwnerOrderItem orderItem = mOwnerLists.get(item - 1);
            JumpCenter.getJumpHelper().toOwnerOrderDetail(mContext, orderItem.getOrderId());
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-down reloads page one without the full-screen progress view that refreshData shows.
        mCurrentPage = 1;
        getOwnerList();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The page number is raised before the request. If the request fails, it is lowered
        // again, so the next pull-up asks for the same page.
        mCurrentPage++;
        getOwnerList();
    }
    @Override
    public void pendingOperationResult(DataOwnerOrderList.OwnerOrderItem ownerOrderItem, int type, boolean confirm) {
        // Only confirmed operations change anything. The item is removed locally and redrawn at
        // once, and then refresh(true) requests fresh data if no load is running.
        if (confirm){
            int index = indexOrder(ownerOrderItem.getOrderId());
            if (index >= 0){
                mOwnerLists.remove(index);
            }
            mHandler.sendEmptyMessage(HANDLER_SHOW_ORDER);
            if (mOrderStatusChangeListener != null) {
                mOrderStatusChangeListener.onChanged(type, ownerOrderItem.getOrderId());
            }
            refresh(true);
            // A type of -1 also opens the reject reason dialog for this order and its car.
            if (-1 == type){
                RejectReasonDialog.showRejectListDialog(mContext,ownerOrderItem.getOrderId(),ownerOrderItem.getCarId());
            }
        }
    }
    /**
     * Linear search by order id that returns the index of the first match, or -1 when no item
     * matches.
     */
    private int indexOrder(String orderId){
        for (int i=0;i<mOwnerLists.size();i++){
            String id = mOwnerLists.get(i).getOrderId();
            if (id.equals(orderId)){
                return i;
            }
        }
        return -1;
    }
	@SuppressLint("HandlerLeak")
	class CarOrderHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// true shows only the progress view, and false shows only the list. Both hide the
			// error layout.
			case HANDLER_SHOW_PROGRESS:
				boolean show = (Boolean) msg.obj;
				L.d("progress:" + show);
				if (show) {
                    mLayoutprogress.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.GONE);
                    mLayoutError.setVisibility(View.GONE);
				} else {
                    mLayoutprogress.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    mLayoutError.setVisibility(View.GONE);
				}
				break;
			case HANDLER_SHOW_ORDER:
                // Skipped once the fragment is detached, because the adapter uses the context and
                // getString below needs an attached fragment.
                if (getActivity()==null){
                    return;
                }

                mLayoutprogress.setVisibility(View.GONE);
				mLayoutError.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
				// The adapter is built on the first result and reused after that. setOrders hands
				// it the new list object when a later page-one load has replaced mOwnerLists.
				if (null == mCarOrderDetailAdapter) {
					mCarOrderDetailAdapter = new CarOrderDetailAdapter(mContext, mOrderType,
							mOwnerLists,CarOrderListFragment.this, mHandler);
                    mPullToRefreshListView.setAdapter(mCarOrderDetailAdapter);
				} else {
					mCarOrderDetailAdapter.setOrders(mOwnerLists);
				}
                mPullToRefreshListView.onRefreshComplete();
                String label = DateUtil.toTime(System.currentTimeMillis(), getString(R.string.last_update_time));
                // Stamps the update time on the loading layout at the end the user pulled: the
                // header for pull-down, the footer otherwise.
                if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
                    mPullToRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(label);
                }else{
                    mPullToRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(label);
                }
				break;
			case HANDLER_SHOW_ORDER_ERROR:
                mLayoutprogress.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.GONE);
                mLayoutError.setVisibility(View.VISIBLE);
				break;
			}
		}
	}



    /**
     * Handles one list request. Clearing mOwnerListCallback at the end of both outcomes marks the
     * fragment idle, so refresh(boolean) can start the next load.
     */
    class OwnerListCallback extends ApiRequestImpl<DataOwnerOrderList> {
        @Override
        public Type getType() {
            // Gson needs the full wrapped response type, and the anonymous TypeToken subclass
            // captures its generic arguments.
            return new TypeToken<AlvoTraResponse<DataOwnerOrderList>>() {
            }.getType();
        }

        @Override
        public void onSuccess(final AlvoTraResponse<DataOwnerOrderList> response) {
            ArrayList<DataOwnerOrderList.OwnerOrderItem> datas = response.getData().getOwnerOrderItemList();
            // Page one replaces the list and later pages are appended to it. For example, after
            // pages 1 and 2 with 10 items each, the list holds 20.
            if (mCurrentPage==1){
                mOwnerLists = datas;
            } else{
                mOwnerLists.addAll(datas);
            }
            // View changes are posted to the main thread. A hasNextPage of 1 keeps pull-up
            // enabled. Any other value leaves only pull-down, which ends paging.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPullToRefreshListView.onRefreshComplete();
                    if(response.getData().getHasNextPage() == 1){
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }else{
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
            });

            // Publishes the pending, doing and review counts from this response for other parts of
            // the app.
            sendBroadcast(response);
            mHandler.sendEmptyMessage(HANDLER_SHOW_ORDER);
            mOwnerListCallback = null;
        }
        @Override
        public void onFailed(String errorMsg) {
            if (mCurrentPage > 1){
                mCurrentPage--;
            }
            // With no list loaded yet, the full error layout with its retry button is shown.
            // Otherwise the existing list is shown, and only a toast appears and the pull
            // gesture is ended.
            if (mOwnerLists == null){
                mHandler.sendEmptyMessage(HANDLER_SHOW_ORDER_ERROR);
            } else{
                mHandler.obtainMessage(HANDLER_SHOW_PROGRESS, false).sendToTarget();
                showToast(errorMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
            mOwnerListCallback = null;
        }
    }

    /**
     * Sends the three counts as extras under the update action, using the fragment's context.
     */
    private void sendBroadcast(AlvoTraResponse<DataOwnerOrderList> response){
        Intent intent = new Intent("com.alvotra.android.ACTION_UPDATE_ORDER_COUNT");
        intent.putExtra("pending_orders_cnt", response.getData().getTodoCnt());
        intent.putExtra("doing_orders_cnt", response.getData().getDoingCnt());
        intent.putExtra("review_orders_cnt", response.getData().getReviewCnt());
        mContext.sendBroadcast(intent);
    }

    /**
     * Implemented by the host to hear about confirmed order operations. reason is the operation
     * type passed to pendingOperationResult.
     */
    public interface onOrderStatusChangeListener {
        void onChanged(int reason, String orderId);
    }

    /**
     * Reloads the list when a car order change is broadcast.
     */
    class ModifyReceiverFilter extends ModifyCarReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            String action = i.getAction();
            L.d("Car order list fragment onModify action:" + action + "#mType:" + mOrderType);
            // Only the car order action triggers the reload, and the call is posted so that it
            // runs on the main thread.
            if (action.equals("com.alvotra.android.receiver.ACTION_CAR_ORDER")) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        L.d("Car order list fragment onModify action 2:");
                        mPullToRefreshListView.setRefreshingAndMode();
                    }
                });
            }
        }
    }

}
