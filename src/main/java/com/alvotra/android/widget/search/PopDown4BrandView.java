/*
 * Brand and model picker shown as a drop-down panel. It has a left list of brands, a right list of
 * models for the highlighted brand, and a letter index that scrolls the brand list. The brand
 * list, the letter-to-position map and the letter array come from the SiftFactory singleton when
 * the view is built. setSelectItem stores the current brand and model and refreshes both adapters.
 * Tapping a brand only changes the highlight, while tapping a model or the no-limit brand writes
 * into the activity's SiftEntity and calls confirmSift.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.common.model.DataBrandGenre;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.LetterView;

import java.util.List;
import java.util.Map;

/**
 * 弹出dialog，品牌车型偏好
 */

public class PopDown4BrandView extends BasePopDownView implements LetterView.OnTouchingLetterChangedListener {
    /**
     * Maps each letter to a brand position; onTouchingLetterChanged uses it to scroll the brand
     * list.
     */
    private Map<String, Integer> mIndexMap;
    private ListView mBrandListView, mGenreListView;
    private View mLayoutClose;
    private LetterView mLetterView;
    private List<DataBrandGenre.Brand> mBrandList;
    private List<DataBrandGenre.Genre> mGenreList;
    private BrandAdapter mBrandAdapter = new BrandAdapter();
    private GenreAdapter mGenreAdapter = new GenreAdapter();
    /**
     * Highlighted brand. Its index is a position in mBrandList and picks which brand's modules
     * fill mGenreList.
     */
    private SiftEntity.SelectVehicle mSelectBrand;
    /**
     * Highlighted model, matched by id in GenreAdapter; null means no model is highlighted.
     */
    private SiftEntity.SelectVehicle mSelectGenre;
    private TextView mOverlay;
    /**
     * Runnable that hides the letter overlay. It is posted with a delay and cancelled on detach.
     */
    private OverlayThread mOverlayThread;

    public PopDown4BrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PopDown4BrandView(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_sift_pop_down_brand, this);
        mBrandListView = (ListView) findViewById(R.id.sift_brand_list);
        mBrandListView.setDividerHeight(0);
        mGenreListView = (ListView) findViewById(R.id.sift_genre_list);
        mGenreListView.setDividerHeight(0);
        mLayoutClose = findViewById(R.id.btn_close);
        ViewGroup.LayoutParams params = mBrandListView.getLayoutParams();
        // The brand column takes 40% of the screen width. Example: on a 1080px screen it is 432px
        // wide.
        params.width = (int) (Utils.getScreenWidth() * 0.4);
        mLetterView = (LetterView) findViewById(R.id.letterView);
        mOverlay = (TextView) findViewById(R.id.sift_brand_letter_overlay);
        RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) mOverlay.getLayoutParams();
        // Offsets the overlay by 26dp from 20% of the screen width, which is the middle of the
        // brand column. Example: on a 1080px screen the margin is 216px less 26dp.
        overlayParams.leftMargin = (int) (Utils.getScreenWidth() * 0.2 - Utils.dip2px(26));
        mLetterView.setTextColorSize(R.color.startred, 10);
        mLetterView.setOnTouchingLetterChangedListener(this);
        mOverlayThread = new OverlayThread(mOverlay);
        mLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.hideDialogContainer();
            }
        });
        mBrandList = SiftFactory.getInstance().getDataBrandGenre();
        mIndexMap = SiftFactory.getInstance().getBrandIndexMap();
        mLetterView.setLetters(SiftFactory.getInstance().getBrandLetterArray());

        mBrandListView.setAdapter(mBrandAdapter);
        mGenreListView.setAdapter(mGenreAdapter);
    }

    /**
     * 设置选中条目
     *
     * @param brand
     * @param genre
     */
    public void setSelectItem(SiftEntity.SelectVehicle brand, SiftEntity.SelectVehicle genre, boolean isInitPosition) {
        mSelectBrand = brand;
        mSelectGenre = genre;
        // A null brand means no limit. In that case the brand at position 1 is highlighted instead
        // and the list is not scrolled, so mBrandList needs at least two entries.
        boolean isNoLimit = mSelectBrand == null ? true : false;//不限品牌，默认选中
        if (mSelectBrand == null) {
            mSelectBrand = new SiftEntity.SelectVehicle(mBrandList.get(1).getId(), mBrandList.get(1).getValue(), 1);
        }

        // The model list is replaced by the selected brand's modules before both adapters are
        // notified, so the right list redraws for the new brand.
        mGenreList = mBrandList.get(mSelectBrand.getIndex()).getModules();
        mBrandAdapter.notifyDataSetChanged();
        mGenreAdapter.notifyDataSetChanged();

        // Scrolling happens only when isInitPosition is true. A brand tap passes false, so both
        // lists keep their positions.
        if (isInitPosition && !isNoLimit) {
            if (mSelectBrand.getIndex() < mBrandList.size()) {
                mBrandListView.setSelection(mSelectBrand.getIndex());
            }
        }
        if (isInitPosition && mSelectGenre != null) {
            if (mSelectGenre.getIndex() < mGenreList.size()) {
                mGenreListView.setSelection(mSelectGenre.getIndex());
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (mBrandAdapter == null) {
            return;
        }
        // Letters missing from the map, or mapped past the adapter's end, are ignored.
        Integer index = mIndexMap.get(letter);
        if (index != null && index < mBrandAdapter.getCount()) {
            mBrandListView.setSelection(index);
            mOverlay.setText(letter);
            mOverlay.setVisibility(VISIBLE);
            // Cancelling the pending hide before posting it again keeps the overlay visible until
            // 1000 ms after the last letter touched.
            getHandler().removeCallbacks(mOverlayThread);
            getHandler().postDelayed(mOverlayThread, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending overlay hide so it does not run after the view leaves the window.
        if (getHandler() != null && mOverlayThread != null) {
            getHandler().removeCallbacks(mOverlayThread);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 品牌Adapter
     */
    class BrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBrandList == null ? 0 : mBrandList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the brand; getView reads mBrandList
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_brand, null);
                holder.tvBrand = (TextView) convertView.findViewById(R.id.adapter_tv_brand);
                holder.tvLetter = (TextView) convertView.findViewById(R.id.adapter_brand_letter);
                holder.imgBrand = (ImageView) convertView.findViewById(R.id.adapter_img_brand);
                holder.layoutClickArea = convertView.findViewById(R.id.adapter_click_area);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DataBrandGenre.Brand brand = mBrandList.get(position);
            // The letter header shows only on the first brand of each letter group. The hot
            // group's letter is replaced by the hot-vehicle title.
            if (brand.isFirstBrand()) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(ResourceUtil.getString(R.string.hot).equals(brand.getLetter()) ? ResourceUtil.getString(R.string.hot_vehicle) : brand.getLetter());
            } else {
                holder.tvLetter.setVisibility(View.GONE);
            }
            // The no-limit entry uses a bundled icon; every other brand loads its image URL with
            // Glide through this view.
            if ("BRAND_NO_LIMIT".equals(brand.getId())) {
                holder.imgBrand.setImageResource(R.drawable.ic_brand_all);
            } else {
                GlideApp.with(PopDown4BrandView.this).load(brand.getImgUrl()).into(holder.imgBrand);
            }
            holder.tvBrand.setText(brand.getValue());
            // A row is white when its position equals the selected brand's index; otherwise it
            // uses the bg colour.
            boolean activated = mSelectBrand == null ? false : mSelectBrand.getIndex() == position ? true : false;
            holder.layoutClickArea.setBackgroundColor(ContextCompat.getColor(mContext, activated ? R.color.white : R.color.bg));
            // A new listener is set on each bind because a recycled row can take a different
            // position and brand.
            holder.layoutClickArea.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Choosing no limit clears both brand and model in the activity's SiftEntity
                    // and applies the change at once.
                    if ("BRAND_NO_LIMIT".equals(brand.getId())) {
                        SiftEntity siftEntity = mContext.getSiftEntity();
                        siftEntity.setSelectBrand(null);
                        siftEntity.setSelectGenre(null);
                        confirmSift();
                        return;
                    }
                    if (mSelectBrand == null || mSelectBrand.getIndex() == position) {//未初始化或重复选中
                        return;
                    }
                    // Any other brand is only highlighted. Its model list is loaded with no model
                    // selected, and nothing is applied until a model is tapped.
                    setSelectItem(new SiftEntity.SelectVehicle(brand.getId(), brand.getValue(), position), null, false);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tvBrand, tvLetter;
            ImageView imgBrand;
            View layoutClickArea;
        }
    }

    /**
     * 车型Adapter
     */
    class GenreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGenreList == null ? 0 : mGenreList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_genre, null);
                holder.tvGenre = (TextView) convertView.findViewById(R.id.adapter_tv_genre);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DataBrandGenre.Genre genre = mGenreList.get(position);
            holder.tvGenre.setText(genre.getValue());
            // Models are matched by id rather than by position, so every genre id must be non-null
            // for equals.
            boolean activated = mSelectGenre == null ? false : genre.getId().equals(mSelectGenre.getId()) ? true : false;
            holder.tvGenre.setBackgroundColor(ContextCompat.getColor(mContext, activated ? R.color.white : R.color.bg));
            holder.tvGenre.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    SiftEntity siftEntity = mContext.getSiftEntity();
                    // Applies the highlighted brand together with the tapped model. The no-limit
                    // model stores null, so only the brand is set.
                    siftEntity.setSelectBrand(mSelectBrand);
                    if (!"GENRE_NO_LIMIT".equals(genre.getId())) {
                        siftEntity.setSelectGenre(new SiftEntity.SelectVehicle(genre.getId(), genre.getValue(), position));
                    } else {
                        siftEntity.setSelectGenre(null);
                    }
                    confirmSift();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tvGenre;
        }
    }

    /**
     * Runnable posted to the view's handler; running it hides the overlay text view.
     */
    class OverlayThread implements Runnable {
        TextView mOverlay = null;

        public OverlayThread(TextView overlay) {
            this.mOverlay = overlay;
        }

        @Override
        public void run() {
            mOverlay.setVisibility(View.GONE);
        }
    }
}
