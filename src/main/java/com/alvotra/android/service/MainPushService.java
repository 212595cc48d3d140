/*
 * Adds nothing to Getui's PushService; it only gives the app its own service class.
 */
package com.alvotra.android.service;

import com.igexin.sdk.PushService;

public class MainPushService extends PushService {

}
