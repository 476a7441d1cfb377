/*
 * Shows a form where the user fills in, modifies, or (as an approver) confirms a company card:
 * company, department, job, job number, work site and work phone. The type argument fixes the
 * mode. Launch arguments are injected from the starting Bundle before Dagger injects the
 * presenter. setView then wires the click handlers, and initData fetches the company setting when
 * none was passed. The presenter answers through the view callbacks such as
 * onRequestSettingSuccess, loadData, refreshView and showSelectJobDialog. Chosen department, job
 * and work-site ids are kept in fields apart from the displayed text. Dialog picks or EventBus
 * events from picker screens fill them, and they are sent with save or approve.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 填写更新公司信息
 */

public class EditCompanyCardActivity extends BaseActivityV2 implements IEditCompanyCardView {

    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.ll_bottom_action)
    LinearLayout mLlBottomAction;
    @BindView(R.id.et_name)
    MaterialEditText mEtName;
    @BindView(R.id.et_email)
    MaterialEditText mEtEmail;

    @IntDef({EditType.CODE, EditType.INVITATION, EditType.MODIFY, EditType.APPROVAL_USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        int CODE = 0;
        int INVITATION = 1;
        int MODIFY = 2;
        int APPROVAL_USER = 3;
    }

    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.et_company)
    MaterialEditText mEtCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout mLlCompanyLayout;
    @BindView(R.id.et_department)
    MaterialEditText mEtDepartment;
    @BindView(R.id.et_job)
    MaterialEditText mEtJob;
    @BindView(R.id.et_job_number)
    MaterialEditText mEtJobNumber;
    @BindView(R.id.et_work_location)
    MaterialEditText mEtWorkLocation;
    @BindView(R.id.et_work_phone)
    MaterialEditText mEtWorkPhone;
    @BindView(R.id.sv_root)
    RelativeLayout mSvRoot;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.ll_verify_code)
    LinearLayout mLlVerifyCode;

    /**
     * Required launch argument that picks the mode. setView, loadData, onSaveClick, the options
     * menu, back handling and showJoinSuccessMessage all branch on it.
     */
    @Arg
    @EditType
    int type;
    /**
     * Used in CODE mode, both to fetch the company setting and to join the company.
     */
    @Arg(optional = true)
    String companyCode;
    /**
     * Passed unchanged to joinCompanyByCode, next to the code the user enters in the dialog.
     */
    @Arg(optional = true)
    String verifyCode;
    /**
     * Filled from companySetting in setView when not passed. The department, job and work-site
     * pickers and the join, refuse and agree calls all read it.
     */
    @Arg(optional = true)
    String companyId;
    /**
     * When present, setView prefills the fields from it through refreshView, and MODIFY mode
     * passes it to initDataById.
     */
    @Arg(optional = true)
    Company.CompanyCard companyCard;

    @Inject
    IEditCompanyCardPresenter mPresenter;
    /**
     * Id of the chosen department. It is seeded from the approval user or set by a
     * SelectDepartmentEvent, and becomes an empty string when the picker returns none. Requests
     * send this id, not the department name shown.
     */
    private String mSelectDepartmentId;
    private String mSelectJobId;
    boolean showVerifyCodeInput = false;

    /**
     * Job list last shown by showSelectJobDialog. The index the user picks is looked up here to
     * get the job id.
     */
    private ArrayList<CompanyJob> mJobsList;
    /**
     * Carries the company id, the department and job lists the pickers read, and the switches that
     * decide which fields show. renderCompanySetting and onRequestSettingSuccess replace it.
     */
    @Arg(optional = true)
    CompanySetting companySetting;
    /**
     * Id of the chosen work site, set to an empty string when the not-available row is picked.
     */
    private String mSelectWorkSiteId;
    /**
     * User under review in APPROVAL_USER mode. It supplies the name, email, phone, preselected ids
     * and the account id used to refuse or agree.
     */
    @Arg(optional = true)
    GetApprovalUser mApprovalUser;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_card;
    }

    @Override
    public void renderCompanySetting(CompanySetting setting) {
        // Only a non-null setting replaces the stored one, so a null result keeps the setting
        // passed at launch.
        if (setting != null) {
            this.companySetting = setting;
        }
    }

    @Override
    protected void initInjector() {
        // Bundler must fill the @Arg fields before setView and initData read them. Registering on
        // the bus lets picker screens deliver to onDepartSelected and onJobSelected, and onDestroy
        // unregisters.
        Bundler.inject(EditCompanyCardActivity.this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // Falls back to the setting's company id, so the pickers and presenter calls below get an
        // id even when only a setting was passed.
        if (companySetting != null && TextUtils.isEmpty(companyId)) {
            companyId = companySetting.companyId;
        }
        switch (type) {
            case EditType.MODIFY:
                setTitle(R.string.modify_company_card);
                break;
            case EditType.APPROVAL_USER:
                setTitle(R.string.confirm_approval_info);
                renderApprovalUserView();
                // In approval mode the job field cannot take focus, so a tap goes only to the
                // click handler that opens the job picker.
                mEtJob.setFocusable(false);
                break;
            case EditType.CODE:
            case EditType.INVITATION:
            default:
                setTitle(R.string.fill_company_card);
                break;
        }
        // Email and phone appear only in approval mode, where renderApprovalUserView fills them
        // from the approval user.
        mEtEmail.setVisibility(type == EditType.APPROVAL_USER ? View.VISIBLE : View.GONE);
        mEtPhone.setVisibility(type == EditType.APPROVAL_USER ? View.VISIBLE : View.GONE);
        // Name, email and phone fields cannot be edited here; tapping any of them only shows the
        // cannot-modify message.
        RxViewUtil.clicks(mEtName).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });
        RxViewUtil.clicks(mEtEmail).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });
        RxViewUtil.clicks(mEtPhone).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMsg(getString(R.string.cant_modify));
            }
        });
        // Department picker opens in APPROVAL_USER, CODE and INVITATION modes; MODIFY and unknown
        // types get the cannot-modify message. It reads companySetting.mDepartments, so a setting
        // must be present when tapped. The result comes back as a SelectDepartmentEvent.
        RxViewUtil.clicks(mEtDepartment).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (type != EditType.APPROVAL_USER && type != EditType.CODE && type != EditType.INVITATION) {
                    showMsg(getString(R.string.cant_modify));
                    return;
                }
                Bundler.selectDepartmentActivity(companyId, companySetting.mDepartments).start(EditCompanyCardActivity.this);
            }
        });
        // The displayed name is the approval user's full name in approval mode, otherwise the
        // current user's.
        if(type == EditType.APPROVAL_USER){
            mEtName.setText(mApprovalUser.full_name);
        }else{
            mEtName.setText(mPresenter.getCurUser().fullName);
        }
        // A passed card prefills the fields, and in MODIFY mode refreshView also locks several of
        // them.
        if (companyCard != null) {
            refreshView(companyCard);
        }
        // Job picker is blocked in MODIFY. In other modes it launches only when a company id is
        // known, and the choice comes back as a SelectJobEvent.
        RxViewUtil.clicks(mEtJob).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == EditType.MODIFY) {
                    showMsg(getString(R.string.cant_modify));
                } else {
                    if (!TextUtils.isEmpty(companyId)) {
                        Bundler.selectJobsActivity(companyId, companySetting.mJobs).start(EditCompanyCardActivity.this);
                    }
                }
            }

        });
        // Asks the presenter for a new verify-code image, which arrives in loadVerifyCodeImage.
        RxViewUtil.clicks(mTvAnother).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getVerifyCodeImage();
            }
        });
    }

    /**
     * Hides the company fields and shows work phone plus the refuse/agree bar. It then copies the
     * approval user's data in, keeping existing text wherever a name is empty. The three selected
     * ids are seeded from the user, so agreeing without changes resubmits the user's current
     * department, site and job.
     */
    private void renderApprovalUserView() {
        mLlCompanyLayout.setVisibility(View.GONE);
        mEtCompany.setVisibility(View.GONE);
        mEtWorkPhone.setVisibility(View.VISIBLE);
        mLlBottomAction.setVisibility(View.VISIBLE);
        if (mApprovalUser != null) {
            mEtEmail.setText(mApprovalUser.email);
            mEtPhone.setText(mApprovalUser.mobile_phone);
            if (!TextUtils.isEmpty(mApprovalUser.department_name)) {
                mEtDepartment.setText(mApprovalUser.department_name);
            }
            if (!TextUtils.isEmpty(mApprovalUser.job_name)) {
                mEtJob.setText(mApprovalUser.job_name);
            }
            if (!TextUtils.isEmpty(mApprovalUser.work_site_name)) {
                mEtWorkLocation.setText(mApprovalUser.work_site_name);
            }
            if (!TextUtils.isEmpty(mApprovalUser.job_number)) {
                mEtJobNumber.setText(mApprovalUser.job_number);
            }
            mSelectDepartmentId = mApprovalUser.department_id;
            mSelectWorkSiteId = mApprovalUser.work_site_id;
            mSelectJobId = mApprovalUser.job_id;
        }

        // Tapping work site asks the presenter for the list, which comes back in
        // showWorkLocationPickDialog.
        RxViewUtil.clicks(mEtWorkLocation).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == EditType.MODIFY) {
                    showMsg(getString(R.string.cant_modify));
                } else {
                    mPresenter.getWorkLocations(companyId, companySetting);
                }
            }
        });
        RxViewUtil.clicks(mTvRefuse).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The refusal result comes back in refuseSuccess.
                mPresenter.refuseApprovalUser(companyId, mApprovalUser.account_id);
            }
        });
        RxViewUtil.clicks(mTvAgree).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String companyName = mEtCompany.getText().toString();
                String workLocation = mEtWorkLocation.getText().toString();
                String job = mEtJob.getText().toString();
                String jobNumber = mEtJobNumber.getText().toString();
                String workPhone = mEtWorkPhone.getText().toString();
                String departName = mEtDepartment.getText().toString();
                // Only the selected ids, job number and work phone are sent; the department, job
                // and site text on screen does not go out.
                mPresenter.agreeApprovalUser(companyId, mApprovalUser.account_id, mSelectDepartmentId, mSelectWorkSiteId, mSelectJobId, jobNumber, workPhone);
            }
        });
    }

    @Override
    public void refuseSuccess(Boolean result) {
        // Only a true result posts RefuseAgreeApprovalEvent(false) and closes; false leaves the
        // screen open.
        if (result) {
            MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(false));
            finish();
        }
    }

    @Override
    public void refreshView(Company.CompanyCard companyCard) {
        mEtCompany.setText(companyCard.companyName);
        mEtDepartment.setText(companyCard.department);
        mEtJob.setText(companyCard.job);
        mEtJobNumber.setText(companyCard.jobNumber);
        mEtWorkLocation.setText(companyCard.workSite);
        mEtWorkPhone.setText(companyCard.contactPhone);
        // MODIFY mode locks email, phone, company, job number and work site, leaving job and work
        // phone as the only editable fields shown.
        if (type == EditType.MODIFY) {
            mEtEmail.setEnabled(false);
            mEtPhone.setEnabled(false);
            mEtCompany.setEnabled(false);
            mEtJobNumber.setEnabled(false);
            mEtWorkLocation.setEnabled(false);
        }
    }

    @Override
    public void showWorkLocationPickDialog(final List<CompanyWorkSite> locations) {
        // Row 0 is always the not-available entry, so row i maps to locations.get(i - 1). For
        // example, row 2 shows the second site's name and stores locations.get(1).work_site_id. A
        // null or empty list still shows the single not-available row.
        final ArrayList<String> workSiteStrs = new ArrayList<>();
        workSiteStrs.add(res().getString(R.string.not_available));
        if (locations != null && locations.size() > 0) {
            for (CompanyWorkSite cw : locations
                    ) {
                workSiteStrs.add(cw.work_site_name);
            }
        }

        new DialogBuilder(this)
                .items(workSiteStrs)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                        // -1 means no row was chosen; returning false rejects it. Row 0 clears
                        // both text and id.
                        if (which == -1) return false;
                        if (which == 0) {
                            mEtWorkLocation.setText("");
                            mSelectWorkSiteId = "";
                        } else {
                            mEtWorkLocation.setText(workSiteStrs.get(which));
                            mSelectWorkSiteId = locations.get(which - 1).work_site_id;
                        }
                        return true;
                    }
                }).show();
    }

    @Override
    protected void initData() {
        /**
         * 主要有以下四种情况需要处理：
         *1、通过编码-刷码进入，传递companySetting和companyCode
         * 2、通过被邀请-加入公司进入，传递companySetting
         * 3、通过修改公司卡片进入，传递CompanyCard，companySetting
         * 4、进入时不带公司数据，只有companyId。
         */
        if (companySetting == null) {
            // A passed setting goes straight to loadData. Otherwise a code takes priority over an
            // id for fetching it, and with neither nothing is requested.
            if (!TextUtils.isEmpty(companyCode)) {
                mPresenter.getComanySetting(companyCode);
            } else if (!TextUtils.isEmpty(companyId)) {
                mPresenter.getComanySettingById(companyId);
            }
        } else {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // APPROVAL_USER asks the presenter for nothing, since its data comes from mApprovalUser.
        // An unknown type closes the screen through onDataError.
        switch (type) {
            case EditType.CODE:
                mPresenter.initDataByCode(companyCode, companySetting);
                break;
            case EditType.INVITATION:
                mPresenter.initDataById(companyId, companySetting);
                break;
            case EditType.MODIFY:
                mPresenter.initDataById(companyId, companySetting, companyCard);
                break;
            case EditType.APPROVAL_USER:
                break;
            default:
                onDataError(new IllegalArgumentException(util().res().getString(R.string.miss_params)));

        }
    }


    @Override
    public void loadVerifyCodeImage(String url) {
        L.d("加载验证码图片");
        // The URL comes from the presenter, for example after tv_another asks for a new image.
        ImageLoader.displayImageWithoutCache(this, url, mIvVerifyCodeImg);
    }

    @Override
    public void onRequestSettingSuccess(final CompanySetting setting) {
        // Stores the setting and applies its switches. Work site, job number, department and job
        // show only when enabled, and work phone is hidden for CODE and INVITATION.
        // checkContentNotEmpty skips hidden fields, so these switches also decide which fields are
        // required.
        this.companySetting = setting;
        mEtCompany.setText(setting.companyName);
        RxViewUtil.clicks(mEtWorkLocation).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getWorkLocations(setting.companyId, companySetting);
            }
        });
        RxViewUtil.autoClearError(mEtJob);
        RxViewUtil.autoClearError(mEtCompany);
        RxViewUtil.autoClearError(mEtWorkLocation);
        RxViewUtil.autoClearError(mEtJobNumber);

        mLlCompanyLayout.setVisibility(View.GONE);

        mEtWorkLocation.setVisibility(setting.setting.workSiteEnabled ? View.VISIBLE : View.GONE);
        mEtJobNumber.setVisibility(setting.setting.jobNumberEnabled ? View.VISIBLE : View.GONE);
        mEtDepartment.setVisibility(setting.setting.departmentEnabled ? View.VISIBLE : View.GONE);
        mEtJob.setVisibility(setting.setting.jobEnabled ? View.VISIBLE : View.GONE);
        mEtWorkPhone.setVisibility(type == EditType.CODE || type == EditType.INVITATION ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDataError(Throwable throwable) {
        // Every data error shows the throwable's message as a toast and closes the screen.
        util().toastor().showSingletonToast(throwable.getMessage());
        finishView();
    }

    @Override
    public void showSelectJobDialog(ArrayList<CompanyJob> companyJob) {
        this.mJobsList = companyJob;
        final ArrayList<String> mJobNames = new ArrayList<String>();
        // The chosen index is used in both mJobNames and mJobsList, which share one order. Unlike
        // the work-site dialog there is no not-available row, so index 0 is a real job.
        for(CompanyJob job : companyJob){
            mJobNames.add(job.job_name);
        }
        new DialogBuilder(this)
                .items(mJobNames)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                        if (which == -1) return false;
                        mEtJob.setText(mJobNames.get(which));
                        mSelectJobId = mJobsList.get(which).job_id;
                        return true;
                    }
                }).show();
    }

    @Override
    public void onUpdateCompanyCardSuccess() {
        // Toasts success, then posts CompanyCardUpdateEvent before closing the screen.
        util().toastor().showToast(R.string.modify_success);
        MDEventBus.getBus().post(new CompanyCardUpdateEvent());
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Approval mode gets no save menu; its refuse and agree buttons take that role.
        if (type != EditType.APPROVAL_USER) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                onSaveClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and validates first, then reads every field once into finals so the CODE
     * dialog callback can use them later.
     */
    private void onSaveClick() {
        KeyBoardUtils.hideKeyboard(mRootView);
        if (!checkContentNotEmpty()) return;
        final String companyName = mEtCompany.getText().toString();
        final String workLocation = mEtWorkLocation.getText().toString();
        final String job = mEtJob.getText().toString();
        final String jobNumber = mEtJobNumber.getText().toString();
        final String workPhone = mEtWorkPhone.getText().toString();
        final String departName = mEtDepartment.getText().toString();
        switch (type) {
            case EditType.CODE:
                // CODE mode asks for a verify code in a dialog, and joining happens only in its
                // result callback. The callback's verifyCode parameter shadows the field, so the
                // launch argument is reached through EditCompanyCardActivity.this. Both values are
                // sent.
                new MyTencentCodeDialog(EditCompanyCardActivity.this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                    @Override
                    public void onValueResult(String verifyCode, String randstr, String ticket) {
                        mPresenter.joinCompanyByCode(companyCode, EditCompanyCardActivity.this.verifyCode, companyName, workLocation, job
                                , jobNumber, workPhone, departName, verifyCode, randstr, mSelectJobId, mSelectDepartmentId, mSelectWorkSiteId);
                    }
                }).show();
                break;
            case EditType.INVITATION:
                // The invitation join sends the department and job ids but no work-site id, unlike
                // the code join.
                mPresenter.joinCompanyById(companyId, companyName, workLocation, job, jobNumber, workPhone, departName, mSelectJobId, mSelectDepartmentId);
                break;
            case EditType.MODIFY:
                // The update sends text only, no selected ids, and sends nothing when
                // companySetting is null. APPROVAL_USER has no case because it has no save menu.
                if (companySetting != null) {
                    mPresenter.updateCompanyCard(companySetting.companyId, companyName, job, jobNumber, workLocation, workPhone);
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes at once: each mode shows its own confirm dialog, and only its positive
        // button finishes the screen.
        if (type == EditType.MODIFY) {
            showConfirmCancelModifyDialog();
        } else if (type == EditType.APPROVAL_USER) {
            showConfirmCancelApprovalDialog();
        } else {
            showConfirmCancelJoinDialog();
        }
    }

    /**
     * 确认放弃审批
     */
    private void showConfirmCancelApprovalDialog() {
        new DialogBuilder(this)
                .content(R.string.ask_exit_approval)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                }).show();
    }


    @Override
    public void showJoinSuccessMessage() {
        // INVITATION picks the toast by projectUserAuditEnabled. With a missing setting no toast
        // shows, but the screen still closes.
        if (type == EditType.INVITATION) {
            if (companySetting != null && companySetting.setting != null) {
                if (companySetting.setting.projectUserAuditEnabled) {
                    util().toastor().showToast(getString(R.string.join_company_network_success));
                } else {
                    util().toastor().showToast(getString(R.string.join_company_network_success_no_validate));
                }
            }
        } else {
            util().toastor().showToast(getString(R.string.join_company_network_success));
        }
        finishView();
    }

    @Override
    public void showNeedAuditMessage(int auditMessageId) {
        // The dialog cannot be dismissed by back or outside touch and has no negative button, so
        // the user can leave only through its positive button, which closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .content(auditMessageId)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                }).show();
    }

    @Override
    public void showConfirmCancelJoinDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_to_join_company)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                }).show();
    }

    @Override
    public void showConfirmCancelModifyDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_modify_company_card)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                }).show();
    }

    @Override
    public boolean checkContentNotEmpty() {
        // MODIFY skips validation. Otherwise the && chain stops at the first visible blank field,
        // so only one error shows per save attempt, checked in the order company, job number,
        // department, work site, job.
        if (type == EditType.MODIFY) return true;
        return checkNotEmpty(mEtCompany, mEtCompany.getVisibility() == View.VISIBLE) &&
                checkNotEmpty(mEtJobNumber, mEtJobNumber.getVisibility() == View.VISIBLE) &&
                checkNotEmpty(mEtDepartment, mEtDepartment.getVisibility() == View.VISIBLE) &&
                checkNotEmpty(mEtWorkLocation, mEtWorkLocation.getVisibility() == View.VISIBLE) &&
                checkNotEmpty(mEtJob, mEtJob.getVisibility() == View.VISIBLE);
    }

    private boolean checkNotEmpty(MaterialEditText materialEditText, boolean visibility) {
        // Hidden fields always pass. A visible field fails when StringUtil.isBlank reports its
        // text blank, and it gets an error message.
        if (visibility && StringUtil.isBlank(materialEditText.getText().toString())) {
            materialEditText.setError(getString(R.string.content_cant_be_empty));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the inflated layout through the binder class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initInjector, so bus events stop reaching this screen once it is
        // destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onDepartSelected(SelectDepartmentEvent event) {
        // A null department clears both the text and the id to an empty string.
        if (event.mSelectDepartment != null) {
            mEtDepartment.setText(event.mSelectDepartment.departmentName);
            mSelectDepartmentId = event.mSelectDepartment.departmentId;
        } else {
            mEtDepartment.setText("");
            mSelectDepartmentId = "";
        }

    }

    @Subscribe
    public void onJobSelected(SelectJobEvent event) {
        // A null job clears both the text and the id to an empty string, the same as for
        // departments.
        if (event.mCompanyJob != null) {
            mEtJob.setText(event.mCompanyJob.job_name);
            mSelectJobId = event.mCompanyJob.job_id;
        } else {
            mEtJob.setText("");
            mSelectJobId = "";
        }
    }
}
