/*
 * Shows one guide entry as an icon, a title and a summary inflated into this LinearLayout. setData
 * stores a GuideInfo and copies its icon, title and description into the views. The setters return
 * this so calls can be chained. The static alignGudieViews waits until every given row reports a
 * width, then gives them all the same left margin so they line up centred on the widest one.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

public class CarGuideListRowView extends LinearLayout
{
    /**
     * Starts non-null. After setData(null), initData returns early and leaves the previous texts
     * and image in place.
     */
    private DataConfiguration.GuideInfo mGuideInfo = new DataConfiguration.GuideInfo();
    private final Context mContext;
    private View mMainView;
    private ImageView mImgLeft;
    private TextView mTxtTitle;
    private TextView mTxtSummary;

    public CarGuideListRowView(Context context)
    {
        super(context);
        mContext = context;
        initViews();
    }

    public CarGuideListRowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews()
    {
        mMainView = LayoutInflater.from(mContext).inflate(R.layout.car_layout_guide_list_row, this);
        mImgLeft = (ImageView) mMainView.findViewById(R.id.common_row_img_left);
        mTxtTitle = (TextView) mMainView.findViewById(R.id.common_row_tv_title);
        mTxtSummary = (TextView) mMainView.findViewById(R.id.common_row_tv_summary);
        // Caps the title at the screen width minus 100dp and the summary at minus 120dp, so long
        // text cannot exceed those widths.
        mTxtTitle.setMaxWidth(Utils.getScreenWidth() - Utils.dip2px(100));
        mTxtSummary.setMaxWidth(Utils.getScreenWidth() - Utils.dip2px(120));
    }

    private void initData()
    {
        if (mGuideInfo == null)
        {
            return;
        }

        if (mImgLeft != null)
        {
            // Glide loads the icon from the GuideInfo asynchronously into the left image.
            GlideApp.with(this).load(mGuideInfo.getIcon()).into(mImgLeft);
        }

        setTitleText(mGuideInfo.getTitle());
        setSummaryText(mGuideInfo.getDesc());
    }

    public CarGuideListRowView setData(DataConfiguration.GuideInfo data)
    {
        mGuideInfo = data;
        initData();
        return this;
    }

    /**
     * A null drawable hides the image with GONE, so the texts take its space.
     */
    public CarGuideListRowView setImageLeft(Drawable drawable)
    {
        if (drawable != null)
        {
            mImgLeft.setVisibility(View.VISIBLE);
            mImgLeft.setImageDrawable(drawable);
        } else
        {
            mImgLeft.setVisibility(View.GONE);
            mImgLeft.setImageDrawable(null);
        }
        return this;
    }

    public CarGuideListRowView setImageLeft(int resId)
    {
        setImageLeft(ContextCompat.getDrawable(mContext, resId));
        return this;
    }

    public CarGuideListRowView setTitleText(CharSequence charSequence)
    {
        mTxtTitle.setText(charSequence);
        return this;
    }

    public CarGuideListRowView setTitleText(int resId)
    {
        mTxtTitle.setText(resId);
        return this;
    }

    public CarGuideListRowView setSummaryText(CharSequence charSequence)
    {
        mTxtSummary.setText(charSequence);
        return this;
    }

    public CarGuideListRowView setSummaryText(int resId)
    {
        setSummaryText(getResources().getString(resId));
        return this;
    }

    /**
     * Each view posts a task to its own message queue. That task records the view's width and
     * raises the shared maximum. While any width is still zero, the task stops before touching
     * margins. Once all widths are set, the margins are applied. Example: a 1080px screen and a
     * widest row of 600px give every row a left margin of 240px.
     */
    public static void alignGudieViews(final CarGuideListRowView... views)
    {
        // The arrays hold values the posted tasks share, since locals captured by the inner class
        // must be effectively final.
        final int[] widths = new int[views.length];
        final int[] maxWidths = new int[1];
        for (int i = 0; i < views.length; i++)
        {
            final CarGuideListRowView guideListRowView = views[i];
            final int index = i;
            guideListRowView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    widths[index] = guideListRowView.getWidth();
                    maxWidths[0] = Math.max(maxWidths[0], widths[index]);
                    L.e("max widths: " + maxWidths[0] + ">>" + widths[index]);
                    for (int p : widths)
                    {
                        if (p == 0)
                        {
                            return;
                        }
                    }
                    for (CarGuideListRowView vv : views)
                    {
                        // Each view's layout params must be MarginLayoutParams, otherwise this
                        // cast throws.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) vv.getLayoutParams();
                        marginLayoutParams.leftMargin = (Utils.getScreenWidth() - maxWidths[0]) / 2;
                        vv.requestLayout();
                    }
                }
            });
        }
    }
}
