/*
 * Builds the home screen in code as a pull-to-refresh, scrolling column. The column holds a scan
 * button, the header view with the find-car card, and a container with one title plus horizontal
 * car list per feed card. requestHomeData fetches the feed on an IO thread for the selected city
 * and the default location. showCards then runs on the main thread, rebuilds every section from
 * scratch and updates the header when a header item arrives. The feed reloads on pull, on the
 * city-change and user-sync bus events, and once after the view is created. Long-rent filter picks
 * go out to LongRentFilterActivity and come back through onActivityResult into the find-car view.
 */
package com.alvotra.android.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.ScanActivity;
import com.alvotra.android.home.model.HomeCarList;
import com.alvotra.android.home.model.HomeHeader;
import com.alvotra.android.home.view.activity.LongRentFilterActivity;
import com.alvotra.android.home.view.widget.CarView;
import com.alvotra.android.home.view.widget.HomeFindCarView;
import com.alvotra.android.home.view.widget.HomeHeaderView;
import com.alvotra.android.home.view.widget.LinearOverScrollView;
import com.alvotra.android.home.view.widget.TitleView;
import com.alvotra.android.net.api.HomeApi;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.fragment.BaseFragment;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页: the banner with the find-car card on top, then one titled, horizontally scrolling car list
 * per card of the home feed.
 */
@Route(path = "/home/home_fragment")
public class HomeFragment extends BaseFragment {
    private SwipeRefreshLayout mRefreshLayout;
    private HomeHeaderView mHeaderView;
    private LinearLayout mSectionLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are created here without a layout file; the refresh layout is the root and is
        // also what fitSystemWindowsView returns.
        mRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 扫一扫: opens the scanner (car codes open the car's details)
        TextView scanView = new TextView(inflater.getContext());
        scanView.setText("扫一扫");
        scanView.setPadding(Utils.dip2px(15f), Utils.dip2px(10f), Utils.dip2px(15f), Utils.dip2px(10f));
        scanView.setOnClickListener(v -> startActivity(new Intent(mContext, ScanActivity.class)));
        LinearLayout.LayoutParams scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scanParams.gravity = Gravity.END;
        content.addView(scanView, scanParams);
        mHeaderView = new HomeHeaderView(inflater.getContext());
        content.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The long-rent budget and purpose open the filter screen with the card's options and picks.
        HomeFindCarView findCarView = mHeaderView.getFindCarView();
        // The card's current options and selections are sent along so the filter screen opens
        // preset; its answer is matched by REQUEST_CODE_FOR_FILTER.
        findCarView.getBinding().llLongRentFilterPanel.setOnClickListener(v -> startActivityForResult(new Intent(mContext, LongRentFilterActivity.class)
                .putExtra(LongRentFilterActivity.FILTER_PARAM_EXTRA, findCarView.getLongRentFilterParam())
                .putExtra(LongRentFilterActivity.AMOUNT_MIN_EXTRA, findCarView.getLongRentAmountMinSelect())
                .putExtra(LongRentFilterActivity.AMOUNT_MAX_EXTRA, findCarView.getLongRentAmountMaxSelect())
                .putExtra(LongRentFilterActivity.USAGE_EXTRA, findCarView.getLongRentUsageSelect()), LongRentFilterActivity.REQUEST_CODE_FOR_FILTER));
        // Holds only the car sections; showCards empties it and refills it on every load, so the
        // 20dp bottom padding is its only fixed content.
        mSectionLayout = new LinearLayout(inflater.getContext());
        mSectionLayout.setOrientation(LinearLayout.VERTICAL);
        mSectionLayout.setPadding(0, 0, 0, Utils.dip2px(20f));
        content.addView(mSectionLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(content);
        mRefreshLayout.addView(scrollView);
        mRefreshLayout.setOnRefreshListener(this::requestHomeData);
        return mRefreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // City changes and user-info syncs both reload the feed.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SELECT_CITY_CHANGED).onNext(event -> requestHomeData()).create();
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME).onNext(event -> requestHomeData()).create();
        // requestHomeData reads LocationFactory.getDefaultLocation() at the moment it runs, and
        // this request uses whatever that returns.
        LocationFactory.getInstance().updateLocation();
        requestHomeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result needs RESULT_OK and a non-null intent; missing extras arrive as -1.
        if (requestCode == LongRentFilterActivity.REQUEST_CODE_FOR_FILTER && resultCode == android.app.Activity.RESULT_OK && data != null) {
            HomeFindCarView findCarView = mHeaderView.getFindCarView();
            // Minimum and maximum are always set together from the same result.
            findCarView.setLongRentAmountSelect(data.getIntExtra(LongRentFilterActivity.AMOUNT_MIN_EXTRA, -1), data.getIntExtra(LongRentFilterActivity.AMOUNT_MAX_EXTRA, -1));
            findCarView.setLongRentUsageSelect(data.getIntExtra(LongRentFilterActivity.USAGE_EXTRA, -1));
        }
    }

    @Override
    protected View fitSystemWindowsView() {
        return mRefreshLayout;
    }

    private void requestHomeData() {
        // The spinner is turned off again either in showCards or in the error handler below.
        mRefreshLayout.setRefreshing(true);
        // City code and location are read on the calling thread before the work moves to the IO
        // scheduler.
        final String cityCode = CityFactory.getInstance().getSelectedCityCode();
        final MapEntity location = LocationFactory.getDefaultLocation();
        Observable.fromCallable(() -> {
            JSONArray cards = new HomeApi().cfg(cityCode, location.getLatitude(), location.getLongitude(), new ArrayList<>());
            // A null feed becomes an empty array, so showCards still runs, clears every section
            // and adds none.
            return cards != null ? cards : new JSONArray();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<JSONArray>bindUntil())
                .subscribe(this::showCards, throwable -> mRefreshLayout.setRefreshing(false));
    }

    /**
     * A "pp_card_header" item fills the header; every other card becomes one car list, titled by
     * its "pp_cell_title" item and holding its "pp_cell_car" items. A card may also carry the list
     * fields itself (main_title, rent_type, params, cars...).
     */
    private void showCards(JSONArray cards) {
        mRefreshLayout.setRefreshing(false);
        // The header view is not reset here; it changes only when a "pp_card_header" item arrives.
        mSectionLayout.removeAllViews();
        Gson gson = GsonUtil.get().provideGson();
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.optJSONObject(i);
            if (card == null) {
                continue;
            }
            // The whole card is parsed first, so list fields on the card itself act as defaults
            // that the items below extend or overwrite.
            HomeCarList section = gson.fromJson(card.toString(), HomeCarList.class);
            // Cars parsed from the card come first, and "pp_cell_car" items are appended after
            // them in item order.
            List<HomeCarList.Car> cars = section.getCars() != null ? section.getCars() : new ArrayList<>();
            JSONArray items = card.optJSONArray("items");
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                // A null item gets an empty type, which matches no branch and is skipped.
                String type = item != null ? item.optString("type") : "";
                if ("pp_card_header".equals(type)) {
                    mHeaderView.setData(gson.fromJson(item.toString(), HomeHeader.class));
                } else if ("pp_cell_title".equals(type)) {
                    // A title item overwrites the card's own titles; if a card has several, the
                    // last one wins.
                    section.setMainTitle(item.optString("main_title"));
                    section.setSubTitle(item.optString("sub_title"));
                } else if ("pp_cell_car".equals(type)) {
                    cars.add(gson.fromJson(item.toString(), HomeCarList.Car.class));
                }
            }
            section.setCars(cars);
            // Cards without cars add no section; for example, a card holding only a
            // "pp_card_header" item updates the header and nothing else.
            if (!cars.isEmpty()) {
                addSection(section, card);
            }
        }
    }

    private void addSection(final HomeCarList section, JSONObject card) {
        TitleView titleView = new TitleView(mContext);
        titleView.setTitle(section.getMainTitle(), section.getSubTitle());
        // The more-icon and click appear only when a route path or URL is present; onClickMore
        // prefers the route path.
        final boolean hasMore = !TextUtils.isEmpty(section.getRoutePath()) || !TextUtils.isEmpty(section.getUrl());
        if (hasMore) {
            titleView.showIcon();
            titleView.setOnClickListener(v -> onClickMore(section));
        } else {
            titleView.hideIcon();
        }
        mSectionLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The car width follows the card's page ratio (0.65, 0.44 or 0.25 of the screen).
        JSONObject style = card.optJSONObject("style");
        // The ratio is looked up on the card first, then in its "style" object, and falls back to
        // 0.65. At 0.6 or above the list uses CAR_VIEW_1, at 0.4 or above CAR_VIEW_2, and below
        // that CAR_VIEW_3. For example, 0.44 gives CAR_VIEW_2 and 0.25 gives CAR_VIEW_3.
        double pageRatio = card.optDouble("pageRatio", style != null ? style.optDouble("pageRatio", 0.65) : 0.65);
        int carViewType = pageRatio >= 0.6 ? CarView.CAR_VIEW_1 : pageRatio >= 0.4 ? CarView.CAR_VIEW_2 : CarView.CAR_VIEW_3;
        LinearOverScrollView listView = new LinearOverScrollView(mContext);
        listView.setData(section, carViewType);
        mSectionLayout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onClickMore(HomeCarList section) {
        if (!TextUtils.isEmpty(section.getRoutePath())) {
            // The section's params string is passed to the routed page under "search_params".
            ARouter.getInstance().build(section.getRoutePath())
                    .withString("search_params", section.getParams())
                    .navigation(mContext);
        } else {
            // Without a route path, the URL opens in WebViewActivity under "page_url".
            startActivity(new Intent(mContext, WebViewActivity.class).putExtra("page_url", section.getUrl()));
        }
    }
}
