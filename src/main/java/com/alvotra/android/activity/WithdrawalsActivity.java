/*
 * Runs the screen for moving money from the user's available balance to a bank card, and also lets
 * the user switch automatic transfers and unbind a card. onCreate closes the screen when no user
 * is logged in. Otherwise initViews wires the widgets and initData loads a bank list from a
 * bundled JSON resource, then asks the server for a billing summary. refreshBilling copies that
 * summary into the views and into mSelectCard. The next button runs validateInput, then preCheck,
 * then showInputPasswordDialog, then expend; each step starts only after the one before succeeds.
 * The fields mSelectCard, mBillingGeneral, mPasswordDialog and mErrorMsg carry state between these
 * steps and their async callbacks.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.DataBank;
import com.alvotra.android.mine.model.DataBilling;
import com.alvotra.android.mine.model.DataBillingGeneral;
import com.alvotra.android.mine.model.DataExpend;
import com.alvotra.android.mine.view.widget.EditBankLayout;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.EditLayout;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.ArrayList;

/**
 * Acts as the click listener for the bank picker and the next button, and as the delete listener
 * of the card field, so the card field's delete action calls onDeleteCardClick.
 */
public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener, EditBankLayout.OnDeleteCardListener {

    private TextView mNameText;
    private EditBankLayout mInputCardEditText;

    private EditText mInputBalanceEditText;
    private TextView mTotalBalanceText;
    private TextView mBankNameText;
    private TextView mTipText;
    private TextView mTipTextHide;
    private LinearLayout mLayoutAuto;
    CheckBox mCheckBoxAuto;

    /**
     * The card the transfer goes to; its card index is sent by preCheck and expend. It is set from
     * the first bound card in refreshBilling or from the bank picker, and while it is null
     * validateInput stops the flow.
     */
    private DataBank mSelectCard;
    /**
     * Parsed in initData from the bundled bank list and shown by mBankAdapter; the picker matches
     * entries to mSelectCard by card index.
     */
    private ArrayList<DataBank> mBankList;
    private ArrayAdapter<DataBank> mBankAdapter;

    private SkeletonLayout mSkeletonLayout;
    /**
     * Latest summary from the general or unbind request; refreshBilling reads it without a null
     * check, so it runs only after one of those succeeds.
     */
    DataBillingGeneral mBillingGeneral;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before setContentView, and the return keeps initViews and initData from
        // touching views that were never inflated.
        if (UserInfoController.get().getUser() == null) {
            finish();
            ToastUtil.show(R.string.user_account_no_login);
            return;
        }
        setContentView(R.layout.activity_withdrawals);
        // initViews must run first, because getBillingGeneral uses mSkeletonLayout and
        // refreshBilling writes into the views found there.
        initViews();
        initData();
    }


    protected void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(view -> {
            Utils.hideSoftInput(view);
            finish();
        });
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("转出");

        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        // Retry repeats only the summary request; the bank list from initData is kept.
        mSkeletonLayout.setErrorRetryListener(view -> getBillingGeneral());

        mNameText = findViewById(R.id.withdrawals_name);
        mInputCardEditText = findViewById(R.id.withdrawals_debit_card);
        mInputCardEditText.setOnDeleteListener(this);
        mNameText = findViewById(R.id.withdrawals_name);
        mTotalBalanceText = findViewById(R.id.withdrawals_balance_total);
        mInputBalanceEditText = ((EditLayout) findViewById(R.id.withdrawals_balance)).getEditText();
        // A BitmapDrawable with a null bitmap draws nothing, so this takes away the edit text's
        // own background inside its EditLayout.
        mInputBalanceEditText.setBackground(new BitmapDrawable(getResources(),(Bitmap)null));
        mLayoutAuto = findViewById(R.id.ll_auto_withdrawals);
        mCheckBoxAuto = findViewById(R.id.common_row_switch);
        mCheckBoxAuto.setOnClickListener(view -> {
            // The click has already flipped the box, so it is put back and the dialog asks about
            // the state the user tapped for. The box changes only after the server confirms, in onSuccess.
            boolean checked = mCheckBoxAuto.isChecked();
            mCheckBoxAuto.setChecked(!checked);
            showAutoWithdrawalsDialog(checked);
        });
        mBankNameText = findViewById(R.id.withdrawals_select_bank);
        mTipText = findViewById(R.id.withdrawals_tip);
        mTipTextHide = findViewById(R.id.withdrawals_tip_hide);

        mBankNameText.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        mBankNameText.setOnClickListener(this);

        // Keeps the amount well-formed: a leading dot gets a "0" and at most two decimals remain
        mInputBalanceEditText.addTextChangedListener(new TextWatcher() {
            // Caret position to restore after the watcher rewrites the text; kept between calls.
            private int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Set when the text was replaced, so that the caret is placed explicitly
                // afterwards.
                boolean flag = false;
                if (editable.length() >= 1) {
                    String temp = String.valueOf(editable.charAt(0));
                    if (temp.equals(".")) {
                        // Example: typing "." first gives ".", which becomes "0." with the caret
                        // at 2, the end.
                        temp = "0" + editable.toString();
                        mInputBalanceEditText.setText(temp);
                        location = temp.length();
                        flag = true;
                    }
                }
                String tempString = editable.toString();
                int posDot = tempString.indexOf(".");
                if (posDot != -1) {
                    // True when more than two characters follow the dot. Example: "12.345" has the
                    // dot at 2, and 6 - 2 = 4 > 3, so it is cut to substring(0, 5) = "12.34".
                    if (tempString.length() - posDot > 3) {
                        String temp;
                        location = mInputBalanceEditText.getSelectionEnd();
                        temp = tempString.substring(0, posDot + 3);
                        // The caret is clamped to the shortened text so setSelection never points
                        // past its end.
                        if (location > temp.length())
                            location = temp.length();
                        else if (location < 0)
                            location = 0;
                        mInputBalanceEditText.setText(temp);
                        flag = true;
                    }
                }

                if (flag) {
                    Selection.setSelection(mInputBalanceEditText.getText(), location);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.withdrawals_select_bank) {      // 选择开户银行
            // A disabled card field means refreshBilling filled it from a bound card, so the bank
            // is fixed and the picker does not open.
            if (mInputCardEditText.isDisable()) {
                return;
            }
            // -1 opens the list with nothing checked; otherwise the entry whose card index equals
            // mSelectCard's is pre-checked.
            int selectId = -1;
            if (mSelectCard != null) {
                for (int i = 0; i < mBankList.size(); i++) {
                    DataBank bank = mBankList.get(i);
                    if (mSelectCard.getCardIndex().equals(bank.getCardIndex())) {
                        selectId = i;
                        break;
                    }
                }
            }
            new AlertDialog.Builder(this)
                    .setTitle("请选择开户银行")
                    .setSingleChoiceItems(mBankAdapter, selectId, (dialogInterface, i) -> {
                        // The picked DataBank replaces mSelectCard entirely, and the label shows
                        // its bank name.
                        mSelectCard = mBankAdapter.getItem(i);
                        mBankNameText.setText(mSelectCard.getCardBank());
                        dialogInterface.dismiss();
                    })
                    .show();
        } else if (id == R.id.btn_next) {
            // Nothing is sent until the local checks pass.
            if (validateInput()) {
                preCheck();
            }
        }
    }

    /**
     * checked is the state the user asked for. It picks the dialog text and the "on" or "off"
     * value sent on OK. Cancel changes nothing, because the click handler already put the box
     * back.
     */
    private void showAutoWithdrawalsDialog(boolean checked) {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(checked ? "打开开关后，后续共享用车收入将自动转出到您绑定的银行卡中，如果没有绑定银行卡请绑定"
                        : "关闭开关后，后续共享用车收入将不再自动转出到银行卡，需要手工转出")
                .setBtnOkText(ResourceUtil.getString(R.string.button_ok))
                .setBtnOkListener(view -> {
                    showProgressDialog("正在提交 ");
                    RXLifeCycleUtil.request(MineRequest.getInstance().autoTransfer(checked ? "on" : "off"), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
                        @Override
                        public void onSuccess(Data data) {
                            hideProgressDialog();
                            // setChecked() sets the box to the state the user asked for, and only
                            // after the request succeeds; on failure it stays as it was.
                            mCheckBoxAuto.setChecked(checked);
                            ToastUtil.show("设置成功");
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            hideProgressDialog();
                            ToastUtil.show(TextUtils.isEmpty(msg) ? "设置失败，请稍后再试" : msg);
                        }
                    });
                })
                .setBtnCancelText(ResourceUtil.getString(R.string.button_cancel))
                .show();
    }

    /**
     * Both refer to the password dialog most recently built, so expend's callback can show a
     * server message inside it or dismiss it.
     */
    private TextView mErrorMsg;
    private AlertDialog mPasswordDialog;

    /**
     * Builds and shows a non-cancelable dialog for a six-character code, so only its cancel button
     * or a successful expend closes it. The confirm button calls expend with the code.
     */
    private void showInputPasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);

        EditText editText = (EditText) view.findViewById(R.id.input_password);
        LinearLayout inputImageGroup = (LinearLayout) view.findViewById(R.id.input_image_group);
        mErrorMsg = (TextView) view.findViewById(R.id.withdrawals_dialog_error_msg);
        TextView mTipText = (TextView) view.findViewById(R.id.withdrawals_dialog_balance);
        Button mCancelButton = (Button) view.findViewById(R.id.withdrawals_dialog_btn_cancel);
        Button mConfirmButton = (Button) view.findViewById(R.id.withdrawals_dialog_btn_confirm);
        editText.setLongClickable(false);
        // Long press is off and a tap moves the caret to the end, so input can only grow or shrink
        // at the end.
        editText.setOnClickListener(v -> editText.setSelection(editText.getText().length()));
        // Shows the amount as typed in the main field, so the user sees what they confirm.
        mTipText.setText(mInputBalanceEditText.getText().toString());
        mErrorMsg.setVisibility(View.GONE);
        // A new dialog is built each time and replaces the field, so callbacks always act on the
        // latest one.
        mPasswordDialog = new AlertDialog.Builder(this).create();
        mPasswordDialog.setCancelable(false);
        mPasswordDialog.setView(view);
        mPasswordDialog.show();
        mCancelButton.setOnClickListener(v -> {
            if (mPasswordDialog.isShowing())
                mPasswordDialog.dismiss();
        });
        mConfirmButton.setOnClickListener(v -> {
            // Any length other than six only shows a toast, and the dialog stays open.
            if (editText.getText().toString().length() != 6) {
                ToastUtil.show("请输入6位身份验证码");
            } else {
                expend(editText.getText().toString());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each child image is one slot: the first length slots get the filled icon and the
                // rest are cleared. Example: with six images and three characters, slots 0 to 2
                // are filled and 3 to 5 are blank.
                int length = s.length();
                for (int i = 0; i < inputImageGroup.getChildCount(); i++) {
                    ImageView imageView = (ImageView) inputImageGroup.getChildAt(i);
                    if (i < length) {
                        imageView.setImageResource(R.drawable.ic_pwd_input);
                    } else {
                        imageView.setImageDrawable(null);
                    }
                }
            }
        });
    }

    /**
     * Sends the amount text, the card number without spaces, the selected card index and the code.
     * A result of 0 counts as a refusal and shows the server message in the open dialog, so the
     * user can retry. Any other result closes it and shows a success dialog.
     */
    private void expend(String password) {
        showProgressDialog("转出中...", false);
        // An earlier error is hidden before the new attempt, so a stale message does not stay on
        // screen.
        if (mErrorMsg != null) {
            mErrorMsg.setVisibility(View.GONE);
        }
        RXLifeCycleUtil.request(MineRequest.getInstance().expend(mInputBalanceEditText.getText().toString(), getCarNumber(), mSelectCard.getCardIndex(), password), this, new RXLifeCycleUtil.RequestCallback3<DataExpend>() {
            @Override
            public void onSuccess(DataExpend data) {
                hideProgressDialog();
                if (data.getResult() == 0) {
                    if (mPasswordDialog != null && mPasswordDialog.isShowing() && mErrorMsg != null) {
                        mErrorMsg.setVisibility(View.VISIBLE);
                        mErrorMsg.setText(data.getMessage());
                    }
                } else {
                    if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                        mPasswordDialog.dismiss();
                    }
                    // The result is set before the success dialog, so the caller gets RESULT_OK
                    // when its button finishes the activity.
                    setResult(RESULT_OK);
                    new AlertDialog.Builder(WithdrawalsActivity.this)
                            .setTitle("转出成功")
                            .setMessage(data.getMessage())
                            .setPositiveButton(R.string.button_got_it, (dialog, which) -> finish())
                            .setCancelable(false)
                            .show();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                hideProgressDialog();
                ToastUtil.show(TextUtils.isEmpty(msg) ? "转出失败" : msg);
            }
        });
    }

    /**
     * Sends the same amount and card data as expend, but without a code. A result of 0 shows the
     * server's message in a tip dialog; any other result opens the code dialog, so the code is
     * asked for only after the check passes.
     */
    private void preCheck() {
        showProgressDialog("转出检查中...", false);
        RXLifeCycleUtil.request(MineRequest.getInstance().preCheck(mInputBalanceEditText.getText().toString(), getCarNumber(), mSelectCard.getCardIndex()), this, new RXLifeCycleUtil.RequestCallback3<DataBilling>() {
            @Override
            public void onSuccess(DataBilling data) {
                hideProgressDialog();
                if (data.getResult() == 0) {
                    showTipDialog(data.getMessage());
                } else {
                    showInputPasswordDialog();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                hideProgressDialog();
                ToastUtil.show(TextUtils.isEmpty(msg) ? "转出检查失败" : msg);
            }
        });
    }


    /**
     * Checks the card number, then the amount, then the selected bank, and toasts about the first
     * one missing. Only presence is checked: the amount is not parsed or compared with the balance
     * here.
     */
    private boolean validateInput() {
        if (Utils.isEmpty(mInputCardEditText.getText())) {
            ToastUtil.show("请输入银行卡号");
            return false;
        }
        if (Utils.isEmpty(mInputBalanceEditText.getText().toString())) {
            ToastUtil.show("请输入转出金额");
            return false;
        }

        if (mSelectCard == null) {
            ToastUtil.show("请选择开户银行");
            return false;
        }
        return true;
    }

    /**
     * A cancelable notice whose button only closes it; the flow stops there.
     */
    private void showTipDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(ResourceUtil.getString(R.string.dialog_title_tip))
                .setMessage(msg)
                .setPositiveButton(R.string.button_got_it, null)
                .setCancelable(true)
                .show();
    }

    protected void initData() {
        // Gson needs the TypeToken to build an ArrayList of DataBank rather than a list of generic
        // maps.
        String s = ResourceUtil.getStaticResource("bank_list");
        try {
            mBankList = new Gson().fromJson(s, new TypeToken<ArrayList<DataBank>>() {
            }.getType());
        } catch (Exception e) {

        }
        // ArrayAdapter shows each DataBank through its toString in a single-choice row.
        mBankAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, mBankList);
        getBillingGeneral();
    }

    /**
     * Shows the skeleton's loading view and clears any earlier state. On success it stores the
     * summary and redraws; on failure it shows the ERROR state, whose retry calls this method
     * again.
     */
    private void getBillingGeneral() {
        mSkeletonLayout.showLoading();
        mSkeletonLayout.hideState();
        // The three leading arguments are passed as null; only the user's current role is given.
        RXLifeCycleUtil.request(MineRequest.getInstance().general(null, null, null, UserInfoController.get().getCurrentRole()), this, new RXLifeCycleUtil.RequestCallback3<DataBillingGeneral>() {
            @Override
            public void onSuccess(final DataBillingGeneral data) {
                mBillingGeneral = data;
                mSkeletonLayout.hideLoading();
                refreshBilling();
            }

            @Override
            public void onFail(int errCode, String msg) {
                mSkeletonLayout.hideLoading();
                mSkeletonLayout.showState(SkeletonLayout.ERROR);
            }
        });
    }

    /**
     * With at least one bound card, the first one fills the card number and bank and locks the
     * field. With none, the fields are cleared and unlocked, so the user types a number and picks
     * a bank.
     */
    final void refreshBilling() {
        mNameText.setText(mBillingGeneral.getUserInfo().getUser().getName());
        ArrayList<DataBillingGeneral.CardInfo.Card> cardList = mBillingGeneral.getCardInfo().getCard();
        if (!Utils.isEmpty(cardList)) {
            DataBillingGeneral.CardInfo.Card card = cardList.get(0);
            mBankNameText.setText(cardList.get(0).getCardBank());
            // Only the bank name and index are copied into a new DataBank, which is all the picker
            // match, preCheck and expend use.
            mSelectCard = new DataBank();
            mSelectCard.setCardBank(card.getCardBank());
            mSelectCard.setCardIndex(card.getCardIndex());
            mInputCardEditText.setText(cardList.get(0).getCardId());
            mInputCardEditText.setSelectionEnd();
            mInputCardEditText.setDisable(true);
        } else {
            mInputCardEditText.setDisable(false);
            mInputCardEditText.setText("");
            mSelectCard = null;
            mBankNameText.setText("");
        }
        // Shows the available amount with the currency suffix from resources.
        mTotalBalanceText.setText(mBillingGeneral.getBillingInfo().getAmount().getAmountAva() + ResourceUtil.getString(R.string.yuan));
        mTipText.setText(mBillingGeneral.getTransferMsg());
        String tip = mBillingGeneral.getBankMsg();
        // The second tip row is shown only when the server sends a bank message.
        if (Utils.isEmpty(tip)) {
            mTipTextHide.setVisibility(View.GONE);
        } else {
            mTipTextHide.setVisibility(View.VISIBLE);
            mTipTextHide.setText(tip);
        }

        String autoTransfer = mBillingGeneral.getAutoTransfer();
        // With no auto-transfer value the switch row is hidden. Otherwise the box is checked only
        // for exactly "on", so any other value shows it off.
        if (Utils.isEmpty(autoTransfer)) {
            mLayoutAuto.setVisibility(View.GONE);
        } else {
            mLayoutAuto.setVisibility(View.VISIBLE);
            mCheckBoxAuto.setChecked("on".equals(autoTransfer));
        }
    }

    /**
     * Removes every space from the card field. Example: "1234 5678" becomes "12345678".
     */
    private String getCarNumber() {
        return mInputCardEditText.getText().replaceAll(" ", "");
    }


    /**
     * Asks for confirmation, naming the shown bank and the last four characters of the card field;
     * shorter text is used whole. On confirm it unbinds the card. The reply is a fresh summary
     * that refreshBilling redraws, which clears and unlocks the card field when no card is left.
     */
    @Override
    public void onDeleteCardClick() {
        String s = mInputCardEditText.getText();
        // Example: "12345678" gives "5678", and "123" stays "123".
        String last4Number = s.length() >= 4 ? s.substring(s.length() - 4) : s;
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tip)
                .setMessage(String.format("是否删除%1$s卡(%2$s)", mBankNameText.getText(), last4Number))
                .setPositiveButton(R.string.button_delete, (dialog, which) -> {
                    showProgressDialog("删除银行卡中...");
                    RXLifeCycleUtil.request(MineRequest.getInstance().unbind(), WithdrawalsActivity.this, new RXLifeCycleUtil.RequestCallback3<DataBillingGeneral>() {

                        @Override
                        public void onSuccess(DataBillingGeneral dataBillingGeneral) {
                            hideProgressDialog();
                            ToastUtil.show("删除银行卡成功");
                            mBillingGeneral = dataBillingGeneral;
                            refreshBilling();
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            hideProgressDialog();
                            ToastUtil.show(TextUtils.isEmpty(msg) ? "删除银行卡失败" : msg);
                        }
                    });
                })
                .setNegativeButton(R.string.button_cancel, null)
                .setCancelable(true).show();

    }
}
