/*
 * Shows a drop-down panel for picking a vehicle brand and then one of its genres (the brand's
 * modules). A side letter index scrolls the brand list through mIndexMap, and scrolling the list
 * moves the highlighted letter back. A grid of hot brands can sit as a header above the list.
 * Tapping a brand highlights it and fills the genre list, whose own header shows that brand;
 * tapping a genre writes brand and genre into the sift entity from iSearchOperation and calls
 * confirmSift. setSelectItem restores an earlier choice, onBackPress closes an open genre list
 * first, and drawing is clipped to a shape rounded only at the bottom.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.android.create_order.databinding.AdapterSiftBrandBinding;
import com.alvotra.android.create_order.databinding.AdapterSiftBrandHotAdapterBinding;
import com.alvotra.android.create_order.databinding.AdapterSiftBrandHotBinding;
import com.alvotra.android.create_order.databinding.AdapterSiftGenreBinding;
import com.alvotra.android.create_order.databinding.AdapterSiftGenreBrandBinding;
import com.alvotra.android.create_order.databinding.WidgetSiftPopDownBrandBinding;
import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;
import com.alvotra.common.view.widget.LetterView;

import java.util.List;
import java.util.Map;

public class PopDown4BrandView extends BasePopDownView implements LetterView.OnTouchingLetterChangedListener {

    private WidgetSiftPopDownBrandBinding mBinding;

    private BrandAdapter mBrandAdapter;
    private GenreAdapter mGenreAdapter;

    private LinearLayoutManager mBrandLayoutManager;
    private LinearLayoutManager mGenreLayoutManager;

    private List<DataBrandGenre.Brand> mBrandList;
    private List<DataBrandGenre.Brand> mBrandHotList;
    private List<DataBrandGenre.Genre> mGenreList;

    /**
     * Maps an index letter to a position that onTouchingLetterChanged passes straight to
     * scrollToPositionWithOffset.
     */
    private Map<String, Integer> mIndexMap;

    /**
     * Set only in the BrandAdapter constructor; when true, adapter position 0 is the hot-brand
     * header and every brand row sits one position later than its index in mBrandList.
     */
    private boolean mHasHotHeader;

    public PopDown4BrandView(Context context) {
        this(context, null);
    }

    public PopDown4BrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_sift_pop_down_brand, this, true);
        mBinding.letterView.setOnTouchingLetterChangedListener(this);
        // The index map, brand list and hot list are SiftFactory's own, which it refills in place
        // once the brands are loaded; setSelectItem shows them when the pop-down opens.
        mIndexMap = SiftFactory.getInstance().getBrandIndexMap();
        mBrandList = SiftFactory.getInstance().getDataBrandGenre();
        mBrandHotList = SiftFactory.getInstance().getDataHotBrandGenre();
        mBinding.letterView.setLetters(SiftFactory.getInstance().getBrandLetterList());
        // Must come after mBrandHotList is assigned, because the BrandAdapter constructor reads
        // that list to decide whether to add the hot header.
        mBrandAdapter = new BrandAdapter(mBrandList);
        mBinding.brandList.setAdapter(mBrandAdapter);
        mBrandLayoutManager = new LinearLayoutManager(context);
        mBinding.brandList.setItemAnimator(null);
        mBinding.brandList.setLayoutManager(mBrandLayoutManager);
        mBinding.brandList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With a hot header, position 0 selects the hot letter and position p maps to
                // mBrandList.get(p - 1); for example, a first visible position of 3 shows the
                // letter of the brand at index 2.
                int position = mBrandLayoutManager.findFirstVisibleItemPosition();
                if (!mHasHotHeader) {
                    mBinding.letterView.setSelectLetter(mBrandList.get(position).getLetter());
                } else {
                    if (position == 0) {
                        mBinding.letterView.setSelectLetter(Constants.HOT_LETTER);
                    } else {
                        mBinding.letterView.setSelectLetter(mBrandList.get(position - 1).getLetter());
                    }
                }
            }
        });
        mBinding.brandList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击品牌列表任意为止，都应该关闭品类选择
                mBrandAdapter.setSelectedPosition(-1);
                // Nulling the list matters because the click handlers compare mGenreList with
                // item.getModules() by reference; after this, the next tap on any brand reloads
                // the genre list and scrolls it to the top.
                mGenreList = null;
                mBinding.cvGenreList.setVisibility(INVISIBLE);
                // Returning false leaves the event to the list's normal handling, so scrolling and
                // item clicks still work after the genre panel closes.
                return false;
            }
        });
        mGenreAdapter = new GenreAdapter();
        mBinding.genreList.setAdapter(mGenreAdapter);
        mBinding.genreList.setItemAnimator(null);
        mGenreLayoutManager = new LinearLayoutManager(context);
        mBinding.genreList.setLayoutManager(mGenreLayoutManager);
    }

    private float[] mRadiusFloat;
    private RectF mRectF = new RectF();
    private Path mPath = new Path();
    private float mRadius = Utils.dip2px(16f);

    {
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left; the four
        // zeros keep the top corners square, so only the bottom corners get the 16dp radius. This
        // block runs after mRadius's initializer because it comes later in the class.
        mRadiusFloat = new float[]{0.0f, 0.0f, 0.0f, 0.0f, mRadius, mRadius, mRadius, mRadius};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();// 每次先保存画布的剪切区域,然后绘制画布的子view,结束后再恢复,达到画布边界剪切效果
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // The clip height comes from the brand list's measured height rather than h, so anything
        // this view draws below the brand list is cut off.
        mRectF.set(0, 0, getMeasuredWidth(), mBinding.brandList.getMeasuredHeight());
        mPath.addRoundRect(mRectF, mRadiusFloat, Path.Direction.CW);
    }

    /**
     * A null brand resets the panel to the top with no selection. Otherwise the first brand whose
     * non-null id equals the selected id is scrolled to, highlighted and has its genres loaded. If
     * no brand matches, the selection and genre list stay as they were.
     */
    public void setSelectItem(SiftEntity.SelectVehicle selectBrand, SiftEntity.SelectVehicle selectGenre) {
        mBinding.letterView.setLetters(SiftFactory.getInstance().getBrandLetterList());
        mBrandAdapter.notifyDataSetChanged();
        if (selectBrand == null) {
            mBrandLayoutManager.scrollToPositionWithOffset(0, 0);
            mBrandAdapter.setSelectedPosition(-1);
            mGenreList = null;
            mBinding.cvGenreList.setVisibility(INVISIBLE);
            return;
        }
        int brandSize = mBrandList.size();
        for (int i = 0; i < brandSize; i++) {
            DataBrandGenre.Brand brand = mBrandList.get(i);
            // Brands with a null id are skipped, so they can never be restored as the selection.
            if (brand.getId() == null || !brand.getId().equals(selectBrand.getId())) {
                continue;
            }
            mBrandLayoutManager.scrollToPositionWithOffset(i, 0);
            mBrandAdapter.setSelectedPosition(i);
            mGenreList = brand.getModules();
            mGenreAdapter.setBrand(brand);
            mGenreAdapter.setNewData(mGenreList);
            mBinding.cvGenreList.setVisibility(VISIBLE);
            if (selectGenre == null) {
                mGenreLayoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                if (mGenreList == null) {
                    // A brand without modules still shows the genre panel, but there is no genre
                    // to scroll to.
                    break;
                }
                int genreSize = mGenreList.size();
                for (int j = 0; j < genreSize; j++) {
                    if (selectGenre.getId() != null && selectGenre.getId().equals(mGenreList.get(j).getId())) {
                        // 品类列表有一个品牌头部，位置需要加一
                        mGenreLayoutManager.scrollToPositionWithOffset(j + 1, 0);
                        break;
                    }
                }
            }
            // Stops at the first match, so when two brands share an id the earlier one wins.
            break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Letters missing from the map are ignored, and the list stays where it is.
        Integer index = mIndexMap.get(s);
        if (index != null) {
            mBrandLayoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Returns true when the back press was used up closing the genre list; false means nothing
     * here was open.
     */
    public boolean onBackPress() {
        if (mBinding.cvGenreList.getVisibility() == VISIBLE) {
            mBrandAdapter.setSelectedPosition(-1);
            mGenreList = null;
            mBinding.cvGenreList.setVisibility(INVISIBLE);
            return true;
        }
        return false;
    }

    public class BrandAdapter extends BaseBindingQuickAdapter<DataBrandGenre.Brand, AdapterSiftBrandBinding> {

        private ClickHandler mClickHandler;
        private int mSelectedColor;
        private int mSelectedPosition = -1;

        BrandAdapter(List<DataBrandGenre.Brand> data) {
            super(R.layout.adapter_sift_brand, data);
            // Checked once, at construction, so a hot list that is empty at that moment never gets
            // a header, even if it is filled later.
            if (!mBrandHotList.isEmpty()) {
                AdapterSiftBrandHotBinding headBinding = DataBindingUtil.inflate(LayoutInflater.from(PopDown4BrandView.this.getContext()),
                        R.layout.adapter_sift_brand_hot, null, false);
                addHeaderView(headBinding.getRoot());
                mHasHotHeader = true;
                // The hot brands are laid out in a grid five columns wide.
                headBinding.recyclerView.setLayoutManager(new GridLayoutManager(PopDown4BrandView.this.getContext(), 5));
                headBinding.recyclerView.setAdapter(new BrandHotAdapter());
            }
            mClickHandler = new ClickHandler();
            mSelectedColor = Color.parseColor("#EEEEEE");
        }

        @Override
        protected void onBindingCreated(AdapterSiftBrandBinding binding) {
            binding.setHandler(mClickHandler);
        }

        @Override
        protected void convert(AdapterSiftBrandBinding binding, int position) {
            DataBrandGenre.Brand item = getData().get(position);
            binding.setBrand(item);
            // The no-limit entry has no logo, so its image view is removed from the layout instead
            // of loading an image.
            if ("BRAND_NO_LIMIT".equals(item.getId())) {
                binding.adapterImgBrand.setVisibility(GONE);
            } else {
                binding.adapterImgBrand.setVisibility(VISIBLE);
                GlideApp.with(PopDown4BrandView.this).load(item.getImgUrl()).placeholder(R.drawable.ic_car_wide).into(binding.adapterImgBrand);
            }
            if (position == mSelectedPosition) {
                binding.adapterClickArea.setBackgroundColor(mSelectedColor);
            } else {
                binding.adapterClickArea.setBackground(null);
            }
            binding.executePendingBindings();
        }

        /**
         * Only the previous and new rows are redrawn; -1 means no row. For example, moving from 2
         * to 5 notifies 2 and then 5, and setting the same value again does nothing.
         */
        void setSelectedPosition(int position) {
            if (mSelectedPosition == position) {
                return;
            }
            if (mSelectedPosition != -1) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = position;
            if (position != -1) {
                notifyItemChanged(mSelectedPosition);
            }
        }

        public class ClickHandler {
            public void onItemClick(DataBrandGenre.Brand item) {
                // Choosing no limit clears both brand and genre in the sift entity and confirms at
                // once, without opening the genre list.
                if ("BRAND_NO_LIMIT".equals(item.getId())) {
                    setSelectedPosition(-1);
                    mBinding.cvGenreList.setVisibility(INVISIBLE);
                    SiftEntity siftEntity = iSearchOperation.getSiftEntity();
                    siftEntity.setSelectBrand(null);
                    siftEntity.setSelectGenre(null);
                    confirmSift();
                    return;
                }
                // The position comes from indexOf, which uses equals, so it is the first row equal
                // to the item.
                setSelectedPosition(getData().indexOf(item));
                // Tapping the brand whose genres are already loaded only reshows the panel and
                // keeps its scroll position; a different brand reloads the genres and scrolls to
                // the top.
                if (mGenreList != item.getModules()) {
                    mGenreList = item.getModules();
                    mGenreAdapter.setBrand(item);
                    mGenreAdapter.setNewData(mGenreList);
                    mGenreLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                mBinding.cvGenreList.setVisibility(VISIBLE);
            }
        }
    }

    public class BrandHotAdapter extends BaseBindingQuickAdapter<DataBrandGenre.Brand, AdapterSiftBrandHotAdapterBinding> {

        private ClickHandler mClickHandler;

        BrandHotAdapter() {
            // Uses the same list object as the header check in BrandAdapter, so the grid shows
            // exactly the brands that decided whether the header exists.
            super(R.layout.adapter_sift_brand_hot_adapter, mBrandHotList);
            mClickHandler = new ClickHandler();
        }

        @Override
        protected void onBindingCreated(AdapterSiftBrandHotAdapterBinding binding) {
            binding.setHandler(mClickHandler);
        }

        @Override
        protected void convert(AdapterSiftBrandHotAdapterBinding binding, int position) {
            DataBrandGenre.Brand item = getData().get(position);
            binding.setBrand(item);
            GlideApp.with(PopDown4BrandView.this).load(item.getImgUrl()).placeholder(R.drawable.ic_car_wide).into(binding.ivBrand);
            binding.executePendingBindings();
        }

        public class ClickHandler {
            public void onItemClick(DataBrandGenre.Brand item) {
                // A hot brand is not a row in the brand list, so any row highlight is cleared
                // before its genres are shown.
                mBrandAdapter.setSelectedPosition(-1);
                if (mGenreList != item.getModules()) {
                    mGenreList = item.getModules();
                    mGenreAdapter.setBrand(item);
                    mGenreAdapter.setNewData(mGenreList);
                    mGenreLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                mBinding.cvGenreList.setVisibility(VISIBLE);
            }
        }
    }

    public class GenreAdapter extends BaseBindingQuickAdapter<DataBrandGenre.Genre, AdapterSiftGenreBinding> {

        private ClickHandler mClickHandler;
        /**
         * Null until setBrand is called; every path that makes the genre list visible calls
         * setBrand first, which the click handler depends on.
         */
        private DataBrandGenre.Brand mBrand;
        private AdapterSiftGenreBrandBinding mBrandBinding;

        GenreAdapter() {
            super(R.layout.adapter_sift_genre);
            mBrandBinding = DataBindingUtil.inflate(LayoutInflater.from(PopDown4BrandView.this.getContext()), R.layout.adapter_sift_genre_brand, null, false);
            // The header is inflated once and reused; setBrand only updates its image and text for
            // each new brand.
            addHeaderView(mBrandBinding.getRoot());
            mClickHandler = new ClickHandler();
        }

        void setBrand(DataBrandGenre.Brand brand) {
            mBrand = brand;
            GlideApp.with(PopDown4BrandView.this.getContext()).load(mBrand.getImgUrl()).placeholder(R.drawable.ic_car_wide).into(mBrandBinding.ivSelectBrand);
            mBrandBinding.tvSelectBrand.setText(mBrand.getValue());
        }

        @Override
        protected void onBindingCreated(AdapterSiftGenreBinding binding) {
            binding.setHandler(mClickHandler);
        }

        @Override
        protected void convert(AdapterSiftGenreBinding binding, int position) {
            DataBrandGenre.Genre item = getData().get(position);
            // The no-limit genre row has no arrow.
            if ("GENRE_NO_LIMIT".equals(item.getId())) {
                binding.ivArrow.setVisibility(GONE);
            } else {
                binding.ivArrow.setVisibility(VISIBLE);
            }
            binding.setGenre(item);
            binding.executePendingBindings();
        }

        public class ClickHandler {
            public void onItemClick(DataBrandGenre.Genre item) {
                SiftEntity siftEntity = iSearchOperation.getSiftEntity();
                siftEntity.setSelectBrand(new SiftEntity.SelectVehicle(mBrand.getId(), mBrand.getValue(), 0));
                // Picking the no-limit genre stores only the brand and leaves the genre null.
                if (!"GENRE_NO_LIMIT".equals(item.getId())) {
                    siftEntity.setSelectGenre(new SiftEntity.SelectVehicle(item.getId(), item.getValue(), 0));
                } else {
                    siftEntity.setSelectGenre(null);
                }
                confirmSift();
            }
        }
    }
}
