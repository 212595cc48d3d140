/*
 * Inflates the record widget layout through data binding, binds one RecordItem to it and attaches
 * a click handler built from the same Context. When the layout fires the check action, the handler
 * opens the given CheckMore URL in an in-app web view through WebViewHelper.
 */
package com.alvotra.android.order_detail.view.widget.illegal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.IllegalRecordViewBinding;
import com.alvotra.android.order_detail.model.bean.illegal.CheckMore;
import com.alvotra.android.order_detail.model.bean.illegal.RecordItem;
import com.alvotra.common.controller.WebViewHelper;

public class IllegalRecordItem {
    public static class ClickHandler {
        private Context mContext;

        public ClickHandler(Context context) {
            this.mContext = context;
        }

        /**
         * Only the CheckMore's URL is used.
         */
        public void onCheckClick(CheckMore more) {
            new WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(more.getUrl())
                    .toWebView();
        }
    }

    public static View buildView(Context context, RecordItem item) {
        // With a null parent and attachToParent false, the caller must add the returned root view
        // to a container itself.
        IllegalRecordViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_record, null, false);
        binding.setClickHandler(new ClickHandler(context));
        binding.setRecord(item);
        return binding.getRoot();
    }
}
