/*
 * Displays a car's photo carousel in a view whose height is fixed at three quarters of its width,
 * together with a page counter and a photo-mark overlay image. setData stores the car info,
 * rebuilds the URL list in refreshPager (cover first, then non-blank photos), and loads the mark
 * image with Glide. The pager adapter and page listener are created on the first refresh and
 * reused after that. The listener reads mCarImageCount, which each refresh updates.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.adapter.CarDetailPagerAdapter;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 车详情封底或封面和价格类
 */

public class CarDetailCoverPriceView extends RelativeLayout {

    private Context mContext;
    private UltraViewPager mViewPager;
    private TextView mTvPageIndicator;
    private CarDetailPagerAdapter mPagerAdapter;
    private DataCarInfo mCarInfo;
    private int mCarImageCount;
    private ImageView mImgMark;

    public CarDetailCoverPriceView(Context context) {
        this(context, null);
    }

    public CarDetailCoverPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_car_detail_cover_price, this);
        mViewPager = (UltraViewPager) findViewById(R.id.row_car_info_viewpager);
        // Infinite looping lets the selected position grow past the image count, which is why the
        // page listener wraps it with a modulo.
        mViewPager.setInfiniteLoop(true);
        mTvPageIndicator = (TextView) findViewById(R.id.tv_page_indicator);
        mImgMark = (ImageView) findViewById(R.id.img_mark);
    }

    public void setData(final DataCarInfo carInfo) {
        mCarInfo = carInfo;
        refreshPager();
        // getPhotoMark is passed straight to Glide, so this runs after refreshPager, and carInfo
        // must be non-null because refreshPager already dereferences it.
        GlideApp.with(this).load(carInfo.getPhotoMark()).into(mImgMark);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is derived from the width and forced with EXACTLY, so the view keeps a 4:3
        // shape whatever height its parent offers; for example, a width of 1080px gives a height
        // of 810px.
        int height = width * 3 / 4;
        int spec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, spec);
    }

    private void refreshPager() {
        ArrayList<String> urls = new ArrayList<>();

        // The cover, when non-empty, is always the first page, before any photos.
        if (!Utils.isEmpty(mCarInfo.getCover()))
            urls.add(mCarInfo.getCover());
        List<String> rowImages = mCarInfo.getPhotos();
        if (rowImages != null) {
            Iterator<String> iterator = rowImages.iterator();
            while (iterator.hasNext()) {
                // Blank URLs are removed through the iterator directly from the list returned by
                // getPhotos, so that list itself loses those entries.
                if (Utils.isEmpty(iterator.next())) {
                    iterator.remove();
                }
            }
            urls.addAll(rowImages);
        }

        // The adapter and page listener are built only on the first refresh; later refreshes hand
        // the new URL list to the existing adapter through setImages.
        if (mPagerAdapter == null) {
            mPagerAdapter = new CarDetailPagerAdapter(mContext, urls);
            mViewPager.setAdapter(mPagerAdapter);

            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Wraps the looping position into a 1-based label; for example, with 5 images,
                    // position 7 gives 7 % 5 + 1 = 3, shown as "3/5".
                    mTvPageIndicator.setText( position % mCarImageCount + 1 + "/" + mCarImageCount);
                }
            });
        } else {
            mPagerAdapter.setImages(urls);
        }

        // The count is stored after the adapter is updated, and the page listener reads this field
        // at selection time, so it always uses the latest value.
        mCarImageCount = urls.size();

        // The counter is reset to "1/N" after each refresh, or to "0/0" when there are no images.
        mTvPageIndicator.setText( (mCarImageCount > 0 ? "1" : "0")  + "/" + mCarImageCount);
    }
}
