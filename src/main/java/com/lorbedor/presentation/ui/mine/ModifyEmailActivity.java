/*
 * Runs a three-step flow to bind or change the account email: password check, email entry, then
 * code verification. Each step replaces the fragment in common_container. mStep records the
 * current step; it is used in the title (for example "2/3") and decides whether Back asks for
 * confirmation. The go-to methods move forward in that order, each dropping its reference to the
 * previous step's fragment. The screen has no presenter.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class ModifyEmailActivity extends BaseActivityV2 implements IModifyEmailView {

    /**
     * Optional launch flag set by Bundler.inject; it selects the bind_email title over the
     * modify_email title.
     */
    @Arg(optional = true)
    boolean isForBind;

    private PasswordVerifyFragment mPasswordVerifyFragment;
    private BindEmailFragment mBindEmailFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;
    public static final int TOTAL_STEP = 3;
    /**
     * Stays 0 until setView enters step 1.
     */
    int mStep = 0;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        gotoPasswordVerifyPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void gotoPasswordVerifyPage() {
        mStep = 1;
        setTitle();
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(false)
                .create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoEmailBindPage() {
        mStep = 2;
        setTitle();
        mBindEmailFragment = Bundler.bindEmailFragment()
                .create();
        switchFragment(mBindEmailFragment);
        // The container has already swapped to the new fragment, so only this reference to the old
        // fragment remains to be cleared.
        mPasswordVerifyFragment = null;
    }

    @Override
    public void gotoCaptchaVerifyPage(String bindEmail) {
        mStep = 3;
        setTitle();
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(bindEmail)
                .isForModify(true)
                .notNeedVoiceCode(true)
                .create();
        switchFragment(mRegisterIdentifyCodeFragment);
        mBindEmailFragment = null;
    }

    private void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous step.
        transaction.replace(R.id.common_container, fragment);
        transaction.commit();
    }

    public void setTitle() {
        // With isForBind false at step 2, the title is the modify_email text followed by "2/3".
        setTitle(getString(isForBind ? R.string.bind_email : R.string.modify_email) + mStep + "/" + TOTAL_STEP);
    }

    @Override
    public void onBackPressed() {
        // Only the last step asks for confirmation; at steps 1 and 2, Back closes the screen right
        // away.
        if (mStep == TOTAL_STEP) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.bind_email_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming closes the whole flow and discards the step in progress.
                        finishView();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }
}
