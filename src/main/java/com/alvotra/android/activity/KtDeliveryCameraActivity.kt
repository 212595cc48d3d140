/*
 * Steps through four fixed photo positions, showing each title with a position count and its tip,
 * and skips positions already covered. mCurrent is the cursor shared by nextType and the picture
 * callback. onCreate calls nextType once to land on the first open position, and each saved shot
 * records its file path on that position and advances the cursor again. When the cursor runs past
 * the last position, finishWithResult closes the screen, as back press does at any point. The
 * camera starts on resume once permission is held and stops on pause.
 */
package com.alvotra.android.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.alvotra.android.R
import com.alvotra.common.constant.Constants
import com.alvotra.common.db.entity.UploadImageEntity
import com.alvotra.common.utils.BitmapHelper
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.view.activity.BaseActivity
import com.google.android.cameraview.CameraView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_delivery_camera.*
import java.io.File

/**
 * 交车拍照: shoots the delivery photos one position after another. Extra "list": the photos the
 * current step already has; a position whose title is the tag of one of them counts as shot.
 * Result [EXTRA_RESULT]: every position as a [PhotoTypeBean], imageId the path of a new shot or null.
 */
class KtDeliveryCameraActivity : BaseActivity() {

    companion object {
        val EXTRA_RESULT = "extra_result"

        /**
         * FLASH_OPTIONS and FLASH_ICONS are read with the same index, so each entry must stay at
         * the same place in both arrays.
         */
        private val FLASH_OPTIONS = intArrayOf(CameraView.FLASH_AUTO, CameraView.FLASH_ON, CameraView.FLASH_OFF)
        private val FLASH_ICONS = intArrayOf(R.drawable.ic_camera_flash_light_auto,
                R.drawable.ic_camera_flash_light_open, R.drawable.ic_camera_flash_light_close)
    }

    /**
     * Parcelable by hand: writeToParcel and createFromParcel must keep the same order, title, tip,
     * imageId.
     */
    class PhotoTypeBean(val title: String, val tip: String, var imageId: String? = null) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(tip)
            dest.writeString(imageId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PhotoTypeBean> {
                // A null title or tip read back becomes an empty string, while imageId stays
                // nullable.
                override fun createFromParcel(source: Parcel) =
                        PhotoTypeBean(source.readString() ?: "", source.readString() ?: "", source.readString())

                override fun newArray(size: Int) = arrayOfNulls<PhotoTypeBean>(size)
            }
        }
    }

    private lateinit var mTypes: ArrayList<PhotoTypeBean>
    /** Positions the incoming photos already cover; they are skipped. */
    private lateinit var mShotTags: Set<String?>
    /**
     * Starts at -1 so that the first nextType call moves to position 0.
     */
    private var mCurrent = -1
    /**
     * Index into FLASH_OPTIONS; 0 is auto.
     */
    private var mFlash = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_camera)
        // The order of this list is the shooting order. The titles also serve as the keys matched
        // against the incoming tags.
        mTypes = arrayListOf(
                PhotoTypeBean(getString(R.string.title_car_photo_guide_left_front), getString(R.string.car_photo_guide_left_front_tip)),
                PhotoTypeBean(getString(R.string.title_car_photo_guide_left_behind), getString(R.string.car_photo_guide_left_behind_tip)),
                PhotoTypeBean(getString(R.string.title_car_photo_guide_panorama), getString(R.string.car_photo_guide_panorama_tip)),
                PhotoTypeBean(getString(R.string.title_car_photo_guide_behind_chair), getString(R.string.car_photo_guide_behind_chair_tip)))
        // A missing or non-list extra gives an empty set. Entries that are not UploadImageEntity
        // are dropped.
        mShotTags = (intent.getSerializableExtra("list") as? List<*>).orEmpty()
                .filterIsInstance<UploadImageEntity>().map { it.tag }.toSet()

        cv_preview.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                // The file goes under the shared cache folder, with a millisecond timestamp in its
                // name.
                val path = Constants.CACHE_DIR + File.separator + "delivery_" + System.currentTimeMillis() + ".jpg"
                // The path is recorded, and the cursor moved, only after the write succeeds. On
                // failure the same position stays up for a retry.
                if (BitmapHelper.writeByte2Disk(data, path)) {
                    mTypes[mCurrent].imageId = path
                    nextType()
                } else {
                    ToastUtil.show("保存照片失败，请重拍")
                }
            }
        })
        // The shutter first makes sure the camera is open. If it is closed, the tap only starts
        // it, and a second tap takes the picture.
        btn_photo.setOnClickListener { if (cv_preview.isCameraOpened) cv_preview.takePicture() else startCamera() }
        ib_flash.setOnClickListener {
            // Each tap cycles 0, 1, 2 and back to 0 (auto, on, off, auto) and swaps the icon to
            // match.
            mFlash = (mFlash + 1) % FLASH_OPTIONS.size
            cv_preview.flash = FLASH_OPTIONS[mFlash]
            ib_flash.setImageResource(FLASH_ICONS[mFlash])
        }
        tv_cancel.setOnClickListener { onBackPressed() }
        nextType()
    }

    /** Moves to the next position not shot yet; with none left the shots are returned. */
    private fun nextType() {
        // The do-while always advances at least once. Example: with the left-behind title among
        // the tags and mCurrent at 0, it steps past 1 to 2 and shows the panorama title with
        // (3/4).
        do {
            mCurrent++
        } while (mCurrent < mTypes.size && mTypes[mCurrent].title in mShotTags)
        // If every position is already covered, this runs from onCreate and the screen closes at
        // once.
        if (mCurrent >= mTypes.size) {
            finishWithResult()
            return
        }
        tv_title.text = "${mTypes[mCurrent].title}（${mCurrent + 1}/${mTypes.size}）"
        tv_tip.text = mTypes[mCurrent].tip
    }

    private fun finishWithResult() {
        // Nothing is set when no position has a new path, so the caller gets the default cancelled
        // result. Otherwise all four positions come back, shot or not.
        if (mTypes.any { it.imageId != null }) {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RESULT, mTypes))
        }
        finish()
    }

    /**
     * Back returns what has been shot so far instead of dropping it.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // The permission is asked on every resume while it is not granted. A refusal shows a
            // message and closes the screen.
            RxPermissions(this).request(Manifest.permission.CAMERA)
                    .compose(bindUntil<Boolean>())
                    .subscribe { granted ->
                        if (granted) {
                            startCamera()
                        } else {
                            ToastUtil.show(R.string.permission_need_take_photo)
                            finish()
                        }
                    }
        }
    }

    override fun onPause() {
        super.onPause()
        // The isCameraOpened checks here and in startCamera keep start and stop from running
        // twice, for example when the shutter has already started the camera.
        if (cv_preview.isCameraOpened) {
            cv_preview.stop()
        }
    }

    private fun startCamera() {
        if (!cv_preview.isCameraOpened) {
            cv_preview.start()
        }
    }
}
