/*
 * Screen for creating a new group or editing an existing one, with a name, an introduction, an
 * avatar and, for non-personal groups, a company. Launch arguments decide the mode, the injected
 * presenter calls back into the IGroupCreateView methods here, and the event bus delivers picker
 * results. The avatar runs from chooseAvatar to an image-selected event, then a 300 by 300 crop
 * returning to onActivityResult, then an upload whose URL is stored on mGroup. finishCreate
 * validates the form, copies it into mGroup and asks the presenter to create or edit the group.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupCreateActivity extends BaseActivityV2 implements IGroupCreateView {

    private static final String TAG = "GroupCreateActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolbarCreate;
    @BindView(R.id.ll_group_company)
    LinearLayout mLlGroupCompany;
    @BindView(R.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R.id.et_group_introduce)
    EditText mEtGroupIntroduce;
    @BindView(R.id.iv_group_avatar)
    RoundedImageView mIvGroupAvatar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_toolbar_bg)
    ImageView mIvToolbarBg;

    /**
     * Request code for the crop screen started from onImageSelectResult; onActivityResult handles
     * only results that carry it.
     */
    private final int REQUEST_CODE_CAMERA_CROP = 103;
    /**
     * Company the group will belong to. It is filled from the default-company argument, the
     * presenter's default, a chooser event or the edited group, and finishCreate requires it
     * unless the group is personal.
     */
    private Company mCompany;

    @Inject
    IGroupCreatePresenter mGroupCreatePresenter;

    /**
     * Picker shown by chooseAvatar, kept so dismissDialog can close it when a selection event
     * arrives.
     */
    private SelectFileV4Fragment mSelectFragment;

    private MaterialDialog mCreatingDialog;

    @Arg
    boolean isPersonalGroup;
    @Arg
    boolean isEditMode;
    /**
     * Group being edited. In create mode it starts null and is made lazily by uploadAvatarFinished
     * or finishCreate, so an avatar uploaded first survives into the created group.
     */
    @Arg
    Group mGroup;
    @Arg
    Company mDefaultCompany;
    @Arg
    boolean mFocusIntroduce;

    @Override
    protected void initInjector() {
        // This registration is paired with the unregister in onDestroy; without it none of the
        // @Subscribe handlers below receive events.
        MDEventBus.getBus().register(this);
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Populates the @Arg fields from the launch arguments, which setStatusBar, setView and
        // initData all read.
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The base setup works on mToolbar, so the toolbar bound from this layout is assigned
        // before delegating.
        mToolbar = mToolbarCreate;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.group_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_done) {
            finishCreate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setStatusBar() {
        // Create mode gets a flat status bar colour, while edit mode makes the bar translucent
        // over the toolbar background image chosen in setView.
        if (!isEditMode) {
            StatusBarUtils.setColor(this, 0x546e7a);
        } else {
            StatusBarUtils.setTranslucentForImageView(this, mToolbarCreate);
        }
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupCreatePresenter;
    }

    @Override
    protected void setView() {
        if (mFocusIntroduce) {
            mEtGroupIntroduce.requestFocus();
        }
        if (isPersonalGroup) {
            mLlGroupCompany.setVisibility(View.GONE);
        } else {
            mLlGroupCompany.setVisibility(View.VISIBLE);
            // For a company group, a passed-in default wins. Otherwise only create mode asks the
            // presenter, whose answer arrives through setDefaultCompany, and edit mode takes the
            // company from mGroup in updateEditInfo.
            if (mDefaultCompany != null) {
                mCompany = mDefaultCompany;
                mTvCompanyName.setText(mDefaultCompany.getCompanyName());
            } else if (!isEditMode) {
                mGroupCreatePresenter.getDefaultCompany();
            }
        }

        // The click streams are tied to the destroy event, so the subscriptions end with the
        // activity.
        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseAvatar();
                    }
                });

        RxViewUtil.clicks(mLlGroupCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });

        mEtGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing Enter after ab leaves a line break at index 2 with the cursor at 3, so
                // that character is replaced with nothing. The replace fires this callback again
                // with the cursor at 2 over b, and nothing more changes.
                Editable editable = mEtGroupName.getText();
                int selectionStart = mEtGroupName.getSelectionStart();
                // drop a line break typed right before the cursor
                if (selectionStart > 0) {
                    String str = editable.toString();
                    if (str.substring(selectionStart - 1, selectionStart).equals("\n")) {
                        editable.replace(selectionStart - 1, selectionStart, "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (isEditMode) {
            setTitle(R.string.edit_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_card_detail);
            // A disabled row receives no clicks, so the company cannot be changed while editing.
            mLlGroupCompany.setEnabled(false);
        } else {
            setTitle(R.string.create_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_group_create);
        }
    }

    @Override
    protected void initData() {
        if (isEditMode) {
            if (mGroup != null) {
                updateEditInfo(mGroup);
            }
        }
    }

    @Override
    public void chooseAvatar() {
        // Limits the picker to a single image with no knowledge, video or local-file sources. The
        // class tag passed here is what the selection events are checked against.
        mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), GroupCreateActivity.class, null)
                .setMaxSelectCount(1)
                .setShowChooseKnowledge(false)
                .setShowVideoFile(false)
                .setShowLocalFile(false)
                .create();
        mSelectFragment.show();
    }

    @Override
    public void chooseCompany() {
        // The chosen company comes back as a ChooseCompanyEvent handled by onCompanyChoose, not as
        // an activity result.
        Bundler.chooseCompanyActivity().start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA_CROP) {
            if (resultCode == RESULT_OK) {
                // The cropped image's location is read from the intent's action string when it has
                // one, otherwise from its data URI. Either way the file is handed to the presenter
                // for upload, and uploadAvatarFinished receives the outcome.
                String pictureActionAboveKitKat = data.getAction();
                if (TextUtils.isEmpty(pictureActionAboveKitKat)) {
                    QiNiuUploadInfo info = new QiNiuUploadInfo(FileUtil.getFileFromUri(data.getData(), this).getAbsolutePath(), 7);
                    mGroupCreatePresenter.uploadAvatar(util().qiNiuUploadManage(), info);
                } else {
                    QiNiuUploadInfo info = new QiNiuUploadInfo(FileUtil.getFileFromUri(Uri.parse(pictureActionAboveKitKat), this).getAbsolutePath(), 7);
                    mGroupCreatePresenter.uploadAvatar(util().qiNiuUploadManage(), info);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel, the crop output at the shared FileUtil.cropUri is removed both as a
                // file and from the content resolver; any failure is only logged.
                if (FileUtil.cropUri != null) {
                    try {
                        String path = FileUtil.getFileFromUri(FileUtil.cropUri, this).getAbsolutePath();
                        File file = new File(path);
                        file.delete();
                        if (FileUtil.cropUri != null) {
                            getContentResolver().delete(FileUtil.cropUri, null, null);
                            L.d("");
                        }
                    } catch (Exception ex) {
                        L.d("file delete error", ex.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void finishCreate() {
        // A blank name is reported before a missing company, and a personal group needs no
        // company. Each failure shows an error and sends nothing.
        if (StringUtil.isBlank(mEtGroupName.getText().toString())) {
            showError(new CustomException(getString(R.string.group_name_cant_be_empty)));
            return;
        }
        if (!isPersonalGroup && mCompany == null) {
            showError(new CustomException(getString(R.string.please_select_a_project)));
            return;
        }
        if (mGroup == null) {
            mGroup = new Group();
        }
        mGroup.groupName = mEtGroupName.getText().toString();
        mGroup.about = mEtGroupIntroduce.getText().toString();

        // Without a company, any companyId already on mGroup is left as it is.
        if (mCompany != null) {
            mGroup.companyId = mCompany.companyId;
        }

        // Edit mode sends back the same mGroup that was passed in, now carrying the form values.
        if (isEditMode) {
            mGroupCreatePresenter.editGroup(mGroup);
        } else {
            mGroupCreatePresenter.createGroup(mGroup);
        }
    }

    @Override
    public void createSuccess(GroupDetail groupDetail) {
        // The detail screen is started before finish, so closing this screen leaves the new
        // group's details in front.
        Bundler.groupDetailActivity(groupDetail.groupId)
                .mGroupDetail(groupDetail)
                .start(this);
        MDEventBus.getBus().post(new CreateGroupResultEvent());
        util().preferenceManager().uPut("onboard_group_created", true);
        finish();
    }

    @Override
    public void updateEditInfo(Group group) {
        ImageLoader.displayThumbnail(this, group.avatar, mIvGroupAvatar);
        mEtGroupName.append(group.groupName);
        mEtGroupIntroduce.append(group.about);
        // The company row is shown only when the group has a companyId. mCompany is rebuilt from
        // the group's id and name so that finishCreate's company check passes.
        if (!TextUtils.isEmpty(group.companyId)) {
            mCompany = new Company();
            mCompany.companyId = group.companyId;
            mCompany.setCompanyName(group.companyName);
            mLlGroupCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(group.companyName);
        } else {
            mLlGroupCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void editGroupResult(Boolean result) {
        if (result) {
            // On success the saved values from mGroup are posted in an EditGroupEvent. The company
            // fields are copied only when mGroup has a companyId, and the id is stored as
            // projectId.
            GroupDetail groupDetail = new GroupDetail();
            groupDetail.avatar = mGroup.avatar;
            groupDetail.groupName = mGroup.groupName;
            groupDetail.about = mGroup.about;
            if (!TextUtils.isEmpty(mGroup.companyId)) {
                groupDetail.companyName = mGroup.companyName;
                groupDetail.projectId = mGroup.companyId;
            }

            MDEventBus.getBus().post(new EditGroupEvent(groupDetail));
            finish();
        } else {
            showError(new CustomException(util().res().getString(R.string.edit_fail_try_later)));
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo info) {
        // A failed upload changes nothing. A successful one stores the URL on mGroup, creating
        // mGroup in create mode, so finishCreate sends it with the rest of the form.
        if (info.result) {
            if (mGroup == null) {
                mGroup = new Group();
            }
            mGroup.avatar = info.getUrl();
            ImageLoader.displayAvatar(this, mGroup.avatar, mIvGroupAvatar);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. It cannot be dismissed by touching outside and
        // autoDismiss is off, so hideLoading is what closes it.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Override
    @Subscribe
    public void onCompanyChoose(ChooseCompanyEvent event) {
        // Arrives from the company chooser started by chooseCompany.
        mCompany = event.getChooseCompany();
        if (mCompany != null) {
            mTvCompanyName.setText(mCompany.getCompanyName());
        }
    }

    @Override
    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent event) {
        // The picker is closed for any selection event, even one whose check fails for this
        // screen. Only matching events go on to the 300 by 300 crop.
        dismissDialog();
        if (event.check(GroupCreateActivity.class, null)) {
            String imagePath = event.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(imagePath)) {
                File imageFile = new File(imagePath);
                PhotoUtil.startPhotoZoom(this, imageFile, 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        dismissDialog();
        // Wrapped picker results are unwrapped and sent through the same path as direct image
        // events.
        if (event.check(GroupCreateActivity.class, null)) {
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Override
    public void setDefaultCompany(Company company) {
        // Expects a non-null company, since its name is read straight away.
        mCompany = company;
        mTvCompanyName.setText(company.getCompanyName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initInjector, so the bus stops delivering to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
        mSelectFragment = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void dismissDialog() {
        if (mSelectFragment != null) {
            if (mSelectFragment.getDialog() != null) {
                if (mSelectFragment.getDialog().isShowing()) {
                    mSelectFragment.dismiss();
                }
            }
        }
    }
}
