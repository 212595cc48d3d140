/*
 * Creates the SiftFactory singleton on a new background thread, so its asset and preference reads
 * run off the caller's thread.
 */
package com.alvotra.android.create_order.controller;

import android.content.Context;

import com.alvotra.common.controller.arouter.SiftService;

public class SiftServiceImpl implements SiftService {

    @Override
    public void init(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SiftFactory.getInstance();
            }
        }).start();
    }
}
