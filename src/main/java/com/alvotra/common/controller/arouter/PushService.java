/*
 * Provider contract, resolved through ARouter, for reading and setting whether push is enabled.
 */
package com.alvotra.common.controller.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider {

    boolean isPushEnable();

    void setPushState(boolean enable);

}
