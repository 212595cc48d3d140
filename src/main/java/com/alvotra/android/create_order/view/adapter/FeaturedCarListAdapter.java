/*
 * Renders the featured-car list from the same DreamCar model and layouts as the dream-car list,
 * choosing among cover, car card and footer by each entry's showType. getItemViewType,
 * getLayoutResId and onBindViewHolder use the same type constants, so the inflated binding matches
 * the cast in the bind switch. Unlike the dream-car list, cover rows are bound to the click
 * handler and open their link in a web view, car cards show a browse icon and an optional photo
 * watermark, and the favorite button is hidden. Binding a footer row calls the load-more callback,
 * which drives paging.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.Target;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListBinding;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListCoverBinding;
import com.alvotra.android.create_order.databinding.AdapterDreamcarListFooterBinding;
import com.alvotra.android.create_order.model.DataVehicleDreamCar;
import com.alvotra.android.create_order.view.interfaces.CarListClickHandler;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.AbsRecyclerAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

/**
 * 精选车列表
 *
 */
public class FeaturedCarListAdapter extends AbsRecyclerAdapter<DataVehicleDreamCar.DreamCar, BaseBindingViewHolder> {

    /**
     * Show types shared with the row layouts; any value other than cover or footer renders as a
     * car card.
     */
    public static final int TYPE_CAR = 0;
    public static final int TYPE_COVER = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Shared by every car and cover row; footer rows get no handler.
     */
    private ClickHandler mClickHandler = new ClickHandler();

    private Drawable mMtDrawable;
    private Drawable mAtDrawable;
    /**
     * Browse icon placed to the left of the collection count on car cards.
     */
    private Drawable mBrowseDrawable;
    private int mCarCoverHeight;

    /**
     * Optional; while it is null, binding a footer does not request more data.
     */
    private OnFeaturedCarOpCallback mOnFeaturedCarOpCallback;

    public interface OnFeaturedCarOpCallback{
        void onLoadMore();
    }

    public FeaturedCarListAdapter(Context context) {
        super(context);
        mMtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_mt);
        mMtDrawable.setBounds(0, 0, mMtDrawable.getMinimumWidth(), mMtDrawable.getMinimumHeight());
        mAtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_at);
        mAtDrawable.setBounds(0, 0, mAtDrawable.getMinimumWidth(), mAtDrawable.getMinimumHeight());
        mBrowseDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dreamcar_browse);
        // Bounds are required because setCompoundDrawables, used for all three icons, draws with
        // the bounds already set on the drawable.
        mBrowseDrawable.setBounds(0, 0, mBrowseDrawable.getMinimumWidth(), mBrowseDrawable.getMinimumHeight());
        // Card cover height is three fifths of the screen width minus a margin on both sides, for
        // example (1080 - 2 * 48) * 0.6 = 590.4, which truncates to 590 px.
        mCarCoverHeight = (int) ((Utils.getScreenWidth() - 2 * ResourceUtil.getDimen(R.dimen.pp_margin_16))  * 3f / 5);
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(i), viewGroup, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder baseBindingViewHolder, int i) {
        DataVehicleDreamCar.DreamCar featuredCar = mData.get(i);
        ViewDataBinding bd = baseBindingViewHolder.getBinding();
        switch (featuredCar.getShowType()) {
            case TYPE_COVER:
                AdapterDreamcarListCoverBinding coverBinding = (AdapterDreamcarListCoverBinding) bd;
                // The cover row gets the car and the click handler so a tap can open its link.
                coverBinding.setCar(featuredCar);
                coverBinding.setClickHandler(mClickHandler);

                // The banner here shows no text, and its height is half the screen width, for
                // example 540 px on a 1080 px screen.
                coverBinding.tvCarDesc.setVisibility(View.GONE);
                coverBinding.imCarCover.getLayoutParams().height = Utils.getScreenWidth() / 2;
                GlideApp.with(mContext).load(featuredCar.getCoverPhoto()).imgCenterNoSize().into(coverBinding.imCarCover);
                break;
            case TYPE_FOOTER:
                AdapterDreamcarListFooterBinding footerBinding = (AdapterDreamcarListFooterBinding) bd;
                footerBinding.tvMsg.setText(featuredCar.getCarDesc());
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) footerBinding.tvMsg.getLayoutParams();
                lp.width = Utils.getScreenWidth();
                footerBinding.tvMsg.setLayoutParams(lp);
                // Fires on every footer bind, so scrolling past the footer repeatedly can request
                // more data more than once.
                if (mOnFeaturedCarOpCallback != null)
                    mOnFeaturedCarOpCallback.onLoadMore();
                break;
            case TYPE_CAR:
            default:
                AdapterDreamcarListBinding carBinding = (AdapterDreamcarListBinding) bd;
                carBinding.setCar(featuredCar);
                carBinding.setClickHandler(mClickHandler);
                String carDesc = featuredCar.getCarDesc();
                // Recycled rows need each visibility reset both ways, or a row without text would
                // keep an earlier row's description.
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
                // Set on every bind, so every recycled car row carries the browse icon.
                carBinding.tvCollectCnt.setCompoundDrawables(mBrowseDrawable, null, null, null);
                // Transmission 1 selects the manual icon, and any other value selects automatic.
                carBinding.tvCarInfo.setCompoundDrawables(null, null, featuredCar.getTransmission() == 1 ? mMtDrawable : mAtDrawable, null);
                carBinding.ratingbar.setRating(featuredCar.getRate());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) carBinding.imCarCover.getLayoutParams();
                layoutParams.height = mCarCoverHeight;
                carBinding.imCarCover.setLayoutParams(layoutParams);
                GlideApp.with(mContext).load(featuredCar.getCoverPhoto()).imgCenterNoSize().into(carBinding.imCarCover);
                GlideApp.with(mContext).load(featuredCar.getUserAvatar()).imgAvatar().into(carBinding.imUserAvatar);
                // The watermark loads only when a URL exists. With no URL, any earlier watermark
                // on a recycled row is cleared.
                if (!TextUtils.isEmpty(featuredCar.getPhotoWaterMarkUrl())){
                    // SIZE_ORIGINAL makes Glide decode the watermark at its source pixel size
                    // instead of fitting it to the view.
                    GlideApp.with(mContext).load(featuredCar.getPhotoWaterMarkUrl())
                            .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                            .into(carBinding.ivWaterMarkAdapterDreamCarList);
                } else {
                    GlideApp.with(mContext).clear(carBinding.ivWaterMarkAdapterDreamCarList);
                }

                // Favorites are not offered in this list, which matches the empty onFavoriteClick.
                carBinding.imFavorite.setVisibility(View.GONE);

                break;
        }
        // Flushes the pending binding values immediately, so the row lays out with its current
        // data.
        bd.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getShowType();
    }

    /**
     * Must agree with the bind switch. Unknown types get the car layout, the same as the bind
     * default.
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
            // Car rows open the detail page with the car id and, when one is present, the address
            // index.
            if (car.getShowType() == TYPE_CAR) {
                DataCarInfo carInfo = new DataCarInfo();
                carInfo.setId(String.valueOf(car.getId()));
                if (car.getAddress() != null)
                    carInfo.setRequestAddressIndex(car.getAddress().getAddressIndex());
                ARouter.getInstance().build("/create_order/car_detail_new")
                        .withSerializable("extra_car", carInfo)
                        .navigation(mContext);
            }else if (car.getShowType() == TYPE_COVER){
                // A cover without a link URL ignores the tap.
                if (!TextUtils.isEmpty(car.getCoverLinkUrl())){
                    new WebViewHelper.Builder()
                            .setContext(mContext)
                            .setUrl(car.getCoverLinkUrl())
                            .toWebView();
                }
            }
        }

        @Override
        public void onUserAvatarClick(DataVehicleDreamCar.DreamCar car) {
            // Opens the owner's user center with display status 2.
            ARouter.getInstance().build("/app/mine_user_center").withString("extra_user_id", car.getUserId())
                    .withInt("extra_show_status", 2)
                    .navigation(mContext);
        }

        /**
         * Does nothing, because the favorite button is hidden on every car card in this list.
         */
        @Override
        public void onFavoriteClick(View view, DataVehicleDreamCar.DreamCar car) {
        }
    }

    /**
     * The callback can be replaced at any time, and the next footer bind uses the current one.
     */
    public void setOnFeaturedCarOpCallback(OnFeaturedCarOpCallback onFeaturedCarOpCallback) {
        mOnFeaturedCarOpCallback = onFeaturedCarOpCallback;
    }
}
