/*
 * Shows a two-pane picker of brands and their genres, with a letter sidebar that scrolls the brand
 * list. Brand data, the letter-to-row map and the sidebar letters are read once from SiftFactory
 * at construction. setSelectItem holds the current brand and genre, refills the genre pane from
 * the chosen brand's modules and redraws both lists. The adapters' click handlers either call
 * setSelectItem again or write the choice into the container's SiftEntity and call confirmSift. A
 * letter touch shows an overlay, and OverLayThread hides it one second after the last touch.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvotra.android.GlideApp
import com.alvotra.android.R
import com.alvotra.android.manager.SiftFactory
import com.alvotra.common.model.DataBrandGenre
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.util.ResourceUtil
import com.alvotra.android.util.Utils
import com.alvotra.common.view.widget.LetterView

import kotlinx.android.synthetic.main.widget_pop_down_brand.view.*

class PopDownBrandView(context: Context, attrs: AttributeSet?)
    : BasePopDown(context, attrs), View.OnClickListener {

    // Used when the view is built in code, so no XML attributes are passed.
    @JvmOverloads constructor(context: Context) : this(context, null)

    // Row order in this list is what SelectVehicle.index and the values of mIndexMap refer to.
    private var mBrandList: List<DataBrandGenre.Brand> = ArrayList()
    // The same list instance is cleared and refilled, so GenreAdapter sees new genres after
    // notifyDataSetChanged without being rebound.
    private var mGenreList: MutableList<DataBrandGenre.Genre> = ArrayList()
    // Maps a sidebar letter to the brand row where that letter's group starts.
    private var mIndexMap: Map<String, Int> = LinkedHashMap()
    private val mBrandAdapter = BrandAdapter()
    private val mGenreAdapter = GenreAdapter()
    // The brand is matched by row index and the genre by id, as the two getView methods show.
    private var mSelectBrand: SiftEntity.SelectVehicle? = null
    private var mSelectGenre: SiftEntity.SelectVehicle? = null

    private var overLayThread: OverLayThread? = null

    // initView must run first, because initListener and initData use the views it inflates.
    init {
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        // The layout is inflated into this view, so the synthetic view accessors used below
        // resolve against it.
        LayoutInflater.from(mContext).inflate(R.layout.widget_pop_down_brand, this)

        brand_list.dividerHeight = 0
        // The brand pane takes 40% of screen width, e.g. 432 px on a 1080 px screen.
        brand_list.layoutParams.width = (Utils.getScreenWidth() * 0.4).toInt()

        genre_list.dividerHeight = 0

        (overlay_text.layoutParams as RelativeLayout.LayoutParams)
                .leftMargin = (Utils.getScreenWidth() * 0.2 - Utils.dip2px(26f)).toInt()

        letter_view.setTextColorSize(R.color.startred, 10)

        overLayThread = OverLayThread(overlay_text)
    }

    private fun initListener() {
        layout_close_up.setOnClickListener(this)

        letter_view.setOnTouchingLetterChangedListener( object : LetterView.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                if (mBrandAdapter == null) return

                // The touched letter must be a key of mIndexMap; the !! throws otherwise.
                val pos = mIndexMap[s]!!
                // A row beyond the adapter's count is ignored, so no scroll and no overlay happen.
                if (pos < mBrandAdapter.count) {
                    brand_list.setSelection(pos)
                    overlay_text.text = s
                    overlay_text.visibility = View.VISIBLE

                    // Removing the pending hide before posting again restarts the one-second
                    // timer. The overlay stays visible while the finger slides across letters and
                    // disappears one second after the last change.
                    handler.removeCallbacks(overLayThread)
                    handler.postDelayed(overLayThread, 1000)
                }
            }
        })
    }

    private fun initData() {
        mBrandList = SiftFactory.getInstance().getDataBrandGenre()
        mIndexMap = SiftFactory.getInstance().getBrandIndexMap()
        letter_view.setLetters(SiftFactory.getInstance().getBrandLetterArray())

        brand_list.adapter = mBrandAdapter
        genre_list.adapter = mGenreAdapter
    }

    // When selectBrand is null, row 1 of mBrandList becomes the default brand with index 1. This
    // needs at least two brands.
    fun setSelectItem(selectBrand: SiftEntity.SelectVehicle?, selectGenre: SiftEntity.SelectVehicle?, needLocate: Boolean) {

        mSelectBrand = selectBrand
        mSelectGenre = selectGenre

        // Records whether the brand was defaulted, so the brand list is not scrolled to the
        // default row.
        val isFirst = mSelectBrand == null

        if (mSelectBrand == null) {
            mSelectBrand = SiftEntity.SelectVehicle(mBrandList[1].id, mBrandList[1].value, 1)
        }

        mGenreList.clear()
        // The genre pane always shows the modules of the brand at the selected row.
        mGenreList.addAll(mBrandList[mSelectBrand!!.index].modules)
        mBrandAdapter.notifyDataSetChanged()
        mGenreAdapter.notifyDataSetChanged()

        // Scrolling happens only when the caller asks for it and gave a real brand.
        if (needLocate && !isFirst) {
            if (mSelectBrand!!.index < mBrandList.size) {
                brand_list.setSelection(mSelectBrand!!.index)
            }
        }

        if (needLocate && mSelectGenre != null) {
            // An index past the end of the new genre list is not scrolled to.
            if (mSelectGenre!!.index < mGenreList.size) {
                genre_list.setSelection(mSelectGenre!!.index)
            }
        }
    }

    // Only the close area is handled; other ids are ignored.
    override fun onClick(v: View) {
        when(v.id) {
            R.id.layout_close_up -> {
                if (mOnDialogContainer != null) {
                    mOnDialogContainer!!.hideDialogContainer()
                }
            }
        }
    }

    // This is a Runnable posted to the view's handler, not a thread. It runs on the handler's
    // thread and only hides the overlay.
    class OverLayThread(private val overLay: TextView) : Runnable {
        override fun run() {
            overLay.visibility = View.GONE
        }
    }

    inner class BrandAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return if (mBrandList == null) 0 else mBrandList.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycled rows keep their child views in the tag's ViewHolder, so they are looked up only
         * when a row is first inflated.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_brand, null)
                holder.tvBrand = view.findViewById(R.id.adapter_tv_brand)
                holder.tvLetter = view.findViewById(R.id.adapter_brand_letter)
                holder.imgBrand = view.findViewById(R.id.adapter_img_brand)
                holder.layoutClickArea = view.findViewById(R.id.adapter_click_area)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }

            val brand = mBrandList[position]

            // The letter header appears only on the first brand of each group. The group whose
            // letter equals the hot string is shown with the hot-vehicle label instead.
            if (brand.isFirstBrand) {
                holder.tvLetter!!.visibility = View.VISIBLE
                holder.tvLetter!!.text = if (ResourceUtil.getString(R.string.hot) == brand.letter) ResourceUtil.getString(R.string.hot_vehicle) else brand.letter
            } else {
                holder.tvLetter!!.visibility = View.GONE
            }

            // The BRAND_NO_LIMIT row uses a local icon instead of a loaded image.
            if ("BRAND_NO_LIMIT" == brand.id) {
                holder.imgBrand!!.setImageResource(R.drawable.ic_brand_all)
            } else {
                GlideApp.with(mContext!!).load(brand.imgUrl).into(holder.imgBrand!!)
            }
            holder.tvBrand!!.text = brand.value

            // The selected brand is highlighted white and all others get the bg color.
            val isSelected = mSelectBrand != null && mSelectBrand!!.index == position
            holder.layoutClickArea!!.setBackgroundColor(ContextCompat.getColor(mContext!!, if (isSelected) R.color.white else R.color.bg))
            holder.layoutClickArea!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Choosing no-limit clears both brand and genre in the SiftEntity and confirms
                    // at once.
                    if ("BRAND_NO_LIMIT" == brand.id) {
                        val siftEntity = mOnDialogContainer?.getSiftEntity()
                        siftEntity?.selectBrand = null
                        siftEntity?.selectGenre = null

                        confirmSift()
                        return
                    }

                    // Picking a different brand only refreshes the genre pane, with no genre
                    // selected and no scroll. Nothing is written to the SiftEntity until a genre
                    // is tapped, and tapping the already selected brand does nothing.
                    if (mSelectBrand != null && mSelectBrand!!.index != position) {
                        setSelectItem(SiftEntity.SelectVehicle(brand.id, brand.value, position), null, false)
                    }
                }
            })

            return view
        }

        inner class ViewHolder {
            var tvBrand: TextView? = null
            var tvLetter: TextView? = null
            var imgBrand: ImageView? = null
            var layoutClickArea: View? = null
        }
    }

    inner class GenreAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return if (mGenreList == null) 0 else mGenreList.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_genre, null)
                holder.tvGenre = view.findViewById(R.id.adapter_tv_genre)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }

            val genre = mGenreList[position]

            holder.tvGenre!!.text = genre.value

            // The genre is matched by id, not position. Its colors are the reverse of the brand
            // pane: the selected genre gets bg and the others get white.
            val isSelected = mSelectGenre != null && genre.id == mSelectGenre!!.id
            holder.tvGenre!!.setBackgroundColor(ContextCompat.getColor(mContext!!, if (isSelected) R.color.bg else R.color.white))
            holder.tvGenre!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Tapping a genre commits the current brand together with the genre and
                    // confirms. GENRE_NO_LIMIT stores the brand with a null genre.
                    val siftEntity = mOnDialogContainer?.getSiftEntity()
                    siftEntity?.selectBrand = mSelectBrand
                    if ("GENRE_NO_LIMIT" != genre.id) {
                        siftEntity?.selectGenre = SiftEntity.SelectVehicle(genre.id, genre.value, position)
                    } else {
                        siftEntity?.selectGenre = null
                    }

                    confirmSift()
                }
            })

            return view
        }

        inner class ViewHolder {
            var tvGenre: TextView? = null
        }
    }

}
