/*
 * Renders a read-only evaluation passed in as a serializable fragment argument. onCreate reads the
 * argument into mData, onCreateView inflates the data-bound layout into mBinding, and
 * onViewCreated then fills the header, the score block and the extra cells from mData. The
 * addLayout helpers inflate child rows into the two flow layouts, and showComment writes one
 * comment into fixed views.
 */
package com.alvotra.android.order_detail.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.alvotra.android.order_detail.R
import com.alvotra.android.order_detail.databinding.FragmentMyEvaluateBinding
import com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.fragment.BaseFragment

class MyEvaluateFragment : BaseFragment() {

    companion object {

        /**
         * Argument key under which the caller must put a DataEvaluateShow.EvaluateOther; a value
         * of any other type is read as null.
         */
        const val EVALUATE_DATA = "data"
    }

    private lateinit var mBinding: FragmentMyEvaluateBinding
    /**
     * Null when the argument is missing or of the wrong type, in which case onViewCreated fills
     * nothing and the layout shows only what it was inflated with.
     */
    private var mData: DataEvaluateShow.EvaluateOther? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast means a bad argument ends as a null mData here rather than a crash.
        mData = arguments?.getSerializable(EVALUATE_DATA) as? DataEvaluateShow.EvaluateOther
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // mBinding is lateinit and is set only here, so onViewCreated and the helpers must not run
        // before onCreateView.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_my_evaluate, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only one of the two header layouts is filled; the other is made INVISIBLE, which hides
        // it while keeping its space.
        mData?.header?.let {
            // isRound == 1: user header with round avatar, otherwise car header
            if (it.isRound == 1) {
                GlideApp.with(this)
                    .load(it.avatar)
                    .imgAvatar()
                    .into(mBinding.ivUser)
                mBinding.tvUser.text = it.title

                // In the round-avatar case the car image and both car texts are hidden.
                mBinding.ivCar.visibility = View.INVISIBLE
                mBinding.tvCar.visibility = View.INVISIBLE
                mBinding.tvCarOwner.visibility = View.INVISIBLE
            } else {
                GlideApp.with(this)
                    .load(it.avatar)
                    .imageWithCorner(4f)
                    .thumbnail(Glide.with(this)
                        .load(R.drawable.ic_car_wide))
                    .imageWithCorner(4f)
                    .into(mBinding.ivCar)
                mBinding.tvCar.text = it.title
                mBinding.tvCarOwner.text = it.subTitle

                // In the car case only the user avatar and user name are hidden.
                mBinding.ivUser.visibility = View.INVISIBLE
                mBinding.tvUser.visibility = View.INVISIBLE
            }
        }

        // All of the steps below depend on the first cell having at least one star; an empty list,
        // or a first cell with null or empty stars, also skips every later cell.
        mData?.cells?.let { list ->
            if (list.size > 0) {
                list[0].stars?.let {
                    if (it.size > 0) {
                        val starAndLabelBinding = mBinding.layoutStarAndLabel
                        val star =
                            it[0]

                        // Only the first star of the first cell is used: for count 4, the score
                        // reads "4" and the rating bar is set to 4.0.
                        starAndLabelBinding.tvScore.text = star.count.toString()
                        starAndLabelBinding.tvTip.text = star.tip
                        starAndLabelBinding.starRating.rating = star.count.toFloat()

                        // The loop below only handles the cells after the first; mData's list is
                        // left whole, as a recreated view runs this block again.
                        list.drop(1).forEach { cell ->
                            addLayoutStars(starAndLabelBinding, cell.stars)
                            addLayoutLabels(starAndLabelBinding, cell.labels)
                            showComment(cell.comment)
                        }

                        // The labels come only from the later cells, so if none of them has labels
                        // the label area is removed from the layout; the stars area is left as it
                        // is.
                        if (starAndLabelBinding.flowLayoutLabels.childCount == 0) {
                            starAndLabelBinding.flowLayoutLabels.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加 labels view
     * @param starAndLabelBinding Binding
     * @param labels List
     */
    private fun addLayoutLabels(starAndLabelBinding: LayoutEvaluateStarAndLabelBinding,
                                labels: List<String>?) {
        // A null list adds nothing; each label gets its own TextView, inflated without attaching
        // so that addView places it.
        labels?.forEach { label ->
            val childView =
                layoutInflater.inflate(R.layout.layout_evaluate_header_labels,
                    starAndLabelBinding.flowLayoutLabels,
                    false) as TextView

            childView.text = label

            starAndLabelBinding.flowLayoutLabels.addView(childView)
        }
    }

    /**
     * 添加 stars view
     * @param starAndLabelBinding Binding
     * @param stars List
     */
    private fun addLayoutStars(starAndLabelBinding: LayoutEvaluateStarAndLabelBinding,
                               stars: List<DataEvaluatePrepare.ModuleStar>?) {
        // Each star becomes one row with its title and its count as text, appended after any rows
        // from earlier cells.
        stars?.forEach { star ->
            val childView =
                layoutInflater.inflate(R.layout.layout_evaluate_header_stars,
                    starAndLabelBinding.flowLayoutStars,
                    false)

            // The !! throws if the row layout has no view with this id.
            childView.findViewById<TextView>(R.id.tv_title)!!.text = star.starTitle
            childView.findViewById<TextView>(R.id.tv_count)!!.text = star.count.toString()

            starAndLabelBinding.flowLayoutStars.addView(childView)

        }
    }


    private fun showComment(comment: DataEvaluateShow.ModuleComment?) {
        // Each call writes to the same avatar, name, date and content views, so when several cells
        // have comments the last non-null one is what shows.
        comment?.run {
            GlideApp.with(this@MyEvaluateFragment)
                .load(avatar)
                .imgAvatar()
                .into(mBinding.ivAvatar)
            mBinding.tvName.text = displayname
            mBinding.tvDate.text = ctime
            mBinding.tvContent.text = content
        }
    }

}
