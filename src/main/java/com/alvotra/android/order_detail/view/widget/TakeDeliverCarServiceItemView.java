/*
 * Shows one entry of a vertical list of dated records: a two-line date, a description, and an
 * optional horizontal strip of photo thumbnails. The layout is inflated through data binding and
 * attached to this view, and setData fills it from one record. setFirstItemStatus and
 * setLastItemStatus are separate calls the owner makes by position, to recolor the entry red or to
 * hide its connecting line. Tapping a thumbnail opens the photo viewer with the record's full
 * photo list and the tapped photo's position.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ItemDeliverCarServiceBinding;
import com.alvotra.android.order_detail.model.bean.DataOrderDeliverCarDetail;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TakeDeliverCarServiceItemView extends LinearLayout {

    private ItemDeliverCarServiceBinding mDataBinding;

    public TakeDeliverCarServiceItemView(@NonNull Context context) {
        this(context, null);
    }

    public TakeDeliverCarServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 straight to LinearLayout as the default style attribute.
        this(context, attrs, -1);
    }

    public TakeDeliverCarServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deliver_car_service, this, true);
    }

    /**
     * setData never resets these colors or the point icon, so they persist until changed
     * elsewhere.
     */
    public void setFirstItemStatus() {
        mDataBinding.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.pp_red));
        mDataBinding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.pp_red));
        mDataBinding.ivPoint.setImageResource(R.drawable.ic_point_red);
    }

    public void setLastItemStatus() {
        mDataBinding.viewLine.setVisibility(View.GONE);
    }

    public void setData(DataOrderDeliverCarDetail.ContentBean contentBean) {
        mDataBinding.tvDate.setText(dateCustom(contentBean.getDate()));
        mDataBinding.tvContent.setText(contentBean.getDesc());
        // Drops thumbnails from a previous setData before adding new ones.
        mDataBinding.llImg.removeAllViews();
        final List<String> imageList = new ArrayList<>();
        if (contentBean.getPhoto() != null && contentBean.getPhoto().length > 0) {
            mDataBinding.svImg.setVisibility(View.VISIBLE);
            imageList.clear();

            // One params object is shared by every thumbnail: 56 by 39dp, with 10px (not dp)
            // margins on the left, top and bottom.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Utils.dip2px(56), Utils.dip2px(39));

            params.setMargins(10, 10, 0, 10);

            // imageList holds every photo before any click can run, so each listener sees the full
            // list.
            for (final String photo : contentBean.getPhoto()) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(TakeDeliverCarServiceItemView.this).load(photo).into(imageView);
                mDataBinding.llImg.addView(imageView);
                imageList.add(photo);
                imageView.setOnClickListener(v -> {
                    getContext().startActivity(new Intent(getContext(), ViewPhotoActivity.class)
                            .putStringArrayListExtra("IMAGES", (ArrayList<String>)imageList)
                            .putExtra("IMAGE_POSITION", imageList.indexOf(photo)));
                });
            }
        }
    }

    private SpannableStringBuilder dateCustom(String date) {
        SpannableStringBuilder stringBuilder = null;
        try {
            String dateStr;
            // Today and yesterday get a fixed word label; any other date is reparsed with the
            // pattern "yyyy-MM-dd HH:mm:ss" and shown as MM-dd.
            if (DateUtil.isToday(date)) dateStr = "今天";
            else if (DateUtil.isYesterday(date)) dateStr = "昨天";
            else
                dateStr = DateUtil.toTime(DateUtil.toTime(date, "yyyy-MM-dd HH:mm:ss"), "MM-dd");

            // The second line is the hour and minute, read with the same pattern.
            String time = DateUtil.toTime(DateUtil.toTime(date, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
            stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(dateStr)
                    .append('\n')
                    .append(time);

            // The span starts after the newline, so only the time line is sized at 20px; for
            // example, a 5-character MM-dd label puts the newline at index 5 and the span from 6
            // to the end.
            stringBuilder.setSpan(new AbsoluteSizeSpan(20), dateStr.length() + 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (ParseException e) {
            // On a parse failure the builder stays null, and the date view is given null text.
            e.printStackTrace();
        }

        return stringBuilder;
    }

}
