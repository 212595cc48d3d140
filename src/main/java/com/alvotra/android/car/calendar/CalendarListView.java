/*
 * Shows free dates as a vertical list of month calendars under a title that follows the month
 * scrolled into view, and gathers the user's selections from those month views. initRecyclerView,
 * also reached through setIsClickable, creates the adapter, so it must run before setCalendar,
 * getHasClicked or setCheckboxDates. setCalendar splits the dates into one page per month with
 * getFreeDatesList, hands the pages to the adapter, and after layout links the scroll listener to
 * the page heights. The query and selection methods read the RecyclerView's attached children as
 * FixMonthCalendarLayout, one per month page.
 */
package com.alvotra.android.car.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarCalendarAdapter;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.view.widget.calender.FixMonthCalendarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarListView extends LinearLayout {

    private String TAG = "CalendarListView";
    private final Context mContext;

    private TextView mTvMay = null;
    private Calendar mCalendar = null;
    private RecyclerView mCalendarRecyclerView;
    private CarCalendarAdapter carCalendarAdapter;

    private int recyclerViewItemHeight;
    /**
     * Number of month pages from the last setCalendar call, also used to split the list height
     * into equal bands, one per page.
     */
    private int mSumPage = 0;
    private NestedScrollView mCalendarScrollview;
    private boolean isClickable = true;

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.layout_calendar_listview, this);
        mTvMay = findViewById(R.id.tv_may);
        mCalendarRecyclerView = findViewById(R.id.calendar_recyclerview);
        mCalendarScrollview = findViewById(R.id.calendar_scrollview);
    }


    /**
     * 设置每个月的日期
     */
    public void setCalendar(ArrayList<FreeDate> freeDateArrayList) {
        if (freeDateArrayList == null || freeDateArrayList.size() == 0) {
            return;
        }
        mCalendar = Calendar.getInstance();
        // The title starts at the month of the first date; the grouping below also relies on the
        // list being in date order.
        mCalendar.setTime(freeDateArrayList.get(0).getDate());

        List<ArrayList<FreeDate>> pages = getFreeDatesList(freeDateArrayList);
        mSumPage = pages.size();
        mTvMay.setText(DateUtil.getCalendarYM(mContext, mCalendar));

        carCalendarAdapter.setNewData(pages);
        // The measured height is known only after layout, so the page height is computed in a
        // posted task. With a list 1200 px high and 3 pages, each page gets 400 px.
        mCalendarRecyclerView.post(() -> {
            recyclerViewItemHeight = mCalendarRecyclerView.getMeasuredHeight() / mSumPage;

            // 滚动时把标题切换为当前可见月份
            mCalendarScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                for (int i = 0; i < mSumPage; i++) {
                    // In that example, scrollY 500 lies between 400 and 800, so the title shows
                    // page 1's month. A scrollY exactly on a boundary such as 400 matches no page
                    // and leaves the title unchanged.
                    if (scrollY > i * recyclerViewItemHeight && scrollY < (i + 1) * recyclerViewItemHeight) {
                        FixMonthCalendarLayout child = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(i);
                        mTvMay.setText(DateUtil.getCalendarYM(mContext, child.mCalendar));
                    }
                }
            });
        });

    }


    //初始化recycleView
    public void initRecyclerView() {
        // Each call builds a new adapter so the current isClickable value reaches the month views.
        carCalendarAdapter = new CarCalendarAdapter(isClickable);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mCalendarRecyclerView.setLayoutManager(linearLayoutManager);
        mCalendarRecyclerView.setAdapter(carCalendarAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_calendar));
        mCalendarRecyclerView.addItemDecoration(itemDecoration);
    }

    /*获取选择的日期*/
    public String getSelectDates() {
        // Returns an empty string while initRecyclerView has not yet run.
        if (carCalendarAdapter == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int position = 0; position < carCalendarAdapter.getData().size(); position++) {
            FixMonthCalendarLayout view = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(position);
            if (view != null) {
                // Each month's selection text is appended with no separator, so the result's
                // format depends on what getSelectedDates returns.
                stringBuilder.append(view.getSelectedDates());

            }
        }

        return stringBuilder.toString();
    }

    //选车日历：true可选，false禁选
    public void setIsClickable(boolean prop) {
        // The rebuilt adapter starts empty, so dates passed to setCalendar earlier must be set
        // again.
        isClickable = prop;
        initRecyclerView();
    }


    //是否有月份处于点击状态
    public boolean getHasClicked() {
        for (int position = 0; position < carCalendarAdapter.getData().size(); position++) {
            FixMonthCalendarLayout child = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(position);
            // Stops at the first month view that reports a click; returns false when none does.
            if (child.getHasClicked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置选中日历状态，点击全选，选中、不选中日历
     *
     * @param position   位置
     * @param isSelected 是否选择
     */
    public void setCheckboxDates(int position, boolean isSelected) {
        for (int i = 0; i < carCalendarAdapter.getData().size(); i++) {
            FixMonthCalendarLayout child = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(i);
            // The same position and state go to every month view, so one call checks or clears
            // that box in all months at once.
            child.setCheckboxDates(position, isSelected);
        }
    }

    //按月份把日期分组
    private List<ArrayList<FreeDate>> getFreeDatesList(ArrayList<FreeDate> oldFreeDateArrayList) {
        if (oldFreeDateArrayList == null || oldFreeDateArrayList.size() == 0) {
            return null;
        }
        // Date.getMonth gives 0 to 11 with no year, so only a change of month between neighbouring
        // dates starts a new page.
        int currMonth = oldFreeDateArrayList.get(0).getDate().getMonth();

        List<ArrayList<FreeDate>> pages = new ArrayList<>();
        ArrayList<FreeDate> freeDateArrayList = new ArrayList<>();

        for (int i = 0; i < oldFreeDateArrayList.size(); i++) {
            FreeDate freeDate = oldFreeDateArrayList.get(i);
            Date date = freeDate.getDate();

            if (date.getMonth() == currMonth) {
                freeDateArrayList.add(freeDate);
            } else {
                pages.add(freeDateArrayList);
                freeDateArrayList = new ArrayList<>();
                // The new page takes the date's own month, so a gap of several months still
                // starts one page for that month.
                currMonth = date.getMonth();

                freeDateArrayList.add(freeDate);
            }
            // The last date closes the open page, since no later month change would add it. For
            // example, Mar 30, Mar 31, Apr 1 give [[Mar 30, Mar 31], [Apr 1]].
            if (i == oldFreeDateArrayList.size() - 1) {
                pages.add(freeDateArrayList);
            }
        }
        return pages;
    }

}
