/*
 * Shows a pickup time, a return time, the duration between them and an address, and sends taps on
 * them to whichever listener is set. Each tap goes first to an ISearchOperation if one is set, and
 * otherwise to the TimeLocationClickCallback; only one of the two is called. setTimeAndLocation
 * fills the labels from a SiftEntity, with an optional address and duration text that take
 * priority. setSelectedLocation shows a chosen place and, when an operation is set, passes the
 * place on and asks for a refresh. The relocate icon gets its drawable and becomes active only
 * once setSearchOperation has been called.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;

import java.util.Calendar;
import java.util.Locale;

public class SearchTimeAndAddressView extends LinearLayout {
    /**
     * Both the start and end labels use this month-day-hour:minute pattern through
     * DateUtil.toTime.
     */
    private static final String TIME_PATTERN = "MM月dd日HH:mm";
    private TextView mTvTake;
    private TextView mTvGive;
    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvAddress;
    private TextView mTvDuration;
    private ImageView mRelocation;
    private Context mContext;

    private ISearchOperation iSearchOperation;
    private TimeLocationClickCallback timeLocationClickCallback;

    /**
     * Once this is set, every click handler uses it instead of the callback, and the relocate
     * button starts to act. The relocate icon is swapped here, so mRelocation must already exist;
     * the constructor guarantees that.
     */
    public void setSearchOperation(ISearchOperation iSearchOperation) {
        this.iSearchOperation = iSearchOperation;
        mRelocation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_car_address));
    }

    public SearchTimeAndAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_time_and_address, this);
        mTvTake = findViewById(R.id.tv_take);
        mTvGive = findViewById(R.id.tv_give);
        mTvStart = findViewById(R.id.tv_tab_start_time);
        mTvDuration = findViewById(R.id.tv_duration_search_tabs);
        mTvEnd = findViewById(R.id.tv_tab_end_time);
        mTvAddress = findViewById(R.id.tv_address);
        mRelocation = findViewById(R.id.iv_search_car_relocation);
        // The weekday label and the start-time label share this listener, which passes true for
        // the pickup side; giveClickListener serves the return labels and passes false.
        OnClickListener timeClickListener = v -> {
            if (iSearchOperation != null) {
                iSearchOperation.toSelectTime(true);
            } else if (timeLocationClickCallback != null) {
                timeLocationClickCallback.clickTime(true);
            }
        };
        OnClickListener giveClickListener = v -> {
            if (iSearchOperation != null) {
                iSearchOperation.toSelectTime(false);
            } else if (timeLocationClickCallback != null) {
                timeLocationClickCallback.clickTime(false);
            }
        };
        mTvTake.setOnClickListener(timeClickListener);
        mTvGive.setOnClickListener(giveClickListener);
        mTvStart.setOnClickListener(timeClickListener);
        mTvEnd.setOnClickListener(giveClickListener);
        mTvAddress.setOnClickListener(v -> {
            if (iSearchOperation != null) {
                iSearchOperation.toLocationPage();
            } else if (timeLocationClickCallback != null) {
                timeLocationClickCallback.clickLocation();
            }
        });
        // Reads the current position from the LocationFactory singleton. Nothing happens when no
        // ISearchOperation is set or the position is null; otherwise it goes through
        // setSelectedLocation like a chosen place.
        mRelocation.setOnClickListener(v -> {
            MapEntity currentLocation = LocationFactory.getInstance().getCurrentLocation();
            if (iSearchOperation != null && currentLocation != null) {
                setSelectedLocation(currentLocation);
            }
        });
    }

    /**
     * A null location is ignored. The location is flagged as not automatic before it is shown, and
     * refreshLocation is called before performRefresh(false). With only the callback set, just the
     * label changes.
     */
    public void setSelectedLocation(MapEntity location) {
        if (location != null) {
            location.setAutoLocation(false);
            mTvAddress.setText(location.getPlace());
            if (iSearchOperation != null) {
                iSearchOperation.refreshLocation(location);
                iSearchOperation.performRefresh(false);
            }
        }
    }

    /**
     * Same as the three-argument form with no address or duration override.
     */
    public void setTimeAndLocation(SiftEntity entity) {
        setTimeAndLocation(entity, null, null);
    }

    /**
     * The time labels are filled only when the entity, its SiftTime and both times are non-null;
     * otherwise placeholders are shown. A non-empty durationText is then shown in the highlight
     * colour. An empty one shows the zero-duration text and leaves the colour as the previous call
     * set it.
     */
    public void setTimeAndLocation(SiftEntity entity, String location, String durationText) {
        if (entity != null) {
            SiftEntity.SiftTime siftTime = entity.getSiftTime();
            if (siftTime != null && siftTime.getStartTime() != null && siftTime.getEndTime() != null) {
                // The weekday prefix comes from DateUtil.getWeek on each time's epoch
                // milliseconds, so start and end can show different weekdays.
                mTvTake.setText(String.format(Locale.CHINA, "%s取车", DateUtil.getWeek(siftTime.getStartTime().getTime())));
                mTvGive.setText(String.format(Locale.CHINA, "%s还车", DateUtil.getWeek(siftTime.getEndTime().getTime())));
                mTvStart.setText(DateUtil.toTime(siftTime.getStartTime(), TIME_PATTERN));
                mTvEnd.setText(DateUtil.toTime(siftTime.getEndTime(), TIME_PATTERN));
                mTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.grey_level_2));
                mTvDuration.setText(calcDuration(siftTime.getStartTime(), siftTime.getEndTime()));
            } else {
                mTvTake.setText("取车");
                mTvGive.setText("还车");
                mTvStart.setText(ResourceUtil.getString(R.string.search_sift_time_take));
                mTvEnd.setText(ResourceUtil.getString(R.string.search_sift_time_give));
                if (TextUtils.isEmpty(durationText)) {
                    mTvDuration.setText("0天0时0分钟");
                } else {
                    mTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark_assist));
                    mTvDuration.setText(durationText);
                }
            }
            // A missing selected location leaves the current address text unchanged.
            MapEntity mapEntity = entity.getSelectLocation();
            if (mapEntity != null) {
                mTvAddress.setText(mapEntity.getPlace());
            }
        } else {
            if (TextUtils.isEmpty(durationText)) {
                mTvDuration.setText("0天0时0分钟");
            } else {
                mTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark_assist));
                mTvDuration.setText(durationText);
            }
        }
        // A non-empty address argument is applied last, so it wins over the entity's place, and it
        // still applies when the entity is null.
        if (!TextUtils.isEmpty(location)) {
            mTvAddress.setText(location);
        }
    }

    /**
     * Passes end minus start in milliseconds to DateUtil for formatting; for example, 2 days and 3
     * hours apart gives 183,600,000. An end time before the start gives a negative value.
     */
    private String calcDuration(Calendar startTime, Calendar endTime) {
        return DateUtil.parserTimeBriefNoFormat(endTime.getTimeInMillis() - startTime.getTimeInMillis());
    }

    public void setTimeLocationClickCallback(TimeLocationClickCallback timeLocationClickCallback) {
        this.timeLocationClickCallback = timeLocationClickCallback;
    }

    /**
     * Used only as a fallback when no ISearchOperation is set; isStart is true for the pickup side
     * and false for the return side.
     */
    public interface TimeLocationClickCallback {
        void clickTime(boolean isStart);

        void clickLocation();
    }
}
