/*
 * Horizontal strip of car cards inside a user-module section. init inflates the layout and
 * registers one item delegate that accepts every UserMedal. setScale fixes card sizes from the
 * screen width, and setData pushes the module's cars into the adapter. Card sizes are read when
 * each card is constructed, so setScale must run before the first bind; until then the width and
 * heights are zero.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.BaseMultiRvAdapter;
import com.alvotra.android.common.view.pprecyclerview.VerticalDividerItemDecoration;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

import java.util.ArrayList;

public class UserGalleryView extends BaseUserModuleView {

    private BaseMultiRvAdapter<DataUserInfo.UserMedal> mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Card sizes in pixels from setScale, read by every UserGalleryItemView constructor.
     */
    private int mItemWidth;
    private int mImageHeight;
    private int mItemHeight;

    public UserGalleryView(Context context) {
        this(context, null);
    }

    public UserGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mInflater.inflate(R.layout.layout_user_gallery, this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mLayoutTitle = findViewById(R.id.layout_user_title);
        mRecyclerView = findViewById(R.id.snap_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Transparent 8dp gaps between cards, matching the divider term in setScale.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).size(Utils.dip2px(8)).build());
        mAdapter = new BaseMultiRvAdapter<>(mContext, new ArrayList<>());
        // The single delegate, under view type 0, accepts every item, so all cards use
        // UserGalleryItemView.
        mAdapter.addItemViewDelegate(0, new ItemViewDelegate<DataUserInfo.UserMedal>() {
            @Override
            public Object getItemViewLayout() {
                return new UserGalleryItemView(mContext);
            }

            @Override
            public boolean isForViewType(DataUserInfo.UserMedal item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, DataUserInfo.UserMedal userMedal, int position) {
                // The cast holds because the delegate above creates only UserGalleryItemView.
                UserGalleryItemView userGalleryItemView = (UserGalleryItemView) holder.getConvertView();
                userGalleryItemView.setData(userMedal);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * @param visibleCount number of items visible across the screen width
     * @param scale        image height relative to the item width
     */
    public void setScale(float visibleCount, float scale) {
        int hPadding = 16 * DP;
        // One 8dp gap per whole visible card: floor(2.04) = 2 gaps.
        int divider = (int) Math.floor(visibleCount) * 8 * DP;
        // Example with SCREEN_WIDTH 1080 and DP 3: padding 48, gaps 48, (1080 - 96) / 2.04 gives
        // 482 px; the image is then 482 * 0.67 = 322 px, and the card 322 px plus 40dp.
        mItemWidth = (int) ((SCREEN_WIDTH - hPadding - divider) / visibleCount);
        mImageHeight = (int) (mItemWidth * scale);
        mItemHeight = mImageHeight + Utils.dip2px(40);
    }

    @Override
    public void setData(DataUserInfo.UserModule userModule) {
        super.setData(userModule);
        mAdapter.setData(userModule.getCars());
    }

    /**
     * Inner class that reads the outer card sizes and inflater, so it only exists alongside its
     * UserGalleryView.
     */
    class UserGalleryItemView extends FrameLayout {

        ImageView mIvImg;
        TextView mTvTitle;

        public UserGalleryItemView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(mItemWidth, mItemHeight));
            View view = mInflater.inflate(R.layout.item_user_gallery, this);
            mIvImg = view.findViewById(R.id.iv_img);
            mTvTitle = view.findViewById(R.id.tv_title_item_user_gallery);
            // Only the image height is forced; its width follows the item layout.
            mIvImg.getLayoutParams().height = mImageHeight;
        }

        public void setData(final DataUserInfo.UserMedal medal) {
            mTvTitle.setText(medal.getBrandStr());

            // When the context check fails, image loading is skipped and the view keeps whatever
            // it showed, though the title is still set.
            if (Utils.isValidContextForGlide(mContext)) {
                GlideApp.with(this)
                        .load(medal.getCarImg())
                        .placeholder(R.drawable.ic_car_wide)
                        .into(mIvImg);
            }

            // Rebinding replaces the click handler, so each card opens the base op of the medal it
            // currently shows.
            setOnClickListener(v -> onClickCell(medal.getBaseOp(), null));
        }

    }
}
