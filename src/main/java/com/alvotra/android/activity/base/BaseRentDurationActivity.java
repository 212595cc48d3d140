/*
 * Base screen that loads calendar prices for one car and switches between loading, error and
 * content views through a handler. initViews looks up the views and initData starts the request. A
 * successful result stores the calendar price and its free time, then calls the subclass's
 * refreshData. Turning progress off hides the content as well, and nothing in this class shows the
 * content again, so that is left to refreshData.
 */
package com.alvotra.android.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.net.json.DataCalendarPrice;
import com.alvotra.android.net.json.DataFreeTime;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;

public abstract class BaseRentDurationActivity extends BaseFromActivity {
    public static final String EXTRA_CAR_ID = "car_id";
    public static final String EXTRA_FROM_PUSH = "from_push";
    /**
     * Saved under the EXTRA_CAR_ID key and passed unchanged to the calendar price request; it
     * stays null unless set.
     */
    @BaseActivity.SavedInstanceState(EXTRA_CAR_ID)
    public String mCarId = null;
    private static final int HANDLER_REFRESH_PROGRESS = 1;
    private static final int HANDLER_REFRESH_ERROR = 2;
    private static final int HANDLER_REFRESH_DATA = 3;

    public DataCalendarPrice mDataCalendarPrice;
    public DataFreeTime mDataFreeTime;
    private Button mErrorRefresh;

    public View mLayoutContent;
    private LinearLayout mLayoutError;
    private PageLoadingView mLayoutProgress;

    /**
     * The handler reads the views found in initViews, so no message may run before initViews has
     * completed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_PROGRESS:
                    // Both branches hide the content and the error view; only the loading view's
                    // visibility differs.
                    if ((Boolean) msg.obj) {
                        mLayoutProgress.setVisibility(View.VISIBLE);
                        mLayoutContent.setVisibility(View.GONE);
                        mLayoutError.setVisibility(View.GONE);
                    } else {
                        mLayoutProgress.setVisibility(View.GONE);
                        mLayoutContent.setVisibility(View.GONE);
                        mLayoutError.setVisibility(View.GONE);
                    }
                    break;
                case HANDLER_REFRESH_ERROR:
                    if ((Boolean) msg.obj) {
                        mLayoutError.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the error layout's space, unlike GONE.
                        mLayoutError.setVisibility(View.INVISIBLE);
                    }
                    break;
                case HANDLER_REFRESH_DATA:
                    refreshData();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mLayoutContent = findViewById(R.id.layout_content);
        mLayoutError = (LinearLayout) findViewById(R.id.layout_error);
        mLayoutError.setVisibility(View.INVISIBLE);
        mErrorRefresh = (Button) findViewById(R.id.btn_error_refresh);
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCalendarPrice posts the same progress-on message, so a retry queues it twice.
                mHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, true).sendToTarget();
                getCalendarPrice();
            }
        });
        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_loading);
        mLayoutProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        getCalendarPrice();
    }

    public abstract void refreshData();

    public void getCalendarPrice() {
        mHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, true).sendToTarget();
        // Each call builds a new VehicleApi and a new callback object.
        VehicleApi api = new VehicleApi();
        api.calendarPrice(mCarId, new GetCalendarPrice());
    }

    class GetCalendarPrice extends ApiRequestImpl<DataCalendarPrice> {

        @Override
        public Type getType() {
            // The TypeToken keeps the generic type of the wrapped response for JSON parsing.
            return new TypeToken<AlvoTraResponse<DataCalendarPrice>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataCalendarPrice> response) {
            // Results are dropped once mContext is null.
            if (mHandler == null || mContext == null) return;
            mDataCalendarPrice = response.getData();
            // Calls getFreetime directly on the response data, so a response without data would
            // throw here.
            mDataFreeTime = mDataCalendarPrice.getFreetime();
            if (mHandler != null) {
                // Progress-off is queued before the data message, so the views are reset before
                // refreshData runs.
                mHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
                mHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
            }
        }

        @Override
        public void onFailed(String message) {
            if (mHandler == null || mContext == null) return;
            mHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
            // A failure hides the loading view and the content, then shows the error layout with
            // its retry button.
            mHandler.obtainMessage(HANDLER_REFRESH_ERROR, true).sendToTarget();
        }
    }
}
