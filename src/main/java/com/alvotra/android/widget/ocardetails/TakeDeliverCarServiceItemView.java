/*
 * Timeline entry view for one delivery or pickup service step: a date, a description and an
 * optional horizontal strip of photo thumbnails. The constructor inflates the item layout into
 * itself and lets ButterKnife fill the annotated fields. setData then formats the date as a
 * two-line styled label, sets the description and rebuilds the thumbnail row. setFirstItemStatus
 * and setLastItemStatus restyle the entry by its place in a list: red text and a red dot for the
 * first entry, and no connecting line for the last.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.order_detail.model.bean.DataOrderDeliverCarDetail;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class TakeDeliverCarServiceItemView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.tv_date_item_take_delivery_car_service)
    TextView dateTV;
    @BindView(R.id.iv_point_item_take_delivery_car_service)
    ImageView pointIv;
    @BindView(R.id.view_line_item_take_delivery_car_service)
    View lineView;
    @BindView(R.id.tv_content_item_take_delivery_car_service)
    TextView contentTv;
    @BindView(R.id.sv_img_item_take_delivery_car_service)
    HorizontalScrollView imgSv;
    @BindView(R.id.ll_img_item_take_delivery_car_service)
    LinearLayout imgLl;

    public TakeDeliverCarServiceItemView(Context context) {
        this(context, null);
    }

    public TakeDeliverCarServiceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TakeDeliverCarServiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // With attachToRoot true, inflate returns this view, so ButterKnife binds against the
        // children that were just attached; the bound fields stay null until this line runs.
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.item_deliver_car_service, this, true));
    }

    public void setFirstItemStatus() {
        dateTV.setTextColor(ContextCompat.getColor(mContext, R.color.pp_red));
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.pp_red));
        pointIv.setImageResource(R.drawable.ic_point_red);
    }

    public void setLastItemStatus() {
        lineView.setVisibility(GONE);
    }

    /**
     * Can be called again on the same view, because the old thumbnails are removed first. When the
     * photo array is null or empty, this method does not change the scroll view's visibility, so
     * it keeps whatever state the layout or an earlier call left.
     */
    public void setData(DataOrderDeliverCarDetail.ContentBean data) {
        dateTV.setText(dateCustom(data.getDate()));
        contentTv.setText(data.getDesc());

        imgLl.removeAllViews();
        if (data.getPhoto() != null && data.getPhoto().length > 0) {
            imgSv.setVisibility(VISIBLE);
            final ArrayList<String> photoList = new ArrayList<>(data.getPhoto().length);
            for (final String url : data.getPhoto()) {
                ImageView imageView = new ImageView(mContext);
                // Each thumbnail is 56 by 39 dp converted to pixels, while the margins of 10 are
                // raw pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(56), Utils.dip2px(39));
                layoutParams.setMargins(10, 10, 0, 10);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //加载图片
                GlideApp.with(this).load(url).into(imageView);
                imgLl.addView(imageView);
                // photoList fills as the loop runs, but the listeners read it only when tapped; by
                // then it holds every URL from this call, in order.
                photoList.add(url);

                //设置点击事件
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ViewPhotoActivity.class);
                        intent.putExtra("IMAGES", photoList);
                        // indexOf returns the first match, so when one URL appears twice, tapping
                        // the second thumbnail opens the viewer at the first one's position.
                        intent.putExtra("IMAGE_POSITION", photoList.indexOf(url));
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Builds the label from a "yyyy-MM-dd HH:mm:ss" string: the first line holds the today or
     * yesterday word or an MM-dd date, and the second line holds HH:mm. If parsing throws
     * ParseException, the method returns null.
     */
    private SpannableStringBuilder dateCustom(String srcDate){
        try {
            String day;
            if (DateUtil.isToday(srcDate)) {
                day = "今天";
            } else if (DateUtil.isYesterday(srcDate)) {
                day = "昨天";
            } else {
                day = DateUtil.toTime(DateUtil.toTime(srcDate, "yyyy-MM-dd HH:mm:ss"), "MM-dd");
            }

            String time = DateUtil.toTime(DateUtil.toTime(srcDate, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(day).append("\n").append(time);
            // The span starts just past the newline and runs to the end, so only the time line is
            // drawn at 20 px. For example, the two-character today word puts the newline at index
            // 2, so the span starts at index 3.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20), day.length()+1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            return spannableStringBuilder;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException; dateTV.setText then gets null and shows empty text.
        return null;
    }
}
