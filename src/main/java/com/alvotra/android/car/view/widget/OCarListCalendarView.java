/*
 * Renders one day cell of a car calendar as a vertical layout with a week label, a day number and
 * a price. setData takes a date item and a "yyyy-MM-dd" day string. It checks whether the day is
 * today and whether the price text equals the marker "自用". From those two facts it sets the text,
 * colour, boldness and strike-through of all three labels, and the background when the day is
 * today. The same view can be given data again, so every branch sets or clears each style itself
 * rather than relying on defaults.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.DateUtil;

import java.text.ParseException;
import java.util.Calendar;

public class OCarListCalendarView extends LinearLayout {
    private TextView mTvWeek;
    private TextView mTvDay;
    private TextView mTvPrice;

    public OCarListCalendarView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.layout_o_car_list_calendar, this);
        mTvWeek = findViewById(R.id.tv_week);
        mTvDay = findViewById(R.id.tv_day);
        mTvPrice = findViewById(R.id.tv_price);
    }

    public void setData(DataOwnerCarList.DateItem itemData, String currentDay) {
        if (itemData == null) {
            return;
        }

        // Stays false when the day string fails to parse, so a bad date is drawn as an ordinary
        // day.
        boolean isToday = false;
        try {
            isToday = DateUtil.isToday(currentDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The day number is the DAY_OF_MONTH field, so a zero-padded day in the string is shown
        // without its leading zero.
        mTvDay.setText(String.valueOf(DateUtil.string2Calendar(currentDay, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)));
        mTvPrice.setText(itemData.getPrice());

        // Only the today branch sets a background; other days keep whatever background the view
        // already has.
        if (isToday) {
            setBackgroundResource(R.drawable.shape_corner_light_purple);
            mTvWeek.setText("今天");
            // A price equal to "自用" greys out all three labels and strikes them through.
            if ("自用".equals(itemData.getPrice())) {
                // OR-ing in the flag keeps the paint's other flags, such as anti-aliasing, while
                // adding the strike-through.
                mTvWeek.getPaint().setFlags(mTvWeek.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvWeek.getPaint().setFakeBoldText(true);
                mTvWeek.setTextColor(getResources().getColor(R.color.c_d8d8d8));

                mTvDay.getPaint().setFlags(mTvDay.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvDay.setTextColor(getResources().getColor(R.color.c_d8d8d8));

                mTvPrice.getPaint().setFlags(mTvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvPrice.setTextColor(getResources().getColor(R.color.c_d8d8d8));
            } else {
                // AND-ing with the complement clears only the strike-through bit. It is needed
                // because the paint keeps the flag from an earlier call that showed the marker
                // price.
                mTvWeek.getPaint().setFlags(mTvWeek.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvWeek.getPaint().setFakeBoldText(true);
                mTvWeek.setTextColor(getResources().getColor(R.color.start_purple));

                mTvDay.getPaint().setFlags(mTvDay.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvDay.setTextColor(getResources().getColor(R.color.start_purple));

                mTvPrice.getPaint().setFlags(mTvPrice.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvPrice.setTextColor(getResources().getColor(R.color.start_purple));
            }
        } else {
            // Falls back to a single space when getWeek throws, so the label is blank rather than
            // stale.
            String week = " ";
            try {
                week = DateUtil.getWeek(currentDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if ("自用".equals(itemData.getPrice())) {
                mTvWeek.getPaint().setFlags(mTvWeek.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Bold is turned off explicitly because this view may last have shown today, which
                // sets fake bold.
                mTvWeek.getPaint().setFakeBoldText(false);
                mTvWeek.setText(week);
                mTvWeek.setTextColor(getResources().getColor(R.color.c_d8d8d8));

                mTvDay.getPaint().setFlags(mTvDay.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvDay.setTextColor(getResources().getColor(R.color.c_d8d8d8));

                mTvPrice.getPaint().setFlags(mTvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvPrice.setTextColor(getResources().getColor(R.color.c_d8d8d8));
            } else {
                mTvWeek.getPaint().setFlags(mTvWeek.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvWeek.getPaint().setFakeBoldText(false);
                // The weekend test comes first, so a weekend week text containing "六" or "日" stays
                // purple even when the item is flagged as limited. The blank fallback matches
                // neither character.
                if (week.contains("六") || week.contains("日")) {
                    mTvWeek.setText(week);
                    mTvWeek.setTextColor(getResources().getColor(R.color.start_purple));
                } else if ("1".equals(itemData.getIsLimit())) {
                    mTvWeek.setText("限行");
                    mTvWeek.setTextColor(getResources().getColor(R.color.orange_dark_assist));
                } else {
                    mTvWeek.setText(week);
                    mTvWeek.setTextColor(getResources().getColor(R.color.c_4a4a4a));
                }

                mTvDay.getPaint().setFlags(mTvDay.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvDay.setTextColor(getResources().getColor(R.color.c_4a4a4a));

                mTvPrice.getPaint().setFlags(mTvPrice.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                // The price uses a different grey from the day number.
                mTvPrice.setTextColor(getResources().getColor(R.color.c_797979));
            }
        }
    }
}
