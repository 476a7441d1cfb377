/*
 * Runs a three-step flow in one container layout to bind or change the account's mobile number:
 * password check, then entry of the new number, then the SMS code. Each goto method sets mStep,
 * rewrites the title as "step/3" and replaces the container's fragment with a newly created one,
 * dropping the reference to the previous step's fragment. The isForBind launch argument selects
 * the bind or the modify title. At step 3, back asks for confirmation before finishing; at earlier
 * steps back has its default behaviour.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

/**
 * 绑定/修改手机号
 * 3步
 */
public class ModifyMobileActivity extends BaseActivityV2 implements IModifyMobileView {
    public static final int TOTAL_STEP = 3;

    /**
     * Set from the "is_for_bind" launch extra when present; otherwise it stays false and the
     * modify title is used.
     */
    @Arg
    boolean isForBind;

    /**
     * Stays 0 until setView shows the first page, then holds 1 to 3; ModifyMobileActivityBundler
     * saves and restores it under "mStep".
     */
    int mStep = 0;
    private PasswordVerifyFragment mPasswordVerifyFragment;
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // setView always opens on step 1, the password check.
        gotoPasswordVerifyPage();
    }

    @Override
    public void gotoPasswordVerifyPage() {
        mStep = 1;
        setTitle();
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(false).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoMobileBindPage() {
        mStep = 2;
        setTitle();
        mRegisterAccountFragment = Bundler.registerAccountFragment().isForModify(true).create();
        switchFragment(mRegisterAccountFragment);
        // Once the swap is committed, only the current step's fragment is kept referenced.
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String countryCode, String mobile) {
        mStep = 3;
        setTitle();
        // The number and country code from step 2 become arguments of the code-entry fragment.
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(mobile).countryCode(countryCode).isForModify(true).create();
        switchFragment(mRegisterIdentifyCodeFragment);
        mRegisterAccountFragment = null;
    }

    public void setTitle() {
        // Example: binding at step 2 gives the bind_mobile_number text followed directly by "2/3",
        // with no separator added.
        setTitle(getString(isForBind ? R.string.bind_mobile_number : R.string.modify_mobile_number) + mStep + "/" + TOTAL_STEP);
    }

    private void switchFragment(Fragment fragment) {
        // replace discards the fragment already in common_container, and nothing is added to the
        // back stack, so back never returns to an earlier step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Only the code step asks for confirmation; at steps 1 and 2 the default handling runs,
        // which closes the activity because there is no back stack.
        if (mStep == 3) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        MaterialDialog dialog = new DialogBuilder(this)
                .content(R.string.bind_mobile_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only the positive button ends the activity; dismissing the dialog keeps
                        // the user on step 3.
                        finishView();
                    }
                }).build();
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

}
