/*
 * Renders a mixed list of dream-car entries, where each entry's showType picks one of three
 * data-binding layouts: a cover banner, a car card or a footer message. getItemViewType returns
 * that showType, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * binding back to the same type, so the three switches must stay in step. Car cards route clicks
 * through the inner ClickHandler, which opens the car detail or user center page via ARouter or
 * forwards favorite taps to the callback. Binding a footer row asks the callback to load more, so
 * the footer acts as the paging trigger.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListBinding;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListCoverBinding;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListFooterBinding;
import com.alvotra.android.create_order.model.DataVehicleDreamCar;
import com.alvotra.android.create_order.view.interfaces.CarListClickHandler;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.AbsRecyclerAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

/**
 * 梦想车列表
 */
public class DreamCarAdapter extends AbsRecyclerAdapter<DataVehicleDreamCar.DreamCar, BaseBindingViewHolder> {

    /**
     * Values of DreamCar.getShowType(). They double as RecyclerView view types, and any other
     * value is treated as a car card.
     */
    public static final int TYPE_CAR = 0;
    public static final int TYPE_COVER = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * One handler instance is shared by every car row, and it reads the adapter's context and
     * callback at click time.
     */
    private ClickHandler mClickHandler = new ClickHandler();

    private Drawable mMtDrawable;
    private Drawable mAtDrawable;
    /**
     * Height for car-card cover images, computed once in the constructor from the screen width.
     */
    private int mCarCoverHeight;

    /**
     * Optional; while it is null, favorite taps and load-more triggers are dropped.
     */
    private OnDreamCarOpCallback mOnDreamCarOpCallback;

    public interface OnDreamCarOpCallback {
        void onCollect(ImageView imageView, DataVehicleDreamCar.DreamCar dreamCar);

        void onLoadMore();
    }

    public DreamCarAdapter(Context context) {
        super(context);
        mMtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_mt);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here to
        // its minimum size or the icon would not appear.
        mMtDrawable.setBounds(0, 0, mMtDrawable.getMinimumWidth(), mMtDrawable.getMinimumHeight());
        mAtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_at);
        mAtDrawable.setBounds(0, 0, mAtDrawable.getMinimumWidth(), mAtDrawable.getMinimumHeight());
        // The cover is three fifths of the width left after a 16 margin on each side. For example,
        // a 1080 px screen with a 48 px margin gives (1080 - 96) * 3 / 5 = 590.4, which truncates
        // to 590.
        mCarCoverHeight = (int) ((Utils.getScreenWidth() - 2 * ResourceUtil.getDimen(R.dimen.pp_margin_16)) * 3f / 5);
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(i), viewGroup, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder baseBindingViewHolder, int i) {
        DataVehicleDreamCar.DreamCar dreamCar = mData.get(i);
        ViewDataBinding bd = baseBindingViewHolder.getBinding();
        switch (dreamCar.getShowType()) {
            case TYPE_COVER:
                AdapterDreamcarListCoverBinding coverBinding = (AdapterDreamcarListCoverBinding) bd;
                coverBinding.tvCarDesc.setText(dreamCar.getCarDesc());
                // The banner height is a third of the screen width, for example 360 px on a 1080
                // px screen.
                coverBinding.imCarCover.getLayoutParams().height = Utils.getScreenWidth() / 3;
                GlideApp.with(mContext).load(dreamCar.getCoverPhoto()).imgCenterNoSize().into(coverBinding.imCarCover);
                break;
            case TYPE_FOOTER:
                AdapterDreamcarListFooterBinding footerBinding = (AdapterDreamcarListFooterBinding) bd;
                footerBinding.tvMsg.setText(dreamCar.getCarDesc());
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) footerBinding.tvMsg.getLayoutParams();
                lp.width = Utils.getScreenWidth();
                footerBinding.tvMsg.setLayoutParams(lp);
                // Runs every time the footer is bound, including rebinds caused by scrolling, so
                // the callback can be invoked more than once for the same page.
                if (mOnDreamCarOpCallback != null) mOnDreamCarOpCallback.onLoadMore();
                break;
            case TYPE_CAR:
            default:
                AdapterDreamcarListBinding carBinding = (AdapterDreamcarListBinding) bd;
                carBinding.setCar(dreamCar);
                carBinding.setClickHandler(mClickHandler);
                String carDesc = dreamCar.getCarDesc();
                // Rows are recycled, so the description, its divider and its quote mark are hidden
                // or re-shown explicitly rather than left in an earlier row's state.
                if (Utils.isEmpty(carDesc)) {
                    carBinding.tvCarDesc.setVisibility(View.GONE);
                    carBinding.lineDesc.setVisibility(View.GONE);
                    carBinding.tvCarDescQuote.setVisibility(View.GONE);
                } else {
                    carBinding.tvCarDesc.setVisibility(View.VISIBLE);
                    carBinding.lineDesc.setVisibility(View.VISIBLE);
                    carBinding.tvCarDescQuote.setVisibility(View.VISIBLE);
                    carBinding.tvCarDesc.setText(carDesc);
                }
                // Transmission code 1 shows the manual icon, and every other value shows the
                // automatic icon.
                carBinding.tvCarInfo.setCompoundDrawables(null, null, dreamCar.getTransmission() == 1 ? mMtDrawable : mAtDrawable, null);
                carBinding.ratingbar.setRating(dreamCar.getRate());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) carBinding.imCarCover.getLayoutParams();
                layoutParams.height = mCarCoverHeight;
                carBinding.imCarCover.setLayoutParams(layoutParams);
                GlideApp.with(mContext).load(dreamCar.getCoverPhoto()).imgCenterNoSize().into(carBinding.imCarCover);
                GlideApp.with(mContext).load(dreamCar.getUserAvatar()).imgAvatar().into(carBinding.imUserAvatar);
                break;
        }
        // Applies the variable changes now, so the row is measured with its data instead of on the
        // next frame.
        bd.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getShowType();
    }

    /**
     * Must map the same view types as the switch in onBindViewHolder. Unknown types fall back to
     * the car layout, which matches the bind default.
     */
    private int getLayoutResId(int i) {
        switch (i) {
            case TYPE_COVER:
                return R.layout.adapter_dreamcar_list_cover;
            case TYPE_FOOTER:
                return R.layout.adapter_dreamcar_list_footer;
            case TYPE_CAR:
            default:
                return R.layout.adapter_dreamcar_list;

        }

    }

    public class ClickHandler implements CarListClickHandler {
        @Override
        public void onItemClick(DataVehicleDreamCar.DreamCar car) {
            // Cover and footer rows share this handler type but do not navigate.
            if (car.getShowType() != TYPE_CAR)
                return;
            DataCarInfo carInfo = new DataCarInfo();
            carInfo.setId(String.valueOf(car.getId()));
            // The address is optional; without it, the detail page gets only the car id.
            if (car.getAddress() != null) {
                carInfo.setRequestAddressIndex(car.getAddress().getAddressIndex());
            }
            ARouter.getInstance().build("/create_order/car_detail_new")
                    .withSerializable("extra_car", carInfo)
                    .navigation(mContext);
        }

        @Override
        public void onUserAvatarClick(DataVehicleDreamCar.DreamCar car) {
            // Opens the owner's user center with display status 2.
            ARouter.getInstance().build("/app/mine_user_center").withString("extra_user_id", car.getUserId())
                    .withInt("extra_show_status", 2)
                    .navigation(mContext);
        }

        @Override
        public void onFavoriteClick(View view, DataVehicleDreamCar.DreamCar car) {
            // The view is cast to ImageView for the callback, so the favorite control in the
            // layout must be one.
            if (mOnDreamCarOpCallback != null) {
                mOnDreamCarOpCallback.onCollect((ImageView) view, car);
            }
        }
    }

    /**
     * Can be set or replaced at any time, and the next bind or click reads the current value.
     */
    public void setOnDreamCarOpCallback(OnDreamCarOpCallback onDreamCarOpCallback) {
        mOnDreamCarOpCallback = onDreamCarOpCallback;
    }
}
