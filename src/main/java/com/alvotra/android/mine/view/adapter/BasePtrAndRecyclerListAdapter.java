/*
 * Adapter base for list screens whose items carry their own show type. Ordinary items inflate the
 * layout passed to the constructor, and load-more and no-more items share one footer layout.
 * Binding a load-more footer fires the registered callback, so the footer reaching view asks for
 * the next page.
 */
package com.alvotra.android.mine.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.BaseListDataItem;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.holder.ViewHolder;

import java.util.List;

public abstract class BasePtrAndRecyclerListAdapter<T extends BaseListDataItem> extends MultiItemCommonAdapter<T> {

    private OnPtrCallback mOnPtrCallback;

    public BasePtrAndRecyclerListAdapter(Context context, List<T> mDatas, final int itemLayoutRes) {
        super(context, mDatas, new MultiItemTypeSupport<T>() {
            @Override
            public int getLayoutId(int itemType) {
                // Any show type other than the two footer types maps to the single item layout;
                // TYPE_LOAD_MORE and TYPE_NO_MORE both map to adapter_list_footer.
                if (itemType != BaseListDataItem.TYPE_LOAD_MORE && itemType != BaseListDataItem.TYPE_NO_MORE) {
                    return itemLayoutRes;
                }
                return R.layout.adapter_list_footer;
            }

            @Override
            public int getItemViewType(int position, T item) {
                return item.getShowType();
            }
        });
    }

    /**
     * @see super#getItem(int position)
     * @param position  自己用该方法代替父类的方法
     * @return  该position对应的item
     */
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    public void setOnPtrCallback(OnPtrCallback onPtrCallback) {
        this.mOnPtrCallback = onPtrCallback;
    }

    @Override
    public void convert(ViewHolder holder, T item) {
        // Only footer rows are filled here, so subclasses override convert for item rows. The
        // callback runs on every bind of a load-more footer, so it can fire again when that footer
        // is rebound.
        if (holder.getLayoutId() == R.layout.adapter_list_footer) {
            holder.setText(R.id.tv_msg, item.getFooterMsg());
            if (item.getShowType() == BaseListDataItem.TYPE_LOAD_MORE && mOnPtrCallback != null) {
                mOnPtrCallback.onLoadMore();
            }
        }
    }

    protected void loadImage(ImageView imageView, String url, int placeholder){
        GlideApp.with(mContext)
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }

    public interface OnPtrCallback {

        void onLoadMore();

    }
}
