/*
 * Edits a multi-choice setting that arrives and leaves as a serialized config item under
 * EXTRA_CONFIG, showing one toggleable label per option. mAllItems holds the options in server
 * order, and mSelectItems holds the chosen keys in the order they were picked. Label clicks keep
 * mSelectItems in step with the screen. save writes the keys and titles back into the item and
 * returns it with RESULT_OK. A back press compares the current choice with the saved one and asks
 * before discarding a change.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.databinding.ActivityMultiSelectBinding;
import com.alvotra.android.mine.model.DataUserConfig;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultiSelectActivity extends BaseActivity {

    public static final String EXTRA_CONFIG = "extra_config";
    private DataUserConfig.DataUserConfigItem mData;

    /**
     * Maps option key to title; LinkedHashMap keeps option order for the labels, and a repeated
     * key keeps its first position but takes the later title.
     */
    private Map<String, String> mAllItems;
    /**
     * Maps chosen key to title in insertion order; that order decides both the saved string and
     * the back-press comparison.
     */
    private Map<String, String> mSelectItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = (DataUserConfig.DataUserConfigItem) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // With no config or no options the activity finishes without a layout, so save and the back
        // check must not run.
        if (mData == null || Utils.isEmpty(mData.getOptions())) {
            finish();
            return;
        }

        ActivityMultiSelectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_select);
        binding.setOption(new TitleBarOption("爱好"));

        mAllItems = new LinkedHashMap<>();
        mSelectItems = new LinkedHashMap<>();
        for (DataConfiguration.KeyValue kv: mData.getOptions()) {
            // Options with an empty key are dropped and never get a label.
            if (!Utils.isEmpty(kv.getKey())) {
                mAllItems.put(kv.getKey(), kv.getValue());
            }
        }

        if (!Utils.isEmpty(mData.getSelected())) {
            String[] selected = mData.getSelected().split(",");
            for (String key: selected) {
                if (!Utils.isEmpty(key)) {
                    // A saved key with no matching option is still recorded, with a null title; it
                    // gets no label and counts in the back-press comparison, but save drops it.
                    mSelectItems.put(key, mAllItems.get(key));
                }
            }
        }

        for (Map.Entry<String, String> entry: mAllItems.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            SelectLabelView view = new SelectLabelView(this);
            view.setData(new DataConfiguration.KeyValue(key, value), mSelectItems.containsKey(key));
            // Each click flips the label and adds or removes its key; ticking a key again puts it
            // at the end of the map.
            view.setOnClickListener(v -> {
                SelectLabelView labelView = (SelectLabelView) v;
                labelView.setSelected(!labelView.isSelected());
                if (labelView.isSelected()) {
                    mSelectItems.put(labelView.getKv().getKey(), labelView.getKv().getValue());
                } else {
                    mSelectItems.remove(labelView.getKv().getKey());
                }
            });
            binding.flowlayout.addView(view);
        }
    }

    public void save(View view) {
        StringBuilder values = new StringBuilder();
        StringBuilder titles = new StringBuilder();

        for (Map.Entry<String, String> entry: mSelectItems.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Only keys still among the options are written, so with options a, b, c and a then c
            // chosen the stored value becomes "a,c".
            if (mAllItems.containsKey(key)) {
                values.append(key).append(",");
                titles.append(value).append("  ");
            }
        }

        // Each trim removes only the final character; an empty selection leaves both strings
        // empty.
        if (values.length() > 0) {
            values.deleteCharAt(values.length() - 1);
        }
        if (titles.length() > 0) {
            titles.deleteCharAt(titles.length() - 1);
        }

        mData.setSelected(values.toString());
        mData.setSubTitle(titles.toString());

        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONFIG, mData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // True means the current choice differs from the saved one, so the dialog replaces the
        // normal back navigation.
        if (compileWith()) {
            showNotSavedDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Joins the chosen keys with commas in selection order and compares them with the saved
     * string. For example, with "a,b" saved, unticking a and ticking it again gives "b,a", which
     * differs and counts as unsaved.
     */
    private boolean compileWith() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry: mSelectItems.entrySet()) {
            result.append(entry.getKey()).append(',');
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        // 选择前，无任何选项，选择后仍无任何选项，两者相等
        if (result.length() == 0 && Utils.isEmpty(mData.getSelected())) {
            return false;
        }
        // 选择前，无任何选项，选择后有选项，不为空串，两者不等
        // 选择前和选择后均有选项，数据一致，两者相等
        return result.length() == 0 || !result.toString().equals(mData.getSelected());
    }

    private void showNotSavedDialog() {
        CommonTextDialog textDialog = new CommonTextDialog(MultiSelectActivity.this);
        // The give-up button finishes without setResult, so the caller gets a cancelled result and
        // its config item is left unchanged.
        textDialog.setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt("您修改的资料将不会被保存，您确定放弃？")
                .setBtnOkText("继续编辑")
                .setBtnCancelText("放弃")
                .setBtnCancelListener(v -> finish())
                .show();
    }

    /**
     * Label for one option that keeps its own selected flag rather than the View state and shows
     * it only through text color and background.
     */
    private class SelectLabelView extends FrameLayout {
        private DataConfiguration.KeyValue kv;
        private TextView tv;
        private boolean selected = false;

        public SelectLabelView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_multi_tag_item, this);
            tv = findViewById(R.id.tv_content);
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        public DataConfiguration.KeyValue getKv() {
            return kv;
        }

        public void setData(DataConfiguration.KeyValue keyValue, boolean selected) {
            this.kv = keyValue;
            tv.setText(kv.getValue());
            setSelected(selected);
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
            tv.setTextColor(ContextCompat.getColor(MultiSelectActivity.this, this.selected ? R.color.startred : R.color.startblue_75));
            tv.setBackgroundResource(this.selected ? R.drawable.bg_sift_gird_single_select: R.drawable.bg_sift_grid_unselect);
        }
    }
}
