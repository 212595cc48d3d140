/*
 * Shows the reviews for one car on one pager page. The car comes in the arguments and supplies the
 * image, name and plate, plus cached cells and a next-page number. Data loads once the view exists
 * and the page is visible: either from the car's cached cells, or through paged comment requests
 * whose callback fills the adapter and writes the next page back onto the car. Reply and
 * write-review clicks open other screens, and their results update the clicked comment in place.
 * When the view is destroyed, the car's page number is set back to the value it had when loading
 * began, and any pending request is disposed.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.activity.evaluate.EvaluateReplyActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.FragmentRenterEvaluateChildBinding;
import com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.android.order_detail.view.adapter.EvaluateAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RenterEvaluateChildFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request codes let onActivityResult tell which of the two launched screens has returned.
     */
    private static final int REQUEST_REPLY_CODE = 0x8083;
    private static final int REQUEST_COMMENT_CODE = 0x8084;
    /**
     * The argument key the parent pager uses when it builds each child; it is package-private so
     * RenterEvaluateFragment can reach it.
     */
    static final String EXTRA_CAR = "car";

    /**
     * Set in initData and cleared in onDestroyView, so that becoming visible loads data at most
     * once per view.
     */
    private boolean isInitialized = false;
    private FragmentRenterEvaluateChildBinding mBinding;
    /**
     * Its nextPage is both the cursor that requestData sends and the value each successful
     * response overwrites.
     */
    private DataEvaluateShow.UserCar mCar;
    private EvaluateAdapter mAdapter;
    private Disposable mDisposable;
    /**
     * The comment and data position captured on an item click, used when the launched screen
     * returns; -1 means nothing is pending, and both are cleared once a result is applied.
     */
    private DataEvaluateShow.ModuleComment mReplyComment;
    private int mReplyPosition = -1;
    /**
     * The car's nextPage as initData saw it, written back in onDestroyView.
     */
    private int mInitialPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        mCar = (DataEvaluateShow.UserCar) getArguments().getSerializable(EXTRA_CAR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_renter_evaluate_child, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());

        // The car drawable, with the same 4-unit corner, serves as a thumbnail while the real
        // image loads.
        GlideApp.with(this).load(mCar.getCarImg()).imageWithCorner(4).thumbnail(GlideApp.with(this)
                .load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.ivCar);
        mBinding.tvCarName.setText(mCar.getMake());
        mBinding.tvPlateNumber.setText(mCar.getPlate());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateAdapter();
        mAdapter.setOnItemChildClickListener(this);
        // Scrolling to the end calls requestData, which asks for mCar's current nextPage.
        mAdapter.setOnLoadMoreListener(this::requestData, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);

        // The visibility hint can arrive before the view exists, when setUserVisibleHint skips
        // loading, so a page that is already visible loads here instead.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() guards against calls made before onViewCreated; isInitialized stops a reload
        // each time the user swipes back to this page.
        if (isVisibleToUser && getView() != null && !isInitialized) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the page advances made by load-more responses, so a recreated view sees the same
        // cached cells and page number as before.
        if (isInitialized) {
            mCar.setNextPage(mInitialPage);
        }
        isInitialized = false;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Chooses among three cases: no cached cells with nextPage 1 fetches the first page; cached
     * cells build the header and list locally; otherwise the page is empty. For example, no cells
     * with nextPage 0 shows the empty state and sends no request.
     */
    private void initData() {
        isInitialized = true;
        mInitialPage = mCar.getNextPage();

        if (Utils.isEmpty(mCar.getCells()) && mCar.getNextPage() == 1) {
            requestData();
        } else if (!Utils.isEmpty(mCar.getCells())) {
            // Copied because dealHeaderView removes the first cell, which would otherwise change
            // the car's cached list.
            List<DataEvaluateShow.EvaluateCell> cells = new ArrayList<>(mCar.getCells());
            dealHeaderView(cells);
            List<DataEvaluateShow.ModuleComment> list = new ArrayList<>();
            for (DataEvaluateShow.EvaluateCell cell : cells) {
                if (cell.getComment() != null) {
                    list.add(cell.getComment());
                }
            }
            mAdapter.setNewData(list);
            // A nextPage of 0 means the server has no more pages, so load-more is ended at once.
            if (mCar.getNextPage() == 0) {
                mAdapter.loadMoreEnd(true);
            }
        } else {
            mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
        }
    }

    private void requestData() {
        // The full-screen loading view is used only while nothing is shown yet; later pages rely
        // on the adapter's load-more footer, and CommentsCallback tells the two apart through
        // isLoading.
        if (mAdapter.getData().isEmpty() && mAdapter.getHeaderLayoutCount() == 0) {
            mBinding.skeletonLayout.showLoading();
        }
        mBinding.skeletonLayout.hideState();
        // The disposable is kept so onDestroyView can cancel a request still in flight.
        mDisposable = RXLifeCycleUtil.request(EvaluateRequest.getInstance().comments(mCar.getId(),
                2, "from_review", mCar.getNextPage(), 15),
                this, new CommentsCallback());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The comment and position are saved for both buttons before the id check; position is a
        // data index, and any header offset is added later when the row is refreshed.
        mReplyComment = mAdapter.getItem(position);
        mReplyPosition = position;
        if (view.getId() == R.id.tv_reply) {
            Intent intent = new Intent(mContext, EvaluateReplyActivity.class);
            intent.putExtra("extra_reply_id", mReplyComment.getCid());
            intent.putExtra("extra_reply_role", mReplyComment.getCrole());
            startActivityForResult(intent, REQUEST_REPLY_CODE);
        } else if (view.getId() == R.id.tv_evaluate) {
            Intent intent = new Intent(mContext, EvaluateWriteActivity.class);
            intent.putExtra("order_id", mReplyComment.getOrderId());
            intent.putExtra("role", 0);
            startActivityForResult(intent, REQUEST_COMMENT_CODE);
        }
    }

    /**
     * Only the first cell's first star fills the overall score, so its absence means no header is
     * added. That first cell is then removed from the caller's list, so initData passes a copy of
     * mCar's cached cells.
     */
    private void dealHeaderView(List<DataEvaluateShow.EvaluateCell> list) {
        if (list != null && list.size() > 0 && list.get(0).getStars() != null && list.get(0).getStars().size() > 0) {
            LayoutInflater inflater = getLayoutInflater();
            LayoutEvaluateStarAndLabelBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_evaluate_star_and_label, null, false);
            // The first star's count feeds both the score text and the rating bar.
            DataEvaluatePrepare.ModuleStar star = list.get(0).getStars().get(0);
            binding.tvScore.setText(String.valueOf(star.getCount()));
            binding.tvTip.setText(star.getTip());
            binding.starRating.setRating(star.getCount());
            list.remove(0);
            // Each remaining cell adds its star rows and labels to the same single header.
            for (DataEvaluateShow.EvaluateCell evaluateCell : list) {
                addLayoutStars(inflater, binding, evaluateCell.getStars());
                addLayoutLabels(inflater, binding, evaluateCell.getLabels());
            }
            // Once added, the header count becomes 1; this offsets refresh positions and stops
            // requestData from showing the loading view.
            mAdapter.addHeaderView(binding.getRoot());
        }
    }

    private void addLayoutStars(LayoutInflater inflater, LayoutEvaluateStarAndLabelBinding binding,
                                List<DataEvaluatePrepare.ModuleStar> list) {
        if (list != null) {
            for (DataEvaluatePrepare.ModuleStar module : list) {
                // Inflated against the flow layout for its layout params, but not attached, since
                // addView attaches it next.
                View starItem = inflater.inflate(R.layout.layout_evaluate_header_stars, binding.flowLayoutStars, false);
                ((TextView) starItem.findViewById(R.id.tv_title)).setText(module.getStarTitle());
                ((TextView) starItem.findViewById(R.id.tv_count)).setText(String.valueOf(module.getCount()));
                binding.flowLayoutStars.addView(starItem);
            }
        }
    }

    private void addLayoutLabels(LayoutInflater inflater, LayoutEvaluateStarAndLabelBinding binding,
                                 List<String> list) {
        if (list != null) {
            for (String label : list) {
                View labelItem = inflater.inflate(R.layout.layout_evaluate_header_labels, binding.flowLayoutLabels, false);
                ((TextView) labelItem).setText(label);
                binding.flowLayoutLabels.addView(labelItem);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, and the pending comment stays set until the
        // next click replaces it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_REPLY_CODE) {
                DataEvaluateShow.CommentReply reply = (DataEvaluateShow.CommentReply) data
                        .getSerializableExtra("extra_reply_result");
                if (reply != null && mReplyComment != null && mReplyPosition > -1) {
                    mReplyComment.setReply(reply);
                    mReplyComment.setCanReply(0);
                    // Adapter positions include headers; with one header, data position 2
                    // refreshes adapter row 3.
                    mAdapter.notifyItemChanged(mReplyPosition + mAdapter.getHeaderLayoutCount());
                    mReplyPosition = -1;
                    mReplyComment = null;
                }
            } else if (requestCode == REQUEST_COMMENT_CODE) {
                DataEvaluatePrepare.DataEvaluateSubmit submit = (DataEvaluatePrepare.DataEvaluateSubmit) data
                        .getSerializableExtra("extra_comment_result");
                // Fields are copied onto the existing list object rather than swapping in the
                // returned comment, so the adapter keeps the same entry.
                if (submit != null && submit.getComment() != null && mReplyComment != null && mReplyPosition > -1) {
                    DataEvaluateShow.ModuleComment comment = submit.getComment();
                    mReplyComment.setCanReply(comment.getCanReply());
                    mReplyComment.setReply(comment.getReply());
                    mReplyComment.setCanGoReview(comment.getCanGoReview());
                    mReplyComment.setContent(comment.getContent());
                    mReplyComment.setSpecial(comment.getSpecial());
                    mAdapter.notifyItemChanged(mReplyPosition + mAdapter.getHeaderLayoutCount());
                    mReplyPosition = -1;
                    mReplyComment = null;
                }
            }
        }
    }

    /**
     * A visible loading view marks a first-page response; otherwise the response is a load-more
     * page.
     */
    private class CommentsCallback implements RXLifeCycleUtil.RequestCallback3<DataEvaluateShow.DataEvaluateCar> {

        @Override
        public void onSuccess(DataEvaluateShow.DataEvaluateCar data) {
            if (mBinding.skeletonLayout.isLoading()) {
                mBinding.skeletonLayout.hideLoading();
                // The empty state needs both cells and comments to be empty; cells alone still
                // produce a header.
                if (Utils.isEmpty(data.getCells()) && Utils.isEmpty(data.getComments())) {
                    mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                    return;
                } else {
                    dealHeaderView(data.getCells());
                    mAdapter.setNewData(data.getComments());
                    if (data.getNextPage() == 0) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            } else {
                // An empty load-more page ends paging even if its nextPage is not 0.
                if (Utils.isEmpty(data.getComments())) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(data.getComments());
                    if (data.getNextPage() == 0) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }
            // Stored on the car so the next requestData asks for this page; 0 marks the end.
            mCar.setNextPage(data.getNextPage());
        }

        @Override
        public void onFail(int code, String msg) {
            // A first-page failure replaces the screen with the error state, while a load-more
            // failure only marks the footer as failed.
            if (mBinding.skeletonLayout.isLoading()) {
                mBinding.skeletonLayout.hideLoading();
                // The error state's retry button calls requestData again.
                mBinding.skeletonLayout.setErrorText(msg);
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }
}
