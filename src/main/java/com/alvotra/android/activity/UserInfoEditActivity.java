/*
 * Loads the current profile into the form, lets the user pick a new avatar, and saves the about-me
 * text. The layout is inflated through data binding, and its views are copied into the fields that
 * the other methods use. requestUserInfo fills the avatar, the completion percentage and the text
 * from MineRequest.info. onImgSelectCallback shows the picked image at once and uploads it, and
 * saveUserConfig checks the text and sends it. Both successful writes set RESULT_OK, but only the
 * save closes the screen.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvotra.android.R;
import com.alvotra.android.databinding.ActivityUserinfoEditBinding;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.TitleBarOption;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Edits the user's profile: the avatar, uploaded as soon as it is picked, and the about-me text,
 * saved with the save button. Opens with what is saved. Returns RESULT_OK once something was changed.
 */
@Route(path = "/mine/user_info_edit")
public class UserInfoEditActivity extends BaseImgSelectActivity {

    /**
     * The limit appears in the counter and is enforced on save against the trimmed text.
     */
    private static final int MAX_ABOUT_LENGTH = 200;

    EditText mEditText;
    TextView mTvNum;
    ImageView mImgAvator;
    TextView mTvPercent;
    LinearLayout mLayoutCustom;
    TextView mBtnSave;
    ScrollView mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserinfoEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo_edit);
        binding.setOption(new TitleBarOption("编辑资料"));
        // Views come from the data binding; the avatar's id there differs from the one the older
        // ButterKnife binding looks up.
        mEditText = binding.editText;
        mTvNum = binding.tvNum;
        mImgAvator = binding.imgAvator;
        mTvPercent = binding.tvPercent;
        mLayoutCustom = binding.layoutCustom;
        mBtnSave = binding.btnSave;
        mContentView = binding.pullscrollview;
        mBtnSave.setOnClickListener(this::saveUserConfig);
        binding.layoutAvator.setOnClickListener(this::selectPhoto);
        setNeedCrop(true, 1, 1);
        // The counter starts at 0/200 because the watcher only fires on later changes.
        mTvNum.setText("0/" + MAX_ABOUT_LENGTH);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts the raw length with spaces, while saving checks the trimmed text. So
                // 200 characters plus a trailing space show 201/200 yet still save.
                mTvNum.setText(s.length() + "/" + MAX_ABOUT_LENGTH);
            }
        });
        requestUserInfo();
    }

    /** Shows the saved avatar, how complete the profile is, and the about-me text (its count through the watcher). */
    private void requestUserInfo() {
        DataUserMe user = UserInfoController.get().getUser();
        // With no logged-in user, nothing is requested and the form stays empty.
        if (user == null) {
            return;
        }
        RXLifeCycleUtil.request(MineRequest.getInstance().info(user.getId(), 1), this,
                new RXLifeCycleUtil.RequestCallback3<DataUserInfo>() {
                    @Override
                    public void onSuccess(DataUserInfo data) {
                        DataUserInfo.UserHeader header = data.getHeader();
                        if (header != null) {
                            GlideApp.with(UserInfoEditActivity.this).load(header.getAvatarImg()).imgAvatar().into(mImgAvator);
                            mTvPercent.setText("资料完成度" + header.getProgress() + "%");
                        }
                        // The null check sits in the loop condition, so a missing module list ends
                        // the loop at once. Only a base_info module can fill the text.
                        for (int i = 0; data.getModules() != null && i < data.getModules().size(); i++) {
                            DataUserInfo.UserModule module = data.getModules().get(i);
                            // Text typed before the answer came stays.
                            if ("base_info".equals(module.getType()) && module.getBaseInfo() != null
                                    && mEditText.length() == 0 && !TextUtils.isEmpty(module.getBaseInfo().getAboutMe())) {
                                mEditText.setText(module.getBaseInfo().getAboutMe());
                                mEditText.setSelection(mEditText.length());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    void selectPhoto(View v) {
        toImgSelect();
    }

    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        // Only the first picked item is used.
        String path = medias.get(0).getPath();
        // The local file is shown before the upload, so the avatar changes at once. The progress
        // dialog stays up until the server answers.
        GlideApp.with(this).load(path).into(mImgAvator);
        showProgressDialog();
        RXLifeCycleUtil.request(MineRequest.getInstance().uploadUserAvatar(new File(path)), this,
                new RXLifeCycleUtil.RequestCallback3<DataAttachmentImage>() {
                    @Override
                    public void onSuccess(DataAttachmentImage data) {
                        hideProgressDialog();
                        // RESULT_OK is set without finishing, so the caller learns of the new
                        // avatar whenever the user leaves.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    void saveUserConfig(View v) {
        // The text is trimmed first, so text made only of spaces counts as empty.
        String aboutMe = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(aboutMe)) {
            ToastUtil.show("请填写自我介绍");
            return;
        }
        if (aboutMe.length() > MAX_ABOUT_LENGTH) {
            ToastUtil.show("自我介绍最多" + MAX_ABOUT_LENGTH + "字");
            return;
        }
        // Only the about_me field is sent.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("about_me", aboutMe);
        showProgressDialog();
        RXLifeCycleUtil.request(MineRequest.getInstance().updateUserInfo(map), this,
                new RXLifeCycleUtil.RequestCallback3<Data>() {
                    @Override
                    public void onSuccess(Data data) {
                        hideProgressDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }
}
