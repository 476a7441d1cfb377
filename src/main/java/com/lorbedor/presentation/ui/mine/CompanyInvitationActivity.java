/*
 * Shows a company invitation and lets the user refuse or join it. Company id, code, name and
 * invite URL come from the launching intent through Bundler.inject. With no id the screen reports
 * a load failure and closes. If the name or code is missing it asks the presenter for the company
 * settings, and otherwise it shows them directly. Refuse goes to the presenter, which answers
 * through refuseSuccess. Join opens either the invite URL in a web view or the company card editor
 * and then closes this screen. showLoading and hideLoading share one progress dialog made on first
 * use.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class CompanyInvitationActivity extends BaseActivityV2 implements ICompanyInvitationView {
    /**
     * These four are filled from the intent by Bundler.inject and may be null or empty.
     */
    String companyId;
    String companyCode;
    String companyName;
    String inviteUrl;

    @Inject
    ICompanyInvitationPresenter mPresenter;
    RoundedImageView mRivLogo;
    TextView mTvCompanyName;
    TextView mTvCompanyCode;
    Button mBtnRefuse;
    Button mBtnJoin;
    Toolbar mMyToolbar;

    private TransparentProgressDialog mProgressDialog;
    /**
     * Set only when the settings request succeeds. When name and code came from the intent it
     * stays null, and join then passes null to the editor.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_invitation;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBtnRefuse)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refused(companyId);
                    }
                });

        RxViewUtil.clicks(mBtnJoin)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A non-empty inviteUrl takes priority. Otherwise the company card editor
                        // opens with this company's id and any loaded settings.
                        if (!TextUtils.isEmpty(inviteUrl)) {
                            Bundler.webViewActivity(inviteUrl, CompanyInvitationActivity.this.getClass(), null)
                                    .mHideOption(true)
                                    .start(CompanyInvitationActivity.this);
                        } else {
                            Bundler.editCompanyCardActivity(1).companyId(companyId).companySetting(mCompanySetting).start(CompanyInvitationActivity.this);
                        }
                        // Runs after either branch starts its screen, so the invitation is not
                        // left in the back stack.
                        finishView();
                    }
                });
    }

    @Override
    protected void initData() {
        // A missing company id finishes the screen and returns here, so no settings request
        // is made.
        if (TextUtils.isEmpty(companyId)) {
            getCompanyInfoError();
            return;
        }

        // The settings are requested when either the name or the code is empty, so both must be
        // present to skip the request.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode)) {
            mPresenter.getCompanySetting(companyId);
        } else {
            refreshView(companyName, companyCode);
        }
    }

    @Override
    protected void initToolbar() {
        // The layout's toolbar is assigned before super.initToolbar, so the base setup works on
        // it. hasToolbar returns false.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, res().getColor(R.color.blue_lorbedor));
    }

    @Override
    public void getCompanyInfoError() {
        util().toastor().showSingletonToast(R.string.load_failed_tips);
        finishView();
    }

    @Override
    public void refreshView(String companyName, String companyCode) {
        mTvCompanyName.setText(companyName);
        // The code is formatted into the company_code_colon string rather than shown bare.
        mTvCompanyCode.setText(getString(R.string.company_code_colon, companyCode));
    }

    @Override
    public void refuseSuccess() {
        util().toastor().showToast(R.string.refuse_invitation_success);
        finishView();
    }

    @Override
    public void onRequestSettingSuccess(CompanySetting companySetting) {
        // The views are refreshed from the response before the settings are stored for a later
        // join.
        refreshView(companySetting.companyName, companySetting.companyCode);
        mCompanySetting = companySetting;
    }

    @Override
    public void showLoading() {
        // The dialog is created once, cannot be dismissed by back or an outside touch, and is
        // reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading or when the dialog is already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
