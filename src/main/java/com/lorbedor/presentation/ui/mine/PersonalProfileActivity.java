package com.lorbedor.presentation.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * 个人资料: avatar, name, company, profession, birthday and gender of the current user.
 */
public class PersonalProfileActivity extends BaseActivityV2 implements IPersonalProfileView {
    private static final int REQUEST_CODE_CAMERA_CROP = 103;
    /**
     * Upload type 7 is the avatar upload.
     */
    private static final int UPLOAD_TYPE_AVATAR = 7;
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;

    @Inject
    IPersonalProfilePresenter mPresenter;

    private ImageView mIvAvatar;
    private EditText mEtName;
    private EditText mEtCompany;
    private EditText mEtProfession;
    private TextView mTvBirthday;
    private RadioButton mRbMale;
    private RadioButton mRbFemale;
    private Button mBtnSave;

    private String mAvatarUrl;
    private SelectFileV4Fragment mSelectFragment;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.personal_profile);
        MDEventBus.getBus().register(this);
        mIvAvatar = (ImageView) findViewById(R.id.iv_profile_avatar);
        mEtName = (EditText) findViewById(R.id.et_profile_name);
        mEtCompany = (EditText) findViewById(R.id.et_profile_company);
        mEtProfession = (EditText) findViewById(R.id.et_profile_profession);
        mTvBirthday = (TextView) findViewById(R.id.tv_profile_birthday);
        mRbMale = (RadioButton) findViewById(R.id.rb_profile_male);
        mRbFemale = (RadioButton) findViewById(R.id.rb_profile_female);
        mBtnSave = (Button) findViewById(R.id.btn_profile_save);
        mRbMale.setText(R.string.male);
        mRbFemale.setText(R.string.female);
        mBtnSave.setText(R.string.save);
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), PersonalProfileActivity.class, null)
                        .setMaxSelectCount(1)
                        .setShowChooseKnowledge(false)
                        .setShowVideoFile(false)
                        .setShowLocalFile(false)
                        .create();
                mSelectFragment.show();
            }
        });
        mTvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    mEtName.setError(getString(R.string.error_field_required));
                    return;
                }
                int gender = mRbMale.isChecked() ? GENDER_MALE : mRbFemale.isChecked() ? GENDER_FEMALE : 0;
                mPresenter.saveProfile(mAvatarUrl, name, mEtCompany.getText().toString().trim(),
                        mEtProfession.getText().toString().trim(), mTvBirthday.getText().toString(), gender);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        CurUser curUser = getApplicationComponent().globalEntity().getCurUser();
        if (curUser == null) {
            return;
        }
        ImageLoader.displayAvatar(this, curUser.avatar, mIvAvatar);
        mEtName.setText(curUser.fullName);
        mEtCompany.setText(curUser.company);
        mEtProfession.setText(curUser.profession);
        mTvBirthday.setText(curUser.birth);
        mRbMale.setChecked(curUser.gender == GENDER_MALE);
        mRbFemale.setChecked(curUser.gender == GENDER_FEMALE);
    }

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mTvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent event) {
        if (mSelectFragment != null) {
            mSelectFragment.dismiss();
        }
        if (event.check(PersonalProfileActivity.class, null)) {
            String imagePath = event.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(imagePath)) {
                PhotoUtil.startPhotoZoom(this, new File(imagePath), 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA_CROP && resultCode == RESULT_OK && data != null) {
            String action = data.getAction();
            Uri uri = TextUtils.isEmpty(action) ? data.getData() : Uri.parse(action);
            File file = FileUtil.getFileFromUri(uri, this);
            if (file != null) {
                mPresenter.uploadAvatar(new QiNiuUploadInfo(file.getAbsolutePath(), UPLOAD_TYPE_AVATAR));
            }
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo info) {
        if (info.result) {
            mAvatarUrl = info.getUrl();
            ImageLoader.displayAvatar(this, mAvatarUrl, mIvAvatar);
        }
    }

    @Override
    public void uploadAvatarFailed() {
        showMsg(R.string.upload_avatar_failed);
    }

    @Override
    public void onSaveProfileSuccess() {
        showMsg(R.string.save_success);
        finish();
    }

    @Override
    public void onSaveProfileFailed() {
        showMsg(R.string.save_failed);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
