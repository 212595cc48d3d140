package com.alvotra.android.activity;

import com.alvotra.common.view.activity.WebViewActivity;

/**
 * The payment detail page (route /app/payment_detail_web_view): the common web view screen, opened
 * with its page_url.
 */
public class PaymentDetailWebViewActivity extends WebViewActivity {
}
