/*
 * Lets a postcard navigate from a fragment with a request code and no callback.
 */
package com.alvotra.common.controller.arouter

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard

fun Postcard.navigation(fragment: Fragment?, requestCode: Int) {
    ARouterFragmentTool.navigation(fragment, this, requestCode, null)
}
