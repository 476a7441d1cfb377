/*
 * Runs a two-step flow in one container layout to change the login password: first the current
 * password is checked, then a new one is entered. gotoVerifyPasswordPage and gotoNewPasswordPage
 * set mStep and replace the container's fragment, and the old password reaches the second step as
 * an argument of NewPasswordFragment. The title stays fixed for both steps. At step 2, back asks
 * for confirmation before finishing.
 */
package com.lorbedor.presentation.ui.mine;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

/**
 * 修改登录密码
 */
public class ModifyPasswordActivity extends BaseActivityV2 implements IModifyPasswordView {
    public static final int TOTAL_STEP = 2;

    /**
     * Stays 0 until setView shows step 1; ModifyPasswordActivityBundler saves and restores it
     * under "mStep".
     */
    int mStep = 0;

    private PasswordVerifyFragment mPasswordVerifyFragment;
    private NewPasswordFragment mNewPasswordFragment;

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
        setTitle(R.string.modify_login_password);
        gotoVerifyPasswordPage();
    }

    @Override
    public void gotoVerifyPasswordPage() {
        mStep = 1;
        mPasswordVerifyFragment = Bundler.passwordVerifyFragment(true).create();
        switchFragment(mPasswordVerifyFragment);
    }

    @Override
    public void gotoNewPasswordPage(String oldPassword) {
        mStep = 2;
        // The old password becomes the new fragment's mOldPassword, which that fragment sends
        // along with the new entries.
        mNewPasswordFragment = Bundler.newPasswordFragment(oldPassword).create();
        switchFragment(mNewPasswordFragment);
        // From here on, only the current step's fragment is referenced.
        mPasswordVerifyFragment = null;
    }

    private void switchFragment(Fragment fragment) {
        // replace without addToBackStack means back never returns to the verify page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Only the new-password step asks for confirmation; at step 1 the default back handling
        // closes the activity.
        if (mStep == 2) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackConfirmDialog() {
        MaterialDialog dialog = new DialogBuilder(this)
                .content(R.string.modify_password_cancel_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only the positive button finishes; dismissing keeps the typed input.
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
