/*
 * Empty provider contract that declares no methods beyond IProvider's init.
 */
package com.alvotra.common.controller.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SiftService extends IProvider {

}
