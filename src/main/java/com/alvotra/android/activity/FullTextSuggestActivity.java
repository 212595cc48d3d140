/*
 * Full-text search screen with a search box, a suggestion list and flow layouts of history, hot
 * and favorite keywords. When typing pauses for 600 ms, the current text fetches suggestions into
 * the list. Every pick goes through confirm: the IME search key, the search button, a suggestion
 * row or a keyword chip. confirm moves the term to the front of a semicolon-separated history of
 * at most four entries, then either routes to the search result page or returns the text as the
 * activity result, and finishes. onCreate and onBackPressed hand their bodies to a tracing advice
 * through closure objects, which call back into onCreateAround and onBackPressedAround. mData is
 * shared by the suggestion callback, the row click handler and the adapter.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderPreference;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.databinding.ActivityFulltextSuggestBinding;
import com.alvotra.android.create_order.model.DataFulltextSuggest;
import com.alvotra.android.create_order.model.KeyWord;
import com.alvotra.android.create_order.model.SuggestedKeyWord;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.FlowLayout;
import com.jakewharton.rxbinding3.appcompat.RxSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * @description 全文搜索activity
 */

public class FullTextSuggestActivity extends BaseActivity {

    /**
     * Join point for onCreate, built once in the static initializer and sent with every onCreate
     * call to the tracing advice.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FullTextSuggestActivity.java", FullTextSuggestActivity.class);
        // The factory records the signatures of onCreate and onBackPressed for their join points.
        // onBackPressedJoinPoint is declared near the end of the class but is assigned here.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.FullTextSuggestActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 78);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.FullTextSuggestActivity", "", "", "", "void"), 298);
    }

    /**
     * Assigned in onCreateAround; every other method reads views through it, so none of them may
     * run before that.
     */
    private ActivityFulltextSuggestBinding mBind;
    private FulltextAdapter mAdapter;
    /**
     * Null until the first successful suggestion request; the adapter treats null as zero rows.
     */
    private List<DataFulltextSuggest.FulltextItem> mData; // 数据源

    //是否直接跳转到搜索结果页
    private boolean autoGotoSearchPage;
    //从其他搜索带的参数
    private String mExtraSearchParams;

    /**
     * Packs this, the bundle and a join point into a closure for the tracing advice; the real work
     * happens in onCreateAround when the closure runs. Anything the advice throws, checked or not,
     * passes through rethrow unwrapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            TraceActivity.aspectOf().activityOnXXXAdvice(new FullTextSuggestActivity$AjcClosure1(new Object[]{this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The super call comes first, and mBind must be set before bindViews and bindData, since both
     * dereference it.
     */
    static final void onCreateAround(FullTextSuggestActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.mBind = DataBindingUtil.setContentView(activity, R.layout.activity_fulltext_suggest);
        // These extras decide what confirm does later. The flag defaults to false, and a missing
        // extra_search_params gives null, which confirm's TextUtils.isEmpty check treats as empty.
        activity.autoGotoSearchPage = activity.getIntent().getBooleanExtra("extra_auto_go_result_page", false);
        activity.mExtraSearchParams = activity.getIntent().getStringExtra("extra_search_params");
        activity.bindViews();
        activity.bindData();
    }

    /**
     * Lets the static onCreateAround reach BaseActivity.onCreate, since a static method cannot
     * call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restyles the search view's inner widgets, found by their appcompat ids. Three ways to pick a
     * term lead to confirm: the IME search key, the search button and a suggestion row. The cancel
     * button goes through onBackPressed instead.
     */
    private void bindViews() {
        mBind.btnGoCancel.setOnClickListener(v -> onBackPressed());
        // A transparent plate leaves only the layout's own background behind the field.
        mBind.searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        SearchView.SearchAutoComplete editText = mBind.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setHintTextColor(Color.parseColor("#d8d8d8"));
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.grey_level_1));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        editText.setPadding(Utils.dip2px(6), 0, 0, 0);
        // Only the IME search action is consumed; returning false passes every other action on to
        // the default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                confirm(editText.getText().toString());
                return true;
            }
            return false;
        });

        ((LinearLayout.LayoutParams) editText.getLayoutParams()).leftMargin = 0;
        ((LinearLayout.LayoutParams) editText.getLayoutParams()).rightMargin = Utils.dip2px(4);
        editText.requestLayout();

        // Swaps in a 15dp custom magnifier, centred vertically. setIconifiedByDefault(false) keeps
        // the field expanded rather than collapsed to the icon.
        ImageView magImage = mBind.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(Utils.dip2px(15), Utils.dip2px(15));
        imgParams.leftMargin = Utils.dip2px(8);
        imgParams.gravity = Gravity.CENTER_VERTICAL;
        magImage.setLayoutParams(imgParams);
        magImage.setImageResource(R.drawable.ic_fulltext_search);
        mBind.searchView.setIconifiedByDefault(false);

        mAdapter = new FulltextAdapter();
        mBind.lvSuggestList.setAdapter(mAdapter);
        mBind.lvSuggestList.setDividerHeight(0);
        // The position indexes mData directly; this matches because the adapter shows mData's rows
        // in order.
        mBind.lvSuggestList.setOnItemClickListener((parent, view, position, id) -> {
            confirm(mData.get(position).getTitle());
        });
        mBind.btnGoSearch.setOnClickListener(view -> confirm(editText.getText().toString()));
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // 绑定搜索框
        RxSearchView.queryTextChanges(mBind.searchView)
                .doOnNext(charSequence -> {
                    // Empty text hides the list at once, ahead of the debounce. The later filter
                    // drops empty strings, so no request would ever hide it. Each change restarts
                    // the 600 ms timer: typing 'abc' quickly sends a single request for 'abc'.
                    if (charSequence.length() == 0) {
                        mBind.lvSuggestList.setVisibility(View.GONE);
                    }
                })
                .debounce(600L, TimeUnit.MILLISECONDS)
                .compose(bindUntil())
                .filter(charSequence -> charSequence.length() > 0)
                .map(charSequence -> charSequence.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> requestSuggest(s));

        // 历史搜索
        Observable.create((ObservableOnSubscribe<List<String>>) e -> {
            // Runs on the io scheduler and emits exactly one list. 'a;b' becomes [a, b], and no
            // stored history becomes an empty list, so showHistory hides the section.
            String history = CreateOrderPreference.get().getKeySearchHistory();
            if (!TextUtils.isEmpty(history)) {
                e.onNext(Arrays.asList(history.split(";"))); //用分号分隔存储
            } else /*no history*/ {
                e.onNext(Collections.emptyList());
            }
            e.onComplete();
        })
                .compose(bindUntil())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> showHistory(strings));

        //热门搜索和收藏搜索
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().fetchKeyWord(CityFactory.getInstance().getSelectedCityCode()),
                this,
                new RXLifeCycleUtil.RequestCallback3<SuggestedKeyWord>() {
                    @Override
                    public void onSuccess(SuggestedKeyWord obj) {
                        // A section is made visible only for a non-empty list; otherwise its
                        // visibility is left as it was.
                        if (obj.getHotList() != null && !obj.getHotList().isEmpty()) {
                            mBind.tvSearchHot.setVisibility(View.VISIBLE);
                            mBind.flSearchHot.setVisibility(View.VISIBLE);
                            // toList gathers every title first, so fillUpFlowItems receives the
                            // whole list in one call.
                            Observable.fromIterable(obj.getHotList())
                                    .map(KeyWord::getTitle)
                                    .toList()
                                    .compose(bindUntil())
                                    .subscribe(strings -> fillUpFlowItems(mBind.flSearchHot, strings));
                        }

                        if (obj.getFavoriteList() != null && !obj.getFavoriteList().isEmpty()) {
                            mBind.tvSearchFavorite.setVisibility(View.VISIBLE);
                            mBind.flSearchFavorite.setVisibility(View.VISIBLE);
                            Observable.fromIterable(obj.getFavoriteList())
                                    .map(KeyWord::getTitle)
                                    .toList()
                                    .compose(bindUntil())
                                    .subscribe(strings -> fillUpFlowItems(mBind.flSearchFavorite, strings));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure, both keyword sections and their headers are hidden.
                        mBind.flSearchFavorite.setVisibility(View.GONE);
                        mBind.tvSearchFavorite.setVisibility(View.GONE);
                        mBind.flSearchHot.setVisibility(View.GONE);
                        mBind.tvSearchHot.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 向子流里面填充关键词
     *
     * @param layout 填充的容器
     * @param strings 关键词列表
     */
    private void fillUpFlowItems(FlowLayout layout, List<String> strings) {
        // Removing the old chips first makes a repeated call replace the content rather than
        // append to it.
        layout.removeAllViews();
        for (String s : strings) {
            layout.addView(generateItem(s));
        }
    }

    /**
     * 创建新的关键词
     *
     * @param text 关键词文本
     * @return TextView
     */
    private TextView generateItem(String text) {
        // Each chip is a single-line TextView, 31dp high and at least 42dp wide, that ellipsizes
        // long text at the end. Tapping it confirms its text.
        TextView tv = new TextView(mContext);
        ViewGroup.MarginLayoutParams lpTags = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(31));
        lpTags.rightMargin = Utils.dip2px(10);
        tv.setLayoutParams(lpTags);
        tv.setMinWidth(Utils.dip2px(42));
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(Utils.dip2px(8), Utils.dip2px(8), Utils.dip2px(8), Utils.dip2px(8));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.grey_level_1));
        tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.search_suggest_item));
        tv.setOnClickListener(v -> confirm(text));
        return tv;
    }

    /**
     * 发起联想搜索请求
     *
     * @param input 输入的文字
     */
    private void requestSuggest(String input) {
        // Requests suggestions for the debounced text. The failure callback is empty, so on
        // failure mData and the list stay as they were.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().getSearchSuggest(input), this,
                new RXLifeCycleUtil.RequestCallback3<DataFulltextSuggest>() {

                    @Override
                    public void onSuccess(DataFulltextSuggest obj) {
                        // mData is replaced whole, not merged, and notifyDataSetChanged makes the
                        // adapter re-read it for count and rows.
                        mData = obj.getList();
                        mBind.lvSuggestList.setVisibility(Utils.isEmpty(mData)? View.GONE : View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void showHistory(List<String> data) {
        // The header, clear button and chips are shown or hidden together. onClickClearHistory
        // passes null to reach the hiding branch.
        if (data == null || data.isEmpty()) {
            mBind.tvSearchHistory.setVisibility(View.GONE);
            mBind.btnClearHistory.setVisibility(View.GONE);
            mBind.flSearchHistory.setVisibility(View.GONE);
        } else {
            mBind.tvSearchHistory.setVisibility(View.VISIBLE);
            mBind.btnClearHistory.setVisibility(View.VISIBLE);
            mBind.flSearchHistory.setVisibility(View.VISIBLE);
            fillUpFlowItems(mBind.flSearchHistory, data);
        }
    }

    /**
     * 确认搜索内容，并记录
     *
     * @param fullText 搜索内容
     */
    private void confirm(String fullText) {
        //搜索记录加工
        StringBuilder keyBuilder = new StringBuilder();
        // The chosen term goes first, followed by up to three older entries that differ from it.
        // The history therefore holds at most four terms, newest first, and the chosen term
        // appears once. With history 'b;a;c;d', term 'a' gives 'a;b;c;d' and term 'e' gives
        // 'e;b;a;c'.
        keyBuilder.append(fullText);
        String history = CreateOrderPreference.get().getKeySearchHistory();
        if (!TextUtils.isEmpty(history)) {
            List<String> historyList = Arrays.asList(history.split(";"));
            int count = 1;
            // count starts at 1 for the new term; each older entry kept adds one, and the break at
            // 4 caps the total.
            for (String k : new LinkedList<>(historyList)) {
                if (!fullText.equals(k)) {
                    keyBuilder.append(";");
                    keyBuilder.append(k);
                    count++;
                    if (count == 4) {
                        break;
                    }
                }
            }
        }
        CreateOrderPreference.get().setSearchHistory(keyBuilder.toString());//大于3的末尾字段去掉

        // The term is sent to the result route as a query-style string. For example, term 'red'
        // with extras 'city=1' gives 'search_full_text=red&city=1'. When Utils.isEmpty rejects the
        // term, the route opens without the param.
        if (autoGotoSearchPage) {
            Postcard postcard = ARouter.getInstance().build("/create_order/search_car");
            if (!Utils.isEmpty(fullText)) {
                StringBuilder searchParamsBuilder = new StringBuilder();
                searchParamsBuilder.append("search_full_text").append("=")
                        .append(fullText);
                searchParamsBuilder.append(TextUtils.isEmpty(mExtraSearchParams)? "" : "&" + mExtraSearchParams);
                postcard.withString("search_params", searchParamsBuilder.toString());
            }

            postcard.navigation(mContext);
        } else {
            // Otherwise the calling screen receives the term under 'full_text' with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("full_text", fullText);
            setResult(RESULT_OK, intent);
        }

        // Both branches finish straight away, so this screen leaves the stack after every pick.
        finish();
    }

    /**
     * 清空所有的历史搜索记录
     */
    public void onClickClearHistory(View view) {
        // Nothing is cleared unless the user confirms in the dialog. The stored history becomes an
        // empty string, which bindData and confirm read as no history, and the section is then
        // hidden.
        new CommonTextDialog(mContext)
                .setTitleTxt("提示")
                .setContentTxt("确认删除全部的搜索历史吗")
                .setBtnOkText("确认")
                .setBtnOkListener(v -> {
                    CreateOrderPreference.get().setSearchHistory("");
                    showHistory(null);
                    ToastUtil.show("删除成功");
                })
                .setBtnCancelText("取消")
                .show();
    }

    @Override
    public void onBackPressed() {
        try {
            // Same closure hand-off as onCreate. The closure calls onBackPressedAround, which
            // never calls super.onBackPressed, so it replaces the default back handling.
            TraceActivity.aspectOf().activityOnXXXAdvice(new FullTextSuggestActivity$AjcClosure3(new Object[]{this, Factory.makeJP(onBackPressedJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Hides the keyboard first and finishes the activity 200 ms later, on the thread that posted
     * the callback.
     */
    static final void onBackPressedAround(FullTextSuggestActivity activity, JoinPoint joinPoint) {
        Utils.hideSoftInput(activity.mBind.searchView);
        new Handler().postDelayed(() -> activity.finish(), 200);
    }
    /**
     * Assigned in preClinit together with onCreateJoinPoint.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    // 原样抛出advice中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares no throws
        // clause. The RuntimeException return type only lets callers write 'throw rethrow(...)';
        // the method always throws and never returns.
        throw (T) thrown;
    }

    /**
     * 返回列表adapter，显示联想搜索内容
     */
    class FulltextAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows mData, so it is zero before the first successful suggestion
            // request.
            return mData == null? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only
            // when convertView is null; otherwise the cached TextView is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_fulltext_suggest, parent, false);
                holder.tv = view.findViewById(R.id.tv_fulltext);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            String content = mData.get(position).getTitle();
            String input = mBind.searchView.getQuery().toString();
            if (!TextUtils.isEmpty(input)) {
                // Colors only the first match of the current query in the title. Query 'ab' in
                // 'cabin' gives start 1 and end 3, so 'ab' is colored. A query that is not found,
                // or an empty query, shows plain text.
                int start = content.indexOf(input);
                if (start >= 0) {
                    int end = start + input.length();
                    SpannableString spanText = new SpannableString(content);
                    spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.purple_assist_dark)),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.tv.setText(spanText);
                } else {
                    holder.tv.setText(content);
                }
            } else {
                holder.tv.setText(content);
            }

            return view;
        }

        /**
         * Caches the row's TextView so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tv;
        }
    }
}
