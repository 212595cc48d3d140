/*
 * Shows a grid of image labels fetched for the selected city and reports a picked label or a
 * dismissal to the host through OnOperationCallback. onCreateView inflates the binding, wires the
 * clicks, shows the progress state and starts the request. A success fills the grid in
 * onHandleRefreshCars and sizes the scroll area; a failure shows a toast and the error state. A
 * preselected label can arrive before or after the views exist: setSelectLabel stores it, and it
 * is highlighted by key either in setSelectView or while items are built. mSelectView tracks the
 * highlighted item so that a new pick can turn the old one back to the black mask.
 */
package com.alvotra.android.create_order.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.databinding.FragmentDreamCarBinding;
import com.alvotra.android.create_order.model.DataDreamCarPopup;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.ImageCacheManager;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.fragment.BaseFragment;

import java.util.List;

public class DreamCarLabelFragment extends BaseFragment implements View.OnClickListener {

    private FragmentDreamCarBinding mBinding;

    /**
     * Grid child currently showing the orange mask; it stays null until a label matches the
     * preselection or is clicked.
     */
    private View mSelectView = null;
    private String mDescription;
    /**
     * Label handed in through setSelectLabel; it sets the header text in iniViews and drives the
     * highlight both in setSelectView and while the grid is built.
     */
    private DataConfiguration.KeyValue mSelectLabel;
    private OnOperationCallback mOnOperationCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dream_car, container, false);
        iniViews();
        showProgress();
        loadData();
        // loadData is asynchronous, so the grid is normally still empty here and this finds
        // nothing; the item-building loop then applies the highlight.
        if (null != mSelectLabel) {
            setSelectView(mSelectLabel);
        }
        return mBinding.getRoot();
    }

    public void setSelectLabel(DataConfiguration.KeyValue selectLabel) {
        mSelectLabel = selectLabel;
        // Before onCreateView the binding is null, so only the field is stored, and the highlight
        // is applied once views exist.
        if (null != mBinding) {
            setSelectView(selectLabel);
        }
    }

    /**
     * Walks the grid children, compares each KeyValue tag's key with the label's key and
     * highlights the first match only; untagged children are skipped, and an earlier highlight is
     * not cleared.
     */
    private void setSelectView(DataConfiguration.KeyValue label) {
        for (int i = 0; i < mBinding.layoutGrid.getChildCount(); i++) {
            View v = mBinding.layoutGrid.getChildAt(i);
            Object tag = v.getTag();
            if (tag instanceof DataConfiguration.KeyValue) {
                if (((DataConfiguration.KeyValue) tag).getKey().equals(label.getKey())) {
                    mSelectView = v;
                    v.findViewById(R.id.view_mark).setBackgroundResource(R.drawable.bg_dreamcar_label_mask_orange);
                    break;
                }
            }
        }
    }

    private void iniViews() {
        // From KitKat on, the top blank view is shown with the status bar height, so the content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.blankView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.blankView.getLayoutParams();
            layoutParams.height = Utils.getStatusBarHeight();
            mBinding.blankView.setLayoutParams(layoutParams);
        }
        // Tapping the mask area only closes; it never selects a label.
        mBinding.layoutMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationCallback != null) {
                    mOnOperationCallback.onClose();
                }
            }
        });
        mBinding.layoutError.btnRetry.setOnClickListener(this);
        mBinding.btnLeft.setOnClickListener(this);
        mBinding.tvLabel.setOnClickListener(this);
        // With no preselected label the header label is hidden; otherwise its object value is cast
        // to String, which throws if the value is another type.
        if (null == mSelectLabel) {
            mBinding.tvLabel.setVisibility(View.GONE);
        } else {
            mBinding.tvLabel.setText((String) mSelectLabel.getObjectValue());
        }
    }

    private void loadData() {
        String cityCode = CityFactory.getInstance().getSelectedCityCode();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().dreamLabels(cityCode), this, new RXLifeCycleUtil.RequestCallback3<DataDreamCarPopup>() {
            @Override
            public void onSuccess(DataDreamCarPopup data) {
                mDescription = data.getDesc();
                List<DataConfiguration.KeyValue> labels = data.getLabels();
                onHandleRefreshCars(labels);
            }

            @Override
            public void onFail(int code, String message) {
                // An empty or null server message falls back to the resource error text.
                String msg;
                if (TextUtils.isEmpty(message)) {
                    msg = ResourceUtil.getString(R.string.dreamcar_list_labels_error);
                } else {
                    msg = message;
                }
                ToastUtil.show(mContext, msg);
                showError();
            }
        });
    }

    /**
     * 显示加载中
     */
    private void showProgress() {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mBinding.layoutError.getRoot().setVisibility(View.GONE);
        mBinding.layoutGrid.setVisibility(View.GONE);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        mBinding.layoutGrid.setVisibility(View.VISIBLE);
        mBinding.layoutProgress.setVisibility(View.GONE);
        mBinding.layoutError.getRoot().setVisibility(View.GONE);
    }

    /**
     * 显示错误
     */
    private void showError() {
        mBinding.layoutError.getRoot().setVisibility(View.VISIBLE);
        mBinding.layoutProgress.setVisibility(View.GONE);
        mBinding.layoutGrid.setVisibility(View.GONE);
    }

    /**
     * Builds one item per label in two columns and then caps the scroll height. Example: screen
     * width 1080, margin 30 and padding 10 give width 540 - 30 - 10 = 500 and height (int)(500 * 9
     * / 16) = 281.
     */
    private void onHandleRefreshCars(final List<DataConfiguration.KeyValue> labels) {
        showContent();
        mBinding.tvDesc.setText(mDescription);
        int childWidth;
        int childHeight;
        int padding = ResourceUtil.getDimen(R.dimen.dreamcar_filter_item_padding);
        int margin = ResourceUtil.getDimen(R.dimen.common_margin_default);
        int itemViewWidth = Utils.getScreenWidth() / 2 - margin - padding;
        childWidth = itemViewWidth;
        childHeight = (int) (childWidth * 9F / 16F);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        GridLayout.LayoutParams layoutParams;
        int size = labels.size();
        for (int i = 0; i < size; i++) {
            final DataConfiguration.KeyValue kv = labels.get(i);
            // Inflated without a parent, so the GridLayout params are built and set by hand below.
            final View itemView = inflater.inflate(R.layout.layout_dreamcar_labels_item, null);
            layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = childWidth;
            layoutParams.height = childHeight;
            // Even indexes form the left column (outer margin on the left), odd ones the right
            // column, so two items share a row with a 2 * padding gap between them.
            if (i % 2 == 0) {
                layoutParams.rightMargin = padding;
                layoutParams.leftMargin = margin;
            } else {
                layoutParams.leftMargin = padding;
                layoutParams.rightMargin = margin;
            }
            layoutParams.bottomMargin = padding * 2;
            itemView.setLayoutParams(layoutParams);
            // The header text always updates, but the callback calls and the mask swap run only
            // when a callback is set: onSelect, then onClose, then the new item turns orange and
            // the previous one black.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.tvLabel.setText((String) kv.getObjectValue());
                    if (mOnOperationCallback != null) {
                        mOnOperationCallback.onSelect(kv);
                        mOnOperationCallback.onClose();
                        v.findViewById(R.id.view_mark).setBackgroundResource(R.drawable.bg_dreamcar_label_mask_orange);
                        if (null != mSelectView && mSelectView != itemView) {
                            mSelectView.findViewById(R.id.view_mark).setBackgroundResource(R.drawable.bg_dreamcar_label_mask_black);
                        }
                        mSelectView = v;
                    }
                }
            });
            itemView.setTag(kv);
            ImageView imageView = itemView.findViewById(R.id.im_label);
            final String url = kv.getValue();
            ImageCacheManager.resizeImage(url, 3);
            GlideApp.with(imageView)
                    .load(url)
                    .imgCarList()
                    .into(imageView);
            // Highlights the preselected label while its item is created, because setSelectView
            // found nothing before the items existed.
            if (null != mSelectLabel) {
                if (mSelectLabel.getKey().equals(kv.getKey())) {
                    mSelectView = itemView;
                    itemView.findViewById(R.id.view_mark).setBackgroundResource(R.drawable.bg_dreamcar_label_mask_orange);
                }
            }
            TextView textView = itemView.findViewById(R.id.tv_title);
            textView.setText((String) kv.getObjectValue());
            mBinding.layoutGrid.addView(itemView);
        }
        // Height of the description plus top margins; it reads tvDesc's current measured height,
        // not one taken after the setText above.
        int topMarginHeight = margin * 2;
        int totalHeight = mBinding.tvDesc.getHeight() + topMarginHeight;
        int bottomMarginHeight = padding * 2;
        int childTotalHeight = childHeight + bottomMarginHeight;
        int halfPageNum = 3;
        // At most three rows are shown. Example: childHeight 281 and padding 10 give 301 per row;
        // margin 30 and a description height of 100 give 160; the max is 301 * 3 + 160 = 1063.
        int maxHeight = childTotalHeight * halfPageNum + totalHeight;
        // Float division rounds an odd count up: 5 labels give 3 rows and a content height of
        // 1063, so no cap applies. 7 labels give 4 rows and 1364, so the height is capped and the
        // down mask is shown.
        int rows = (int) Math.ceil((float) size / 2);
        int contentHeight = childTotalHeight * rows + totalHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.scrollview.getLayoutParams();
        if (contentHeight > maxHeight) {
            params.height = maxHeight;
            mBinding.layoutDownMask.setVisibility(View.VISIBLE);
        } else {
            params.height = contentHeight;
            mBinding.layoutDownMask.setVisibility(View.GONE);
        }
        mBinding.scrollview.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Retry resets to the progress state, reloads, and also asks the host to close.
        if (id == R.id.btn_retry) {
            showProgress();
            loadData();
            if (mOnOperationCallback != null) {
                mOnOperationCallback.onClose();
            }
        } else if (id == R.id.btn_left) {
            if (mOnOperationCallback != null) {
                mOnOperationCallback.onClose();
            }
        } else if (id == R.id.tv_label) {
            if (mOnOperationCallback != null) {
                mOnOperationCallback.onClose();
            }
        }
    }

    public void setOnOperationCallback(OnOperationCallback onOperationCallback) {
        mOnOperationCallback = onOperationCallback;
    }

    /**
     * Item clicks call onSelect and then onClose; every other dismissal path calls only onClose.
     */
    public interface OnOperationCallback {
        void onSelect(DataConfiguration.KeyValue selectLabel);

        void onClose();
    }

}
