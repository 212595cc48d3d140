/*
 * Shows traffic violation details for an order. It loads one DataIllega payload using the order id
 * and violation type from the intent. onGetDetailDataSucceed then fills each section (records,
 * handling, result, declaration, flow, car info and questions) and hides a section whose part of
 * the payload is null. Handling buttons post a chosen value to the server, optionally after a
 * confirm dialog; on success the page sets RESULT_OK and reloads the whole payload. The declare
 * object from the latest load is kept in mDeclare, forwarded to the records and submit screens,
 * and controls the title bar's right action.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityIllegalAreaBinding;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章详情页面
 */
public class IllegalAreaActivity extends BaseActivity {
    /**
     * Intent extra keys. EXTRA_DECLARE carries mDeclare to the records and submit screens, and
     * EXTRA_FROM_AREA is set to true when this page opens the submit screen.
     */
    public static final String EXTRA_DECLARE = "declare";
    public static final String EXTRA_FROM_AREA = "from_area";
    public static final String EXTRA_ILLEGAL_TYPE = "illegal_type";

    private ErrorViewOption mErrorViewOption;
    /**
     * Both values are read from the intent in onCreate and sent with every detail request. Each
     * stays null if its extra is missing.
     */
    private String mOrderId = null;
    private String mIllegalType = null;
    private ActivityIllegalAreaBinding mDataBinding;
    /**
     * Replaced on each successful load by data.getDeclare() and null before the first one. It
     * decides whether the add button, the tip text and the title's right action are shown.
     */
    private DataIllega.Declare mDeclare;
    /**
     * Kept as a field so onGetDetailDataSucceed can toggle the right action once the data arrives.
     */
    private TitleBarOption mTitleBarOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_area);
        mOrderId = getIntent().getStringExtra("order_id");
        mIllegalType = getIntent().getStringExtra(EXTRA_ILLEGAL_TYPE);
        initViews();
        initData();
    }

    private void initViews() {
        mTitleBarOption = new TitleBarOption(getString(R.string.illegal_area_title))
                .setRightOpText(getString(R.string.illegal_area_records))
                .setRightTextColor(ResourceUtil.getColor(R.color.common_font_color_4))
                .setRightOpListener(v -> {
                    // mDeclare is read at tap time, so the records screen gets whatever the latest
                    // load returned.
                    Intent intent = new Intent(mContext, IllegalRecordsActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    intent.putExtra(EXTRA_DECLARE, mDeclare);
                    startActivity(intent);
                });

        mDataBinding.setOption(mTitleBarOption);

        // The retry button repeats the full refresh path: hide the content, show progress and
        // clear the error.
        mErrorViewOption = new ErrorViewOption().setOnRetryClickListener(view -> {
            // 重新获取页面数据
            requestDetailData(true);
        });
        mDataBinding.setErrorOption(mErrorViewOption);

        // The add button starts hidden and is shown only after a load returns a non-null declare.
        mDataBinding.btnAddIllegal.setVisibility(View.GONE);
    }

    private void initData() {
        // 获取页面数据
        requestDetailData(true);
        // Writes false to the illegal dialog preference every time this page opens.
        PreferenceManager.setIllegalDialog(false);
    }

    /**
     * When refresh is true, the content is hidden, a non-cancelable progress dialog appears and
     * any earlier error view is cleared before the request. Every caller here passes true.
     */
    public void requestDetailData(boolean refresh) {
        if (refresh) {
            mDataBinding.scrollView.setVisibility(View.GONE);
            showProgressDialog("加载中...", false);
            hideErrorView();
        }
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getNewPeccancyInfo(mOrderId, mIllegalType), this, new RXLifeCycleUtil.RequestCallback3<DataIllega>() {
            @Override
            public void onSuccess(DataIllega responseData) {
                hideProgressDialog();
                onGetDetailDataSucceed(responseData);
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgressDialog();
                mDataBinding.scrollView.setVisibility(View.GONE);
                // The toast appears only when the server gave a message. The error view is shown
                // either way, with whatever msg holds.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(msg);
                }
                showErrorView(msg);
            }
        });
    }

    private void showErrorView(String msg) {
        mErrorViewOption.setErrorMsg(msg);
        mErrorViewOption.setVisible(true);
    }

    private void hideErrorView() {
        mErrorViewOption.setVisible(false);
    }

    private void onGetDetailDataSucceed(DataIllega data) {
        // The scroll view is revealed first. Each block below hides its own layout when its part
        // of the payload is null.
        mDataBinding.scrollView.setVisibility(View.VISIBLE);
        //违章记录
        DataIllega.Record record = data.getRecord();
        if (record == null) {
            mDataBinding.illegalAreaLayoutRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.illegalAreaLayoutRecord.setVisibility(View.VISIBLE);
            String title = record.getTitle();
            mDataBinding.recordTitle.setText(title);
            DataVehicleGlist.DataTextWithColor collect = record.getCollect();
            ArrayList<DataIllega.RecordItem> recordItems = record.getList();
            // With no items, the summary goes into recordCollect and the divider and list are
            // hidden. With items, the summary moves to recordCollect2 above the divider and the
            // list.
            if (recordItems == null || recordItems.isEmpty()) {
                mDataBinding.recordCollect.setVisibility(View.VISIBLE);
                mDataBinding.recordCollect2.setVisibility(View.GONE);
                mDataBinding.recordLine.setVisibility(View.GONE);
                handlerTextWithColor(collect, mDataBinding.recordCollect);
                mDataBinding.recordList.setVisibility(View.GONE);
            } else {
                mDataBinding.recordCollect.setVisibility(View.GONE);
                mDataBinding.recordCollect2.setVisibility(View.VISIBLE);
                mDataBinding.recordLine.setVisibility(View.VISIBLE);
                handlerTextWithColor(collect, mDataBinding.recordCollect2);
                // list
                mDataBinding.recordList.setVisibility(View.VISIBLE);
                // The list is cleared first so a reload after a handling action does not duplicate
                // rows.
                mDataBinding.recordList.removeAllViews();
                for (int i = 0; i < recordItems.size(); i++) {
                    // Only the final row gets true. With 3 items, indexes 0 and 1 pass false and
                    // index 2 passes true.
                    boolean isLastOne = (i == recordItems.size() - 1);
                    View itemView = IllegalRecordItem.buildView(mContext, recordItems.get(i), isLastOne);
                    mDataBinding.recordList.addView(itemView);
                }
            }
        }
        // 上报处理
        DataIllega.Handle handle = data.getHandle();
        if (handle == null) {
            mDataBinding.illegalAreaLayoutHandle.setVisibility(View.GONE);
        } else {
            mDataBinding.illegalAreaLayoutHandle.setVisibility(View.VISIBLE);
            String title = handle.getTitle();
            mDataBinding.handleTitle.setText(title);
            DataVehicleGlist.DataTextWithColor content = handle.getContent();
            handlerTextWithColor(content, mDataBinding.handleContent);
            String warnText = handle.getWarnText();
            if (!TextUtils.isEmpty(warnText)) {
                mDataBinding.handleWarnText.setVisibility(View.VISIBLE);
                mDataBinding.handleWarnText.setText(warnText);
            } else {
                mDataBinding.handleWarnText.setVisibility(View.GONE);
            }
            ArrayList<DataIllega.IllegaButton> buttonDatas = handle.getButton();
            if (buttonDatas == null || buttonDatas.isEmpty()) {
                mDataBinding.handleBtnGroup.setVisibility(View.GONE);
            } else {
                mDataBinding.handleBtnGroup.setVisibility(View.VISIBLE);
                // With one button, the second slot is made INVISIBLE rather than GONE, so it keeps
                // its space in the layout. With two or more, only the first two are shown.
                if (buttonDatas.size() < 2) {
                    mDataBinding.handleBtn2.setVisibility(View.INVISIBLE);
                    initHandleButton(buttonDatas.get(0), mDataBinding.handleBtn1);
                } else {
                    initHandleButton(buttonDatas.get(0), mDataBinding.handleBtn1);
                    initHandleButton(buttonDatas.get(1), mDataBinding.handleBtn2);
                    mDataBinding.handleBtn2.setVisibility(View.VISIBLE);
                }
            }
        }

        // 审核结果
        DataIllega.Result result = data.getResult();
        if (result == null) {
            mDataBinding.illegalAreaLayoutFinally.setVisibility(View.GONE);

        } else {
            mDataBinding.illegalAreaLayoutFinally.setVisibility(View.VISIBLE);
            String title = result.getTitle();
            mDataBinding.finallyTitle.setText(title);
            String content = result.getContent();
            mDataBinding.finallyContent.setText(content);

            // Only the button's title comes from the payload. A null button hides the take-picture
            // button.
            DataIllega.IllegaButton button = result.getButton();
            if (button == null) {
                mDataBinding.finallyBtnTakePic.setVisibility(View.GONE);
            } else {
                mDataBinding.finallyBtnTakePic.setVisibility(View.VISIBLE);
                mDataBinding.finallyBtnTakePic.setText(button.getTitle());
            }
        }

        // 补充违章
        mDeclare = data.getDeclare();
        // mDeclare has just been replaced by this load's declare, which may be null.
        if (mDeclare == null) {
            mDataBinding.btnAddIllegal.setVisibility(View.GONE);
            // The title's right action, which opens the records screen, is shown only when a
            // declare exists.
            mTitleBarOption.setRightVisible(false);
            mDataBinding.tvAddIllegalTip.setVisibility(View.GONE);
        } else {
            mDataBinding.btnAddIllegal.setVisibility(View.VISIBLE);
            mTitleBarOption.setRightVisible(true);
            mDataBinding.tvAddIllegalTip.setText(mDeclare.getIllegalTip());
            mDataBinding.tvAddIllegalTip.setVisibility(View.VISIBLE);
        }

        //违章流程
        DataIllega.IllegalFlow flow = data.getFlow();
        if (flow == null) {
            mDataBinding.layoutIllegalTree.setVisibility(View.GONE);
        } else {
            mDataBinding.layoutIllegalTree.setVisibility(View.VISIBLE);
            // The flow object is handed to the tree view, which draws it itself.
            mDataBinding.layoutIllegalTree.refreshView(flow);
        }

        // 车辆信息
        DataIllega.IllegalCar car = data.getCar();
        if (car == null) {
            mDataBinding.layoutCarInfo.setVisibility(View.GONE);
        } else {
            // 标题
            mDataBinding.tvCarinfoTittle.setText(car.getTitle());
            // Keeps child 0 and removes the rows from any earlier load. With 4 children, indexes 1
            // to 3 are removed before the new rows are appended.
            mDataBinding.layoutCarInfo.removeViews(1, mDataBinding.layoutCarInfo.getChildCount() - 1);
            List<DataIllega.IllegalCarItem> items = car.getIllegalCarItems();
            if (!Utils.isEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    CarItemView carItemView = new CarItemView(mContext);
                    carItemView.refreshView(items.get(i).getTitle(), items.get(i).getSubtitle());
                    mDataBinding.layoutCarInfo.addView(carItemView);
                }
            }
        }

        // 常见问题
        DataIllega.IllegalQuestion question = data.getQuestion();
        if (question == null) {
            mDataBinding.layoutQuestions.setVisibility(View.GONE);
        } else {
            mDataBinding.layoutQuestions.refreshView(question);
        }
    }


    private void handlerTextWithColor(DataVehicleGlist.DataTextWithColor content, TextView textView) {
        // A null object or empty text hides the view. This method never sets the view visible
        // again.
        if (content == null || Utils.isEmpty(content.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            String text = content.getContent();
            ArrayList<ColorWord> words = content.getColoredWords();
            if (Utils.isEmpty(words)) {
                textView.setText(text);
            } else {
                // With colored words, highlightKeywords builds an HTML string that Html.fromHtml
                // parses into styled text. Without them, the plain text is set.
                String html = Utils.highlightKeywords(text, words);
                textView.setText(Html.fromHtml(html));
            }
        }
    }

    public void onTakePicClick(View view) {
        // Opens the photo screen for this order, passing "order" as the class extra.
        Intent intent = new Intent(mContext, TakePictureActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("class", "order");
        startActivity(intent);
    }

    /**
     * 处理是否展示、checked、clickable
     */
    private void initHandleButton(DataIllega.IllegaButton buttonData, TextView textView) {
        textView.setText(buttonData.getTitle());

        // Chooses one of three looks. Any nonzero isChecked gives orange with a check icon.
        // Otherwise a zero isClick gives the disabled look and any other value gives the outlined
        // look.
        if (buttonData.getIsChecked() == 0) {
            if (buttonData.getIsClick() == 0) {
                // 不可点击
                textView.setBackgroundResource(R.drawable.full_color_disable);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                // 可点击
                textView.setBackgroundResource(R.drawable.stock_button);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setTextColor(getResources().getColor(R.color.common_font_color_4));
            }
        } else {
            // check
            textView.setBackgroundResource(R.drawable.full_color_orange);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        // click
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when the button is not clickable or isChecked equals 1.
                if (buttonData.getIsClick() == 0 || buttonData.getIsChecked() == 1) {
                    return;
                }
                String dialogTip = buttonData.getDialogTip();
                // With no dialog tip, the value is sent at once. Otherwise it is sent only after
                // the user confirms, and cancel sends nothing.
                if (TextUtils.isEmpty(dialogTip)) {
                    handleType(buttonData.getValue());
                } else {
                    CommonDialog dialog = new CommonDialog(mContext, getString(R.string.dialog_title_alert), dialogTip);
                    dialog.setBtnOkText(R.string.button_confirm, new CommonBaseDialog.CommonDialogListener() {
                        @Override
                        public void onClick(View view) {
                            handleType(buttonData.getValue());
                        }
                    });
                    dialog.setBtnCancelText(R.string.button_cancel);
                    dialog.show();
                }
            }
        });
    }

    private void handleType(int type) {
        // Shows a non-cancelable progress dialog while the chosen value is posted for this order.
        showProgressDialog(getString(R.string.wait), false);
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postPenccancyHandleType(mOrderId, type), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
            @Override
            public void onSuccess(Data responseData) {
                hideProgressDialog();
                ToastUtil.show(R.string.illegal_area_submit_success);
                // RESULT_OK is set before the reload, so the calling screen sees success even if
                // the reload then fails.
                setResult(RESULT_OK);
                // 重新获取页面数据
                requestDetailData(true);
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgressDialog();
                // Falls back to a local failure string when the server message is null or empty.
                ToastUtil.show(TextUtils.isEmpty(msg) ? ResourceUtil.getString(R.string.illegal_area_submit_fail) : msg);
            }
        });
    }

    /**
     * 补充违章
     */
    public void onClickAddIllegal(View view) {
        toIllegalSubmit();
    }

    private void toIllegalSubmit() {
        // The submit screen gets the order id, the current declare and a true from-area flag.
        Intent intent = new Intent(mContext, IllegalSubmitActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra(EXTRA_DECLARE, mDeclare);
        intent.putExtra(EXTRA_FROM_AREA, true);
        startActivity(intent);
    }


    /**
     * A row built in code: the title sits on the left and the content, right-aligned, fills the
     * space to the right of the title.
     */
    class CarItemView extends RelativeLayout {
        TextView tvTittle;
        TextView tvContent;

        public CarItemView(Context context) {
            super(context);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(layoutParams);
            int padding = ResourceUtil.getDimen(R.dimen.common_margin_smaller1);
            // Horizontal padding is twice the vertical padding. A dimension of 8px gives 16px left
            // and right and 8px top and bottom.
            this.setPadding(padding * 2, padding, padding * 2, padding);

            tvTittle = new TextView(context);
            tvTittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_5));
            tvTittle.setTextColor(ResourceUtil.getColor(R.color.common_font_color_4));
            // The title needs an id so that the RIGHT_OF rule on the content view can refer to it.
            int tittleId = Utils.generateViewId();
            tvTittle.setId(tittleId);
            this.addView(tvTittle);

            tvContent = new TextView(context);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_5));
            tvContent.setGravity(Gravity.RIGHT);
            tvContent.setTextColor(ResourceUtil.getColor(R.color.common_font_color_4));
            LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentParams.addRule(RelativeLayout.RIGHT_OF, tittleId);
            this.addView(tvContent, contentParams);
        }

        public void refreshView(String key, String value) {
            // Concatenating with "" turns a null value into the text "null" instead of passing
            // null to setText.
            tvTittle.setText("" + key);
            tvContent.setText(value + "");
        }
    }
}
