/*
 * Binds owner order rows to one of three data-binding layouts and turns taps on them into
 * navigation, dialogs, calls and accept/reject requests. The constructor registers the layouts,
 * has ARouter fill orderDetailService, then stores the activity, lifecycle handle, tab type and
 * listener. getDefItemViewType picks a layout from the tab type and each row's showStyle;
 * onBindingCreated gives each binding the shared ClickHandler and convert sets the row's
 * ownerOrder. Accept and reject show the activity's progress dialog, call orderDetailService, and
 * on success notify the listener and post an RxBus event carrying the car id.
 */
package com.alvotra.android.carowner_order.view.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.carowner_order.BR;
import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.utils.OwnerOrderUtil;
import com.alvotra.android.carowner_order.view.fragment.CarOrderListFragment;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.arouter.OrderDetailService;
import com.alvotra.common.model.ServiceTypeTipLink;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.adapter.BaseMultiItemBindingQuickAdapter;
import com.alvotra.common.view.dialog.TextAlertDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class CarOrderDetailAdapter extends BaseMultiItemBindingQuickAdapter<DataOwnerOrderList.OwnerOrderItem> {

    /**
     * Each id must match an addItemType call in the constructor, and getDefItemViewType returns
     * only these three.
     */
    private static final int ITEM_TYPE_NOT_PENDING = 0;
    private static final int ITEM_TYPE_PENDING_SHOW_STYLE = 1;
    private static final int ITEM_TYPE_PENDING_NOT_SHOW_STYLE = 2;

    /**
     * One handler serves every row; each method receives its row's item, so the handler keeps no
     * per-row state.
     */
    private ClickHandler mClickHandler;
    private BaseActivity mActivity;
    private RXLifeCycleUtil.RXLifeCycleInterface mRxLifeCycleInterface;
    private IOrderStateListener mOrderStateListener;
    /**
     * Compared against CarOrderListFragment.TYPE_PENDING; only the constructor sets it, so it is
     * fixed for the adapter's life.
     */
    private int mOrderType;

    /**
     * Set by CarOrderDetailAdapter$$ARouter$$Autowired during ARouter.inject in the constructor;
     * accept, reject and their success callbacks all call through it.
     */
    @Autowired
    OrderDetailService orderDetailService;

    /**
     * Receives the order and an operation code from orderDetailService (getTypeAcceptBreakFee or
     * getTypeRejectBreakFee) after a successful accept or reject.
     */
    public interface IOrderStateListener {
        void onOrderStateChanged( DataOwnerOrderList.OwnerOrderItem ownerOrder, int operation );
    }

    public CarOrderDetailAdapter( BaseActivity activity, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface,
            int type, IOrderStateListener listener ) {
        super( null );
        mClickHandler = new ClickHandler();

        addItemType( ITEM_TYPE_NOT_PENDING, R.layout.list_item_owner_order_not_pending );
        addItemType( ITEM_TYPE_PENDING_SHOW_STYLE, R.layout.list_item_owner_order_pending_show_style );
        addItemType( ITEM_TYPE_PENDING_NOT_SHOW_STYLE, R.layout.list_item_owner_order_pending_not_show_style );

        // Injection happens inside the constructor, so orderDetailService is in place before the
        // adapter binds rows or handles clicks.
        ARouter.getInstance().inject(this);

        mActivity = activity;
        mRxLifeCycleInterface = rxLifeCycleInterface;
        mOrderType = type;
        mOrderStateListener = listener;
    }

    @Override
    protected int getDefItemViewType( int position ) {
        // Only the pending tab splits rows by showStyle; every other type uses the not-pending
        // layout.
        if (mOrderType != CarOrderListFragment.TYPE_PENDING) {
            return ITEM_TYPE_NOT_PENDING;
        } else {
            DataOwnerOrderList.OwnerOrderItem ownerOrderItem = getItem( position );
            // Example: showStyle 1 gives ITEM_TYPE_PENDING_SHOW_STYLE (1); 0, 2 or any other value
            // gives ITEM_TYPE_PENDING_NOT_SHOW_STYLE (2).
            return ownerOrderItem.getShowStyle() != 1 ? ITEM_TYPE_PENDING_NOT_SHOW_STYLE : ITEM_TYPE_PENDING_SHOW_STYLE;
        }
    }

    @Override
    protected void onBindingCreated( ViewDataBinding binding ) {
        // The handler is set here rather than in convert, so only ownerOrder changes on each bind.
        binding.setVariable( BR.clickHandler, mClickHandler );
    }

    @Override
    protected void convert( BaseBindingViewHolder<ViewDataBinding> helper, DataOwnerOrderList.OwnerOrderItem item ) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable( BR.ownerOrder, item );
        // Applies the new ownerOrder at once instead of on the next frame, so a reused row is not
        // drawn with the previous order's values.
        binding.executePendingBindings();
    }

    public class ClickHandler {

        public void onItemClick( DataOwnerOrderList.OwnerOrderItem ownerOrderItem ) {
            // Opens the owner order detail page keyed by the row's order_id.
            ARouter.getInstance().build( "/order_detail/order_detail_owner" )
                    .withString( "order_id", ownerOrderItem.getOrderId() )
                    .navigation( mContext );
        }

        public void onChatClick( DataOwnerOrderList.OwnerOrderItem ownerOrderItem ) {
            // Opens a private conversation with the renter: uid as target id, name as extra_title,
            // avatar as extra_portrait, plus car, order and make extras; role is the fixed string
            // "1" and rent type 0.
            ARouter.getInstance().build( "/message/im_detail" )
                    .withString( "extra_im_conversation_type",
                            Conversation.ConversationType.PRIVATE.getName().toLowerCase() )
                    .withString( "extra_title",
                            ownerOrderItem.getUserInfo().getUserName() )
                    .withString( "extra_im_target_id",
                            ownerOrderItem.getUserInfo().getUserUid() )
                    .withString( "extra_portrait", ownerOrderItem.getUserInfo().getUserAvatar() )
                    .withString( "extra_car_id", ownerOrderItem.getCarId() )
                    .withString( "order_id", ownerOrderItem.getOrderId() )
                    .withString( "extra_make", ownerOrderItem.getRcMake() )
                    .withString( "extra_role", "1" )
                    .withInt( "extra_rent_type", 0 )
                    .navigation( mContext );
        }

        public void onHelpClick( DataOwnerOrderList.OwnerOrderItem ownerOrderItem ) {
            TextAlertDialog dialog = new TextAlertDialog( mContext );
            dialog.setTitle( "说明" );
            dialog.setContent( setTipContent( ownerOrderItem ) );
            dialog.show();
            // LinkMovementMethod lets the ClickableSpans built by setTipContent receive taps;
            // without it the links are drawn but do nothing.
            dialog.mTxContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void onPhoneClick( DataOwnerOrderList.OwnerOrderItem ownerOrderItem ) {
            // The adapter's context must be an AppCompatActivity here, or the cast throws
            // ClassCastException.
            OwnerOrderUtil.callRenter( (AppCompatActivity) mContext, ownerOrderItem );
        }

        public void onAcceptClick( DataOwnerOrderList.OwnerOrderItem ownerOrder ) {
            // onComplete dismisses the dialog in both onSuccess and onFail, so each request
            // outcome must reach one of them to clear it.
            showProgressDialog( mContext.getString( R.string.car_order_accepting ) );
            RXLifeCycleUtil.RequestCallback3<Data> requestCallback = new RXLifeCycleUtil.RequestCallback3<Data>() {
                @Override
                public void onSuccess( Data data ) {
                    ToastUtil.show(R.string.car_order_adapter_accept_success);
                    if (mOrderStateListener != null) {
                        mOrderStateListener.onOrderStateChanged(ownerOrder, orderDetailService.getTypeAcceptBreakFee());
                    }
                    // Posts the car id under EVENT_CODE_ACTION_CAR_ORDER for any RxBus subscriber
                    // of that code.
                    RxBus.getInstance().send( RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER, ownerOrder.getCarId() );
                    onComplete();
                }

                @Override
                public void onFail( int errorCode, String msg ) {
                    ToastUtil.show(R.string.car_order_adapter_accept_error);
                    onComplete();
                }

                private void onComplete() {
                    dismissProgressDialog();
                }
            };
            // showStyle 1 calls postAcceptOrder and any other value postAcceptPenalty; both share
            // the same callback, so the toast and listener code are the same either way.
            if (ownerOrder.getShowStyle() == 1) {
                orderDetailService.postAcceptOrder(ownerOrder.getOrderId(), mRxLifeCycleInterface, requestCallback);
            } else {
                orderDetailService.postAcceptPenalty(ownerOrder.getOrderId(), mRxLifeCycleInterface, requestCallback);
            }
        }

        public void onRejectClick( DataOwnerOrderList.OwnerOrderItem ownerOrder ) {
            showProgressDialog( mContext.getString( R.string.car_order_adapter_rejecting ) );
            RXLifeCycleUtil.RequestCallback3<Data> requestCallback = new RXLifeCycleUtil.RequestCallback3<Data>() {
                @Override
                public void onSuccess( Data data ) {
                    ToastUtil.show(R.string.car_order_adapter_reject_breakfee_success);
                    if (mOrderStateListener != null) {
                        mOrderStateListener.onOrderStateChanged(ownerOrder, orderDetailService.getTypeRejectBreakFee());
                    }
                    RxBus.getInstance().send( RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER, ownerOrder.getCarId() );
                    onComplete();
                }

                @Override
                public void onFail( int errorCode, String msg ) {
                    ToastUtil.show(R.string.car_order_adapter_reject_error);
                    onComplete();
                }

                private void onComplete() {
                    dismissProgressDialog();
                }
            };
            // Same split as accept: showStyle 1 calls postRejectOrder, anything else
            // postRejectPenalty, and success reports getTypeRejectBreakFee in both cases.
            if (ownerOrder.getShowStyle() == 1) {
                orderDetailService.postRejectOrder(ownerOrder.getOrderId(), mRxLifeCycleInterface, requestCallback);
            } else {
                orderDetailService.postRejectPenalty(ownerOrder.getOrderId(), mRxLifeCycleInterface, requestCallback);
            }
        }

        public void onOrderFeeTipClick( String url ) {
            WebViewAlertDialog dialog = new WebViewAlertDialog( mContext, 0 );
            dialog.setUrl( url );
            dialog.show();
        }
    }

    /**
     * Progress dialog calls go through the BaseActivity given to the constructor rather than
     * mContext.
     */
    private void showProgressDialog( String message ) {
        mActivity.showProgressDialog( message, false );
    }

    private void dismissProgressDialog() {
        mActivity.hideProgressDialog();
    }

    /**
     * Parses a trimmed integer, falling back to defaultValue for null, empty or unparsable text.
     * Example: " 7 " gives 7; "x", "" or "  " (empty after trim, so parseInt throws) give
     * defaultValue.
     */
    private int str2Int( String str, int defaultValue ) {
        int ret = defaultValue;
        try {
            if (!TextUtils.isEmpty( str )) {
                ret = Integer.parseInt( str.trim() );
            }
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * Builds the help dialog text: serviceTypeTip with each valid "start,end" range turned into a
     * red underlined link that opens WebViewActivity, titled by the linked text and loading the
     * link's url. Example: tip "See rules here" with range "10,14" links "here", offsets 10 to 13,
     * end exclusive.
     */
    private CharSequence setTipContent(DataOwnerOrderList.OwnerOrderItem orderItem){
        List<ServiceTypeTipLink> serviceTypeTipLinks = orderItem.getServiceTypeTipLinks();
        String tipContent = orderItem.getServiceTypeTip();
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(tipContent);
        if (serviceTypeTipLinks != null) {
            for (ServiceTypeTipLink link : serviceTypeTipLinks) {
                // A range without exactly one comma, such as "3" or "1,2,3", splits into a length
                // other than 2 and is ignored.
                String[] ss = link.getRange().split(",");
                if (ss.length == 2) {
                    int start = str2Int(ss[0], -1);
                    int end = str2Int(ss[1], -1);
                    // An unparsable bound stays -1. Negative, out-of-order or out-of-range
                    // offsets are skipped, since setSpan throws on them.
                    if (start < 0 || end < start || end > tipContent.length()) {
                        continue;
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps a link from growing when text is inserted at
                    // its edges; start, end and link are captured per iteration, so each span
                    // opens its own range and url.
                    mSpannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.red));
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick( View widget) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            // start and end already passed the bounds check above, so this
                            // substring cannot throw.
                            intent.putExtra("page_title", tipContent.substring(start, end));
                            intent.putExtra("page_url", link.getUrl());
                            mContext.startActivity(intent);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return mSpannableStringBuilder;
    }
}
