/*
 * Shows a user's profile page: it fetches the profile for the injected user id, builds a header
 * from the returned modules, and can page reviews into the list below that header. requestData
 * drives the flow: on success it stores the result in mData and calls bindData, which reads
 * modules through findModuleByType and may start requestComments at page 0. Later review pages
 * come from onLoadMoreRequested. mShowStatus 1 selects the own-profile view (progress, edit,
 * logout, avatar upload); other values show review labels instead. An avatar upload or a
 * successful edit calls requestData again, which rebinds the same header view.
 */
package com.alvotra.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing.model.entity.BaseMedia
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.ImpDefaultUserOp
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.databinding.ActivityUserCenterBinding
import com.alvotra.android.mine.databinding.LayoutUserCenterHeaderBinding
import com.alvotra.android.mine.model.DataCommentsFrom
import com.alvotra.android.mine.view.adapter.UserCenterAdapter
import com.alvotra.android.mine.view.adapter.UserCenterCertAdapter
import com.alvotra.android.mine.view.adapter.UserCenterExperienceModelAdapter
import com.alvotra.android.mine.view.adapter.UserCenterShareCarAdapter
import com.alvotra.android.mine.view.widget.UserCenterCertLayoutManager
import com.alvotra.common.RxBusConstant
import com.alvotra.common.constant.Constants
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.model.DataAttachmentImage
import com.alvotra.common.model.DataUserInfo
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.BitmapHelper
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.dialog.CommonTextDialog
import com.alvotra.common.view.widget.SkeletonLayout

import java.io.File
import java.io.Serializable

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * Implements the adapter's load-more callback; requestComments registers this activity as the
 * listener only once a first page reports more data.
 */
class UserCenterActivity : BaseImgSelectActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled from extra_show_status; 1 means the own profile, and in the other branch 2 picks one
     * review heading while any other value picks the second.
     */
    @JvmField
    var mShowStatus: Int = 0

    /**
     * Filled from extra_user_id; onCreate closes the screen when it is empty, and it is sent with
     * the profile, review and same-owner car requests.
     */
    @JvmField
    var mUserId: String? = null

    @JvmField
    var mAnchor: String? = null // 跳转锚点

    /**
     * Built on first use, which is a certificate click that hands the certificate's baseOp to it.
     */
    private val mImpDefaultUserOp: ImpDefaultUserOp by lazy {
        ImpDefaultUserOp(this)
    }

    internal lateinit var mBinding: ActivityUserCenterBinding
    /**
     * Running sum of every scroll delta, used to fade the toolbar; requestData clears the toolbar
     * background but leaves this sum unchanged.
     */
    internal var mRecyclerViewScrollY: Int = 0
    /**
     * Assigned only in requestData's success callback, just before bindData; reading it before the
     * first success throws because it is lateinit.
     */
    private lateinit var mData: DataUserInfo
    private lateinit var mAdapter: UserCenterAdapter
    /**
     * Number of review pages added so far: bindData resets it to 0, and it grows only after a
     * non-empty page, so onLoadMoreRequested asks for the next index.
     */
    private var mCurrentCommentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the check below, because the injection is what fills mUserId from the
        // intent.
        ARouter.getInstance().inject(this)
        if (Utils.isEmpty(mUserId)) {
            finish()
            return
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_center)
        mBinding.ivBack.setOnClickListener { finish() }
        // The error view's retry button repeats the whole profile request.
        mBinding.skeletonLayout.errorRetryListener = View.OnClickListener { requestData() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = UserCenterAdapter()
        mBinding.recyclerView.adapter = mAdapter
        // Fades the toolbar in as the list scrolls, from transparent at the top to a black of
        // alpha 153 (60%) once the scroll passes the toolbar height.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mRecyclerViewScrollY += dy
                // A negative sum or one beyond the toolbar height takes the full alpha of 153.
                if (mRecyclerViewScrollY < 0 || mRecyclerViewScrollY > mBinding.flToolBar.height) {
                    mBinding.flToolBar.setBackgroundColor(Color.argb(153, 0, 0, 0))
                } else {
                    // Linear in between: toolbar height 200 and sum 100 give 153 * 0.5 = 76.5,
                    // drawn with alpha 76; with height 0 and sum 0 the division is NaN, which
                    // toInt turns into 0.
                    val alpha: Float = 153 * (mRecyclerViewScrollY / mBinding.flToolBar.height.toFloat())
                    mBinding.flToolBar.setBackgroundColor(Color.argb(alpha.toInt(), 0, 0, 0))
                }
            }
        })
        requestData()
    }

    internal fun requestData() {
        // hideState after showLoading clears an error state left by an earlier failure.
        mBinding.skeletonLayout.showLoading()
        mBinding.skeletonLayout.hideState()
        RXLifeCycleUtil.request(MineRequest.getInstance().info(mUserId, mShowStatus), this, object : RXLifeCycleUtil.RequestCallback3<DataUserInfo> {
            override fun onSuccess(data: DataUserInfo) {
                mBinding.skeletonLayout.hideLoading()
                // Removes the scroll tint so the fresh header is shown clear; the listener applies
                // the tint again on the next scroll.
                mBinding.flToolBar.background = null
                // mData must be set before bindData, which reads it throughout.
                mData = data
                bindData()
            }

            override fun onFail(code: Int, message: String) {
                mBinding.skeletonLayout.hideLoading()
                // Shows the error state with the server message; its retry button calls
                // requestData.
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR)
                mBinding.skeletonLayout.errorText = message
                ToastUtil.show(message)
            }
        })
    }

    override fun onLoadMoreRequested() {
        // Asks for the page after the last one that added rows.
        requestComments(mCurrentCommentPage + 1)
    }

    /**
     * Returns the first module whose type equals the given string, scanning in list order; null
     * when none matches or the list is empty.
     */
    private fun findModuleByType(type: String): DataUserInfo.UserModule? {
        for (module in mData.modules) {
            if (type == module.type) {
                return module
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // Clears the review rows from an earlier bind; the header view is kept and filled again
        // below.
        mAdapter.setNewData(null)
        val headerBinding: LayoutUserCenterHeaderBinding
        // The header is inflated once; on later binds the first header child is the root added
        // here, so its binding is fetched rather than adding a second header.
        if (mAdapter.headerLayoutCount == 0) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_user_center_header, null, false)
            mAdapter.addHeaderView(headerBinding.root)
        } else {
            headerBinding = DataBindingUtil.getBinding(mAdapter.headerLayout.getChildAt(0))!!
        }
        val header = mData.header
        if (header != null) {
            // The same avatar URL loads twice: into the round avatar here, and as a blurred,
            // center-cropped background darkened by a half-transparent black filter, with
            // bg_user_center as the thumbnail while it loads.
            GlideApp.with(this)
                    .load(header.getAvatarImg())
                    .imgAvatar()
                    .into(headerBinding.ivAvatar)
            GlideApp.with(this)
                    .load(header.getAvatarImg())
                    .thumbnail(GlideApp.with(this).load(R.drawable.bg_user_center).centerCrop())
                    .transform(BlurTransformation(10), CenterCrop(), ColorFilterTransformation(Color.parseColor("#7F000000")))
                    .into(headerBinding.ivAvatarBg)
            headerBinding.tvName.setText(header.userName)
            // Own profile only: progress shows while below 100, e.g. 80 shows the text with 80%
            // and sets the bar to 80; the edit button shows too.
            if (mShowStatus == 1) {
                if (header.getProgress() >= 100) {
                    headerBinding.tvProgress.visibility = View.GONE
                    headerBinding.pbProgress.visibility = View.GONE
                } else {
                    headerBinding.tvProgress.visibility = View.VISIBLE
                    headerBinding.pbProgress.visibility = View.VISIBLE
                    headerBinding.tvProgress.text = "资料完成度" + header.getProgress() + "%"
                    headerBinding.pbProgress.progress = header.getProgress()
                }
                headerBinding.btnEdit.visibility = View.VISIBLE
            } else {
                headerBinding.tvProgress.visibility = View.GONE
                headerBinding.pbProgress.visibility = View.GONE
                headerBinding.btnEdit.visibility = View.GONE
            }
            // The credit level text is shown only when the server sends a non-empty one.
            if (TextUtils.isEmpty(header.creditLevelText)) {
                headerBinding.tvLevel.visibility = View.GONE
            } else {
                headerBinding.tvLevel.visibility = View.VISIBLE
                headerBinding.tvLevel.text = header.creditLevelText
            }
            if (!TextUtils.isEmpty(header.vipLevel)) {
                // On the own profile the VIP badge is hidden while the current role is owner;
                // otherwise each known level string picks its icon and an unknown one hides the
                // badge.
                if (mShowStatus == 1 && UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_OWNER) {
                    headerBinding.ivVip.visibility = View.GONE
                } else {
                    headerBinding.ivVip.visibility = View.VISIBLE
                    when (header.vipLevel) {
                        "newbie" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_newbie)
                        "pending" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_pending)
                        "rejected" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_rejected)
                        "0" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_0)
                        "1" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_1)
                        "2" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_2)
                        "3" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_3)
                        "4" -> headerBinding.ivVip.setImageResource(R.drawable.ic_vip_4)
                        else -> headerBinding.ivVip.visibility = View.GONE
                    }
                }
            } else {
                headerBinding.ivVip.visibility = View.GONE
            }
            // The row holding the level and badge shows when either of them is visible and hides
            // only when both are gone.
            if (headerBinding.tvLevel.visibility == View.GONE) {
                if (headerBinding.ivVip.visibility == View.GONE) {
                    headerBinding.llImg.visibility = View.GONE
                } else {
                    headerBinding.llImg.visibility = View.VISIBLE
                }
            } else {
                headerBinding.llImg.visibility = View.VISIBLE
            }
            headerBinding.ivAvatar.setOnClickListener(View.OnClickListener {
                // On the own profile a tap opens a 1:1 cropped picker, straight away when there is
                // no avatar, or through the view-and-select dialog when there is one; for other
                // users it opens the one avatar in ViewPhotoActivity, and does nothing without an
                // avatar.
                if (mShowStatus == 1) {
                    setNeedCrop(true, 1, 1)
                    if (Utils.isEmpty(header.getAvatarImg())) {
                        toImgSelect()
                    } else {
                        showViewAndSelectDialog(header.getAvatarImg())
                    }
                } else {
                    if (Utils.isEmpty(header.getAvatarImg())) {
                        return@OnClickListener
                    }
                    val list: MutableList<String?> = ArrayList()
                    list.add(header.getAvatarImg())
                    val intent = Intent(this@UserCenterActivity, ViewPhotoActivity::class.java)
                    // The cast picks the Serializable overload of putExtra; ArrayList is
                    // Serializable.
                    intent.putExtra("IMAGES", list as Serializable)
                    startActivity(intent)
                }
            })
            // The result comes back through onActivityResult with REQUEST_CODE_EDIT.
            headerBinding.btnEdit.setOnClickListener { startActivityForResult(Intent(this@UserCenterActivity, UserInfoEditActivity::class.java), REQUEST_CODE_EDIT) }
        } else {
            // Without header data only the default background is loaded; the name, badges and
            // buttons are left as they are.
            GlideApp.with(this)
                    .load(R.drawable.bg_user_center)
                    .centerCrop()
                    .into(headerBinding.ivAvatarBg)
        }
        // Clearing and hiding first keeps a rebind from duplicating tags and leaves sections
        // hidden when their data is missing.
        headerBinding.flBaseInfo.removeAllViews()
        headerBinding.flInterest.removeAllViews()
        val baseInfo: DataUserInfo.UserBaseInfo? = findModuleByType("base_info")?.baseInfo
        headerBinding.tvBaseInfoText.visibility = View.GONE
        headerBinding.flBaseInfo.visibility = View.GONE
        headerBinding.tvInterest.visibility = View.GONE
        headerBinding.flInterest.visibility = View.GONE
        // The first info value is split on single spaces and blank pieces are dropped, so "tall
        // calm" gives the two tags "tall" and "calm".
        baseInfo?.infos?.firstOrNull()?.value?.split(" ")?.filter { it.isNotBlank() }?.forEach {
            val tv = LayoutInflater.from(this).inflate(R.layout.layout_user_center_flow_layout_item_base_info, headerBinding.flBaseInfo, false) as TextView
            tv.text = it
            headerBinding.flBaseInfo.addView(tv)
        }
        // The title and tag box show only when at least one tag was added.
        if (headerBinding.flBaseInfo.childCount > 0) {
            headerBinding.tvBaseInfoText.visibility = View.VISIBLE
            headerBinding.flBaseInfo.visibility = View.VISIBLE
        }
        // The second info value fills the interest tags; getOrNull leaves them hidden when only
        // one info entry exists.
        baseInfo?.infos?.getOrNull(1)?.value?.split(" ")?.filter { it.isNotBlank() }?.forEach {
            val tv = LayoutInflater.from(this).inflate(R.layout.layout_user_center_flow_layout_item_base_info, headerBinding.flInterest, false) as TextView
            tv.text = it
            headerBinding.flInterest.addView(tv)
        }
        if (headerBinding.flInterest.childCount > 0) {
            headerBinding.tvInterest.visibility = View.VISIBLE
            headerBinding.flInterest.visibility = View.VISIBLE
        }
        headerBinding.tvAboutMe.text = baseInfo?.aboutMe
        // The about-me icon and text hide together when the text is null or empty.
        if (TextUtils.isEmpty(baseInfo?.aboutMe)) {
            headerBinding.ivAboutMe.visibility = View.GONE
            headerBinding.tvAboutMe.visibility = View.GONE
        } else {
            headerBinding.ivAboutMe.visibility = View.VISIBLE
            headerBinding.tvAboutMe.visibility = View.VISIBLE
        }
        val certificates: List<DataUserInfo.UserCert?>? = findModuleByType("certificates")?.certificates
        if (certificates.isNullOrEmpty()) {
            headerBinding.tvCertText.visibility = View.GONE
            headerBinding.rvCert.visibility = View.GONE
        } else {
            headerBinding.tvCertText.visibility = View.VISIBLE
            headerBinding.rvCert.visibility = View.VISIBLE
            // The layout manager is told whether there are more than three certificates, e.g. true
            // for four.
            headerBinding.rvCert.layoutManager = UserCenterCertLayoutManager(this, certificates.size > 3)
            val certAdapter = UserCenterCertAdapter()
            headerBinding.rvCert.adapter = certAdapter
            certAdapter.setOnItemClickListener { _, _, position ->
                val userCert = certificates[position]
                if (userCert?.baseOp != null) {
                    mImpDefaultUserOp.operateByType(userCert.baseOp)
                }
            }
            certAdapter.setNewData(certificates)
        }
        val shareRecord: List<DataUserInfo.UserQuota?>? = findModuleByType("owner_quotas")?.quotas
        // Needs at least three quotas, and the first three fill the three fields in order; two
        // quotas hide the whole section.
        if (shareRecord.isNullOrEmpty() || shareRecord.size < 3) {
            headerBinding.tvShareRecord.visibility = View.GONE
            headerBinding.clShareRecord.visibility = View.GONE
        } else {
            headerBinding.tvShareRecord.visibility = View.VISIBLE
            headerBinding.clShareRecord.visibility = View.VISIBLE
            headerBinding.tvOrderRate.text = shareRecord[0]?.cnt
            headerBinding.tvHistoryOrder.text = shareRecord[1]?.cnt
            headerBinding.tvTakeTime.text = shareRecord[2]?.cnt
        }
        val shareCar: List<DataUserInfo.UserMedal?>? = findModuleByType("owner_cars")?.getCars()
        if (shareCar.isNullOrEmpty()) {
            headerBinding.flShareCar.visibility = View.GONE
            headerBinding.rvShareCar.visibility = View.GONE
        } else {
            headerBinding.flShareCar.visibility = View.VISIBLE
            headerBinding.rvShareCar.visibility = View.VISIBLE

            // Opens the car list filtered to cars with the same owner, keyed by the user id.
            headerBinding.ivShareCarMore.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, HistoryCarActivity::class.java)
                intent.putExtra("extra_list_type", "type_same_owner")
                intent.putExtra("extra_list_type_id", mUserId)
                startActivity(intent)
            }

            headerBinding.rvShareCar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val shareCarAdapter = UserCenterShareCarAdapter()
            headerBinding.rvShareCar.adapter = shareCarAdapter
            // Each car opens the car detail route with that car's id, read by position from the
            // list given to the adapter.
            shareCarAdapter.setOnItemClickListener { _, _, position -> ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", shareCar[position]?.carId).navigation(this@UserCenterActivity) }
            shareCarAdapter.setNewData(shareCar)
        }
        val driverHistory: List<DataUserInfo.UserQuota?>? = findModuleByType("renter_quotas")?.quotas
        // Needs at least four renter quotas, read in order into the four driver fields; fewer hide
        // the section.
        if (driverHistory.isNullOrEmpty() || driverHistory.size < 4) {
            headerBinding.tvDriverHistoryText.visibility = View.GONE
            headerBinding.clDriverHistory.visibility = View.GONE
        } else {
            headerBinding.tvDriverHistoryText.visibility = View.VISIBLE
            headerBinding.clDriverHistory.visibility = View.VISIBLE
            headerBinding.tvDriverTime.text = driverHistory[0]?.cnt
            headerBinding.tvDriverCount.text = driverHistory[1]?.cnt
            headerBinding.tvDriverModel.text = driverHistory[2]?.cnt
            headerBinding.tvDriverScore.text = driverHistory[3]?.cnt
        }
        val experienceModel: List<DataUserInfo.UserLabel?>? = findModuleByType("rent_history")?.labels
        if (experienceModel.isNullOrEmpty()) {
            headerBinding.tvExperienceModelText.visibility = View.GONE
            headerBinding.rvExperienceModel.visibility = View.GONE
        } else {
            headerBinding.tvExperienceModelText.visibility = View.VISIBLE
            headerBinding.rvExperienceModel.visibility = View.VISIBLE
            headerBinding.rvExperienceModel.layoutManager = LinearLayoutManager(this)
            val experienceModelAdapter = UserCenterExperienceModelAdapter()
            headerBinding.rvExperienceModel.adapter = experienceModelAdapter
            experienceModelAdapter.setNewData(experienceModel)
        }
        // The review-label section starts hidden and is shown only in the visitor branch below
        // when labels exist.
        headerBinding.tvCommentText.visibility = View.GONE
        headerBinding.flComment.visibility = View.GONE
        headerBinding.ivCommentMore.visibility = View.GONE

        if (mShowStatus == 1) {
            headerBinding.btnLogout.visibility = View.VISIBLE
            // The button is shown on the own profile, but a tap does nothing unless a user is
            // logged in.
            headerBinding.btnLogout.setOnClickListener {
                if (UserInfoController.get().user != null) {
                    CommonTextDialog(this@UserCenterActivity)
                            .setTitleTxt("提示")
                            .setContentTxt("确认退出登录")
                            .setBtnOkText("是")
                            .setBtnOkListener {
                                // The role is read after clearAndLogout; unless it is renter, it
                                // is set to 0 and the change is broadcast, then a user sync event
                                // is sent and the screen closes.
                                UserInfoController.get().clearAndLogout()
                                if (UserInfoController.get().getCurrentRole() != RxBusConstant.ROLE_RENTER) {
                                    UserInfoController.get().setCurrentRole(0)
                                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ROLE_CHANGED, 0)
                                }
                                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_SYNC_USER_ME, null)
                                finish()
                            }
                            .setBtnCancelText("否")
                            .show()
                }
            }
        } else {
            headerBinding.btnLogout.visibility = View.GONE
            val labels: List<DataUserInfo.UserLabel?>? = findModuleByType("review_labels")?.labels
            if (!labels.isNullOrEmpty()) {
                for (label in labels) {
                    val tv = LayoutInflater.from(this).inflate(R.layout.layout_user_center_flow_layout_item_label, headerBinding.flComment, false) as TextView
                    tv.text = label?.disc
                    // A label shows as selected only when its color string equals "#FF703E"
                    // exactly, case included.
                    tv.isSelected = "#FF703E" == label?.color
                    headerBinding.flComment.addView(tv)
                }
                if (mShowStatus == 2) {
                    headerBinding.tvCommentText.text = "车友评价"
                } else {
                    headerBinding.tvCommentText.text = "车主评价"
                }
                headerBinding.tvCommentText.visibility = View.VISIBLE
                headerBinding.flComment.visibility = View.VISIBLE
                headerBinding.ivCommentMore.visibility = View.GONE
                // Labels are capped at two lines; the check is posted so it runs after layout,
                // when isCutOff reflects the measured lines, and the more icon then removes the
                // cap with -1.
                headerBinding.flComment.setMaxLines(2)
                headerBinding.flComment.post {
                    if (headerBinding.flComment.isCutOff) {
                        headerBinding.ivCommentMore.visibility = View.VISIBLE
                        headerBinding.ivCommentMore.setOnClickListener {
                            headerBinding.flComment.setMaxLines(-1)
                            headerBinding.ivCommentMore.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Reviews load only when the profile's showReviews is 1; the counter is reset so the first
        // page is treated as page 0.
        if (mData.showReviews == 1) {
            mCurrentCommentPage = 0
            requestComments(0)
        }
    }

    private fun requestComments(page: Int) {
        // Loads one page of reviews for mUserId and appends it to the list under the header.
        RXLifeCycleUtil.request(MineRequest.getInstance().renterReviews(page, mUserId), this, object : RXLifeCycleUtil.RequestCallback3<DataCommentsFrom> {
            override fun onSuccess(data: DataCommentsFrom) {
                val list = data.list
                // The load-more listener is registered only on the first page and only when more
                // pages exist, so a one-page result never shows a load-more footer.
                if (mCurrentCommentPage == 0 && data.isHasNext) {
                    mAdapter.setOnLoadMoreListener(this@UserCenterActivity, mBinding.recyclerView)
                }
                // An empty page ends loading without advancing the counter.
                if (Utils.isEmpty(list)) {
                    mAdapter.loadMoreEnd(true)
                    return
                }
                mAdapter.addData(list)
                if (data.isHasNext) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
                // Advanced after the rows are added, so the next onLoadMoreRequested asks for page
                // counter + 1.
                mCurrentCommentPage++
            }

            override fun onFail(code: Int, message: String) {
                // Falls back to a fixed retry message when the server sends none.
                if (Utils.isEmpty(message)) {
                    ToastUtil.show("获取评论信息失败，请重试")
                } else {
                    ToastUtil.show(message)
                }
                // Page 0 is not started from the load-more footer, so only later pages mark the
                // footer as failed.
                if (page != 0) {
                    mAdapter.loadMoreFail()
                }
            }
        })
    }

    override fun onImgSelectCallback(medias: ArrayList<BaseMedia>) {
        // Only the first selected media is used; an empty selection does nothing.
        if (Utils.isEmpty(medias)) {
            return
        }
        val imgPath = medias[0].path
        showProgressDialog(getString(R.string.img_uploading))
        val maxWidth = BaseImgSelectActivity.getUploadPictureSize()
        // Decodes the image scaled down to fit the upload size in both width and height; null is
        // reported as an image too large to use.
        val bitmap = BitmapHelper.getBitmapFromPath(imgPath, maxWidth, maxWidth)
        if (bitmap == null) {
            ToastUtil.show(R.string.img_size_too_large)
            hideProgressDialog()
            return
        }
        // The file name comes from the current time in milliseconds, inside the cache directory.
        val uploadImgPath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg"
        if (BitmapHelper.writeBitmap2File(bitmap, File(uploadImgPath))) {
            RXLifeCycleUtil.request(MineRequest.getInstance().uploadUserAvatar(File(uploadImgPath)), this, object : RXLifeCycleUtil.RequestCallback3<DataAttachmentImage> {
                override fun onSuccess(data: DataAttachmentImage) {
                    hideProgressDialog()
                    ToastUtil.show("上传成功")
                    // Refetches the profile so the header shows the new avatar.
                    requestData()
                }

                override fun onFail(code: Int, message: String) {
                    hideProgressDialog()
                    ToastUtil.show(message)
                }
            })
        } else {
            ToastUtil.show(R.string.img_cannot_save_upload_image)
            hideProgressDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful return from the edit screen refetches the profile; a cancelled edit
        // leaves the page as it is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            requestData()
        }
    }

    companion object {
        /**
         * Ties the edit screen's result to the refresh in onActivityResult.
         */
        private const val REQUEST_CODE_EDIT = 1
    }
}
