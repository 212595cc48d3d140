/*
 * Renders one "labels" module of an evaluation form as a wrapping row of tappable label chips,
 * plus an optional button for adding a custom label. setData rebuilds the row from the module.
 * Every click handler then edits the module's list of selected label indexes in place, and
 * refreshAllLabels restyles the chips from that list. Chips are tagged with their label index and
 * the add button with -1, which is how the restyle pass tells them apart. Expanding past the
 * three-line cap sets the module's expand flag and asks the enclosing RecyclerView's adapter to
 * rebind this position, so setData runs again with the flag set.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.CommonTextWatcher;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.common.view.FlowLayout;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateWriteLabelsView extends RelativeLayout {

    /**
     * Screen density factor; dp literals are multiplied by it to get pixels, e.g. 20f * DP at
     * density 3 gives 60 px.
     */
    private static final float DP = Utils.getSceenDensity();

    private Context mContext;
    private TextView mTvTitle, mTvSubTitle;
    private FlowLayout mFlowLayout;
    private View mBtnExpand;
    /**
     * Adapter position from the latest setData. The expand click and the post-add overflow check
     * pass it to notifyItemChanged, so it must be updated on every bind of a recycled view.
     */
    private int mPositionInRecyclerview;

    public EvaluateWriteLabelsView(Context context) {
        this(context, null);
    }

    public EvaluateWriteLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setPadding(0, (int) (20f * DP), 0, (int) (20f * DP));
        // Inflates into this view itself; the four lookups below depend on ids defined in that
        // layout.
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_labels, this);
        mTvTitle = (TextView) findViewById(R.id.tv_labels_title);
        mTvSubTitle = (TextView) findViewById(R.id.tv_labels_subtitle);
        mFlowLayout = (FlowLayout) findViewById(R.id.labels_flowlayout);
        mBtnExpand = findViewById(R.id.labels_layout_expend);
    }

    /**
     * Rebinds this view to a module at the given adapter position, replacing all chips and the add
     * button. Selection state lives in the module, not in the views.
     */
    public void setData(final DataEvaluatePrepare.ModuleLabels moduleLabels, int position) {
        mPositionInRecyclerview = position;
        mTvTitle.setText(moduleLabels.getTitle());
        mTvSubTitle.setText(moduleLabels.getTip());
        // A recycled view still holds the previous module's children; clearing first keeps chips
        // from stacking up.
        mFlowLayout.removeAllViews();
        List<String> labels = moduleLabels.getLabels();
        // Selections are kept on the module itself, so picks persist across rebinds of a
        // recycled view; the add button reads them even when no label came.
        if (moduleLabels.getSelectPositions() == null) {
            moduleLabels.setSelectPositions(new ArrayList<Integer>());
        }
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                // The module's selection list is passed by reference, so each chip's click handler
                // mutates the module directly.
                TextView tvLabel = generateLabelView(moduleLabels.getHilightColor(), i, moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount(), labels.get(i));
                mFlowLayout.addView(tvLabel);
            }
        }
        // The add button is always appended last. The add dialog relies on this when it inserts
        // new chips just before the last child and when it removes the last child.
        if (moduleLabels.getRemainAddLabelCount() > 0) {
            mFlowLayout.addView(generateAddLabelBtn(moduleLabels));
        }
        // Expanded modules pass -1 instead of the three-line cap.
        mFlowLayout.setMaxLines(moduleLabels.isExpand() ? -1 : 3);
        // Posted so the cut-off check runs after this bind returns, once the new children have had
        // a chance to be laid out.
        post(new Runnable() {
            @Override
            public void run() {
                mBtnExpand.setVisibility(mFlowLayout.isCutOff() ? VISIBLE : GONE);
            }
        });
        mBtnExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand button only acts when this view sits directly in a RecyclerView. The
                // adapter rebind re-enters setData, which then reads isExpand as true.
                if (getParent() instanceof RecyclerView) {
                    moduleLabels.setExpand(true);
                    ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecyclerview);
                }
            }
        });
    }

    /**
     * Builds one chip. position is the label's index in the module's label list, and
     * selectPositiones is the module's shared selection list. The initial style comes from the
     * same rules refreshAllLabels uses.
     */
    private TextView generateLabelView(final String hiligtColor, final int position, final List<Integer> selectPositiones, final int maxSelectCount, String labelName) {
        TextView tvLabel = new TextView(mContext);
        LayoutParams flowParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        flowParams.leftMargin = Utils.dip2px(12);
        tvLabel.setLayoutParams(flowParams);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tvLabel.setPadding((int) (12 * DP), (int) (8 * DP), (int) (12 * DP), (int) (8 * DP));
        tvLabel.setGravity(Gravity.CENTER_VERTICAL);
        tvLabel.setSingleLine(true);
        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        // The tag is the label index, which is never negative; this distinguishes chips from the
        // add button, tagged -1.
        tvLabel.setTag(position);
        boolean isSelect = isLabelSelected(position, selectPositiones);
        // Unselected chips are greyed once the list holds maxSelectCount entries; e.g. max 3 with
        // 3 picks greys every other chip.
        boolean canSelect = (selectPositiones.size() < maxSelectCount);
        setLabelBackgroundAndTextColor(tvLabel, hiligtColor, isSelect, canSelect);
        tvLabel.setText(labelName);
        tvLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a selected chip deselects it, and a tap on an unselected one selects it
                // only while below the maximum; at the maximum nothing changes. remove(new
                // Integer(...)) removes by value, not by list index.
                if (isLabelSelected(position, selectPositiones)) {
                    selectPositiones.remove(new Integer(position));
                    refreshAllLabels(hiligtColor, selectPositiones, maxSelectCount);
                } else if (selectPositiones.size() < maxSelectCount) {
                    selectPositiones.add(new Integer(position));
                    refreshAllLabels(hiligtColor, selectPositiones, maxSelectCount);
                }
                // The host activity is told after every tap, even one that changed nothing, so it
                // can re-check its next button.
                if (mContext instanceof EvaluateWriteActivity) {
                    ((EvaluateWriteActivity) mContext).refreshGoNextBtn();
                }
            }
        });
        return tvLabel;
    }

    /**
     * Restyles every child from the current selection. Chips (tag above -1) get the selected or
     * unselected look, while the add button (tag -1) only has its inner text recolored. This
     * assumes the add button's first child is its TextView.
     */
    private void refreshAllLabels(String hiligtColor, List<Integer> selectPositiones, int maxSelectCount) {
        int flowCount = mFlowLayout.getChildCount();
        for (int i = 0; i < flowCount; i++) {
            // Every child must carry an Integer tag; both chips and the add button set one.
            int tag = (int) mFlowLayout.getChildAt(i).getTag();
            if (tag > -1) {
                boolean isSelect = isLabelSelected(tag, selectPositiones);
                boolean canSelect = (selectPositiones.size() < maxSelectCount);
                setLabelBackgroundAndTextColor((TextView) mFlowLayout.getChildAt(i), hiligtColor, isSelect, canSelect);
            } else {
                ((TextView) ((LinearLayout) mFlowLayout.getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(mContext, selectPositiones.size() < maxSelectCount ? R.color.startblue_75 : R.color.startblue_25));
            }
        }
    }

    /**
     * A selected chip uses red assets only when the highlight is exactly "red"; any other value,
     * null included, gives blue. Unselected styling ignores the highlight and greys the text when
     * canSelect is false.
     */
    private void setLabelBackgroundAndTextColor(TextView tvLabel, String hiligtColor, boolean isSelect, boolean canSelect) {
        if (isSelect) {
            tvLabel.setBackgroundResource("red".equals(hiligtColor) ? R.drawable.bg_sift_grid_select_red : R.drawable.bg_sift_grid_select_blue);
            // Setting a background can replace a view's padding with the drawable's own, so the
            // chip padding is applied again.
            tvLabel.setPadding((int) (12 * DP), (int) (8 * DP), (int) (12 * DP), (int) (8 * DP));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, "red".equals(hiligtColor) ? R.color.startred : R.color.startlabel_blue));
        } else {
            tvLabel.setBackgroundResource(R.drawable.bg_sift_grid_unselect);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, canSelect ? R.color.startblue_75 : R.color.startblue_25));
        }
    }

    /**
     * Linear scan comparing int values; returns false for an empty list.
     */
    private boolean isLabelSelected(int position, List<Integer> selectPositiones) {
        for (Integer iPosi : selectPositiones) {
            if (iPosi.intValue() == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the add button: a centered row sized to the screen width minus 32 dp and 32 dp tall,
     * so it takes a line of its own. Its text is greyed while the selection is full.
     */
    private View generateAddLabelBtn(final DataEvaluatePrepare.ModuleLabels moduleLabels) {
        LinearLayout vgAddLabel = new LinearLayout(mContext);
        // A tag of -1 marks this child as the add button for refreshAllLabels.
        vgAddLabel.setTag(-1);
        vgAddLabel.setGravity(Gravity.CENTER);
        vgAddLabel.setBackgroundResource(R.drawable.bg_garage_add);
        LayoutParams flowParams = new LayoutParams((int) (Utils.getScreenWidth() - 32 * DP), (int) (32 * DP));
        flowParams.leftMargin = Utils.dip2px(12);
        vgAddLabel.setLayoutParams(flowParams);
        TextView tvLabel = new TextView(mContext);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tvLabel.setTextColor(ContextCompat.getColor(mContext, moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount() ? R.color.startblue_75 : R.color.startblue_25));
        tvLabel.setText(ResourceUtil.getString(R.string.evaluate_labels_add_custom));
        tvLabel.setCompoundDrawablePadding((int) (6 * DP));
        Drawable dAdd = ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_label_add);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size first.
        dAdd.setBounds(0, 0, dAdd.getMinimumWidth(), dAdd.getMinimumHeight());
        tvLabel.setCompoundDrawables(dAdd, null, null, null);
        vgAddLabel.addView(tvLabel);
        vgAddLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only opens while another pick is allowed, because a newly added label
                // is added already selected.
                if (moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount()) {
                    showAddLabelDialog(moduleLabels);
                }
            }
        });
        return vgAddLabel;
    }

    /**
     * Shows a dialog for typing a custom label. Confirm either selects an existing label with the
     * same text or appends a new selected label. Either way the chips are refreshed in place,
     * without a full rebind.
     */
    private void showAddLabelDialog(final DataEvaluatePrepare.ModuleLabels moduleLabels) {
        final CommonBaseDialog dialog = new CommonBaseDialog(mContext);
        View vDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_evaluate_add_label, null);
        dialog.setContentView(vDialog);

        final EditText etLabel = (EditText) vDialog.findViewById(R.id.edittext);
        TextView tvWordsCountLeft = (TextView) vDialog.findViewById(R.id.tv_count_remain);
        View tvCancel = vDialog.findViewById(R.id.btn_cancel);
        final TextView tvConfirm = (TextView) vDialog.findViewById(R.id.btn_confirm);

        CommonTextWatcher watcher = new CommonTextWatcher(etLabel, tvWordsCountLeft, 6);
        etLabel.addTextChangedListener(watcher);
        watcher.setOnTextChangedListener(new CommonTextWatcher.OnTextChangedListener() {
            @Override
            public void onTextChanged(int lengthNow) {
                // Confirm turns red when the field has text and blue when it is empty. This is
                // visual only; empty input is rejected in the click handler.
                tvConfirm.setTextColor(ContextCompat.getColor(mContext, lengthNow > 0 ? R.color.startred : R.color.startblue));
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so text made only of spaces counts as empty.
                String addString = etLabel.getText().toString().trim();
                if (addString.length() > 0) {
                    // Matching is exact and case-sensitive, via String.equals.
                    int positionExsit = hasLabelExsit(addString, moduleLabels.getLabels());
                    if (positionExsit > -1) {
                        // An existing label is selected only if there is room and it is not
                        // already picked. Otherwise the dialog just closes, and the remaining add
                        // count is left unchanged.
                        if (moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount() && !isLabelSelected(positionExsit, moduleLabels.getSelectPositions())) {
                            moduleLabels.getSelectPositions().add(positionExsit);
                            refreshAllLabels(moduleLabels.getHilightColor(), moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount());
                        }
                    } else {
                        // Each new custom label uses up one remaining add.
                        int remainCount = moduleLabels.getRemainAddLabelCount() - 1;
                        moduleLabels.setRemainAddLabelCount(remainCount);
                        // A module that came with no labels gets a list for its first custom one.
                        if (moduleLabels.getLabels() == null) {
                            moduleLabels.setLabels(new ArrayList<String>());
                        }
                        // The index is recorded before the append, so it equals the new label's
                        // index. E.g. with 4 labels, 4 is selected and the text becomes labels[4].
                        moduleLabels.getSelectPositions().add(moduleLabels.getLabels().size());
                        moduleLabels.getLabels().add(addString);
                        TextView tvLabel = generateLabelView(moduleLabels.getHilightColor(), moduleLabels.getLabels().size() - 1, moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount(), addString);
                        // Inserted at childCount - 1, just before the add button. The button is
                        // still the last child here, since the dialog was opened from it.
                        mFlowLayout.addView(tvLabel, mFlowLayout.getChildCount() - 1);
                        refreshAllLabels(moduleLabels.getHilightColor(), moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount());
                        // When that was the last allowed add, the add button (the last child) is
                        // removed.
                        if (remainCount == 0) {
                            mFlowLayout.removeViewAt(mFlowLayout.getChildCount() - 1);
                        }
                        // After the new chip has been laid out, if the row now overflows its line
                        // cap, the module is marked expanded and the row is rebound at its adapter
                        // position.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mFlowLayout.isCutOff()) {
                                    moduleLabels.setExpand(true);
                                    if (getParent() instanceof RecyclerView) {
                                        moduleLabels.setExpand(true);
                                        ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecyclerview);
                                    }
                                }
                            }
                        });
                    }
                    dialog.dismiss();
                } else {
                    // For empty input the dialog stays open and a toast is shown, but only when
                    // the host is a BasePPActivity.
                    if (mContext instanceof BasePPActivity) {
                        ((BasePPActivity) mContext).showToast("不能添加空标签哦");
                    }
                }
            }
        });
        dialog.show();
        // Raises the soft keyboard for the dialog's content right after showing it.
        Utils.showSoftInput(vDialog);
    }

    /**
     * Returns the first index whose label equals the text, or -1 when there is no match or either
     * argument is null.
     */
    private int hasLabelExsit(String addString, List<String> labels) {
        if (labels == null || addString == null) {
            return -1;
        }
        for (int i = 0; i < labels.size(); i++) {
            if (addString.equals(labels.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adapter delegate for "labels" modules. It creates a fresh labels view per holder and binds
     * it only when the holder's view is of that type and the module carries label data.
     */
    static class DelegateEvaluateLabels implements ItemViewDelegate<DataEvaluatePrepare.EvaluateModule> {

        private Context mContext;

        public DelegateEvaluateLabels(Context ctx) {
            this.mContext = ctx;
        }

        @Override
        public Object getItemViewLayout() {
            return new EvaluateWriteLabelsView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluatePrepare.EvaluateModule item, int position) {
            // Chosen only when the module type is exactly "labels".
            return item.getType().equals("labels");
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluatePrepare.EvaluateModule item, int position) {
            if (holder.getConvertView() instanceof EvaluateWriteLabelsView && item.getModuleLabels() != null) {
                ((EvaluateWriteLabelsView) holder.getConvertView()).setData(item.getModuleLabels(), position);
            }
        }
    }

}
