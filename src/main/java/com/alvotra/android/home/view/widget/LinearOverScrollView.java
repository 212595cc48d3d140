/*
 * Wraps a horizontal RecyclerView of car cards in a vertical LinearLayout whose whole body bounces
 * when the list is dragged past either edge, and opens a follow-up page when the user drags far
 * enough past the end and lets go. onInterceptTouchEvent decides per gesture whether touches stay
 * with the list or go to the bounce decorator. setData fills the shared car list, sets the list
 * padding and rebinds the decorator listeners. canBounce carries the latest drag offset from the
 * update listener to the state listener, which calls overScrollBounce to route by rent type.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeCarList;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.ListenerStubs;
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter;

@SuppressWarnings("all")
public class LinearOverScrollView extends LinearLayout {

    /**
     * The adapter must hold more than this many items before a release can trigger navigation;
     * with exactly 3 cars nothing happens.
     */
    private static final int BOUNCE_ENABLE_COUNT = 3;

    private RecyclerView recyclerView;
    private int touchSlop; //判断滑动距离的最小值
    private HorizontalOverScrollBounceEffectDecorator overScrollDecorator;
    private List<HomeCarList.Car> carList = new ArrayList<>();
    /**
     * Screen coordinates of the last ACTION_DOWN, the origin for measuring drag distance in later
     * ACTION_MOVE events.
     */
    private float xDown;
    private float yDown;
    /**
     * Set once a move has been handed to the bounce effect, and cleared on every new ACTION_DOWN.
     */
    private boolean enableOverScrollPull;
    /**
     * Written by the update listener on every offset change and read by the state listener, so it
     * reflects the last offset reported before the bounce-back state.
     */
    private boolean canBounce;
    private CarListAdapter mAdapter;

    public LinearOverScrollView(Context context) {
        this(context, null);
    }

    public LinearOverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_home_car_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_home_car_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // Moves shorter than this many pixels are treated as taps, not drags.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // 在recyclerView外层实现左右回弹效果
        overScrollDecorator = new HorizontalOverScrollBounceEffectDecorator(new StaticOverScrollDecorAdapter(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Raw screen coordinates are used so the distance stays right while the bounce effect is
        // moving this view.
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xDown = x;
                yDown = y;
                enableOverScrollPull = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int xMove = (int) (x - xDown);//用户滑动距离
                int yMove = (int) (y - yDown);//用户滑动距离
                // 列表已滑到左右边缘时拦截事件，交给回弹效果处理
                if (Math.abs(xMove) > touchSlop && Math.abs(xMove) > Math.abs(yMove)) {
                    // Claims the gesture only when the list is already at an edge: dragging right
                    // (xMove > 0) when it cannot scroll further left, or dragging left when it
                    // cannot scroll further right. Otherwise the list scrolls normally.
                    if ((!recyclerView.canScrollHorizontally(-1) && xMove > 0) ||
                            (!recyclerView.canScrollHorizontally(1) && xMove < 0)) {
                        enableOverScrollPull = true;
                        return true;
                    } else {
                        enableOverScrollPull = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (enableOverScrollPull) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A null data leaves the view unchanged. categoryType picks the padding on every call, but
     * only the first call passes it to the adapter, so later calls with another type keep the
     * first card style.
     */
    public void setData(HomeCarList data, int categoryType) {
        if (data == null) {
            return;
        }
        if (CarView.CAR_VIEW_1 == categoryType) {
            // The side padding depends on the card style: 13dp for CAR_VIEW_1, 15dp for
            // CAR_VIEW_2, and 10dp for any other type.
            recyclerView.setPadding(Utils.dip2px(13), 0, Utils.dip2px(13), 0);
        } else if (CarView.CAR_VIEW_2 == categoryType) {
            recyclerView.setPadding(Utils.dip2px(15), 0, Utils.dip2px(15), 0);
        } else {
            recyclerView.setPadding(Utils.dip2px(10), 0, Utils.dip2px(10), 0);
        }

        // The list is cleared and refilled in place, so the adapter created on the first call
        // keeps this same list and only needs a notify on later calls. A null or empty car list
        // leaves it empty.
        carList.clear();
        if (data.getCars() != null && !data.getCars().isEmpty()) {
            carList.addAll(data.getCars());
        }
        recyclerView.setHasFixedSize(true);
        if (mAdapter == null) {
            mAdapter = new CarListAdapter(carList, categoryType);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // Replaced on every call, so navigation always uses the latest data's rent type and
        // params.
        overScrollDecorator.setOverScrollStateListener(new ListenerStubs.OverScrollStateListenerStub() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                // For example, with 4 cars and a last offset of -35, releasing the drag navigates.
                // With an offset of -20, or with only 3 cars, it does not.
                if (canBounce && mAdapter.getItemCount() > BOUNCE_ENABLE_COUNT) {
                    // 手指离开屏幕后的状态变化
                    if (IOverScrollState.STATE_BOUNCE_BACK == newState) {
                        int rentType = data.getRentType();
                        overScrollBounce(rentType, data.getParams());
                    }
                }
            }
        });
        overScrollDecorator.setOverScrollUpdateListener(new ListenerStubs.OverScrollUpdateListenerStub() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                // A negative offset means the content is pulled left past its rest position.
                // Navigation is allowed only at 30 or more.
                canBounce = offset <= -30; //拖动的阀值
            }
        });
    }

    /**
     * Empty or null params mean no navigation. Rent type 0 opens the ARouter car search route with
     * params as its search string. Rent type 1 opens WebViewActivity with params as the page URL.
     * Any other type does nothing.
     */
    private void overScrollBounce(int rentType, String params) {
        Context context = getContext();
        if (TextUtils.isEmpty(params)) {
            return;
        }
        if (rentType == 0) {
            ARouter.getInstance()
                    .build("/create_order/search_car")
                    .withString("search_params", params)
                    .navigation(context);
        } else if (1 == rentType) {
            Intent intent = new Intent(context, WebViewActivity.class)
                    .putExtra("page_url", params);
            context.startActivity(intent);
        }
    }

    /**
     * Each row is a CarView built in code, not from a layout resource. Binding happens in
     * onBindViewHolder, which is why convert is empty.
     */
    static class CarListAdapter extends BaseQuickAdapter<HomeCarList.Car, BaseViewHolder> {
        private int carViewType;

        CarListAdapter(List<HomeCarList.Car> list, int categoryType) {
            super(list);
            carViewType = categoryType;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeCarList.Car item) {

        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The card style is fixed when the adapter is created.
            CarView carView = new CarView(mContext, carViewType);
            return new BaseViewHolder(carView);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Header, loading, footer and empty rows are left to the base class. Only data rows
            // are bound here.
            switch (holder.getItemViewType()) {
                case HEADER_VIEW:
                case LOADING_VIEW:
                case FOOTER_VIEW:
                case EMPTY_VIEW:
                    break;
                default:
                    // Adapter positions include header rows, so the header count is subtracted to
                    // get the index into the car list.
                    HomeCarList.Car car = getItem(position - getHeaderLayoutCount());
                    if (car != null) {
                        ((CarView) holder.itemView).setPosition(position - getHeaderLayoutCount());
                        ((CarView) holder.itemView).bindData(car);
                    }
                    break;
            }
        }
    }
}
