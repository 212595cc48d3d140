/*
 * Renders the search car list as a multi-type RecyclerView list whose rows are car cards,
 * full-width banner images, section titles or, for any show type it does not support, a plain
 * line. getDefItemViewType maps each item to a view type, getLayoutBinding builds the row view in
 * code for that type, and convert fills it with the item's data. All three must therefore agree on
 * the type numbers 0, 2 and 4 and on the fallback branch.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.widget.SearchCarView;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

public class SearchCarListAdapter extends BaseMultiItemQuickAdapter<DataSearchCars.SearchCar, BaseViewHolder> {
    private Context mContext;

    public SearchCarListAdapter(Context context) {
        super(null);
        mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's show type is used directly as the view type, so a supported show type picks
        // the matching case in getLayoutBinding and convert; 199 matches no case and falls to
        // their default branches.
        DataSearchCars.SearchCar car = mData.get(position);
        if (!DataSearchCars.SearchItem.SERACH_SUPPORT_TYPES.contains(car.getShowType())){
            // unsupported show types are rendered as a plain line
            return 199;
        }
        return car.getShowType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Creation is delegated to getLayoutBinding; parent is only needed by the inflated default
        // layout.
        return getLayoutBinding(parent, viewType);
    }

    private BaseViewHolder getLayoutBinding(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Type 0 is a car card view; its content is set later in convert through setData.
                return new BaseViewHolder(new SearchCarView(mContext));
            case 2:
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = Utils.getScreenWidth();
                // Banner height is 21% of the screen width, truncated to int: on a 1080 px wide
                // screen that is 1080 × 0.21 = 226.8, so the row is 226 px high.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, (int) (width * 0.21f));
                imageView.setLayoutParams(layoutParams);
                return new BaseViewHolder(imageView);
            case 4:
                FrameLayout layout = new FrameLayout(mContext);
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_50));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setPadding(0,Utils.dip2px(3f),0,Utils.dip2px(3f));
                textView.setBackgroundColor(Color.parseColor("#f8f8f8"));

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin=Utils.dip2px(16f);
                textView.setLayoutParams(params);

                // The TextView must stay the FrameLayout's first child, because convert reads it
                // back with getChildAt(0) and casts it without a check.
                layout.addView(textView);
                RecyclerView.LayoutParams params2 = new RecyclerView.LayoutParams(Utils.getScreenWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(params2);
                return new BaseViewHolder(layout);
            default:
                // Any other type, including 199, inflates the line layout against parent without
                // attaching it, as RecyclerView attaches rows itself.
                return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_line, parent, false));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSearchCars.SearchCar item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The instanceof checks keep a mismatched row from being cast; such a row is
                // simply left unbound.
                if (helper.itemView instanceof SearchCarView) {
                    ((SearchCarView) helper.itemView).setData(item);
                }
                break;
            case 2:
                if (helper.itemView instanceof ImageView) {
                    DataBanner.Banner banner = item.getBanner();
                    // Glide shows the wide car drawable while the banner image is loading.
                    GlideApp.with(helper.itemView)
                            .load(banner.getImg())
                            .placeholder(R.drawable.ic_car_wide)
                            .into((ImageView) helper.itemView);
                }
                break;
            case 4:
                FrameLayout layout = (FrameLayout) helper.itemView;
                TextView textView = (TextView) layout.getChildAt(0);
                textView.setText(item.getInnerTitle());
                break;
            // Default rows are the plain line and take no item data.
            default:
                break;
        }
    }
}
