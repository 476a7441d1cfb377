/*
 * Shows and edits one project's settings: pinning, visibility, board and custom-display rules,
 * folder, hidden and archived flags, copying, QR sharing, and delete or exit. initInjector injects
 * the presenter, fills the launch arguments and registers on the event bus, and setView wires the
 * click and switch listeners. initData asks the presenter for the project; the reply arrives in
 * loadData and becomes projectDetail, the object that guarded actions read. The presenter answers
 * later requests through the view callbacks here, while screens opened from here report back
 * through the @Subscribe handlers, which patch projectDetail and the labels. Changes are also
 * broadcast as refresh events so that list screens reload.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ProjectMoreSettingActivity extends BaseActivityV2 implements IProjectMoreSettingView {

    /**
     * Set by the Dagger component in initInjector. bindPresenter hands this same instance to the
     * base class.
     */
    @Inject
    IProjectMoreSettingPresenter mPresenter;

    /**
     * Filled by Bundler.inject. It is used to load the project, as the id in refresh events, at
     * the end of the QR link and as the source id when copying.
     */
    @Arg
    String projectId;

    /**
     * The launching company id. It preselects the matching company in the copy dialog and is the
     * default copy target.
     */
    @Arg
    String companyId;

    @BindView(R.id.img_frag_task_project_create_top)
    ImageView mImgTop;

    @BindView(R.id.top_container)
    RelativeLayout mTopContainer;

    @BindView(R.id.openness_text)
    TextView mOpennessText;

    @BindView(R.id.openness_container)
    RelativeLayout mOpennessContainer;

    @BindView(R.id.stage_setting_text)
    TextView mStageSettingText;

    @BindView(R.id.stage_setting_contaner)
    RelativeLayout mStageSettingContainer;

    @BindView(R.id.add_to_folder_text)
    TextView mAddToFolderText;

    @BindView(R.id.add_to_folder_container)
    RelativeLayout mAddToFolderContainer;

    @BindView(R.id.hide_container)
    RelativeLayout mHideContainer;

    @BindView(R.id.field_container)
    RelativeLayout mFieldContainer;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    @BindView(R.id.hidden_switch)
    SwitchButton mHiddenSwitch;

    @BindView(R.id.filed_switch)
    SwitchButton mFiledSwitch;

    @BindView(R.id.hidden_status_text)
    TextView mHiddenStatusText;

    @BindView(R.id.filed_status_text)
    TextView mFiledStatusText;

    @BindView(R.id.rl_project_config)
    RelativeLayout mRlProjectConfig;

    @BindView(R.id.tv_project_config)
    TextView mTvProjectConfig;

    @BindView(R.id.rl_save_as_my_template)
    RelativeLayout mRlSaveAsMyTemplate;

    @BindView(R.id.ll_save_as_my_tamplate)
    LinearLayout mLlSaveAsMyTamplate;

    @BindView(R.id.ll_project_openness)
    LinearLayout mLlProjectOpenness;

    @BindView(R.id.ll_project_config)
    LinearLayout mLlProjectConfig;

    @BindView(R.id.ll_stage_config)
    LinearLayout mLlStageConfig;

    @BindView(R.id.hidden_label_text)
    TextView mHiddenLabelText;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.filed_label_text)
    TextView mFiledLabelText;

    @BindView(R.id.ll_third_part)
    LinearLayout mLlThirdPart;

    @BindView(R.id.fr_field_container)
    FrameLayout mFrFieldContainer;

    @BindView(R.id.tv_project_config_title)
    TextView mTvProjectConfigTitle;

    @BindView(R.id.ll_custom_show)
    LinearLayout mLlCustomShow;

    @BindView(R.id.tv_custom_show_current)
    TextView mTvCustomShowCurrent;

    @BindView(R.id.rl_copy_project)
    RelativeLayout mRlCopyProject;

    @BindView(R.id.tv_custom_show_title)
    TextView mTvCustomShowTitle;

    @BindView(R.id.rl_custom_show)
    LinearLayout mRlCustomShow;

    @BindView(R.id.tv_project_qr_code)
    TextView mTvQrCode;

    /**
     * Avatar inside the copy dialog. It is assigned only when that dialog is built, so
     * contact-pick events that arrive before the first copy dialog are ignored.
     */
    private RoundedImageView mIvCharger;
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Company id chosen as the copy target. It resets to companyId each time the dialog opens and
     * changes only when an enabled company is picked.
     */
    private String selectProjectId;
    /**
     * Set in loadData from permission 5, 8 and 6 respectively, so at most one of them is true.
     */
    private boolean isCharged, isAdmin, isMember;
    /**
     * Charger id sent with a copy request. It is the current user by default, the project's
     * existing charger while the keep-charger box is checked, or the last contact picked.
     */
    private String currentChargerId;
    private boolean isFirstShow;
    private boolean mSelectCopyCharger;
    /**
     * The current user's contact id, read in loadData and sent with quit requests.
     */
    private String currentUserId;
    private int mStageConfig;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Project passed in by the launcher, separate from the loaded projectDetail. The QR title, the
     * copy dialog's original charger and the id in the deleted and quit events come from this
     * object.
     */
    @Arg
    ProjectDetail mProjectDetail;

    @Override
    protected void setView() {
        setTitle(getString(R.string.project_setting));
        initClick();
        // Each state change asks the presenter to archive or unarchive and updates the status
        // label at once, without waiting for a reply. It then posts one refresh event per list
        // screen, each tagged with that screen's class and with projectId.
        mFiledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkIsNull()) {
                    return;
                }
                mPresenter.makeProjectArchived(projectDetail.folder_id, isChecked, projectDetail.project_id);
                if (isChecked) {
                    mFiledStatusText.setText(getString(R.string.already_field));
                } else {
                    mFiledStatusText.setText(getString(R.string.not_yet_field));
                }
                EventRefreshProjectList event = new EventRefreshProjectList();
                event.mId = projectId;
                event.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(event);
                // 刷新 c.f 文件夹的我的项目的列表
                EventRefreshProjectList eventHome = new EventRefreshProjectList();
                eventHome.mId = projectId;
                eventHome.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(eventHome);

                EventRefreshProjectList eventOwnC = new EventRefreshProjectList();
                eventOwnC.mId = projectId;
                eventOwnC.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(eventOwnC);
            }


        });

        // Mirrors the archive switch for the hidden flag. The third event carries
        // projectDetail.project_id instead of the launch projectId.
        mHiddenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkIsNull()) {
                    return;
                }
                mPresenter.makeProjectHidden(projectDetail.folder_id, isChecked, projectDetail.project_id);
                if (isChecked) {
                    mHiddenStatusText.setText(getString(R.string.already_hidden));
                } else {
                    mHiddenStatusText.setText(getString(R.string.not_yet_hidden));
                }
                EventRefreshProjectList event = new EventRefreshProjectList();
                event.mId = projectId;
                event.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(event);
                EventRefreshProjectList eventHome = new EventRefreshProjectList();
                eventHome.mId = projectId;
                eventHome.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(eventHome);
                EventRefreshProjectList eventOwnC = new EventRefreshProjectList();
                eventOwnC.mId = projectDetail.project_id;
                eventOwnC.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(eventOwnC);
            }
        });
        // Unlike the other rows, this one checks projectDetail directly rather than through
        // checkIsNull.
        RxViewUtil.clicks(mRlProjectConfig).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (projectDetail != null) {
                    // Opens board configuration with the folder id and the current stage_config.
                    // The new value comes back through onPorjectConfig.
                    Bundler.projectConfigActivity(projectDetail.folder_id, projectDetail.stage_config).start(ProjectMoreSettingActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlSaveAsMyTamplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // The presenter receives only the folder id for the template save.
                mPresenter.saveAsMyTemplate(projectDetail.folder_id);
            }
        });
        RxViewUtil.clicks(mLlCustomShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Opens custom-display configuration with the current templateScope. The chosen
                // value returns through onTemplateScope, which re-renders the label.
                Bundler.projectCustomConfigActivity(projectDetail.folder_id, projectDetail.templateScope).start(ProjectMoreSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlCopyProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Copying starts by fetching the companies. The reply arrives in loadCompaines,
                // which builds the copy dialog, so no dialog appears until that list is loaded.
                mPresenter.getAllCompanies();
            }
        });
    }

    private void initClick() {
        RxViewUtil.clicks(mOpennessContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (projectDetail != null) {
                    // isSelectAll is true only for visibility 2. The new setting comes back
                    // through onOpennessEvent.
                    Bundler.projectOpennessActivity(projectDetail)
                            .isSelectAll(projectDetail.visibility == 2)
                            .start(ProjectMoreSettingActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTopContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Requests the opposite of the icon's current selected state. The icon itself
                // changes only when the presenter calls updateIsTopStatus.
                mPresenter.makeProjectToTop(projectDetail.folder_id, !mImgTop.isSelected(), projectDetail.project_id);
            }
        });
        RxViewUtil.clicks(mAddToFolderContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Opens folder selection in mode 1, with the project's current file_id as the
                // original folder. The choice returns through onChooseProjectFolder.
                Bundler.projectFolderSettingActivity()
                        .type(1)
                        .companyId(projectDetail.project_id)
                        .originalFolder(projectDetail.file_id)
                        .projectId(projectDetail.folder_id)
                        .start(ProjectMoreSettingActivity.this);

            }
        });

        RxViewUtil.clicks(mStageSettingContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // stage_config 0 means only the charger (permission 5) or an admin (8) may open
                // board settings. 1 means anyone with a non-zero permission may. A click before
                // loadData does nothing.
                if (checkIsNull()) {
                    return;
                }
                // Any stage_config other than 0 or 1 opens nothing. Example: stage_config 0 with
                // permission 6 sets neither isCharged nor isAdmin, so the click is ignored.
                if (projectDetail.stage_config == 0) {// 只有管理员
                    if ((isCharged || isAdmin) && projectDetail != null) {
                        Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config)
                                .projectId(projectDetail.project_id)
                                .start(ProjectMoreSettingActivity.this);
                    }
                } else if (projectDetail.stage_config == 1) {// 所有人
                    if (projectDetail.permission != 0 && projectDetail != null) {
                        Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config)
                                .projectId(projectDetail.project_id)
                                .start(ProjectMoreSettingActivity.this);
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvQrCode).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Builds the share link by appending projectId to the host and the share path. The
                // title shown is the launch argument's folder_name, not the loaded one.
                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.PROJECT_SHARE_URL + projectId, mProjectDetail.folder_name, 4)
                        .enterAnimRes(R.anim.page_scale_in)
                        .exitAnimRes(R.anim.page_scale_out)
                        .start(ProjectMoreSettingActivity.this);
            }
        });
    }

    /**
     * 弹出复制任务单dialog
     */
    private void showProjectCopyDialog(final List<Company> companies) {
        // Set here and cleared at the end of this method, so the check near the end is true on
        // every opening.
        isFirstShow = true;
        final CheckBox cbTaskMembers, cbTaskAttachments;
        final CheckBox cbTaskDesc, cbAllProjectTask, cbBoardInfo;
        final CheckBox cbCharger, cbProjectMember, cbKanBanCustom, cbProjectDesc;
        // One flag per option, keyed 0 to 8: board info, project description, board customisation,
        // keep charger, all project tasks, task description, project members, task members and
        // task attachments. Keys never put read as false.
        final SparseBooleanArray booleanArray = new SparseBooleanArray(9);
        Contact charge_user = mProjectDetail.charge_user;
        final Contact my = mPresenter.getCurUser();
        // By default the copy's charger is the current user.
        currentChargerId = my.contactId;
        // mSelectCharger is reset to the current user on each opening of the dialog until a
        // contact pick replaces it. The list is passed as the contacts to shield from the picker.
        mSelectCharger.clear();
        mSelectCharger.add(my);
        final Contact orginCharger = charge_user;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_project_copy, null);
        final MaterialEditText etTitle = (MaterialEditText) dialogView.findViewById(R.id.et_dialog_project_copy_title);
        cbBoardInfo = (CheckBox) dialogView.findViewById(R.id.cb_dialog_board_info);
        cbProjectDesc = (CheckBox) dialogView.findViewById(R.id.cb_dialog_project_desc);//项目描述
        cbKanBanCustom = (CheckBox) dialogView.findViewById(R.id.cb_dialog_custom_container);
        cbCharger = (CheckBox) dialogView.findViewById(R.id.cb_dialog_charger);
        cbAllProjectTask = (CheckBox) dialogView.findViewById(R.id.cb_dialog_all_project_task);
        cbTaskDesc = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_desc);
        cbTaskAttachments = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_attachments);
        cbProjectMember = (CheckBox) dialogView.findViewById(R.id.cb_dialog_project_member);
        cbTaskMembers = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_members);
        // 选择项目
        final Spinner spProject = (Spinner) dialogView.findViewById(R.id.sp_project);
        mIvCharger = (RoundedImageView) dialogView.findViewById(R.id.iv_charge_user);
        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the contact picker, hiding the contacts held in mSelectCharger. The pick
                // arrives in onContactSelectResultEvent.
                Bundler.addressBookSelectActivity(20,
                        ProjectMoreSettingActivity.class, projectId)
                        .mShieldContactList(mSelectCharger)
                        .start(ProjectMoreSettingActivity.this);
            }
        });
        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);
        // The default target is the launching company, even if the list has no entry with that id.
        selectProjectId = companyId;
        String[] projects = new String[companies.size()];
        int index = 0;
        // Builds the spinner labels. index ends on the last company whose id equals companyId, or
        // stays 0 if none matches. Example: ids A, B, C with companyId B gives index 1.
        for (int i = 0; i < companies.size(); i++) {
            projects[i] = companies.get(i).getCompanyName();
            if (companies.get(i).companyId.equals(companyId)) {
                index = i;
            }
        }
        SpinnerToolBarAdapter spinnerAdapter = new SpinnerToolBarAdapter(this, projects);
        spProject.setAdapter(spinnerAdapter);
        spProject.setSelection(index);
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A disabled company cannot be a target. The spinner jumps to the first enabled
                // entry, or to entry 0 when none is enabled, a toast is shown, and selectProjectId
                // keeps its previous value.
                if (companies.get(position).isEnabled()) {
                    selectProjectId = companies.get(position).companyId;
                } else {
                    spProject.setSelection(getFirstEnabledCompanyPos(companies));
                    Toastor.showToast(ProjectMoreSettingActivity.this, R.string.company_over_time);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Prefills the title with the loaded project's folder_name, a hyphen and the copy suffix.
        etTitle.append(projectDetail.folder_name + "-" + util().res().getString(R.string.task_copy));
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(dialogView, true)
                .title(R.string.project_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        etTitle.getText().toString();
                        // The fourth slot carries currentChargerId in place of flag 3. The other
                        // eight flags follow in key order, and the title is trimmed.
                        mPresenter.copyFolder(projectId, selectProjectId,
                                etTitle.getText().toString().trim(),
                                booleanArray.get(0),
                                booleanArray.get(1),
                                booleanArray.get(2),
                                currentChargerId,
                                booleanArray.get(4),
                                booleanArray.get(5),
                                booleanArray.get(6),
                                booleanArray.get(7),
                                booleanArray.get(8));
                    }
                }).show();

        // The text stream reports the current text as soon as it is subscribed, so the positive
        // button is set right away and then follows every edit. A blank title cannot be submitted.
        RxTextView.textChangeEvents(etTitle)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String text = textViewTextChangeEvent.text().toString();
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(text));
                    }
                });
        // checkedChanges reports each box's current state on subscription, so every flag is
        // recorded from the start. Board info sets all four task boxes to its own state.
        // setChecked notifies only on a real change, which is what ends the cascades between these
        // listeners.
        RxCompoundButton.checkedChanges(cbBoardInfo)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(0, aBoolean);
                        cbAllProjectTask.setChecked(aBoolean);
                        cbTaskDesc.setChecked(aBoolean);
                        cbTaskAttachments.setChecked(aBoolean);
                        cbTaskMembers.setChecked(aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbProjectDesc)//项目描述
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(1, aBoolean);
                    }
                });

        RxCompoundButton.checkedChanges(cbKanBanCustom)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(2, aBoolean);
                    }
                });
        // When checked, the copy keeps the original project's charger and the picker avatar is
        // hidden. When unchecked, the charger reverts to the current user and their avatar is
        // shown, even if another contact had been picked.
        RxCompoundButton.checkedChanges(cbCharger)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(3, aBoolean);
                        if (aBoolean) {
                            mIvCharger.setVisibility(View.GONE);
                            currentChargerId = orginCharger.contactId;
                        } else {
                            mIvCharger.setVisibility(View.VISIBLE);
                            currentChargerId = my.contactId;
                            ImageLoader.displayAvatar(ProjectMoreSettingActivity.this, my.avatar, mIvCharger);
                        }
                    }
                });
        // Checking all tasks also checks board info and the three task-detail boxes. Unchecking it
        // while board info is checked unchecks those three but leaves board info on.
        RxCompoundButton.checkedChanges(cbAllProjectTask)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(4, aBoolean);
                        if (!aBoolean) {
                            if (cbBoardInfo.isChecked()) {
                                cbTaskMembers.setChecked(false);
                                cbTaskDesc.setChecked(false);
                                cbTaskAttachments.setChecked(false);
                            }
                        } else {
                            cbBoardInfo.setChecked(true);
                            cbTaskDesc.setChecked(true);
                            cbTaskAttachments.setChecked(true);
                            cbTaskMembers.setChecked(true);
                        }
                    }
                });

        // Checking any task-detail box pulls in board info, all tasks and the other detail boxes.
        // Example: checking task description alone ends with flags 0, 4, 5, 7 and 8 true.
        RxCompoundButton.checkedChanges(cbTaskDesc)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(5, aBoolean);
                        if (aBoolean) {
                            cbBoardInfo.setChecked(true);
                            cbAllProjectTask.setChecked(true);
                            cbTaskMembers.setChecked(true);
                            cbTaskAttachments.setChecked(true);
                        }
                    }
                });

        RxCompoundButton.checkedChanges(cbProjectMember)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(6, aBoolean);
                    }
                });

        RxCompoundButton.checkedChanges(cbTaskMembers)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(7, aBoolean);
                        if (aBoolean) {
                            cbBoardInfo.setChecked(true);
                            cbAllProjectTask.setChecked(true);
                            cbTaskDesc.setChecked(true);
                            cbTaskAttachments.setChecked(true);
                        }
                    }
                });

        RxCompoundButton.checkedChanges(cbTaskAttachments)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(8, aBoolean);
                        if (aBoolean) {
                            cbBoardInfo.setChecked(true);
                            cbAllProjectTask.setChecked(true);
                            cbTaskDesc.setChecked(true);
                            cbTaskMembers.setChecked(true);
                        }
                    }
                });
        // Runs after every subscription exists, so unchecking task members also records flag 7 as
        // false. Only checking cascades from that box, so no other box changes.
        if (isFirstShow) {
            cbTaskMembers.setChecked(false);
        }
        isFirstShow = false;
    }

    /**
     * Returns 0 when no company is enabled, so the spinner can land on a disabled entry.
     */
    private int getFirstEnabledCompanyPos(List<Company> companies) {
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isEnabled()) {
                return i;
            }
        }
        return 0;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignored until a copy dialog has created the avatar view. The pick replaces the shield
        // list, so the picker hides this contact next time, and it becomes the charger sent with
        // the copy.
        if (mIvCharger != null) {
            Contact contact = event.getSingleSelectedContact();
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
            mSelectCharger.clear();
            mSelectCharger.add(contact);
            currentChargerId = contact.contactId;
        }
    }

    @Override
    protected void initData() {
        // The presenter's reply is delivered to loadData.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector, so the bus stops delivering events to a
        // finished activity.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * 项目公开范围事件处理
     * 0-仅项目负责人和项目成员可见，1-指定人员和群组可见，2-对公司全部人都可见
     */
    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // Whole-company visibility sends no group list.
        if (event.visibility == 2) {
            event.groups = null;
        }

        // Reads projectDetail without a null check, so this event has to arrive after loadData has
        // stored a project.
        mPresenter.updateProjectVisibility(projectDetail.folder_id, event.groups, event.visibility, projectDetail.project_id);
        // The event's selected groups are stored on the local project right away. The label
        // changes only when the presenter calls updateProjectVisibility.
        projectDetail.accessible_groups = event.selectedGroup;
    }

    private ProjectDetail projectDetail;

    @Override
    public void updateHiddenStatus(boolean isHidden) {
        mHiddenSwitch.setChecked(isHidden);
    }

    @Override
    public void updateArchivedStatus(boolean isArchived) {
        mFiledSwitch.setChecked(isArchived);
    }

    @Override
    public void updateIsTopStatus(boolean isTop) {
        // Updates the pin icon and asks the company project list to reload this project.
        mImgTop.setSelected(isTop);
        EventRefreshProjectList event = new EventRefreshProjectList();
        event.mClass = ProjectOfCompanyFragment.class;
        event.mId = projectId;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void onDeleteProjectSuccess() {


        // Picks one list to reload. With is_top set it is the pinned list. With no folder and
        // neither hidden nor archived it is the company list, with this project's id. Otherwise it
        // is the common project screen.
        if (projectDetail.is_top) {//任务置顶后 刷新置顶列表
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectMainFragment.class;
            MDEventBus.getBus().post(event);
        } else if (TextUtils.isEmpty(projectDetail.file_id) && !projectDetail.is_hidden && !projectDetail.archived) {
            //移除成功后刷新项目列表
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.project_id;
            MDEventBus.getBus().post(event);
        } else {
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = CommonProjectActivity.class;
            MDEventBus.getBus().post(event);
        }


        // isDelete set to true marks a deletion. onSuccessQuitProject posts the same event with
        // false for a quit. The id comes from the launch argument.
        EventProjectDeleted eventProjectDeleted = new EventProjectDeleted();
        eventProjectDeleted.isDelete = true;
        eventProjectDeleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(eventProjectDeleted);
        finish();
    }

    @Override
    public void updateProjectVisibility(int visibility, String groups) {
        // Uses the same visibility mapping as loadData. A value outside 0 to 2 leaves the label
        // unchanged.
        if (visibility == 0) {//仅项目负责人和成员可见
            mOpennessText.setText(getResources().getString(R.string.task_project_private));
        } else if (visibility == 2) {//对公司全部成员可见
            mOpennessText.setText(getResources().getString(R.string.task_project_public));
        } else if (visibility == 1) {//指定成员和群组
            mOpennessText.setText(getResources().getString(R.string.open_to_certain_group));
        }

        // The visibility is stored whatever its value, and then the whole project is broadcast as
        // an edit.
        projectDetail.visibility = visibility;
        EventProjectEdit event = new EventProjectEdit();
        event.mProject = projectDetail;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void onSuccessQuitProject() {
        // A project outside any folder refreshes its company-list entry. A project inside a folder
        // refreshes that folder by file_id, which onChooseProjectFolder may have changed during
        // this visit.
        if (TextUtils.isEmpty(projectDetail.file_id)) {//如果没有归属到文件夹，刷新项目列表
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.project_id;
            MDEventBus.getBus().post(event);
        } else {
            EventRefreshProjectFolder event = new EventRefreshProjectFolder();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.file_id;
            MDEventBus.getBus().post(event);
        }
        EventProjectDeleted eventProjectDeleted = new EventProjectDeleted();
        eventProjectDeleted.isDelete = false;
        eventProjectDeleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(eventProjectDeleted);
        finish();
    }

    @Override
    public void loadData(ProjectDetail data) {
        // Stored before the null check, so a null reply makes every checkIsNull guard block its
        // action. currentUserId is still read.
        projectDetail = data;
        currentUserId = mPresenter.getCurUser().contactId;
        if (projectDetail == null) {
            return;
        }
        // Permissions 5, 8 and 6 set the three role flags. Any other value leaves all three false
        // and falls into the last branch below.
        isCharged = (projectDetail.permission == 5);//是否为责任人
        isAdmin = projectDetail.permission == 8;//是否管理员
        isMember = projectDetail.permission == 6;//是否普通员工
        //是否置顶
        mImgTop.setSelected(projectDetail.is_sticky);
        mImgTop.setVisibility(View.VISIBLE);
        //项目设置
        if (projectDetail.visibility == 0) {//仅项目负责人和成员可见
            mOpennessText.setText(R.string.task_project_private);
        } else if (projectDetail.visibility == 1) {//指定成员和群组
            mOpennessText.setText(R.string.open_to_certain_group);
        } else if (projectDetail.visibility == 2) {//对公司全部成员可见
            mOpennessText.setText(R.string.task_project_public);
        }
        // A stage_config other than 0 or 1 leaves the label as laid out.
        if (projectDetail.stage_config == 0) {
            mTvProjectConfig.setText(R.string.only_admin_can_edit);
        } else if (projectDetail.stage_config == 1) {
            mTvProjectConfig.setText(R.string.project_member_all_can_edit);
        }


        mStageSettingText.setText("");
        //是否归档
        mFiledSwitch.setChecked(projectDetail.archived);
        mHiddenSwitch.setChecked(projectDetail.is_hidden);
        mFiledSwitch.setVisibility(View.VISIBLE);
        mHiddenSwitch.setVisibility(View.VISIBLE);
        if (projectDetail.is_hidden) {
            mHiddenStatusText.setText(getString(R.string.already_hidden));
        } else {
            mHiddenStatusText.setText(getString(R.string.not_yet_hidden));
        }
        if (projectDetail.archived) {
            mFiledStatusText.setText(getString(R.string.already_field));
        } else {
            mFiledStatusText.setText(getString(R.string.not_yet_field));
        }
        //是否删除
        if (isCharged) {
            // The charger may delete the project and archive it. An admin or member may only exit,
            // with the archive switch disabled. A member also loses the openness row and keeps
            // project config only when stage_config is not 0. Any other role leaves the button as
            // laid out and disables openness, archive and config.
            mBtnDelete.setText(getString(R.string.task_delete_project));
            mFiledSwitch.setEnabled(true);
            mBtnDelete.setVisibility(View.VISIBLE);
        } else if (isAdmin) {
            mBtnDelete.setText(getString(R.string.project_exit));
            mFiledSwitch.setEnabled(false);
            mBtnDelete.setVisibility(View.VISIBLE);
        } else if (isMember) {
            mOpennessContainer.setEnabled(false);
            mBtnDelete.setText(getString(R.string.project_exit));
            mFiledSwitch.setEnabled(false);
            mBtnDelete.setVisibility(View.VISIBLE);
            if (projectDetail.stage_config == 0) {
                mRlProjectConfig.setEnabled(false);
            } else {
                mRlProjectConfig.setEnabled(true);
            }

        } else {
            mOpennessContainer.setEnabled(false);
            mFiledSwitch.setEnabled(false);
            mRlProjectConfig.setEnabled(false);
        }

        // Chargers get the three-choice delete dialog. Everyone else confirms an exit, and because
        // isCharged is false in that branch the title is always project_exit.
        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isCharged) {
                    showDeleteProjectDialog();
                } else {
                    new DialogBuilder(ProjectMoreSettingActivity.this)
                            .title(isCharged ? R.string.task_delete_project : R.string.project_exit)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Quits the current user from the project, passing false as
                                    // the third argument.
                                    mPresenter.quitProject(projectDetail.folder_id, currentUserId, false, projectDetail.project_id);
                                }
                            })
                            .show();
                }
            }
        });

        //权限
        int userRole = data.permission;
        // Roles 5 and 8 see all six management sections. Role 6 and every other value hide them,
        // so the two lower branches give the same result.
        if (userRole == 5 || userRole == 8) {
            mLlProjectOpenness.setVisibility(View.VISIBLE);
            mLlProjectConfig.setVisibility(View.VISIBLE);
            mLlStageConfig.setVisibility(View.VISIBLE);
            mFrFieldContainer.setVisibility(View.VISIBLE);
            mLlCustomShow.setVisibility(View.VISIBLE);
            mRlCopyProject.setVisibility(View.VISIBLE);
        } else if (userRole == 6) {
            mLlProjectOpenness.setVisibility(View.GONE);
            mLlProjectConfig.setVisibility(View.GONE);
            mLlStageConfig.setVisibility(View.GONE);
            mFrFieldContainer.setVisibility(View.GONE);
            mLlCustomShow.setVisibility(View.GONE);
            mRlCopyProject.setVisibility(View.GONE);
        } else {
            mLlProjectOpenness.setVisibility(View.GONE);
            mLlProjectConfig.setVisibility(View.GONE);
            mLlStageConfig.setVisibility(View.GONE);
            mFrFieldContainer.setVisibility(View.GONE);
            mLlCustomShow.setVisibility(View.GONE);
            mRlCopyProject.setVisibility(View.GONE);
        }
        // Needs projectDetail to be non-null, which the early return above ensures.
        renderTemplateScope();

    }

    @Override
    public void loadCompaines(List<Company> data) {
        // The presenter's reply to getAllCompanies. Each call builds and shows a new copy dialog.
        showProjectCopyDialog(data);
    }

    private MaterialDialog mDialog;

    private void showDeleteProjectDialog() {
        // Built without the stock positive and negative buttons and not closable by tapping
        // outside, so the three custom choices drive it. The two delete choices differ only in the
        // flag passed to deleteProject.
        mDialog = new DialogDeleteTaskProjectBuilder(ProjectMoreSettingActivity.this)
                .setContent(R.string.delete_project_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_project)
                .setDeleteAllText(R.string.delete_all_projects)
                .setCancelText(R.string.cancel)
                .setHasSubTask(true)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        mPresenter.deleteProject(projectDetail, false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        mPresenter.deleteProject(projectDetail, true);
                    }

                    @Override
                    public void oncancelClick() {
                        dismisDialog();
                    }
                })
                .showNegativeButton(false)
                .showPositiveButton(false)
                .canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_project_title)
                .build();
        mDialog.show();
    }

    private void dismisDialog() {
        // When no dialog exists, only the field is cleared. Resetting the field keeps a later call
        // from dismissing the old dialog again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Subscribe
    public void onChooseProjectFolder(EventSetProjectFolder event) {
        mAddToFolderText.setText(event.folderName);
        // The new file_id decides which list onSuccessQuitProject and onDeleteProjectSuccess
        // refresh.
        projectDetail.file_id = event.folderId;
    }

    @Subscribe
    public void onPorjectConfig(EventProjectConfig event) {
        // The stored value also gates the board-setting click in initClick, and its labels match
        // those in loadData.
        projectDetail.stage_config = event.stageConfig;
        if (projectDetail.stage_config == 0) {
            mTvProjectConfig.setText(R.string.only_admin_can_edit);
        } else if (projectDetail.stage_config == 1) {
            mTvProjectConfig.setText(R.string.project_member_all_can_edit);
        }
    }

    @Subscribe
    public void onTemplateScope(EventUpdateFolderTemplateScope event) {
        // The stored value is what the custom-display row passes the next time it is opened.
        projectDetail.templateScope = event.templateScope;
        renderTemplateScope();
    }

    private void renderTemplateScope() {
        if (projectDetail.templateScope) {
            mTvCustomShowCurrent.setText(R.string.only_project_next_level_show);
        } else {
            mTvCustomShowCurrent.setText(R.string.project_all_show);
        }
    }

    /**
     * True until loadData stores a non-null project, and true again if a later load returns null.
     */
    private boolean checkIsNull() {
        return projectDetail == null;
    }
}
