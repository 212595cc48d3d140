/*
 * Binds car configuration options to rows holding a title and a checkbox, and keeps each item's
 * chosen flag in step with its checkbox.
 */
package com.alvotra.android.car.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.car.R;
import com.alvotra.android.car.model.DataOCarCharacter;

public class ConfigChoiceAdapter extends BaseQuickAdapter<DataOCarCharacter.DataCarConfig, BaseViewHolder> {

    public ConfigChoiceAdapter() {
        super(R.layout.adapter_config_choice);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataOCarCharacter.DataCarConfig item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the previous binding's listener and flip another item.
        helper.setOnCheckedChangeListener(R.id.check_box, null);
        helper.setChecked(R.id.check_box, item.getChoosed() > 0);
        // Flips the flag between 0 and 1 instead of copying isChecked; when binding, any value
        // above 0 counts as checked.
        helper.setOnCheckedChangeListener(R.id.check_box, (buttonView, isChecked) -> item.setChoosed(item.getChoosed() == 1 ? 0 : 1));
    }

    /**
     * Click callback of the item_ocar_config binding; gets the tapped view and its config row.
     */
    public interface ClickHandler {
        void onItemClick(View view, DataOCarCharacter.DataCarConfig config);
    }
}
