/*
 * Drives the first registration step, and also the first step of changing a mobile number when
 * isForModify is set. setView wires the views. The next-step button is enabled only while the
 * phone field has input. A click first checks the privacy checkbox when the agreement block is
 * visible, then opens a captcha dialog whose result goes to the presenter as a register or modify
 * code request. The presenter answers through the IRegisterAccountView methods, and
 * gotoVerifyCodePage passes the country code and number to whichever host interface the activity
 * implements. Country choices arrive as SelectCountryEvent on the event bus, registered in setView
 * and unregistered in onDestroyView.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class RegisterAccountFragment extends BaseFragmentV2 implements IRegisterAccountView {

    /**
     * RegisterAccountFragmentBundler.Parser.into writes this field from the fragment arguments
     * when the is_for_modify key is present; otherwise it stays false.
     */
    boolean isForModify;
    /**
     * The view fields are package-visible so the generated view binder can assign and clear them.
     * They are null before onCreateView binds them and after onDestroyView unbinds them.
     */
    TextView mTvRegisterCountry;
    MaterialEditText mEtRegisterPhoneNum;
    Button mBtnRegisterNextStep;
    RelativeLayout mRlRegisterCountry;
    TextView mTvRegisterCountryCode;
    View mAgreementLayout;
    TextView mTvPrivacyPolicies;
    TextView mTvPrivacyPolicies2;
    LinearLayout mLlPrivacyAgreement;
    CheckBox mCbPrivacyPolicies;

    @Inject
    IRegisterAccountPresenter mRegisterAccountPresenter;

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * 腾讯云验证
     */
    private String ticket;
    /**
     * Set only in the captcha dialog callback. showGetOftenAction reuses both values when the user
     * chooses to continue, so that path depends on an earlier captcha result.
     */
    private String randstr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected void initInjector() {
        // The arguments are injected first, then Dagger sets mRegisterAccountPresenter, which
        // bindPresenter returns.
        Bundler.inject(this);
        DaggerRegisterComponent
                .builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRegisterAccountPresenter;
    }

    private boolean checkPoliciesSelected(){
        return mCbPrivacyPolicies.isChecked();
    }

    @Override
    protected void setView() {
        // Either the modify flow or a private OEM build hides the agreement block. The click
        // handler below tests the checkbox only while that block is visible, so hiding the block
        // also skips the check.
        if(isForModify){
            mAgreementLayout.setVisibility(View.GONE);
        }
        if(OemTypeEnumBiz.isPrivateOem()){
            mAgreementLayout.setVisibility(View.GONE);
        }
        // The button's enabled state follows each boolean emitted for the phone field.
        // bindToDestroyEvent ends the subscription when the fragment is destroyed.
        RxViewUtil.multiInputNotEmpty(mEtRegisterPhoneNum)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterNextStep.setEnabled(aBoolean);
                    }
                });

        RxViewUtil.clicks(mRlRegisterCountry).compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The chosen country comes back through the event bus to
                        // changeCountryCode, not as an activity result.
                        Bundler.countrySelectActivity().start(getActivity());
                    }
                });

        RxViewUtil.clicks(mBtnRegisterNextStep).compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);

                        // Example: in the register flow with the box unchecked, a click shows a
                        // message and returns before reading any input or opening the dialog.
                        if(mAgreementLayout.getVisibility() == View.VISIBLE) {
                            if(!checkPoliciesSelected()){
                                showMsg(R.string.please_read_and_select_privacy_policies);
                                return;
                            }
                        }

                        // Both values are read at click time and captured as finals. The request
                        // therefore uses what was on screen when the dialog opened, even if the
                        // fields change while the dialog is showing.
                        final String countryCode = mTvRegisterCountryCode.getText().toString();
                        final String account = mEtRegisterPhoneNum.getText().toString();

                        //弹出腾讯云验证框
                        MyTencentCodeDialog dialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randstr, String captchaCode) {
                                // The captcha values are kept in fields, not only passed on,
                                // because showGetOftenAction needs them later.
                                RegisterAccountFragment.this.ticket = ticket;
                                RegisterAccountFragment.this.randstr = randstr;
                                if(isForModify){
                                    //获取验证码
                                    mRegisterAccountPresenter.sendModifyCode(countryCode, account, RegisterAccountFragment.this.ticket, RegisterAccountFragment.this.randstr);
                                    // The button is disabled right after the request so repeated
                                    // taps cannot send more codes. setBtnEnabled is the view
                                    // callback that turns it back on.
                                    mBtnRegisterNextStep.setEnabled(false);
                                }else {
                                    //获取验证码
                                    mRegisterAccountPresenter.sendRegisterCode(countryCode, account, RegisterAccountFragment.this.ticket, RegisterAccountFragment.this.randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                }
                            }
                        });
                        dialog.show();
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
                    }
                });

        // These two handlers open the agreement page and the policy page in a web view activity,
        // using URLs that OemTypeEnumBiz chooses.
        RxViewUtil.clicks(mTvPrivacyPolicies).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl()).start(getActivity());
            }
        });

        RxViewUtil.clicks(mTvPrivacyPolicies2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl()).start(getActivity());
            }
        });

        mEtRegisterPhoneNum.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // Clearing the text also fires the textChanges handler below, which then removes
                // the clear icon.
                mEtRegisterPhoneNum.setText("");
            }
        });

        RxTextView.textChanges(mEtRegisterPhoneNum).compose(this.bindToDestroyEvent()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                // Example: typing "1" while the field has focus shows the close icon. An empty
                // field, or one without focus, gets -1, which removes the icon.
                if(text.length() > 0 && mEtRegisterPhoneNum.isFocused()){
                    mEtRegisterPhoneNum.setInnerIconRight(R.drawable.btn_close_dark);
                } else {
                    mEtRegisterPhoneNum.setInnerIconRight(-1);
                }
            }
        });

        RxViewUtil.buttonAutoClick(mEtRegisterPhoneNum, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterPhoneNum);
        // Registering here means changeCountryCode receives events only between setView and
        // onDestroyView.
        MDEventBus.getBus().register(this);
        KeyBoardUtils.showKeyboard(mEtRegisterPhoneNum);
    }

    @Override
    protected void initData() {
        // Passing null takes the default branch of changeCountryCode, so the page starts with
        // China and its code before the user picks a country.
        changeCountryCode(null);
    }

    @Override
    public void showAccountExistError() {
        mEtRegisterPhoneNum.setError(getString(R.string.register_account_exists));
    }

    @Override
    public void gotoVerifyCodePage(String ticket, String randstr) {
        // Only a host implementing IRegisterRouteView receives the captcha ticket and random
        // string. An IModifyMobileView host gets just the country code and number, and any other
        // host gets no navigation.
        FragmentActivity activity = getActivity();
        if(activity instanceof IRegisterRouteView){
            ((IRegisterRouteView) activity).gotoIdentifyCodePage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString(), ticket,randstr);
        } else if(activity instanceof IModifyMobileView){
            ((IModifyMobileView) activity).gotoCaptchaVerifyPage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString());
        }
    }

    @Override
    public void setBtnEnabled(boolean enable) {
        if(mBtnRegisterNextStep !=null){
            mBtnRegisterNextStep.setEnabled(true);
        }
    }

    @Override
    public void showGetOftenAction(String countryCode) {
        // The dialog title is the countryCode argument. The negative callback is empty. The
        // positive one goes to the verify page with the ticket and randstr stored by the last
        // captcha result.
        new DialogBuilder(getActivity())
                .title(countryCode)
                .content(R.string.get_register_code_often)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        gotoVerifyCodePage(ticket, randstr);
                    }
                })
                .show();
    }

    @Subscribe
    public void changeCountryCode(SelectCountryEvent event){
        // With an event, the country name follows the system language, English or Chinese, and
        // gets " +" appended. Without one, the China defaults from resources are used.
        if(event != null){
            if (LanguageUtil.isSystemEnglish()) {
                mTvRegisterCountry.setText(event.getCountryCodeVM().getData().en + " +");
            } else {
                mTvRegisterCountry.setText(event.getCountryCodeVM().getData().zh + " +");
            }
            // Appending "" turns the code into text, so setText always receives a string; a bare
            // int would be read as a resource id.
            mTvRegisterCountryCode.setText(event.getCountryCodeVM().getData().code + "");
        } else {
            mTvRegisterCountry.setText(String.format(getString(R.string.register_country_format), getString(R.string.register_country_china)));
            mTvRegisterCountryCode.setText(R.string.register_country_china_code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops changeCountryCode from writing to view fields that unbind is
        // about to null.
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by super, and the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
