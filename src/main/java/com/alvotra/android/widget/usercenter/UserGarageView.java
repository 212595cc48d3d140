/*
 * Garage section showing a title block, a description line and a horizontal row of car cards,
 * three to a screen width. init finds the views and sets up a horizontal list with nested
 * scrolling off. setData fills the text and either creates the adapter with the module's cars or
 * hands the existing adapter the new list. Card and image sizes are computed on every bind from
 * the screen width.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.BaseMultiRvAdapter;
import com.alvotra.android.common.view.pprecyclerview.BaseRvAdapter;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.holder.ViewHolder;

public class UserGarageView extends BaseUserModuleView {

    private BaseRvAdapter<DataUserInfo.UserMedal> mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvDesc;
    /**
     * Latest module from setData; the one click listener reads cars from it.
     */
    private DataUserInfo.UserModule mGarageModule;

    public UserGarageView(Context context) {
        super(context);
    }

    public UserGarageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mInflater.inflate(R.layout.widget_user_garage, this);
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Scrolls in this row are not passed on as nested scrolls to the parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mLayoutTitle = findViewById(R.id.layout_user_title);
        mBlandView = findViewById(R.id.blank_view);
        mTvDesc = findViewById(R.id.tv_garage_values);
    }

    @Override
    public void setData(final DataUserInfo.UserModule userModule) {
        super.setData(userModule);
        mTvDesc.setText(userModule.getDesc());
        mGarageModule = userModule;
        // The adapter and its click listener are made only once. The listener looks up cars in
        // the module given by the latest setData call.
        if (mAdapter == null) {
            mAdapter = new BaseRvAdapter<DataUserInfo.UserMedal>(mContext, R.layout.adapter_user_garage, userModule.getCars()) {
                @Override
                protected void convert(ViewHolder holder, DataUserInfo.UserMedal item, int position) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
                    // Three cards across with four 8dp gaps; with SCREEN_WIDTH 1080 and DP 3,
                    // (1080 - 96) / 3 = 328 px.
                    params.width = (SCREEN_WIDTH - 4 * 8 * DP) / 3;
                    ImageView imageView = holder.getView(R.id.img);
                    // The image is 10dp narrower than the card at a 5:3 ratio: 328 - 30 = 298
                    // wide, and 298 * 3 / 5 = 178 high after integer division.
                    int width = params.width - 10 * DP;
                    imageView.getLayoutParams().width = width;
                    imageView.getLayoutParams().height = width * 3 / 5;
                    if (Utils.isValidContextForGlide(mContext)) {
                        GlideApp
                                .with(UserGarageView.this)
                                .load(item.getCarImg())
                                .placeholder(R.drawable.ic_car_wide)
                                .into(imageView);
                    }
                    holder.setText(R.id.desc, item.getBrandStr());
                }
            };
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseMultiRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes the latest module's car list, which is the list handed to
                    // the adapter.
                    onClickCell(mGarageModule.getCars().get(position).getBaseOp(), null);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            // Later binds reuse the adapter and its listener with the new car list.
            mAdapter.setData(userModule.getCars());
        }
    }
}
