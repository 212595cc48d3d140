/*
 * Backs a recycler list whose rows pick their type from each item's getShowType. The load-more and
 * no-more types share one footer layout, and every other type uses the single layout that the
 * subclass passes in. When a footer row is filled, convert writes the item's footer message into
 * it. For the load-more type it also calls the registered OnPtrCallback, so the next page is
 * requested when the footer is bound. Subclasses fill their own rows and can load pictures through
 * loadImage.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.MultiItemCommonAdapter;
import com.alvotra.android.common.view.pprecyclerview.MultiItemTypeSupport;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.BaseListDataItem;

import java.util.List;

public abstract class BasePtrAndRecyclerListAdapter<T extends BaseListDataItem> extends MultiItemCommonAdapter<T> {
    private OnPtrCallback mOnPtrCallback;

    /**
     * @param context        上下文
     * @param data           要显示的数据
     * @param itemLayoutRes  item的xml文件id
     */
    public BasePtrAndRecyclerListAdapter(Context context, List<T> data, @LayoutRes int itemLayoutRes) {
        super(context, data, new MultiItemTypeSupport<T>() {
            @Override
            public int getLayoutId(int itemType) {
                // Only the two footer types map to the footer layout; any other show type,
                // including an unexpected one, gets itemLayoutRes.
                if (itemType == BaseListDataItem.TYPE_LOAD_MORE || itemType == BaseListDataItem.TYPE_NO_MORE) {
                    return R.layout.adapter_list_footer;
                }
                return itemLayoutRes;
            }

            @Override
            public int getItemViewType(int position, T t) {
                return t.getShowType();
            }
        });
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    public void setOnPtrCallback(OnPtrCallback onPtrCallback) {
        mOnPtrCallback = onPtrCallback;
    }

    @Override
    public void convert(ViewHolder holder, T item) {
        // The footer is recognised by its layout, so every non-footer row is left to the subclass.
        if (holder.getLayoutId() == R.layout.adapter_list_footer) {
            holder.setText(R.id.tv_msg, item.getFooterMsg());
            // With no callback set, the footer only shows its text. Each time a load-more footer
            // is bound again, onLoadMore runs again.
            if (item.getShowType() == BaseListDataItem.TYPE_LOAD_MORE && mOnPtrCallback != null) {
                mOnPtrCallback.onLoadMore();
            }
        }
    }

    /**
     * Uses the adapter's context, and placeholderRes is shown until the url finishes loading.
     */
    protected void loadImage(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        GlideApp.with(mContext)
                .load(url)
                .placeholder(placeholderRes)
                .into(imageView);
    }

    public interface OnPtrCallback {
        void onLoadMore();
    }
}
