/*
 * Screen that only inflates the journey layout after the base activity setup, with no logic of its
 * own.
 */
package com.alvotra.android.mine.view.activity

import android.os.Bundle
import com.alvotra.android.mine.R
import com.alvotra.common.view.activity.BaseActivity

class JourneyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_journey)
    }
}
