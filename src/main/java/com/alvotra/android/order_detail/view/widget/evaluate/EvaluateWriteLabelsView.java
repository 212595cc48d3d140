/*
 * Builds one list item with a title, a tip, a wrapping set of selectable labels and an optional
 * button that adds a custom label. setData binds a ModuleLabels bean and keeps all selection state
 * in it: selectPositions holds indices into the bean's labels list, and clicks, the add dialog and
 * refreshAllLabels all read and change that same list. Each child of the flow layout carries an
 * Integer tag, either a label's index or -1 for the add button, so refreshAllLabels can restyle
 * every child in place. Expanding sets the bean's flag and asks the parent adapter to rebind this
 * position.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.CommonTextWatcher;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.common.view.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateWriteLabelsView extends RelativeLayout {
    /**
     * Screen density truncated to an int, used as a dp multiplier: a density of 2.75 gives 2, so
     * 20 * DP is 40 px.
     */
    private static final int DP = (int) Utils.getScreenDensity();

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private FlowLayout mFlowLayout;
    private View mBtnExpand;
    private int mPositionInRecyclerView;

    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;

    public EvaluateWriteLabelsView(Context context) {
        this(context, null);
    }

    public EvaluateWriteLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 20 * DP, 0, 20 * DP);
        // RecyclerView layout params at full screen width, because this view is placed directly as
        // a RecyclerView item.
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_labels, this);
        mTvTitle = findViewById(R.id.tv_labels_title);
        mTvSubTitle = findViewById(R.id.tv_labels_subtitle);
        mFlowLayout = findViewById(R.id.labels_flowlayout);
        mBtnExpand = findViewById(R.id.labels_layout_expend);
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        mEvaluateWriteChangeListener = listener;
    }

    public void setData(final DataEvaluatePrepare.ModuleLabels moduleLabels, final int itemPosition) {
        // Kept for the notifyItemChanged calls made later from the expand button and the add
        // dialog.
        mPositionInRecyclerView = itemPosition;
        mTvTitle.setText(moduleLabels.getTitle());
        mTvSubTitle.setText(moduleLabels.getTip());
        // Old children are cleared so that a rebind of a recycled view rebuilds the labels from
        // the bean.
        mFlowLayout.removeAllViews();
        List<String> listLabels = moduleLabels.getLabels();
        // A fresh list is stored back into the bean so that clicks, which mutate this list,
        // persist across rebinds; the add button reads it even when no label came.
        if (moduleLabels.getSelectPositions() == null) {
            moduleLabels.setSelectPositions(new ArrayList<>());
        }
        if (listLabels != null) {
            for (int i = 0; i < listLabels.size(); i++) {
                // The loop index becomes the label's tag, and that tag is the value stored in
                // selectPositions when the label is selected.
                TextView textView = generateLabelView(moduleLabels.getHilightColor(), i, moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount(), listLabels.get(i));
                mFlowLayout.addView(textView);
            }
        }

        // The add button is only appended while custom-label slots remain, and it is always the
        // last child, which the add dialog relies on.
        if (moduleLabels.getRemainAddLabelCount() > 0) {
            mFlowLayout.addView(generateAddLabelBtn(moduleLabels));
        }

        // Collapsed modules pass 3 to setMaxLines; expanded modules pass -1.
        mFlowLayout.setMaxLines(moduleLabels.isExpand() ? -1 : 3);
        // Deferred with post so that isCutOff is read after the new children have been laid out.
        post(() -> mBtnExpand.setVisibility(mFlowLayout.isCutOff() ? View.VISIBLE : View.GONE));
        mBtnExpand.setOnClickListener(v -> {
            if (getParent() instanceof RecyclerView) {
                // Only the bean's flag is changed here; the rebind requested from the adapter is
                // what applies it.
                moduleLabels.setExpand(true);
                ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecyclerView);
            }
        });
    }

    /**
     * Makes one label chip and wires its click to toggle its index in the shared selection list.
     */
    private TextView generateLabelView(final String hilightColor, final int viewTag, final List<Integer> selectedPositions, final int maxSelectCount, String labelText) {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Utils.dip2px(12);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(12 * DP, 8 * DP, 12 * DP, 8 * DP);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTag(viewTag);
        // The last argument greys unselected chips once the selection count has reached the
        // maximum.
        setLabelBackgroundAndTextColor(textView, hilightColor, isLabelSelected(viewTag, selectedPositions), selectedPositions.size() < maxSelectCount);
        textView.setText(labelText);
        textView.setOnClickListener(v -> {
            //标签点击事件
            if (isLabelSelected(viewTag, selectedPositions)) {
                // The cast to Integer makes this remove(Object), which drops the index value,
                // rather than remove(int), which would drop the element at that position.
                selectedPositions.remove((Integer) viewTag);
                refreshAllLabels(hilightColor, selectedPositions, maxSelectCount);
            } else if (selectedPositions.size() < maxSelectCount) {
                selectedPositions.add(viewTag);
                refreshAllLabels(hilightColor, selectedPositions, maxSelectCount);
            }

            // The listener is called on every click, including a click ignored at the limit.
            if (mEvaluateWriteChangeListener != null) {
                mEvaluateWriteChangeListener.onEvaluateWriteChanged();
            }
        });

        return textView;
    }

    /**
     * Restyles every chip from the current selection list; the list is not changed here.
     */
    private void refreshAllLabels(final String hilightColor, final List<Integer> selectedPositions, final int maxSelectCount) {
        int childCount = mFlowLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int viewTag = (Integer) mFlowLayout.getChildAt(i).getTag();
            // Tags of 0 and above are labels; the -1 tag marks the add button, whose text is its
            // first child.
            if (viewTag > -1) {
                setLabelBackgroundAndTextColor((TextView) mFlowLayout.getChildAt(i), hilightColor, isLabelSelected(viewTag, selectedPositions), selectedPositions.size() < maxSelectCount);
            } else {//添加标签
                ((TextView)((LinearLayout) mFlowLayout.getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), selectedPositions.size() < maxSelectCount ? R.color.grey_level_1 : R.color.grey_level_2));
            }
        }
    }

    /**
     * Selected chips use the highlight style; unselected chips are grey, and lighter once no
     * further selection is possible.
     */
    private void setLabelBackgroundAndTextColor(TextView textView, String hilightColor, boolean isSelected, boolean canFurtherSelect) {
        if (isSelected) {
            // Only the exact string "red" picks the red style; any other value, including null,
            // gives blue.
            textView.setBackgroundResource("red".equals(hilightColor) ? R.drawable.bg_sift_grid_select_red : R.drawable.bg_sift_grid_select_blue);
            // Padding is set again because a background drawable with its own padding can replace
            // the view's padding.
            textView.setPadding(12 * DP, 8 * DP, 12 * DP, 8 * DP);
            textView.setTextColor(ContextCompat.getColor(getContext(), "red".equals(hilightColor) ? R.color.orange_dark_assist : R.color.purple_assist_dark));
        } else {
            textView.setBackgroundResource(R.drawable.bg_sift_grid_unselect);
            textView.setTextColor(ContextCompat.getColor(getContext(), canFurtherSelect ? R.color.grey_level_1 : R.color.grey_level_2));
        }
    }

    /**
     * Linear scan; the Integer element is unboxed, so values are compared, not references.
     */
    private boolean isLabelSelected(final int labelPosition, final List<Integer> selectedPositions) {
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.get(i) == labelPosition) {//该标签被选中
                return true;
            }
        }
        return false;
    }

    //添加自定义标签的按钮
    private View generateAddLabelBtn(final DataEvaluatePrepare.ModuleLabels moduleLabels) {
        //布局设置
        LinearLayout linearLayout = new LinearLayout(getContext());
        // The -1 tag tells refreshAllLabels that this child is the add button and not a label.
        linearLayout.setTag(-1);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.bg_garage_add);
        // Row-wide button: screen width minus 32 dp, 32 dp high.
        LayoutParams lp = new LayoutParams(Utils.getScreenWidth() - 32 * DP, 32 * DP);
        lp.leftMargin = Utils.dip2px(12);
        linearLayout.setLayoutParams(lp);

        //内部标题
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(getContext(), moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount() ? R.color.startblue_75 : R.color.startblue_25));
        textView.setText(ResourceUtil.getString(R.string.evaluate_labels_add_custom));
        textView.setCompoundDrawablePadding(6 * DP);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_label_add);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        linearLayout.addView(textView);

        linearLayout.setOnClickListener(v -> {
            // At the selection limit the button stays visible but does nothing.
            if (moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount()) {
                showAddLabelDialog(moduleLabels);
            }
        });
        return linearLayout;
    }

    /**
     * Opens a dialog for a custom label and, on confirm, either selects a matching existing label
     * or appends a new, already-selected one.
     */
    private void showAddLabelDialog(final DataEvaluatePrepare.ModuleLabels moduleLabels) {
        CommonBaseDialog alertDialog = new CommonBaseDialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_evaluate_add_label, null);
        alertDialog.setContentView(contentView);
        EditText editText = contentView.findViewById(R.id.edittext);
        TextView tvCountReamin = contentView.findViewById(R.id.tv_count_remain);
        View button_cancel = contentView.findViewById(R.id.btn_cancel);
        TextView button_confirm = contentView.findViewById(R.id.btn_confirm);

        CommonTextWatcher commonTextWatcher = new CommonTextWatcher(editText, tvCountReamin, 6);
        editText.addTextChangedListener(commonTextWatcher);
        // The confirm button's colour depends on whether the remaining count reported by the
        // watcher is above zero.
        commonTextWatcher.setOnTextChangedListener(countRemain -> button_confirm.setTextColor(ContextCompat.getColor(getContext(), countRemain > 0 ? R.color.startred : R.color.startblue)));
        button_cancel.setOnClickListener(v -> alertDialog.dismiss());
        button_confirm.setOnClickListener(v -> {
            // Input is trimmed first, so text made only of spaces counts as empty.
            String labelInput = editText.getText().toString().trim();
            if (labelInput.length() > 0) {
                int existIndex = hasLabelExist(labelInput, moduleLabels.getLabels());
                // Text equal to an existing label does not add a duplicate; it selects that label
                // if there is room and it is not already selected, and uses no add slot.
                if (existIndex > -1) {
                    //标签已存在
                    if (moduleLabels.getSelectPositions().size() < moduleLabels.getMaxSelectLabelCount() && !isLabelSelected(existIndex, moduleLabels.getSelectPositions())) {
                        moduleLabels.getSelectPositions().add(existIndex);
                        refreshAllLabels(moduleLabels.getHilightColor(), moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount());
                    }
                } else {
                    //标签不存在
                    int countRemain = moduleLabels.getRemainAddLabelCount() - 1;
                    moduleLabels.setRemainAddLabelCount(countRemain);
                    // A module that came with no labels gets a list for its first custom one.
                    if (moduleLabels.getLabels() == null) {
                        moduleLabels.setLabels(new ArrayList<>());
                    }
                    // The index is recorded before the label is appended, so size() is the new
                    // label's index: with 4 labels the new one gets index 4.
                    moduleLabels.getSelectPositions().add(moduleLabels.getLabels().size());
                    moduleLabels.getLabels().add(labelInput);
                    // Inserted at childCount - 1, just before the add button, which is the last
                    // child while this dialog is reachable.
                    mFlowLayout.addView(generateLabelView(moduleLabels.getHilightColor(), moduleLabels.getLabels().size() - 1, moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount(), labelInput), mFlowLayout.getChildCount() - 1);
                    refreshAllLabels(moduleLabels.getHilightColor(), moduleLabels.getSelectPositions(), moduleLabels.getMaxSelectLabelCount());
                    // When the last slot is used, the trailing add button is removed.
                    if (countRemain == 0) {
                        mFlowLayout.removeViewAt(mFlowLayout.getChildCount() - 1);
                    }
                    // After layout, a module whose labels now overflow the collapsed lines is
                    // switched to expanded and rebound.
                    post(() -> {
                        if (mFlowLayout.isCutOff()) {
                            //展开全部标签
                            moduleLabels.setExpand(true);
                            if (getParent() instanceof RecyclerView) {
                                moduleLabels.setExpand(true);
                                ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecyclerView);
                            }
                        }
                    });
                }
                // The dialog closes on any non-empty input, even when a matching label could not
                // be selected.
                alertDialog.dismiss();
            } else {
                ShowDialogUtil.showDefaultAlertDialog(getContext(), "不能添加空标签哦");
            }
        });
        alertDialog.show();

        // The soft keyboard is requested after show() so the dialog's edit text is on screen.
        Utils.showSoftInput(contentView);
    }

    /**
     * Returns the index of the first label that matches exactly and case-sensitively, or -1 when
     * the list is null or empty, the input is empty, or nothing matches.
     */
    private int hasLabelExist(final String newLabel, final List<String> allLabels) {
        if (allLabels != null && !allLabels.isEmpty() && !TextUtils.isEmpty(newLabel)) {
            for (int i = 0; i < allLabels.size(); i++) {
                if (newLabel.equals(allLabels.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
