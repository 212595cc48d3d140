/*
 * Screen where the user builds a full-text vehicle search from typed text, live suggestions, hot
 * keywords from ConfigFactory and stored history. Text changes go through RequestHandler with a
 * 600 ms debounce before requestSuggest fires. Each request registers a SuggestCallback in a
 * shared list, and only the newest callback's result is posted back as HANDLER_REFRESH_DATA for
 * refreshData to show. History is loaded by HistoryTask off the main thread. Every selection path
 * (search key, go button, suggestion, hot keyword, history row) ends in confirm, which records the
 * term and then opens SearchCarActivity or returns the term as the result before finishing.
 */
package com.alvotra.android.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.db.dao.SearchHistoryDao;
import com.alvotra.android.manager.ConfigFactory;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.create_order.model.DataFulltextSuggest;
import com.alvotra.android.create_order.model.DataFulltextSuggest.FulltextItem;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.GridViewInSrcollView;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullTextSuggestActivity extends BasePPActivity {
    public static final String EXTRA_FULLTEXT = "extra_fulltext";
    public static final String EXTRA_AUTO_GO_RESULTPAGE = "extra_auto_go_resultpage";//是否自动跳到结果页面
    public static final String EXTRA_SEARCH_PARAMS = "extra_search_params";
    private static final String TAG = FullTextSuggestActivity.class.getSimpleName();
    /**
     * Distinct message codes for RequestHandler: one schedules a suggestion request, the other
     * delivers its results to the list.
     */
    private static final int HANDLER_REQUEST = 0x2323;
    private static final int HANDLER_REFRESH_DATA = 0x2324;
    /**
     * Defaults to false, and then confirm hands the term back to the caller as an activity result
     * instead of opening SearchCarActivity.
     */
    @BaseActivity.SavedInstanceState(EXTRA_AUTO_GO_RESULTPAGE)
    private boolean autoGotoSearchPage;
    /**
     * Optional query-string fragment that confirm appends after the full-text parameter.
     */
    @BaseActivity.SavedInstanceState(EXTRA_SEARCH_PARAMS)
    private String mExtraSearchParams;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.listview)
    ListView mFulltextListView;
    @BindView(R.id.btn_go_search)
    TextView mBtnGoSearch;
    @BindView(R.id.layout_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.layout_hot)
    View mLayoutHot;
    @BindView(R.id.gridview)
    GridViewInSrcollView mGridView;
    private FulltextAdapter mAdapter;
    /**
     * Current suggestion rows shown by FulltextAdapter. It is replaced wholesale by refreshData
     * and stays null until the first result arrives.
     */
    private List<FulltextItem> mData;
    private List<FulltextItem> mHotFulltexts;
    /**
     * Pending suggestion callbacks in request order, so the last element is the newest request.
     * The list is synchronized because requestSuggest adds to it and the callbacks remove from it.
     */
    private List<SuggestCallback> mSuggestCallbacks = Collections.synchronizedList(new ArrayList<SuggestCallback>());
    /**
     * Created when the activity is constructed, so it runs on the main looper. That makes
     * requestSuggest and refreshData both run on the UI thread.
     */
    private RequestHandler mHandler = new RequestHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulltext_suggest);
        ButterKnife.bind(this);

        bindViews();
        bindData();

    }

    private void bindViews() {
        // Reaches into the androidx SearchView's own child views (text field, close button,
        // magnifier icon) to restyle them. The casts assume the library's layout types.
        final SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        textView.setHintTextColor(ContextCompat.getColor(mContext, R.color.wizzard_step));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, 0, 0, 0);

        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key confirms the current text. Returning true consumes the
                // action; any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    confirm(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        String placeholder = ConfigFactory.getInstance().getSearchPlaceholderMsg();
        // Falls back to a built-in hint when the config supplies no placeholder.
        if (Utils.isEmpty(placeholder))
            placeholder = "搜索车型/关键字";
        mSearchView.setQueryHint(placeholder);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.leftMargin = 0;
        ImageView btnClose = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(Utils.dip2px(30f), Utils.dip2px(30f));
        btnClose.setLayoutParams(layoutParams1);
        btnClose.setImageResource(R.drawable.ic_garage_dialog_close);
        ImageView icon = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(Utils.dip2px(30f), Utils.dip2px(30f));
        layoutParams2.leftMargin = 0;
        icon.setLayoutParams(layoutParams2);
        icon.setImageResource(R.drawable.ic_fulltext_search);

        // Keeps the search field expanded instead of collapsing to an icon.
        mSearchView.setIconifiedByDefault(false);

        mAdapter = new FulltextAdapter();
        mFulltextListView.setAdapter(mAdapter);
        mFulltextListView.setDividerHeight(0);
        mFulltextListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData directly, since this adapter's getItem returns only the
                // position.
                confirm(mData.get(position).getTitle());
            }
        });

        mBtnGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(textView.getText().toString());
            }
        });
    }

    private void bindData() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Debounce: each change cancels whatever is pending and posts a new request 600 ms
                // later. Typing "a", "ab", "abc" within 600 ms therefore requests only "abc".
                if (!Utils.isEmpty(newText)) {
                    mHandler.removeCallbacksAndMessages(null);
                    Message message = new Message();
                    message.what = HANDLER_REQUEST;
                    message.obj = newText;
                    mHandler.sendMessageDelayed(message, 600);
                } else {
                    // Emptied text hides the suggestion list and cancels any pending request. A
                    // response already in flight can still arrive and refresh the list.
                    mFulltextListView.setVisibility(View.GONE);
                    mHandler.removeCallbacksAndMessages(null);
                }

                return false;
            }
        });

        //大家都在搜
        mHotFulltexts = ConfigFactory.getInstance().getHotFullTextList();
        mGridView.setAdapter(new GridAdapter());
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirm(mHotFulltexts.get(position).getTitle());
            }
        });

        // History is read off the main thread. showHistory runs only if the activity is still
        // alive when the query returns.
        new HistoryTask(this).execute();
    }

    /**
     * Runs on the main thread via HANDLER_REQUEST. The callback is added to the list before the
     * call starts, so its position marks the request's order.
     */
    private void requestSuggest(String keyword) {
        L.d(TAG, "" + System.currentTimeMillis());
        //**异步查询
        SuggestCallback obj = new SuggestCallback();
        mSuggestCallbacks.add(obj);
        VehicleApi netbaseApi = new VehicleApi();
        netbaseApi.fullTextSuggest(keyword, obj);
    }

    private void refreshData(List<FulltextItem> list) {
        mData = list;
        // A null or empty result hides the list; otherwise the list is shown and redrawn from the
        // new data.
        mFulltextListView.setVisibility(Utils.isEmpty(mData) ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    private void showHistory(List<String> list) {
        // Called with null after clearing history. The layout is then hidden while any rows added
        // earlier stay inside it.
        if (Utils.isEmpty(list)) {
            mLayoutHistory.setVisibility(View.GONE);
        } else {
            mLayoutHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_fulltext, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_fulltext);
                final String keyword = list.get(i);
                textView.setText(keyword);
                textView.setCompoundDrawablePadding(Utils.dip2px(6));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_fulltext_history);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                // Inserting at index i keeps rows in list order, placed before any children the
                // layout already holds.
                mLayoutHistory.addView(view, i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row captures its own keyword, so a tap confirms exactly the text
                        // shown.
                        confirm(keyword);
                    }
                });
            }
        }

    }

    private void confirm(String fullText) {
        // Only non-empty terms are saved to history, but the empty case still proceeds to
        // navigation or the result below.
        if (!Utils.isEmpty(fullText)) {
            SearchHistoryDao.updateHistory(fullText, "", 0, 0, 1);
        }
        if (autoGotoSearchPage) {
            Intent intent = new Intent(mContext, SearchCarActivity.class);
            // Builds the search_params string, e.g. term "suv" with extras "city=1" gives
            // "search_full_text=suv&city=1". An empty term opens SearchCarActivity with no
            // search_params at all.
            if (!Utils.isEmpty(fullText)) {
                String searchParams = "search_full_text=" + fullText;
                if (!TextUtils.isEmpty(mExtraSearchParams)) {
                    searchParams += "&" + mExtraSearchParams;
                }
                intent.putExtra("search_params", searchParams);
            }
            startActivity(intent);
        } else {
            // Without auto-navigation the term, possibly empty, goes back to the caller under
            // EXTRA_FULLTEXT with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_FULLTEXT, fullText);
            setResult(RESULT_OK, intent);
        }
        // Every confirm ends this screen, whichever branch ran.
        finish();
    }

    @OnClick(R.id.btn_clear_history)
    void onClickClearHistory() {
        CommonDialog commonDialog = new CommonDialog(mContext, getString(R.string.dialog_title_tip), getString(R.string.full_text_tip_clear_history));
        commonDialog.setBtnOkText(R.string.button_confirm).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
            @Override
            public void onClick(View v) {
                // Runs only after the user accepts the dialog. It drops the whole history table,
                // then hides the history section and shows a toast.
                SearchHistoryDao.dropTable();
                showHistory(null);
                showToast(R.string.upload_images_delete_succ);
            }
        });
        commonDialog.setBtnCancelText(R.string.button_cancel);

        commonDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. The keyboard is hidden first and the activity finishes 200 ms later
        // on the handler.
        Utils.hideSoftInput(mSearchView);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);

    }

    class FulltextAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the row; click handling reads mData itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: a new row is inflated and tagged only when no recycled view
            // is supplied, and the title is rebound in either case.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_fulltext, null);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_fulltext);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(mData.get(position).getTitle());
            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }

    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mHotFulltexts == null ? 0 : mHotFulltexts.size();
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
            // Inflates a fresh cell on every call with no view reuse.
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_fulltext, null);
            TextView hot_text = (TextView) view.findViewById(R.id.textview);
            View line_ver = view.findViewById(R.id.line_ver);
            hot_text.setText(mHotFulltexts.get(position).getTitle());
            // Hides the vertical divider on every third cell (positions 2, 5, 8, …) and shows it
            // on the rest.
            line_ver.setVisibility(position % 3 == 2 ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
    }

    class SuggestCallback extends ApiRequestImpl<DataFulltextSuggest> {


        @Override
        public Type getType() {
            // Gives the parser the full generic type of the response envelope, which a plain class
            // literal cannot express because of erasure.
            return new TypeToken<AlvoTraResponse<DataFulltextSuggest>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataFulltextSuggest> response) {
            //**异步查询
            if (mHandler != null && mContext != null && mSuggestCallbacks != null) {
                // Acts only if this callback is the newest registered. Example: with [A, B]
                // pending, A returning first finds index 0, not 1, and is just removed; B then
                // matches and its result is shown. If B returns first, the list is cleared, so A
                // later sees size 0 and is dropped.
                if (mSuggestCallbacks.size() > 0 && mSuggestCallbacks.indexOf(this) == mSuggestCallbacks.size() - 1) {
                    //***只处理最新一次请求的返回，忽略之前请求的返回
                    mSuggestCallbacks.remove(this);
                    mSuggestCallbacks.clear();
                    // Results are handed to the main thread through the handler rather than
                    // applied here.
                    mHandler.obtainMessage(HANDLER_REFRESH_DATA, response.getData().getList()).sendToTarget();
                } else {
                    mSuggestCallbacks.remove(this);
                }
            }
        }

        @Override
        public void onFailed(String error) {
            if (mHandler != null && mContext != null && mSuggestCallbacks != null) {
                // A failed request only leaves the pending list; the visible suggestions are left
                // unchanged.
                mSuggestCallbacks.remove(this);
            }
        }
    }

    static class RequestHandler extends Handler {
        /**
         * Holds the activity weakly, so queued delayed messages do not keep a finished activity in
         * memory.
         */
        final WeakReference<FullTextSuggestActivity> mOuter;

        public RequestHandler(FullTextSuggestActivity outer) {
            mOuter = new WeakReference<>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            final FullTextSuggestActivity outer = mOuter.get();
            // Once the activity is gone, finishing or destroyed, all queued messages are dropped.
            // isDestroyed exists only above Jelly Bean, so older devices rely on the other checks.
            if (outer == null || outer.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && outer.isDestroyed())) {
                this.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case HANDLER_REQUEST:
                    outer.requestSuggest((String) msg.obj);
                    break;
                case HANDLER_REFRESH_DATA:
                    // The unchecked cast holds because only SuggestCallback posts this code, with
                    // a list of FulltextItem as its object.
                    outer.refreshData((List<FulltextItem>) msg.obj);
                    break;
            }
        }
    }

    static class HistoryTask extends AsyncTask<Void, Void, List<String>> {
        final WeakReference<FullTextSuggestActivity> mOuter;

        public HistoryTask(FullTextSuggestActivity outer) {
            mOuter = new WeakReference<>(outer);
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            return SearchHistoryDao.getFulltextHitorys();
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            final FullTextSuggestActivity outer = mOuter.get();
            // Skips the UI update when the activity has gone away during the database read.
            if (outer == null || outer.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && outer.isDestroyed())) {
                return;
            }
            outer.showHistory(strings);
        }
    }
}
