/*
 * Minimal provider contract with one greeting method, resolved through ARouter.
 */
package com.alvotra.common.controller.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SampleService extends IProvider {

    String sayHello();

}
