/*
 * Binds DreamCar records into the same three row layouts as the dream car list, chosen by each
 * item's show type, but as a featured list without favorites. Car cards show the browse count with
 * a browse icon in place of a collect count, hide the favorite button, and add a water-mark image
 * when the record has one. Icons and the card image height are prepared once in the constructor
 * and reused by convert for every row. The only callback, onLoadMore, fires when the footer row is
 * bound.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.MultiItemCommonAdapter;
import com.alvotra.android.common.view.pprecyclerview.MultiItemTypeSupport;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataVehicleDreamCar.DreamCar;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.utils.L;

import java.util.List;

public class FeaturedCarListAdapter extends MultiItemCommonAdapter<DreamCar> {

    /**
     * View-type codes compared with each item's show type; values other than 1 and 2 fall back to
     * the car card layout.
     */
    public static int TYPE_CAR = 0;
    public static int TYPE_COVER = 1;
    public static int TYPE_FOOTER = 2;

    private Drawable mMtDrawable = null;
    private Drawable mAtDrawable = null;
    /**
     * Icon shown left of the browse count; like the transmission icons it needs bounds set because
     * it is attached with setCompoundDrawables.
     */
    private Drawable mBrowseDrawable;
    private int mCarCoverHeight = 0;
    private OnFeaturedCarOpCallback mOnFeaturedCarOpCallback;

    public FeaturedCarListAdapter(Context context, List<DreamCar> data) {
        // Show type 1 gives the cover layout, 2 the footer, and every other value the car card;
        // convert then branches on that layout id.
        super(context, data, new MultiItemTypeSupport<DreamCar>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == TYPE_COVER) {
                    return R.layout.adapter_dreamcar_list_cover;
                } else if (itemType == TYPE_FOOTER) {
                    return R.layout.adapter_dreamcar_list_footer;
                }
                return R.layout.adapter_dreamcar_list;
            }

            @Override
            public int getItemViewType(int position, DreamCar o) {
                return o.getShowType();
            }
        });
        mMtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_mt);
        mMtDrawable.setBounds(0, 0, mMtDrawable.getMinimumWidth(), mMtDrawable.getMinimumHeight());
        mAtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_at);
        mAtDrawable.setBounds(0, 0, mAtDrawable.getMinimumWidth(), mAtDrawable.getMinimumHeight());
        mBrowseDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dreamcar_browse);
        mBrowseDrawable.setBounds(0, 0, mBrowseDrawable.getMinimumWidth(), mBrowseDrawable.getMinimumHeight());
        // Three fifths of the screen width less two 16 margins: a 1080 px screen with a 48 px
        // margin gives (1080 - 96) * 0.6 = 590.4, stored as 590.
        mCarCoverHeight = (int) ((Utils.getScreenWidth() - ResourceUtil.getDimen(R.dimen.pp_margin_16) * 2) * 3f / 5);
    }

    @Override
    public void convert(ViewHolder holder, DreamCar item) {
        L.i("DreamCarAdapter convert " + item.getCollectCount());
        // Fetched through the holder and kept final so the avatar listener can capture it.
        final DreamCar car = getItem(holder);
        switch (holder.getLayoutId()) {
            case R.layout.adapter_dreamcar_list:
                String desc = car.getCarDesc();
                // All three description views are set in both branches because a recycled row may
                // still hold the other visibility.
                if (Utils.isEmpty(desc)) {
                    holder.getView(R.id.tv_car_desc).setVisibility(View.GONE);
                    holder.getView(R.id.line_desc).setVisibility(View.GONE);
                    holder.getView(R.id.tv_car_desc_quote).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_car_desc).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_desc).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_car_desc_quote).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_car_desc, desc);
                }
                holder.setText(R.id.tv_distance, car.getDistance());
                holder.setText(R.id.tv_price_day_new, car.getPriceDailyNew());
                holder.setText(R.id.tv_price_unit, car.getPriceUnit());
                holder.setText(R.id.tv_car_price, car.getCarPrice());
                // The view named for the collect count shows the browse count here, with the
                // browse icon on its left.
                TextView tv = holder.getView(R.id.tv_collect_cnt);
                tv.setText(car.getBrowseCount());
                tv.setCompoundDrawables(mBrowseDrawable, null, null, null);

                Drawable drawable = mAtDrawable;
                // Transmission 1 selects mMtDrawable; any other value uses mAtDrawable, drawn to
                // the right of the make and model.
                if (car.getTransmission() == 1) {
                    drawable = mMtDrawable;
                }
                TextView tvCarInfo = holder.getView(R.id.tv_car_info);
                tvCarInfo.setText(car.getMake() + " " + car.getModule());
                tvCarInfo.setCompoundDrawables(null, null, drawable, null);
                RatingBar rb = holder.getView(R.id.ratingbar);
                rb.setRating(car.getRate());

                ImageView im = holder.getView(R.id.im_car_cover);
                // Params are cast to RelativeLayout.LayoutParams, so the card layout must place
                // the cover image inside a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im.getLayoutParams();
                params.height = mCarCoverHeight;
                im.setLayoutParams(params);
                GlideApp.with(mContext).load(car.getCoverPhoto()).imgCarListNoSize().into(im);
                GlideApp.with(mContext).load(car.getUserAvatar()).imgAvatar().into((ImageView) holder.getView(R.id.im_user_avatar));
                // The water-mark view is hidden for an empty URL and shown otherwise; setting it
                // in both branches keeps a recycled row from showing an old mark.
                if (Utils.isEmpty(car.getPhotoWaterMarkUrl())) {
                    holder.setVisible(R.id.iv_water_mark_adapter_dream_car_list, View.GONE);
                } else {
                    holder.setVisible(R.id.iv_water_mark_adapter_dream_car_list, View.VISIBLE);
                    // Target.SIZE_ORIGINAL asks Glide to decode the water mark at its source pixel
                    // size instead of fitting it to the view.
                    GlideApp.with(mContext).load(car.getPhotoWaterMarkUrl()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.iv_water_mark_adapter_dream_car_list));
                }
                // The shared card layout includes a favorite icon, which this list always hides
                // and never wires.
                holder.setVisible(R.id.im_favorite, View.GONE);
                holder.getView(R.id.im_user_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the owner's user page with the car's user id and the fixed value
                        // 2.
                        JumpCenter.getJumpHelper().toUserInfo(mContext, car.getUserId(), 2);
                    }
                });
                break;

            case R.layout.adapter_dreamcar_list_cover:
                // The cover layout's description text is hidden here, and the banner is half the
                // screen width tall, for example 540 px on a 1080 px screen.
                holder.setVisible(R.id.tv_car_desc, View.GONE);
                ImageView im2 = holder.getView(R.id.im_car_cover);
                im2.getLayoutParams().height = Utils.getScreenWidth() / 2;
                GlideApp.with(mContext).load(car.getCoverPhoto()).imgCarListNoSize().into((ImageView) holder.getView(R.id.im_car_cover));
                break;

            case R.layout.adapter_dreamcar_list_footer:
                final TextView tvMsg = holder.getView(R.id.tv_msg);
                tvMsg.setText(car.getCarDesc());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMsg.getLayoutParams();
                // Footer text spans the full screen width.
                layoutParams.width = Utils.getScreenWidth();
                tvMsg.setLayoutParams(layoutParams);
                // Load-more is triggered by binding, so it runs every time the footer row is
                // bound; without a callback the footer only shows its text.
                if (mOnFeaturedCarOpCallback != null) {
                    mOnFeaturedCarOpCallback.onLoadMore();
                }
                break;

        }
    }

    public void setOnFeaturedCarOpCallback(OnFeaturedCarOpCallback onFeaturedCarOpCallback) {
        this.mOnFeaturedCarOpCallback = onFeaturedCarOpCallback;
    }

    /**
     * Set by the hosting screen through setOnFeaturedCarOpCallback; onLoadMore asks for the next
     * page each time the footer is bound.
     */
    public interface OnFeaturedCarOpCallback {
        void onLoadMore();
    }
}
