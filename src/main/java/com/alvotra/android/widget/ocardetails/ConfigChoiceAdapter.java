/*
 * Lists car configuration options, each with a title and a checkbox. Tapping a checkbox flips the
 * item's choosed value in place and rebinds that row. The divider is hidden on the last row, and
 * an optional tip set through setLastTip appears under that row.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.CommonAdapter;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataOCarCharacter;
import com.alvotra.android.util.Utils;

import java.util.List;

public class ConfigChoiceAdapter extends CommonAdapter<DataOCarCharacter.DataCarConfig> {
    private String mTip;

    public ConfigChoiceAdapter(Context context, int layoutId, List<DataOCarCharacter.DataCarConfig> datas) {
        super(context, layoutId, datas);
    }

    public void setLastTip(String tip) {
        this.mTip = tip;
    }

    @Override
    public void convert(ViewHolder holder, final DataOCarCharacter.DataCarConfig item) {
        final int position = holder.getAdapterPosition();
        holder.setVisible(R.id.line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Any choosed value above 0 shows as checked.
        holder.setImageResource(R.id.checkbox, item.getChoosed() > 0 ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_normal);
        holder.setText(R.id.tv_title, item.getTitle());

        holder.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap turns 1 into 0 and any other value into 1; for example, 2 shows as checked
                // and stays checked after one tap.
                item.setChoosed(item.getChoosed() == 1 ? 0 : 1);
                notifyItemChanged(position);
            }
        });

        // setLastTip does not notify the adapter, so the tip appears the next time the last row is
        // bound.
        if (position == getItemCount() - 1 && !Utils.isEmpty(mTip)) {
            holder.setVisible(R.id.tv_last_tip, View.VISIBLE);
            holder.setText(R.id.tv_last_tip, mTip);
        } else {
            holder.setVisible(R.id.tv_last_tip, View.GONE);
        }
    }

}
