/*
 * Shows the car's cover and photos in a swipeable pager with an "n/total" indicator, plus an
 * optional tip line that opens a web page and a mark image. The constructor inflates the layout,
 * sizes the image area to a 3:2 box at screen width and caches child views. setData stores the car
 * info, rebuilds the image list for the pager and fills the tip and mark. The tip's click handler
 * reads the stored car info, so setData must run before it can be clicked.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.CarDetailPagerAdapter;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CarDetailCoverPriceView extends RelativeLayout {

    private LayoutInflater mInflater;
    private ViewPager mViewPager;
    private TextView mTvPageIndicator;
    private ImageView mImgMark;
    private TextView mTvSpecialTip;
    private View mLayoutSpecialTip;
    private DataCarInfo mCarInfo;
    private Context mContext;
    private CarDetailPagerAdapter mPagerAdapter;
    private int mCarImageCount;

    public CarDetailCoverPriceView(Context context) {
        this(context, null);
    }

    public CarDetailCoverPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        mInflater.inflate(R.layout.layout_car_detail_cover_price, this);

        // Runs after inflate, because it looks up the image area among the inflated children.
        initImageViewSize();
        mViewPager = (ViewPager) findViewById(R.id.row_car_info_viewpager);
        mTvPageIndicator = (TextView) findViewById(R.id.tv_page_indicator);
        mImgMark = (ImageView) findViewById(R.id.img_mark);
        mTvSpecialTip = (TextView) findViewById(R.id.tv_special_tip);
        mLayoutSpecialTip = findViewById(R.id.layout_special_tip);
        mTvSpecialTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCarInfo is read at click time, so this opens the URL from the latest setData
                // call.
                JumpCenter.getJumpHelper().toWebView(mContext, mCarInfo.getSpecialTipUrl(), null);
            }
        });
    }

    public void setData(DataCarInfo carInfo) {
        mCarInfo = carInfo;
        refreshPager();

        // An empty tip hides the tip container; a non-empty one shows it again, so repeated
        // setData calls switch it both ways.
        if (Utils.isEmpty(mCarInfo.getSpecialTip())) {
            mLayoutSpecialTip.setVisibility(GONE);
        } else {
            mLayoutSpecialTip.setVisibility(VISIBLE);
            mTvSpecialTip.setText(mCarInfo.getSpecialTip());
        }
        GlideApp.with(this).load(carInfo.getPhotoMark()).into(mImgMark);
    }

    private void initImageViewSize() {
        View view = findViewById(R.id.row_car_info_images_view);

        int screenWidth = Utils.getScreenWidth();
        // 设置3:2
        int screenHeight = 2 * screenWidth / 3;
        RelativeLayout.LayoutParams paramViewPager = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        // The existing params object is changed in place before the first layout pass, so the new
        // size applies when the view is first measured.
        paramViewPager.width = screenWidth;
        paramViewPager.height = screenHeight;
    }

    private class OnSlideImageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // ViewPager positions start at 0, so the first page shows "1/N".
            mTvPageIndicator.setText((position + 1) + "/" + mCarImageCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Builds the image list with the cover first, if non-empty, followed by the non-empty photos.
     * Empty photo entries are removed from the car info's own list through the iterator, not just
     * skipped.
     */
    private void refreshPager() {
        ArrayList<String> imageList = new ArrayList<>();
        if (!Utils.isEmpty(mCarInfo.getCover())) {
            imageList.add(mCarInfo.getCover());
        }
        List<String> photos = mCarInfo.getPhotos();
        if (photos != null) {
            Iterator<String> iterator = photos.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (Utils.isEmpty(item)) {
                    iterator.remove();
                }
            }
            if (photos != null) {
                imageList.addAll(photos);
            }
        }
        // The adapter and page listener are created only on the first call, using that call's car
        // id. Later calls keep both and just swap the images.
        if (mPagerAdapter == null) {
            mPagerAdapter = new CarDetailPagerAdapter(mContext, imageList, mCarInfo.getId());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.addOnPageChangeListener(new OnSlideImageListener());
        } else {
            mPagerAdapter.setImages(imageList);
        }

        // set ImageCount
        mCarImageCount = imageList.size();
        // The indicator is reset to page one even though the pager's current item is not changed
        // here. With no images it reads "1/0".
        mTvPageIndicator.setText("1/" + mCarImageCount);
    }

}
