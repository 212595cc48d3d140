package com.alvotra.android.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView

import com.alvotra.android.R
import com.alvotra.android.net.json.DataConfiguration
import com.alvotra.android.net.json.SiftEntity

/**
 * Single checkbox filter. It is selected when it holds one KeyValue with key "1".
 * Fields are lateinit (no initializer) because init() runs inside the base constructor.
 */
class SiftSwitchView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : BaseSiftView(context, attrs) {

    private lateinit var mTvTitle: TextView
    private lateinit var mCheckBox: CheckBox

    override fun init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_switch, this)
        mTvTitle = findViewById(R.id.sift_switch_title)
        mCheckBox = findViewById(R.id.checkbox)
        // Set once in init; mOnModifyChangedListener may be null, so notifying is optional.
        mCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only user presses change the selection; programmatic setChecked is ignored.
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                // The value is the title text shown at the moment of the press.
                mSelectKvs.add(DataConfiguration.KeyValue("1", mTvTitle.text.toString()))
            } else {
                mSelectKvs.clear()
            }
            mOnModifyChangedListener?.onModifyChanged()
        }
    }

    override fun setData(data: SiftEntity.SiftItem?) {
        super.setData(data)
        mTvTitle.text = data?.title
    }

    override fun setSelectKvs(selectKvs: List<DataConfiguration.KeyValue>?) {
        super.setSelectKvs(selectKvs)
        // A null or empty list counts as key "0". Only the first KeyValue's key is read.
        val key = if (selectKvs == null || selectKvs.isEmpty()) "0" else selectKvs[0].key
        // Not pressed, so the listener skips this change and mSelectKvs stays as
        // super.setSelectKvs left it.
        mCheckBox.isChecked = "1" == key
    }

    override fun clearAllState() {
        mSelectKvs.clear()
        // Same here: unchecking from code never notifies mOnModifyChangedListener.
        mCheckBox.isChecked = false
    }
}
