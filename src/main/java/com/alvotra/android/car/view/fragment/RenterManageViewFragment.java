/*
 * Shows a car owner's renters for one car, either as the full list or as pending applications
 * depending on the type argument, and lets the owner open profiles, chat, call, set discounts,
 * accept or reject applications and delete renters. Arguments written by newInstance are read back
 * in onCreate. onViewCreated wires the refresh header, skeleton and adapter, then calls
 * autoRefresh, whose listener loads page 1 through getRenterList. Paging state lives in nextPage,
 * which each successful response updates and the load-more listener reuses. Row actions show a
 * blocking progress dialog, call the server and, on success, patch the item at the clicked
 * position instead of reloading the list.
 */
package com.alvotra.android.car.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.RenterManageListAdapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.FragmentRenterManageViewBinding;
import com.alvotra.android.car.model.DataApplyStatus;
import com.alvotra.android.car.model.DataIVRContact;
import com.alvotra.android.car.model.DataRenterList;
import com.alvotra.android.car.view.widget.DiscountPopup;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

/**
 *车主租客列表Tab【全部/申请】fragment
 */
public class RenterManageViewFragment extends BaseFragment {
    /**
     * Values for the type argument: getRenterList requests carRenterList only for TYPE_LIST, and
     * carRenterApplyList for any other value.
     */
    public static final int TYPE_LIST = 1;//全部
    public static final int TYPE_APPLY = 2;//申请

    private FragmentRenterManageViewBinding mBinding;
    private RenterManageListAdapter mAdapter;
    /**
     * Page for the next load-more, set from the server's pageNext after each successful load,
     * where 0 means there are no more pages; pull-to-refresh passes 1 itself and does not read
     * this field.
     */
    private int nextPage = 1;
    private String mCarId;
    private int mType;
    /**
     * Handle of the list request in flight, kept so a new load can dispose the previous one before
     * it delivers.
     */
    private Disposable mRenterListDisposable;

    /**
     * The car ID and type go into the Bundle rather than fields so they survive the fragment being
     * recreated; onCreate reads them back under the same keys.
     */
    public static RenterManageViewFragment newInstance(String carId, int type) {
        Bundle args = new Bundle();
        args.putString("car_id", carId);
        args.putInt("type", type);
        RenterManageViewFragment fragment = new RenterManageViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCarId = bundle.getString("car_id");
            // A missing type falls back to TYPE_LIST; with no arguments at all mType stays 0, and
            // getRenterList then requests the apply list.
            mType = bundle.getInt("type", TYPE_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because later callbacks reach the refresh header, skeleton and list
        // through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_renter_manage_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //refresh
        mBinding.refreshHeaderView.setOnRefreshListener(refreshLayout -> getRenterList(1));
        // Retry from the error state goes through autoRefresh, so it takes the same page-1 path as
        // a pull.
        mBinding.skeletonLayout.setErrorRetryListener(v -> mBinding.refreshHeaderView.autoRefresh());
        //recycleView
        mAdapter = new RenterManageListAdapter(mType);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            DataRenterList.CircleBean renter = mAdapter.getData().get(position);
            ARouter.getInstance()
                    .build("/mine/mine_user_center")
                    .withString("extra_user_id", renter.getUserId())
                    .withInt("extra_show_status", 3)
                    .navigation(mContext);
        });
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            DataRenterList.CircleBean renter = mAdapter.getData().get(position);
            if (childView != null) {
                // The chat route receives the renter's user ID as target and the lower-case name
                // of the private conversation type.
                if (childView.getId() == R.id.tv_renter_im) {
                    //发起聊天
                    ARouter.getInstance()
                            .build("/message/im_detail")
                            .withString("extra_im_target_id", renter.getUserId())
                            .withString("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                            .navigation(mContext);
                } else if (childView.getId() == R.id.tv_renter_call) {
                    // Calling goes through callContact, which first asks the server for a
                    // confirmation dialog before any call is placed.
                    callContact(renter.getUserId());
                } else if (childView.getId() == R.id.ll_renter_discount) {
                    // In the apply tab only a toast is shown; the discount popup opens for every
                    // other type.
                    if (mType == TYPE_APPLY) {
                        ToastUtil.show("请在我的车友中设置折扣");
                    } else {
                        selectDiscount(renter.getUserId(), position);
                    }
                } else if (childView.getId() == R.id.tv_renter_apply_agree) {
                    // Agree sends status 1, reject sends 2 after confirmation, and long-press
                    // delete sends 5; agreeGarageApply removes the row for 5 and updates the row's
                    // status for the others.
                    agreeGarageApply(renter.getUserId(), 1, position);
                } else if (childView.getId() == R.id.tv_renter_apply_cancel) {
                    // Rejection needs confirmation, so the request is sent only from the dialog's
                    // OK button.
                    new CommonTextDialog(mContext)
                            .setTitleTxt("提示")
                            .setContentTxt("你忍心拒绝吗？车友会伤心的哦~")
                            .setBtnOkText("拒绝")
                            .setBtnOkListener(v -> agreeGarageApply(renter.getUserId(), 2, position))
                            .show();
                }
            }
        });
        mAdapter.setOnItemLongClickListener((adapter, itemView, position) -> {
            // Deleting by long press is offered only outside the apply tab.
            if (mType != TYPE_APPLY) {
                DataRenterList.CircleBean renter = mAdapter.getData().get(position);
                if (itemView != null) {
                    new CommonTextDialog(mContext)
                            .setTitleTxt("提示")
                            .setContentTxt("删除此车友后，您曾对TA设置的福利将不会被保存是否确定删除此车友？")
                            .setBtnOkText("删除")
                            .setBtnOkListener(v -> agreeGarageApply(renter.getUserId(), 5, position))
                            .show();
                    // Marks the long press as consumed once the delete dialog is shown.
                    return true;
                }
            }
            // The event is reported as not consumed when no delete dialog is shown.
            return false;
        });
        // Load-more requests nextPage, the value stored from the last successful response.
        mAdapter.setOnLoadMoreListener(() -> getRenterList(nextPage), mBinding.rvRenterList);
        mBinding.rvRenterList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvRenterList.setAdapter(mAdapter);
        // Initial load: autoRefresh fires the refresh listener, which fetches page 1.
        mBinding.refreshHeaderView.autoRefresh();
    }

    //联系车友
    private void callContact(String userId) {
        // The non-cancelable dialog blocks further taps until a response arrives; both callbacks
        // hide it.
        showProgressDialog("请稍候", false);
        RXLifeCycleUtil.request(CarRequest.getInstance().ivrContract(userId), this, new RXLifeCycleUtil.RequestCallback3<DataIVRContact>() {
            @Override
            public void onSuccess(DataIVRContact data) {
                hideProgressDialog();
                // Only type 1 leads to a dialog, with title and content from the server; a null
                // body or any other type just closes the progress dialog.
                if (data != null && data.getType() == 1) {
                    new CommonTextDialog(mContext)
                            .setTitleTxt(data.getTitle())
                            .setContentTxt(data.getContent())
                            .setBtnOkText("联系车友")
                            .setBtnOkListener(view -> makeCall(userId))
                            .show();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                hideProgressDialog();
                ToastUtil.show(msg);
            }
        });
    }

    //发起联系请求
    private void makeCall(String userId) {
        showProgressDialog("请稍候", false);
        RXLifeCycleUtil.request(CarRequest.getInstance().ivrCall(userId), this,
                new RXLifeCycleUtil.RequestCallback3<Data>() {
                    @Override
                    public void onSuccess(Data data) {
                        hideProgressDialog();
                        // Success only means the server accepted the call request, so the user is
                        // told the call is being dialed.
                        ToastUtil.show("正在拨打电话，请稍侯…");
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 设置车友折扣
     */
    private void selectDiscount(String userId, int position) {
        DiscountPopup pop = new DiscountPopup(mContext);
        // The chosen value is sent as a string together with the car and renter IDs; the listener
        // must return a value, so it returns null.
        pop.setListener(value -> {
            showProgressDialog("折扣设置中，请稍后…", false);
            RXLifeCycleUtil.request(CarRequest.getInstance().rnSetSale(String.valueOf(value), mCarId, userId), this,
                    new RXLifeCycleUtil.RequestCallback3<Data>() {
                        @Override
                        public void onSuccess(Data data) {
                            hideProgressDialog();
                            // On success the cached item gets the new discount and only that row
                            // is redrawn, so no list reload is needed.
                            DataRenterList.CircleBean bean = mAdapter.getData().get(position);
                            if (bean != null) {
                                bean.setDiscount(value);
                                mAdapter.notifyItemChanged(position);
                            }
                            ToastUtil.show("设置成功");
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            hideProgressDialog();
                            ToastUtil.show(msg);
                        }
                    });
            return null;
        });
        // The popup is anchored at the bottom of the fragment's root view.
        pop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 车主操作租客申请
     */
    private void agreeGarageApply(String userId, final int applyStatus, int position) {
        showProgressDialog("请稍候", false);
        // The status is sent as a string together with the car and renter IDs.
        RXLifeCycleUtil.request(CarRequest.getInstance().rnShareApply(String.valueOf(applyStatus), mCarId, userId),
                this, new RXLifeCycleUtil.RequestCallback3<DataApplyStatus>() {
                    @Override
                    public void onSuccess(DataApplyStatus data) {
                        hideProgressDialog();
                        // Only a status of "0" counts as success; any other status leaves the list
                        // untouched, but its message is still shown below.
                        if (TextUtils.equals("0", data.getStatus())) {
                            if (applyStatus == 5) {//删除车友
                                // Deletion removes the row; because no reload follows, an emptied
                                // list must switch the skeleton to the empty state here.
                                mAdapter.remove(position);
                                if (mAdapter.getData().size() == 0) {
                                    mBinding.skeletonLayout.setEmptyText("列表为空");
                                    mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                                }
                            } else {
                                //通过或拒绝租客申请,更新列表
                                DataRenterList.CircleBean bean = mAdapter.getData().get(position);
                                if (bean != null) {
                                    // Agree or reject writes 1 or 2 into the item's apply info, so
                                    // the row shows the new status without refetching.
                                    bean.getApplyInfo().setApplyStatus(applyStatus);
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                        // The server message is shown whether or not the status was "0".
                        ToastUtil.show(data.getMessage());
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Public entry so a containing screen can reload this tab; it goes through autoRefresh and
     * therefore loads page 1.
     */
    public void refresh() {
        mBinding.refreshHeaderView.autoRefresh();
    }

    //租客列表
    private void getRenterList(int page) {
        // Disposing the previous request keeps an older response from landing after a newer one,
        // for example a slow load-more finishing after a refresh.
        if (mRenterListDisposable != null && !mRenterListDisposable.isDisposed()) {
            mRenterListDisposable.dispose();
        }
        Observable<AlvoTraResponse<DataRenterList>> observable;
        if (mType == TYPE_LIST) {
            observable = CarRequest.getInstance().carRenterList(page, mCarId);
        } else {
            observable = CarRequest.getInstance().carRenterApplyList(page, mCarId);
        }
        mRenterListDisposable = RXLifeCycleUtil.request(observable, this,
                new RXLifeCycleUtil.RequestCallback3<DataRenterList>() {
                    @Override
                    public void onSuccess(DataRenterList data) {
                        // The whole response is handed to the adapter on every page, before rows
                        // are replaced or appended.
                        mAdapter.setDataRenterList(data);
                        if (page == 1) {
                            mBinding.refreshHeaderView.refreshComplete();
                            // Page 1 replaces all rows; the skeleton then shows the empty state
                            // when there are none and is hidden otherwise.
                            mAdapter.setNewData(data.getCircle());
                            if (mAdapter.getData().isEmpty()) {
                                mBinding.skeletonLayout.setEmptyText("列表为空");
                                mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                            } else {
                                mBinding.skeletonLayout.hideState();
                            }
                        } else {
                            // Later pages append rows only when the response carries a list.
                            if (data.getCircle() != null) {
                                mAdapter.addData(data.getCircle());
                            }
                        }
                        // Example: page 1 returning pageNext 2 lets the next load-more request
                        // page 2; a later response with 0 calls loadMoreEnd, which stops paging.
                        nextPage = data.getPageNext();
                        if (nextPage == 0) {
                            mAdapter.loadMoreEnd();//全部数据加载完毕
                        } else {
                            mAdapter.loadMoreComplete();//未加载完成，可继续加载
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        ToastUtil.show(msg);
                        // A failed page 1 shows the error skeleton only when no rows are on
                        // screen, so a failed refresh keeps the old rows visible; a failed later
                        // page marks load-more as failed instead.
                        if (page == 1) {
                            mBinding.refreshHeaderView.refreshComplete();
                            if (mAdapter.getData().isEmpty()) {
                                mBinding.skeletonLayout.setErrorText(msg);
                                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                            }
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
