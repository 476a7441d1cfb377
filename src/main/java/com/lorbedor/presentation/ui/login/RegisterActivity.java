/*
 * Hosts the registration flow as three fragments swapped into one container: account input,
 * identify code, then set password. Each goto method sets the title, creates its step's fragment
 * with that step's arguments and replaces the container. The fragments move the flow forward by
 * calling these methods through IRegisterRouteView. The fields record the current step, and
 * onBackPressed reads the identify code field to ask for confirmation before leaving that step.
 */
package com.lorbedor.presentation.ui.login;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class RegisterActivity extends BaseActivityV2 implements IRegisterRouteView {

    private RegisterAccountFragment mRegisterAccountFragment;

    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;

    private RegisterSetPasswordFragment mRegisterSetPasswordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter; the fragments drive navigation through this activity's route
        // methods.
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Initialising data always starts the flow at the account input step.
        gotoInputAccountPage();
    }

    @Override
    public void gotoInputAccountPage() {
        // The title template is filled with the current app name from OemTypeEnumBiz.
        setTitle(String.format(getString(R.string.register_ming_dao), OemTypeEnumBiz.mCurrentAppName));
        mRegisterAccountFragment = Bundler.registerAccountFragment().create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterAccountFragment).commit();
    }

    @Override
    public void gotoIdentifyCodePage(String countryCode, final String phoneNum, String ticket, String randstr) {
        setTitle(getString(R.string.register_identify_code_title));
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(phoneNum).countryCode(countryCode).create();
        // The transactions here add no back-stack entry, so the back key does not step back to the
        // previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterIdentifyCodeFragment).commit();
        // Nulling the earlier step's field keeps the fields in line with the current step.
        // onBackPressed relies on mRegisterIdentifyCodeFragment being non-null only during the
        // code step.
        mRegisterAccountFragment = null;
    }

    @Override
    public void gotoSetPasswordPage(String countryCode, String accountId, String registerToken) {
        setTitle(getString(R.string.register_set_password_title));
        mRegisterSetPasswordFragment = Bundler.registerSetPasswordFragment(countryCode, accountId, registerToken).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterSetPasswordFragment).commit();
        mRegisterIdentifyCodeFragment = null;
    }

    private void showVoiceIdentifyConfirmDialog() {
        new DialogBuilder(this)
                .content(getString(R.string.register_identify_code_voice_confirm))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This goes through the helper to reach the superclass handler directly;
                        // calling onBackPressed here would hit the override and show the dialog
                        // again.
                        onSuperBackPressed();
                    }
                }).build().show();
    }

    private void onSuperBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: on the code step, back opens the confirm dialog. After gotoSetPasswordPage has
        // nulled that field, back goes straight to the default handling.
        if(mRegisterIdentifyCodeFragment != null){
            showVoiceIdentifyConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }
}
