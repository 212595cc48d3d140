/*
 * Screen for a car's rental rules: the allowed shortest and longest rental durations, a switch
 * that stops renting, and an optional garage-friend switch. onCreate goes through a TraceActivity
 * around advice into onCreate_aroundBody0, which injects mCarId, binds the layout, wires listeners
 * in initViews and then fetches the calendar price. That response fills mDataCalendarPrice and
 * mDataFreeTime, which refreshData copies onto the switches, the range bar and the preset duration
 * buttons. User changes edit mDataFreeTime and call setFreeTime, which saves the whole state.
 * SetFreeTimeCallback then redraws, opens a follow-up screen or rolls back, depending on the
 * status code it was given.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarPreference;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetRentDurationBinding;
import com.alvotra.android.car.view.widget.ConfirmNoRentDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.dialog.RejectReasonDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetRentDurationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ARouter injection from the "car_id" extra; sent with every request and passed to
     * the screens opened from here.
     */
    String mCarId;
    /**
     * Compared with the intent's "from" extra; only on a match is a reject reason from the intent
     * shown as a toast.
     */
    public static final int FROM_REJECT_ORDER = 4;
    /**
     * Static join-point description for onCreate, built once in ajc$preClinit and reused by every
     * onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActivitySetRentDurationBinding mBinding;
    /**
     * The four shortest-duration preset views in row order; stays null when the config has no
     * shortest list, so loops over it check for null first.
     */
    private List<CheckedTextView> mShortestViewList;
    private List<CheckedTextView> mLongestViewList;
    /**
     * Duration scale from the config: range-bar tick i stands for mScales.get(i), and
     * indexDuration maps keys back to tick indices.
     */
    private List<DataConfiguration.KeyValue> mScales;
    /**
     * Labels parallel to mScales, used under the ticks and in the summary text; preset buttons are
     * matched against these by their text.
     */
    private List<String> mScalesLables;
    /**
     * Current rental settings from the server, edited in place before each save; null until the
     * first load succeeds, so the switch, range bar and preset listeners return early while it is
     * null.
     */
    private DataFreeTime mDataFreeTime;
    /**
     * Freetime string from before the latest stop-rent dialog choice, put back when a status-2
     * save fails.
     */
    private String mLastFreetime;
    /**
     * Left thumb index to restore when a duration save fails with the range-error code.
     */
    private int mLastLeftIndex;
    /**
     * Whole calendar-price response; its garage-friend option may be null, in which case
     * setFreeTime sends the garage status as 0.
     */
    private DataCalendarPrice mDataCalendarPrice;

    static {
        // Builds ajc$tjp_0 once, when the class loads, before any onCreate call needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetRentDurationActivity.java", SetRentDurationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetRentDurationActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 72);
    }

    /**
     * Real onCreate body, reached through the closure. Injection must run before requestData
     * because the request uses mCarId, and the layout must be bound before initViews, which reads
     * mBinding throughout.
     */
    static final void onCreate_aroundBody0(SetRentDurationActivity activity, Bundle savedInstanceState,
                                           JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        if (activity.getIntent().getIntExtra("from", 0) == FROM_REJECT_ORDER) {
            DataConfiguration.RejectReason rejectReason = (DataConfiguration.RejectReason) activity.getIntent()
                    .getSerializableExtra("reject_reason");
            if (rejectReason != null && !TextUtils.isEmpty(rejectReason.getExtra())) {
                ToastUtil.show(rejectReason.getExtra());
            }
        }
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_set_rent_duration);
        activity.initViews();
        activity.requestData();
    }

    // 经 TraceActivity 切面包装后执行 onCreate_aroundBody0
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // The closure carries this, the bundle and the join point; the advice decides when run
            // invokes the real body.
            aspect.activityOnXXXAdvice(new SetRentDurationActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ passes checked throwables out of onCreate unchanged without declaring them.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs once, before any server data arrives: wires every listener and builds the range bar and
     * the two preset rows from the duration config.
     */
    private void initViews() {
        mBinding.setOption(new TitleBarOption(getString(R.string.ret_car_set_rent_duration)));
        // Retrying from the error state simply repeats the initial load.
        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mBinding.btnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A non-null tag marks a change made by code rather than by the user. The listener
            // clears the tag and does nothing else, so refreshes and rollbacks never reopen
            // dialogs or save.
            if (mBinding.btnSwitch.getTag() != null) {
                mBinding.btnSwitch.setTag(null);
                return;
            }
            if (mDataFreeTime == null) return;
            // Switching on asks which kind of stop the owner wants; switching off resumes renting
            // with status "1" and a status-3 save.
            if (isChecked) {
                ConfirmNoRentDialog dialog = new ConfirmNoRentDialog(SetRentDurationActivity.this);
                dialog.setOnButtonSelectedListener((dialog1, index) -> {
                    // Kept so that a failed status-2 save can restore the previous string.
                    mLastFreetime = mDataFreeTime.getFreetime();
                    switch (index) {
                        // Full stop: status "0" with the other settings hidden; after a successful
                        // save the handler asks for a reason.
                        case 0:
                            mBinding.layoutOther.setVisibility(View.GONE);
                            mDataFreeTime.setStatus("0");
                            setFreeTime(1, false);
                            break;
                        case 1:
                            // Overwrites the first seven characters with '0' and keeps the rest,
                            // so "1111111111" becomes "0000000111"; a string of seven or fewer
                            // characters becomes exactly seven zeros.
                            String freeTime = mLastFreetime.length() > 7 ? "0000000" + mLastFreetime.substring(7) : "0000000";
                            mDataFreeTime.setFreetime(freeTime);
                            // Only the freetime string changes, so the switch is turned back off
                            // with the tag set to skip the listener; the status-2 save then opens
                            // SetNotRentActivity.
                            mBinding.btnSwitch.setTag(new Object());
                            mBinding.btnSwitch.setChecked(false);
                            setFreeTime(2, false);
                            break;
                        case 2:
                            // Same pattern over the first thirty characters.
                            String freeTime2 = mLastFreetime.length() > 30 ? "000000000000000000000000000000" + mLastFreetime.substring(30) : "000000000000000000000000000000";
                            mDataFreeTime.setFreetime(freeTime2);
                            mBinding.btnSwitch.setTag(new Object());
                            mBinding.btnSwitch.setChecked(false);
                            setFreeTime(2, false);
                            break;
                        // Cancel: turns the switch back off without saving.
                        case 3:
                            mBinding.btnSwitch.setTag(new Object());
                            mBinding.btnSwitch.setChecked(false);
                            break;
                    }
                });
                dialog.show();
            } else {
                mBinding.layoutOther.setVisibility(View.VISIBLE);
                mDataFreeTime.setStatus("1");
                setFreeTime(3, false);
            }
        });
        mBinding.btnSwitchGarageFriend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mBinding.btnSwitchGarageFriend.getTag() != null) {
                mBinding.btnSwitchGarageFriend.setTag(null);
                return;
            }

            // Switching on needs confirmation, and cancel turns it back off with the tag set. Both
            // a confirm and switching off set the garage status before a status-0 save, which
            // sends it as garageStatus.
            if (isChecked) {
                new CommonTextDialog(this)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(mDataCalendarPrice.getGarageFriend().getContent())
                        .setBtnOkText(R.string.set_not_rent_garage_confirm)
                        .setBtnOkListener(v -> {
                            if (mDataCalendarPrice.getGarageFriend() != null) {
                                mDataCalendarPrice.getGarageFriend().setStatus(1);
                            }
                            setFreeTime(0, false);
                        })
                        .setBtnCancelText(R.string.set_not_rent_garage_cancel)
                        .setBtnCancelListener(v -> {
                            mBinding.btnSwitchGarageFriend.setTag(new Object());
                            mBinding.btnSwitchGarageFriend.setChecked(false);
                        })
                        .show();
            } else {
                if (mDataCalendarPrice.getGarageFriend() != null) {
                    mDataCalendarPrice.getGarageFriend().setStatus(0);
                }
                setFreeTime(0, false);
            }
        });

        mScales = ConfigFactory.getInstance().getDurationOptions();
        mScalesLables = ConfigFactory.getInstance().getDurationOptions2String();
        // With no duration options, the whole duration section and the range bar are hidden and no
        // range listener is attached.
        if (Utils.isEmpty(mScales)) {
            mBinding.layoutRentDuration.setVisibility(View.GONE);
            mBinding.rangebar.setVisibility(View.GONE);
        } else {
            mBinding.layoutRentDuration.setVisibility(View.VISIBLE);
            mBinding.rangebar.setVisibility(View.VISIBLE);
            // One tick per scale entry, so thumb indices index straight into mScales.
            mBinding.rangebar.setTickCount(mScales.size());
            mBinding.rangebar.setBarWeight(ResourceUtil.getDimen(R.dimen.page_padding_little));
            mBinding.rangebar.setBarColor(ResourceUtil.getColor(R.color.gray));
            mBinding.rangebar.setConnectingLineColor(ResourceUtil.getColor(R.color.orange));
            mBinding.rangebar.setThumbImagePressed(R.drawable.ic_seek_thumb);
            mBinding.rangebar.setThumbImageNormal(R.drawable.ic_seek_thumb);
            mBinding.rangebar.setScales(mScalesLables);
            mBinding.rangebar.setOnRangeBarChangeListener((rangeBar, leftThumbIndex, rightThumbIndex, isUser) -> {
                if (mDataFreeTime == null)
                    return;
                if (isUser) {
                    int lastIndex = mScales.size() - 1;
                    // Moving the right thumb to the last tick, when that is not already the saved
                    // maximum, needs the long-rental agreement first unless it was accepted
                    // before. Accepting saves and remembers the acceptance; refusing calls
                    // refreshData, which puts the thumbs back from mDataFreeTime.
                    if (!CarPreference.get().hasReadRentAgreement() && rightThumbIndex == lastIndex
                            && !mScales.get(lastIndex).getKey().equals(mDataFreeTime.getMaxDuration())) {
                        final String url = ResourceUtil.getStaticResource("url_long_rental");
                        WebViewAlertDialog dialog = new WebViewAlertDialog(SetRentDurationActivity.this);
                        dialog.setTitle(R.string.url_long_rent_agreement);
                        dialog.setUrl(url);
                        dialog.setCancelable(false);
                        List<String> buttons = new ArrayList<>(2);
                        buttons.add("接受");
                        buttons.add("拒绝");
                        dialog.setButtons(buttons);
                        dialog.setOnIndexClickListener((dialog1, buttonStatus) -> {
                            // Index 0 is the first button, 接受; any other index counts as a
                            // refusal.
                            if (buttonStatus == 0) {
                                mDataFreeTime.setMinDuration(mScales.get(leftThumbIndex).getKey());
                                mDataFreeTime.setMaxDuration(mScales.get(rightThumbIndex).getKey());
                                setFreeTime(0, false);
                                CarPreference.get().setReadRentAgreement(true);
                            } else {
                                refreshData();
                            }
                        });
                        dialog.show();
                    } else if (leftThumbIndex >= 0 && leftThumbIndex <= lastIndex
                            && rightThumbIndex >= 0 && rightThumbIndex <= lastIndex) {
                        mDataFreeTime.setMinDuration(mScales.get(leftThumbIndex).getKey());
                        mDataFreeTime.setMaxDuration(mScales.get(rightThumbIndex).getKey());
                        setFreeTime(0, false);
                    }
                }
            });
        }

        // The row has four preset slots; config entry i fills slot i with its label and click
        // handler.
        List<DataConfiguration.KeyValue> shortestList = ConfigFactory.getInstance().getDurationShortestList();
        if (shortestList != null && !shortestList.isEmpty()) {
            mShortestViewList = new ArrayList<>();
            mShortestViewList.add(mBinding.tvShortestFirst);
            mShortestViewList.add(mBinding.tvShortestSecond);
            mShortestViewList.add(mBinding.tvShortestThird);
            mShortestViewList.add(mBinding.tvShortestFourth);

            for (int i = 0; i < shortestList.size(); i++) {
                DataConfiguration.KeyValue keyValue = shortestList.get(i);
                CheckedTextView view = mShortestViewList.get(i);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setText(keyValue.getValue());
                view.setOnClickListener(v -> {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    // Tick of this preset's key, or -1 when the key is not on the scale; in that
                    // case nothing is saved, but the button still toggles.
                    int index = indexDuration(keyValue.getKey());
                    for (int j = 0; j < shortestList.size(); j++) {
                        if (index != j)
                            mShortestViewList.get(j).setChecked(false);
                    }
                    // Clicking an already checked preset does nothing more. Otherwise the left
                    // thumb jumps to the preset's tick, and the minimum is saved with isLeftSeek
                    // true, so the new left index is recorded on success.
                    if (!checkedTextView.isChecked()) {
                        if (mDataFreeTime != null && index != -1) {
                            mBinding.rangebar.setThumbIndices(index, mBinding.rangebar.getRightIndex());
                            mDataFreeTime.setMinDuration(mScales.get(index).getKey());
                            setFreeTime(0, true);
                        }
                        checkedTextView.toggle();
                    }
                });
            }
        } else {
            mBinding.llShortest.setVisibility(View.GONE);
        }

        List<DataConfiguration.KeyValue> longestList = ConfigFactory.getInstance().getDurationLongestList();
        if (longestList != null && !longestList.isEmpty()) {
            mLongestViewList = new ArrayList<>();
            mLongestViewList.add(mBinding.tvLongestFirst);
            mLongestViewList.add(mBinding.tvLongestSecond);
            mLongestViewList.add(mBinding.tvLongestThird);
            mLongestViewList.add(mBinding.tvLongestFourth);

            for (int i = 0; i < longestList.size(); i++) {
                DataConfiguration.KeyValue keyValue = longestList.get(i);
                CheckedTextView view = mLongestViewList.get(i);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setText(keyValue.getValue());
                view.setOnClickListener(v -> {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    // Same flow as the shortest row, but it moves the right thumb and saves the
                    // maximum with isLeftSeek false.
                    int index = indexDuration(keyValue.getKey());
                    for (int j = 0; j < mLongestViewList.size(); j++) {
                        if (index != j)
                            mLongestViewList.get(j).setChecked(false);
                    }
                    if (!checkedTextView.isChecked()) {
                        if (mDataFreeTime != null && index != -1) {
                            mBinding.rangebar.setThumbIndices(mBinding.rangebar.getLeftIndex(), index);
                            mDataFreeTime.setMaxDuration(mScales.get(index).getKey());
                            setFreeTime(0, false);
                        }
                        checkedTextView.toggle();
                    }
                });
            }
        } else {
            mBinding.llLongest.setVisibility(View.GONE);
        }
        // The no-rent text is handled in onClick.
        mBinding.tvCarNoRent.setOnClickListener(this);
    }

    /**
     * Resets the skeleton to loading and fetches this car's calendar price; GetCalendarPrice
     * handles both outcomes.
     */
    private void requestData() {
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().calendarPrice(mCarId), this, new GetCalendarPrice());
    }

    /**
     * Copies mDataFreeTime and mDataCalendarPrice onto the views, so both must already be loaded.
     * Status "0" shows the stop switch on with the other settings hidden; any other status shows
     * the garage switch, range bar, summary text and preset checks.
     */
    public void refreshData() {
        if ("0".equals(mDataFreeTime.getStatus())) {
            // The tag is set only when setChecked will really change the state. CompoundButton
            // calls its listener only on a change, so a tag set without a callback would linger
            // and swallow the user's next toggle.
            mBinding.btnSwitch.setTag(mBinding.btnSwitch.isChecked() ? null : new Object());
            mBinding.btnSwitch.setChecked(true);
            mBinding.layoutOther.setVisibility(View.GONE);
        } else {
            mBinding.btnSwitch.setTag(mBinding.btnSwitch.isChecked() ? new Object() : null);
            mBinding.btnSwitch.setChecked(false);

            // 拼团免租
            DataCalendarPrice.GarageFriendOpt garageFriend = mDataCalendarPrice.getGarageFriend();
            if (garageFriend == null) {
                mBinding.layoutSetGarageFriend.setVisibility(View.GONE);
            } else {
                mBinding.layoutSetGarageFriend.setVisibility(View.VISIBLE);
                // Tag set, state applied, tag cleared: the listener is skipped if it fires, and no
                // tag is left behind if the state did not change.
                mBinding.btnSwitchGarageFriend.setTag(new Object());
                mBinding.btnSwitchGarageFriend.setChecked(garageFriend.getStatus() == 1);
                mBinding.btnSwitchGarageFriend.setTag(null);
            }

            mBinding.layoutOther.setVisibility(View.VISIBLE);
            int leftThumb = indexDuration(mDataFreeTime.getMinDuration());
            int rightThumb = indexDuration(mDataFreeTime.getMaxDuration());
            // Thumbs come from the saved keys: a minimum key at tick 1 and a maximum key at tick 3
            // show the bar from 1 to 3 and set mLastLeftIndex to 1.
            int maxThumb = Math.min(leftThumb, rightThumb);
            int minThumb = Math.max(maxThumb, rightThumb);
            mLastLeftIndex = maxThumb;
            mBinding.rangebar.setThumbIndices(maxThumb, minThumb);

            // A key that is not on the scale gives -1, so for the text the minimum falls back to
            // the first label and the maximum to the last; with five labels, -1 and -1 read as
            // labels 0 and 4.
            maxThumb = (maxThumb < 0 || maxThumb >= mScalesLables.size()) ? 0 : maxThumb;
            minThumb = (minThumb < 0 || minThumb >= mScalesLables.size()) ? mScalesLables.size() - 1 : minThumb;

            String min = mScalesLables.get(maxThumb);
            String max = mScalesLables.get(minThumb);
            String content = getResources().getString(R.string.set_rent_duration);
            mBinding.tvRentDurationContent.setVisibility(View.VISIBLE);
            mBinding.tvRentDurationContent.setText(String.format(content, min, max));
            // A preset is checked only when its text equals the shown label, so the preset texts
            // and the scale labels must match exactly.
            if (mShortestViewList != null) {
                for (CheckedTextView view : mShortestViewList) {
                    view.setChecked(view.getText().equals(min));
                }
            }
            if (mLongestViewList != null) {
                for (CheckedTextView view : mLongestViewList) {
                    view.setChecked(view.getText().equals(max));
                }
            }
        }
    }

    /**
     * Linear scan over the mScales keys; returns the first matching tick, or -1 when no key
     * matches.
     */
    private int indexDuration(String duration) {
        int count = mScales.size();
        for (int i = 0; i < count; i++) {
            if (mScales.get(i).getKey().equals(duration)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // Opens SetNotRentActivity with the car id and that activity's own FROM_REJECT_ORDER
        // value.
        if (v == mBinding.tvCarNoRent) {
            Intent intent = new Intent(this, SetNotRentActivity.class);
            intent.putExtra("car_id", mCarId);
            intent.putExtra("from", SetNotRentActivity.FROM_REJECT_ORDER);
            startActivity(intent);
        }
    }

    /**
     * @param status     0=更新租期，1=关闭出租，2=设置近期不可租，3=恢复出租
     * @param isLeftSeek true 表示左侧滑块已变动，成功后记录其位置
     */
    private void setFreeTime(int status, boolean isLeftSeek) {
        showProgressDialog(getString(R.string.saving), false);
        // Each save sends the full current mDataFreeTime plus the garage status, which is 0 when
        // there is no garage-friend option. The status argument only tells the callback what to do
        // afterwards.
        int garageStatus = mDataCalendarPrice.getGarageFriend() == null
                ? 0 : mDataCalendarPrice.getGarageFriend().getStatus();
        RXLifeCycleUtil.request(CarRequest.getInstance()
                .setNoRentTime(mCarId, mDataFreeTime.getFreetime(), mDataFreeTime.getSaturdayFree(),
                        mDataFreeTime.getSundayFree(), mDataFreeTime.getWeekdayFree(), mDataFreeTime.getStartdate(),
                        mDataFreeTime.getStatus(), mDataFreeTime.getMinDuration(),
                        mDataFreeTime.getMaxDuration(), garageStatus),
                this, new SetFreeTimeCallback(status, isLeftSeek));
    }

    /**
     * Reads the reason list as JSON from the static resource "freetime_list"; a parse error leaves
     * the list null, and a null or empty list shows no dialog.
     */
    private void showNoRentReasonDialog() {
        List<DataConfiguration.NoRentReason> reasons = null;
        final String json = ResourceUtil.getStaticResource("freetime_list");
        try {
            reasons = new Gson().fromJson(json, new TypeToken<List<DataConfiguration.NoRentReason>>() {
            }.getType());
        } catch (Exception ignored) {
            // do nothing
        }

        if (reasons != null && reasons.size() != 0) {
            RejectReasonDialog dialog = RejectReasonDialog
                    .newInstance(new NoRentReasonRejectDialog(mCarId), reasons);
            dialog.setTittleTip("", getString(R.string.ret_car_norent_reason_tittle));
            dialog.show(getSupportFragmentManager(), "no rent reason");
        }
    }

    /**
     * Erasure makes the cast unchecked, so any throwable, checked or not, is thrown as it is; the
     * return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body call BaseActivity's onCreate on the activity.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the status and isLeftSeek given to setFreeTime and picks the follow-up step from the
     * result.
     */
    private class SetFreeTimeCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        private int status;
        private boolean isLeftChanged;

        SetFreeTimeCallback(int status, boolean isLeftChanged) {
            this.status = status;
            this.isLeftChanged = isLeftChanged;
        }

        @Override
        public void onSuccess(Data requestModel) {
            hideProgressDialog();


            // The success toast appears only while the stop switch is on.
            if (mBinding.btnSwitch.isChecked()) {
                ToastUtil.show(R.string.set_not_rent_set_status_success);
            }

            // Status 0 records the left thumb if the left side moved, then redraws; 1 redraws and
            // asks for a stop reason; 2 opens SetNotRentActivity; 3 redraws.
            if (status == 0) {
                if (isLeftChanged) {
                    mLastLeftIndex = mBinding.rangebar.getLeftIndex();
                }
                refreshData();
            } else if (status == 1) {
                refreshData();
                showNoRentReasonDialog();
            } else if (status == 2) {
                Intent intent = new Intent(SetRentDurationActivity.this, SetNotRentActivity.class);
                intent.putExtra("car_id", mCarId);
                startActivity(intent);
            } else if (status == 3) {
                refreshData();
            }
            // Event EVENT_CODE_CAR_LIST_REFRESH is sent after every successful save.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, null);
        }

        @Override
        public void onFail(int code, String message) {
            hideProgressDialog();
            ToastUtil.show(R.string.set_not_rent_set_status_fail);
            // Statuses 1 and 3 had already flipped the status locally, so it is flipped back and
            // redrawn; a failed stop that set "0" returns to "1".
            if (status == 1 || status == 3) {
                // 接口返回失败，还原上一次的选择状态
                mDataFreeTime.setStatus("1".equals(mDataFreeTime.getStatus()) ? "0" : "1");
                refreshData();
            } else if (status == 2) {
                // Restores the freetime string saved before the dialog choice; the switch had
                // already been turned back off.
                mDataFreeTime.setFreetime(mLastFreetime);
            } else if (status == 0) {
                // 接口返回失败，还原上一次的左侧滑块位置
                if (code == 5200002) {
                    // Reached only for that one server code: the left thumb goes back and the
                    // server message appears in an alert. Other status-0 failures leave the thumbs
                    // where the user put them.
                    mBinding.rangebar.setThumbIndices(mLastLeftIndex, mBinding.rangebar.getRightIndex());
                    ShowDialogUtil.showDefaultAlertDialog(SetRentDurationActivity.this, message);
                }
            }
        }
    }

    /**
     * Keeps only the car id, not the activity. Picking a reason thanks the user, closes the dialog
     * if it is visible and posts the reason id, ignoring the response.
     */
    public static class NoRentReasonRejectDialog extends RejectReasonDialog {
        String mCarId;

        NoRentReasonRejectDialog(String mCarId) {
            this.mCarId = mCarId;
        }

        @Override
        protected IOnRejectReasonClickListener getRejectReasonClickListener() {
            return item -> {
                ToastUtil.show("感谢您的反馈");
                if (isVisible()) {
                    dismiss();
                }
                RequestUtil.request(CarRequest.getInstance()
                        .postSetNoRentReason(mCarId, ((DataConfiguration.NoRentReason) item).getRejectId()))
                        .subscribe(new RequestUtil.IgnoreObserver());
            };
        }
    }

    /**
     * Handles both the initial load and retries.
     */
    private class GetCalendarPrice implements RXLifeCycleUtil.RequestCallback3<DataCalendarPrice> {

        @Override
        public void onSuccess(DataCalendarPrice dataCalendarPrice) {
            mBinding.skeletonLayout.hideLoading();
            // Both models are stored before refreshData, which reads them.
            mDataCalendarPrice = dataCalendarPrice;
            mDataFreeTime = mDataCalendarPrice.getFreetime();
            refreshData();
        }

        /**
         * mDataFreeTime stays null after a failure, so the stop switch, range bar and preset
         * buttons do nothing until a retry succeeds.
         */
        @Override
        public void onFail(int code, String message) {
            ToastUtil.show(message);
            mBinding.skeletonLayout.hideLoading();
            // The error state is shown here, with the server message as its error text.
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(message);
        }
    }
}
