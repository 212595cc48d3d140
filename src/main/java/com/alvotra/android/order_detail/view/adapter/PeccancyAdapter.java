/*
 * Shows illegal records as data-bound rows and lets the user delete one with a long press, a
 * confirmation dialog and a delete request. Confirming sends the record's id to IllegalRequest
 * under the given lifecycle interface and shows a blocking progress dialog until DeleteCallback
 * answers. On success the record is removed from the adapter's list; on failure a toast shows the
 * server message or a default text. The constructor's context is cast to BaseActivity for the
 * progress dialog, so it must be one.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.IllegalRequest;
import com.alvotra.android.order_detail.databinding.AdapterIllegalRecordBinding;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

public class PeccancyAdapter extends BaseBindingQuickAdapter<IllegalRecord, AdapterIllegalRecordBinding> {

    private Context mContext;
    private RXLifeCycleUtil.RXLifeCycleInterface mRxLifeCycleInterface;
    /**
     * One handler instance serves every row; it keeps no per-row state and gets the record as an
     * argument from the layout.
     */
    private ClickHandler mClickHandler = new ClickHandler();

    public PeccancyAdapter(AppCompatActivity context, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface) {
        super(R.layout.adapter_illegal_record);
        mContext = context;
        mRxLifeCycleInterface = rxLifeCycleInterface;
    }

    @Override
    protected void onBindingCreated(AdapterIllegalRecordBinding binding) {
        // Attached once per created binding rather than in convert, because the handler is the
        // same for all rows.
        binding.setClickHandler(mClickHandler);
    }

    @Override
    protected void convert(BaseBindingViewHolder<AdapterIllegalRecordBinding> helper, IllegalRecord item) {
        AdapterIllegalRecordBinding binding = helper.getBinding();
        binding.setRecord(item);
        // Applies the new record now instead of on the next frame, so a recycled row does not
        // briefly show the previous record.
        binding.executePendingBindings();
    }

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException; the dialog is
     * shown before the request, and each DeleteCallback path hides it again.
     */
    private void deleteIllegal(IllegalRecord record) {
        ((BaseActivity) mContext).showProgressDialog(ResourceUtil.getString(R.string.deleting), false);
        // The callback keeps the record so that the success path can find the row to remove.
        RXLifeCycleUtil.request(IllegalRequest.getInstance().postPenccanceDelete(record.getId()), mRxLifeCycleInterface, new DeleteCallback(record));
    }

    private class DeleteCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        private IllegalRecord record;

        public DeleteCallback(IllegalRecord record) {
            this.record = record;
        }

        @Override
        public void onSuccess(Data entity) {
            ((BaseActivity) mContext).hideProgressDialog();
            for (int i = 0; i < getData().size(); i++) {
                // Compares by reference, so only this exact instance is removed; if the list was
                // replaced in the meantime, no row matches and nothing is removed.
                if (getData().get(i) == record) {
                    remove(i);
                    break;
                }
            }
        }

        @Override
        public void onFail(int code, String message) {
            ((BaseActivity) mContext).hideProgressDialog();
            // A null or empty server message falls back to the generic delete-failed text.
            ToastUtil.show(TextUtils.isEmpty(message) ? ResourceUtil.getString(R.string.delete_failed) : message);
        }
    }

    public class ClickHandler {
        public boolean onItemLongClick(IllegalRecord record) {
            new CommonTextDialog(mContext)
                    .setTitleTxt(mContext.getString(R.string.dialog_title_tip))
                    .setContentTxt(mContext.getString(R.string.illegal_area_delete_tip))
                    .setBtnOkListener(v -> deleteIllegal(record))
                    .show();
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true;
        }
    }
}
