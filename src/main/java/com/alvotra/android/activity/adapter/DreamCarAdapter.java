/*
 * Binds a list of DreamCar records into three row layouts, chosen per item by its show type: a
 * full car card, a cover banner, or a footer message. The constructor prepares the two
 * transmission icons and a fixed card image height once, and convert reuses them for every car row
 * it binds. Taps on the favorite icon, and each binding of the footer, are passed to an optional
 * OnDreamCarOpCallback set through setOnDreamCarOpCallback. Avatar taps open the owner's user page
 * directly.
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

public class DreamCarAdapter extends MultiItemCommonAdapter<DreamCar> {

    /**
     * View-type codes matched against each item's show type in getLayoutId; any value other than 1
     * and 2 maps to the car card layout.
     */
    public static int TYPE_CAR = 0;
    public static int TYPE_COVER = 1;
    public static int TYPE_FOOTER = 2;

    private Drawable mMtDrawable = null;
    private Drawable mAtDrawable = null;
    /**
     * Height in pixels shared by every car card cover image, computed once in the constructor so
     * all cards get the same image height.
     */
    private int mCarCoverHeight = 0;
    private OnDreamCarOpCallback mOnDreamCarOpCallback;

    public DreamCarAdapter(Context context, List<DreamCar> data) {
        // Show type 1 gives the cover layout, 2 the footer, and every other value, 0 included, the
        // car card layout; convert then branches on that layout id.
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
        // Bounds are set here because setCompoundDrawables draws a drawable only within its own
        // bounds; without them the icon beside the car name would have zero size.
        mMtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_mt);
        mMtDrawable.setBounds(0, 0, mMtDrawable.getMinimumWidth(), mMtDrawable.getMinimumHeight());
        mAtDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_browse_at);
        mAtDrawable.setBounds(0, 0, mAtDrawable.getMinimumWidth(), mAtDrawable.getMinimumHeight());
        // Cover image height is three fifths of the screen width minus the 16 margin on both
        // sides; with a 1080 px screen and a 48 px margin, (1080 - 96) * 3 / 5 = 590.4, truncated
        // to 590.
        mCarCoverHeight = (int) ((Utils.getScreenWidth() - ResourceUtil.getDimen(R.dimen.pp_margin_16) * 2) * 3f / 5);
    }

    @Override
    public void convert(ViewHolder holder, DreamCar item) {
        L.i("DreamCarAdapter convert " + item.getCollectCount());
        // The record is fetched through the holder and held final so the anonymous click listeners
        // below can capture it.
        final DreamCar car = getItem(holder);
        switch (holder.getLayoutId()) {
            case R.layout.adapter_dreamcar_list:
                String desc = car.getCarDesc();
                // Description, divider and quote mark are shown or hidden together, and both
                // branches set all three because a recycled row may still carry the other state.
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
                holder.setText(R.id.tv_collect_cnt, car.getCollectCount());
                holder.setText(R.id.tv_distance, car.getDistance());
                holder.setText(R.id.tv_price_day_new, car.getPriceDailyNew());
                holder.setText(R.id.tv_price_unit, car.getPriceUnit());
                holder.setText(R.id.tv_car_price, car.getCarPrice());
                // A transmission value of 1 selects mMtDrawable; any other value keeps
                // mAtDrawable, and the chosen icon is drawn to the right of the make and model
                // text.
                Drawable drawable = mAtDrawable;
                if (car.getTransmission() == 1) {
                    drawable = mMtDrawable;
                }
                TextView tv = holder.getView(R.id.tv_car_info);
                tv.setText(car.getMake() + " " + car.getModule());
                tv.setCompoundDrawables(null, null, drawable, null);
                RatingBar rb = holder.getView(R.id.ratingbar);
                rb.setRating(car.getRate());

                // The params are cast to RelativeLayout.LayoutParams, so the card layout must
                // place the cover image inside a RelativeLayout before the shared height can be
                // applied.
                ImageView im = holder.getView(R.id.im_car_cover);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im.getLayoutParams();
                params.height = mCarCoverHeight;
                im.setLayoutParams(params);
                GlideApp.with(mContext).load(car.getCoverPhoto()).imgCarListNoSize().into(im);
                GlideApp.with(mContext).load(car.getUserAvatar()).imgAvatar().into((ImageView) holder.getView(R.id.im_user_avatar));
                // An isCollect value of 0 shows the empty favorite icon; any other value shows the
                // filled one.
                holder.setImageResource(R.id.im_favorite, car.getIsCollect() == 0 ? R.drawable.ic_dreamcar_favorite_none : R.drawable.ic_dreamcar_favorited);

                // Listeners are replaced on each bind so a recycled row always acts on the car it
                // currently shows; with no callback set, favorite taps do nothing.
                holder.getView(R.id.im_favorite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDreamCarOpCallback != null) {
                            mOnDreamCarOpCallback.onCollect((ImageView) v, car);
                        }
                    }
                });
                holder.getView(R.id.im_user_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the owner's user page through the jump helper, passing the car's
                        // user id and the fixed value 2.
                        JumpCenter.getJumpHelper().toUserInfo(mContext, car.getUserId(), 2);
                    }
                });
                break;

            case R.layout.adapter_dreamcar_list_cover:
                holder.setText(R.id.tv_car_desc, car.getCarDesc());
                ImageView im2 = holder.getView(R.id.im_car_cover);
                // Cover banner height is a third of the screen width, for example 360 px on a 1080
                // px screen.
                im2.getLayoutParams().height = Utils.getScreenWidth() / 3;
                GlideApp.with(mContext).load(car.getCoverPhoto()).imgCarListNoSize().into((ImageView) holder.getView(R.id.im_car_cover));
                break;

            case R.layout.adapter_dreamcar_list_footer:
                final TextView tvMsg = holder.getView(R.id.tv_msg);
                tvMsg.setText(car.getCarDesc());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMsg.getLayoutParams();
                // The footer message spans the full screen width.
                layoutParams.width = Utils.getScreenWidth();
                tvMsg.setLayoutParams(layoutParams);
                // Binding the footer is what requests the next page, so onLoadMore runs each time
                // the footer row is bound, including rebinds of the same footer.
                if (mOnDreamCarOpCallback != null) {
                    mOnDreamCarOpCallback.onLoadMore();
                }
                break;

        }
    }

    /**
     * Passing null turns off both favorite forwarding and footer load requests.
     */
    public void setOnDreamCarOpCallback(OnDreamCarOpCallback onDreamCarOpCallback) {
        this.mOnDreamCarOpCallback = onDreamCarOpCallback;
    }

    /**
     * Implemented by the hosting screen: onCollect receives the tapped favorite icon together with
     * its car, and onLoadMore is called whenever the footer is bound.
     */
    public interface OnDreamCarOpCallback {
        void onCollect(ImageView imFavorite, DreamCar car);

        void onLoadMore();
    }
}
