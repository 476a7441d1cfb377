/*
 * Runs the login screen. It takes a typed account and password, or an authorization result from a
 * third-party SDK or an SSO page, and hands it to the injected ILoginPresenter. The presenter
 * answers through the ILoginView methods implemented here, such as showLoginAnim,
 * showLoginErrorAnim, showLoginSuccess and the field-error setters. Login mode is shared through
 * preference keys, and refreshLoginTypeShow rebuilds the account field, country code row and icons
 * from them. Those keys are IS_LDAP_LOGIN, login_type (0 for phone, 1 for email),
 * login_country_code, is_inner_net_login and REMEMBER_LOGIN_PWD. Results from other screens,
 * including the country picker, the third-party SDK reply, two-factor and SSO, arrive as
 * MDEventBus events. The activity registers for them in initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.BuildInfoUtil;
import com.lorbedor.library.activityoptions.transition.TransitionCompat;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.event.EventSSOLogin;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.lorbedor.presentation.util.system.LocationUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.umeng.commonsdk.UMConfigure;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class LoginActivity extends BaseActivityV2 implements ILoginView, View.OnClickListener {

    /**
     * The duration in ms of the page transition and of the logo move and scale. showPageAlphaAnim
     * also uses it as a start delay, so the form fade begins just as a transition of this same
     * length finishes.
     */
    public static final int VIEW_ANIM_DURAION = 400;
    /**
     * The duration in ms of every fade of the login form, in and out.
     */
    public static final int TRANSION_ANIM_DURAION = 250;
    /**
     * The duration in ms of the bottom layout's slide up from below the screen.
     */
    public static final int BOTTON_TRANSLATION_ANIM_DURAION = 250;
    /**
     * Filled by DaggerLoginComponent in initInjector. bindPresenter returns this field, so it
     * reads null if asked before injection has run.
     */
    @Inject
    ILoginPresenter mLoginPresenter;
    /**
     * The view fields below are package-private so LoginActivity$$ViewBinder can assign them in
     * onCreate. They read null again once its unbinder has run.
     */
    MaterialAutoCompleteTextView mAccountView;
    MaterialEditText mPasswordView;
    Button btnSignIn;
    ImageView mCubeGridImageView;
    View mBottomLayout;
    ImageView mIvSquareEarth;
    PercentRelativeLayout mPercentRelativeLayout;
    View mLoginFormLayout;
    View mLoginThirdLayout;
    View mWechatLogin;
    View mXiaomiLogin;
    TextView mThirdLoginLabel;
    TextView mTvPrivacyPolicies;
    TextView mTvLoginForgetPassword;
    TextView mTvLoginRegister;
    FrameLayout mFlLoginQq;
    TextView mTvLoginTip;
    TextView mTvPrivateSetting;
    LinearLayout mLlPrivacyPolicies;
    TextView mTvSwitchLoginType;
    CheckBox mCbPrivacyPolicies;
    TextView mTvPrivacyPolicies2;
    LinearLayout mLlPrivacyAgreement;
    RelativeLayout mRlPrivateSetting;
    TextView mTvAgreement;
    TextView mTvSwitchInnerNetLogin;
    View mDividerRegister;
    ImageView mIvLoginWechatww;
    LinearLayout mLlQiyeWechat;
    ImageView mIvLoginSso;
    LinearLayout mLlSsoLogin;
    TextView mTvSwitchPlatformLogin;
    CheckBox mCbSavePwd;
    TextView mTvSavePwd;
    LinearLayout mLlRememberPwd;
    TextView mTvCountryCode;
    LinearLayout mLlCountryCode;
    ImageView mIvEmail;
    ImageView mIvChangeLoginType;
    RelativeLayout mRlAccountLeft;
    RelativeLayout mRlPwdLeft;
    /**
     * When non-empty, initData uses this and registerPassWord to prefill the form instead of
     * asking for the last account. showLoginAnim also overwrites it with the account it actually
     * sends to the presenter.
     */
    String account;
    String registerPassWord;
    /**
     * If both this and account are set when initData runs, login starts on its own. showLoginAnim
     * also falls back to this value when no other password source applies.
     */
    String encryptPassword;
    /**
     * Chooses the entrance: the transition with the earth image fades in from hidden, otherwise
     * the form shows at once.
     */
    boolean isFromWelcomePage;
    /**
     * Authorize-only mode. It hides the bottom and third-party areas, is passed to
     * checkLoginResult, and makes a back press post a canceled LoginAuthEvent.
     */
    boolean isJustForAuthorize;
    /**
     * Kept so that a captcha result in showLoginValCode repeats this same third-party login.
     * startLoginClick clears it, and mXiaomiInfo, so a password attempt is not sent down that
     * route.
     */
    private WxLoginInfo mWxLoginInfo;
    private XiaomiLoginInfo mXiaomiInfo;
    /**
     * Set by stopLoadingAnim and reset together with mIsLoadingLogoAnim in
     * mCubeGridAnimCallback.onAnimEnd.
     */
    private boolean mIsStopLogoAnim; // 使动画停止
    private boolean mIsLoadingLogoAnim;
    private boolean mIsShowPassword; //是否显示密码
    /**
     * A fresh random UUID for each IWXAPI auth request, sent as its state value.
     */
    private String mWxLoginState;
    /**
     * Captured when the TransitionCompat animation ends. At the end of the form fade the first
     * view is removed from its parent and the second is shown again.
     */
    private View mTransFromView;
    private View mTransToView;
    /**
     * Held so that onDestroy can remove it from TransitionCompat.
     */
    private TransitionCompat.ViewAnimationListener mViewAnimationListener;
    /**
     * Mirrors the IS_PLATFORM_LOGIN preference after a switch.
     */
    private boolean mIsPlatFromLogin;
    /**
     * Mirrors is_inner_net_login. showInnerTips reads it to add the inner-network failure hint.
     */
    private boolean mIsInnerLogin;
    /**
     * CustomInputFilter stamps this with the current time for each edit it lets through.
     */
    private long lastInputTime;

    /**
     * Created and registered with QIYE_WECHAT_SCHEMA in onCreate. thridLoginWXWW uses it to send
     * the auth request.
     */
    private IWWAPI iwwapi;

    /**
     * Clears the whole task and makes a fresh login screen its only activity.
     * FLAG_ACTIVITY_NEW_TASK also allows starting from a Context that is not an Activity. A caller
     * that implements IBaseView is finished as well.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof IBaseView) {
            ((IBaseView) context).finishView();
        }
    }

    @Override
    protected void initInjector() {
        // The builder needs the application component and activity module from the base class.
        // inject then sets mLoginPresenter.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Every @Subscribe method here, such as the country, third-party response, two-factor and
        // SSO handlers, receives events only from this point on.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        changeUiByType();
    }

    /**
     * Sets a fixed layout. mLoginThirdLayout is first set GONE and then VISIBLE, so the
     * third-party row ends up shown. In that row the mLlQiyeWechat entry is shown and mWechatLogin
     * is hidden. The register link, its divider and the private-setting row stay hidden.
     */
    private void changeUiByType() {
        mCubeGridImageView.setImageResource(R.mipmap.ic_private_lcp_launcher);
        mLoginThirdLayout.setVisibility(View.GONE);
        mThirdLoginLabel.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mDividerRegister.setVisibility(View.GONE);
        mTvLoginRegister.setVisibility(View.GONE);
        btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
        mRlPrivateSetting.setVisibility(View.GONE);
        mLlQiyeWechat.setVisibility(View.VISIBLE);
        mLoginThirdLayout.setVisibility(View.VISIBLE);
        mWechatLogin.setVisibility(View.GONE);
    }

    @Override
    protected void setView() {
        // For the CQJG OEM this may ask the presenter for the remembered password, which returns
        // through renderLastPwd.
        refreshSavePwdStatus();
        // The agreement sentence is built as condition, agreement, "and", policies. The clickable
        // ranges are then found by searching the assembled text.
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.privacy_policies_condition2));
        sb.append(res().getString(R.string.privacy_agreement));
        sb.append(res().getString(R.string.privacy_and));
        sb.append(res().getString(R.string.privacy_policies2));

        String content = sb.toString();
        // Both spans forward to performClick on the hidden text views. That way the same
        // RxViewUtil click subscriptions open the web pages whether the user taps the sentence or
        // the view.
        IntentSpan privacySpan2 = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies2.performClick();
            }
        });
        IntentSpan privacySpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies.performClick();
            }
        });
        String strPrivacyPolicies2 = res().getString(R.string.privacy_policies2);
        // indexOf returns the first match, so the span covers the first place this text appears in
        // content. It cannot be -1 because the text was appended just above.
        int start = content.indexOf(strPrivacyPolicies2);
        sb.setSpan(privacySpan2, start, start + strPrivacyPolicies2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(res().getColor(R.color.text_gray_9e)), start, start + strPrivacyPolicies2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String strPrivacyAgreement = res().getString(R.string.privacy_agreement);
        int start2 = content.indexOf(strPrivacyAgreement);
        sb.setSpan(privacySpan, start2, start2 + strPrivacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(res().getColor(R.color.text_gray_9e)), start2, start2 + strPrivacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(sb);
        // LinkMovementMethod passes taps on the text to the spans' click handlers.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        checkAgreePrivacy();
        if (OemTypeEnumBiz.isNeedHideLoginPolicies()) {
            mLlPrivacyPolicies.setVisibility(View.GONE);
        }
        // In authorize-only mode only the form stays. The bottom links and third-party entries are
        // hidden.
        if (isJustForAuthorize) {
            mBottomLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mThirdLoginLabel.setVisibility(View.GONE);
        }
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyboard(mPasswordView);
                // The checkbox is enforced only while its row is visible. When OEM settings hide
                // the policies row, sign-in proceeds whatever the checkbox says.
                if (!checkPoliciesSelected() && mLlPrivacyPolicies.getVisibility() == View.VISIBLE) {
                    showMsg(R.string.please_read_and_select_privacy_policies);
                    return;
                }
                if (!util().preferenceManager().get("refuse_login_permission", false)) {
                    startLoginClick();
                } else {
                    startLoginClick();
                }
            }
        });
        RxViewUtil.buttonAutoClick(mPasswordView, btnSignIn, 4);
        findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        // Both fields share mTextWatcher, which enables the button only while neither field is
        // empty.
        mPasswordView.addTextChangedListener(mTextWatcher);
        mAccountView.addTextChangedListener(mTextWatcher);
        // The eye icon switches between plain text and TYPE_TEXT_VARIATION_PASSWORD. The cursor is
        // then put back at the end of the text after the input type change.
        mPasswordView.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {

            @Override
            public void click() {
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_closed_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_opened_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });
        mCubeGridImageView.setOnClickListener(this);
        // bindToDestroyEvent ends this subscription when the activity is destroyed.
        RxViewUtil.clicks(mWechatLogin).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This third-party entry checks the privacy box even when the policies row
                        // is hidden, unlike the sign-in button.
                        if (!checkPoliciesSelected()) {
                            showMsg(R.string.please_read_and_select_privacy_policies);
                            return;
                        }
                        thridLoginWX();
                    }
                });
        RxViewUtil.clicks(mXiaomiLogin).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        thirdLoginXiaomi();
                    }
                });
        // Taps on the logo go through RxViewUtil.multiClickDetector with arguments 1000 ms and 10.
        // When it emits, the API settings page opens.
        RxViewUtil.multiClickDetector(mCubeGridImageView, 1000L, 10)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoApiSettingPage();
                    }
                });
        RxViewUtil.clicks(mTvPrivacyPolicies).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl()).start(LoginActivity.this);
            }
        });
        RxViewUtil.clicks(mTvPrivacyPolicies2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl()).start(LoginActivity.this);
            }
        });
        RxViewUtil.clicks(mTvPrivateSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.privateDeploySettingActivity(true).start(LoginActivity.this);
            }
        });
        // The inner/outer network switch appears only when the OEM allows it.
        if (OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            mTvSwitchInnerNetLogin.setVisibility(View.VISIBLE);
        } else {
            mTvSwitchInnerNetLogin.setVisibility(View.GONE);
        }
        refreshIsInnerLoginShow();
        refreshIsPlatformShow();
        checkShowLdap();
        // Fields are cleared first because text typed for one mode may not fit the other. The
        // stored LDAP flag is then flipped and the form rebuilt from it.
        RxViewUtil.clicks(mTvSwitchLoginType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clearText();
                boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
                util().preferenceManager().put("IS_LDAP_LOGIN", !isLdapLogin);
                refreshLoginTypeShow();
            }
        });

        RxViewUtil.clicks(mTvAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        RxViewUtil.clicks(mIvLoginWechatww).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!checkPoliciesSelected()) {
                            showMsg(R.string.please_read_and_select_privacy_policies);
                            return;
                        }
                        thridLoginWXWW();
                    }
                });

        RxViewUtil.clicks(mTvSwitchInnerNetLogin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                switchInnerOrOutterNet();
            }
        });
        RxViewUtil.clicks(mTvSwitchPlatformLogin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                switchPlatformLogin();
            }
        });
        RxViewUtil.clicks(mLlSsoLogin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.webViewActivity(mLoginPresenter.getSSOLoginUrl(), LoginActivity.class, null).start(LoginActivity.this);
            }
        });
        // The choice is saved as soon as it changes. refreshSavePwdStatus reads it on the next
        // launch.
        mCbSavePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("REMEMBER_LOGIN_PWD", isChecked);
            }
        });
        // The picker's choice comes back as a SelectCountryEvent handled by onSelectCountryEvent.
        RxViewUtil.clicks(mLlCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.countrySelectDialogFragment().create().show(getSupportFragmentManager(), "");
            }
        });
        // Toggles login_type between 0 and 1. Any other stored value is left as it is.
        // refreshLoginTypeShow treats every value other than 1 as phone, so a stored 2 stays 2 and
        // the form shows phone mode.
        RxViewUtil.clicks(mIvChangeLoginType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                int loginType = util().preferenceManager().get("login_type", 0);
                if (loginType == 0) {
                    // 手机登录
                    loginType = 1;
                } else if (loginType == 1) {
                    loginType = 0;
                }
                util().preferenceManager().put("login_type", loginType);
                refreshLoginTypeShow();
                mAccountView.setText("");
            }
        });

        mAccountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                L.d("beforeTextChanged:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.d("onTextChanged:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.d("afterTextChanged:" + s.toString());
            }
        });
        // setFilters replaces the view's whole filter list, so CustomInputFilter becomes the only
        // InputFilter on the account field.
        mAccountView.setFilters(new InputFilter[]{new CustomInputFilter()});
    }

    /**
     * Only the label changes here. The number is written to login_country_code when
     * saveCountryCode runs.
     */
    @Subscribe
    public void onSelectCountryEvent(SelectCountryEvent event) {
        if (event != null && event.getCountryCodeVM() != null) {
            CountryCode countryCodeVM = event.getCountryCodeVM().getData();
            mTvCountryCode.setText("+" + countryCodeVM.code);
        }
    }

    /**
     * Opens the deployment setup only for a private build that is not fixed to one server and has
     * not been configured yet. It is called once the user accepts the privacy dialog.
     */
    private void checkIntoPrivateSettingActivity() {
        if (OemTypeEnumBiz.isPrivate() && !OemTypeEnumBiz.isPrivateFixedServer() && !util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false)) {
            Bundler.privateDeploySettingActivity(false).start(this);
        }
    }

    /**
     * Only the CQJG OEM restores the checkbox state and, when it is checked, the saved password.
     */
    private void refreshSavePwdStatus() {
        if (OemTypeEnumBiz.isCQJG()) {
            boolean isSave = util().preferenceManager().get("REMEMBER_LOGIN_PWD", false);
            mCbSavePwd.setChecked(isSave);
            if (isSave) {
                mLoginPresenter.getLastRemember();
            }
        }
    }


    @Override
    public void renderLastPwd(String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            mPasswordView.setText(pwd);
        }
    }

    /**
     * Strips the plus sign and stores the number, so "+86" is saved as 86. Text that does not
     * parse is logged and the preference stays unchanged. Nothing is saved while the label is
     * hidden.
     */
    @Override
    public void saveCountryCode() {
        if (mTvCountryCode.getVisibility() == View.VISIBLE) {
            try {
                util().preferenceManager().put("login_country_code", Integer.parseInt(mTvCountryCode.getText().toString().replace("+", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-private builds hide the LDAP toggle. Private platform apps return before any change, so
     * refreshLoginTypeShow is skipped for them. Other private builds show the toggle and rebuild
     * the form.
     */
    private void checkShowLdap() {
        if (!OemTypeEnumBiz.isPrivate()) {
            mTvSwitchLoginType.setVisibility(View.GONE);
        } else {
            if (OemTypeEnumBiz.isPlatformApp()) {
                return;
            }
            mTvSwitchLoginType.setVisibility(View.VISIBLE);
        }
        refreshLoginTypeShow();
    }

    private void switchPlatformLogin() {
        // The stored value defaults to true, so the first switch turns platform login off.
        mIsPlatFromLogin = !util().preferenceManager().get("IS_PLATFORM_LOGIN", true);
        changePlatform();
    }

    private void changePlatform() {
        util().preferenceManager().put("IS_PLATFORM_LOGIN", mIsPlatFromLogin);
        showMsg(res().getString(R.string.switch_net_login_tips,
                mIsPlatFromLogin ? res().getString(R.string.switch_into_platform_login) :
                        res().getString(R.string.switch_into_normal_login)));
        refreshIsPlatformShow();
        checkShowLdap();
    }

    /**
     * The platform switch stays hidden whatever mode is stored.
     */
    private void refreshIsPlatformShow() {
        mTvSwitchPlatformLogin.setVisibility(View.GONE);
    }

    private void clearText() {
        mAccountView.setText("");
        mPasswordView.setText("");
    }

    /**
     * 切换内外网
     */
    private void switchInnerOrOutterNet() {
        // Flips and saves the stored network choice, whose default is outer, then shows a toast
        // naming the new mode.
        mIsInnerLogin = !util().preferenceManager().get("is_inner_net_login", false);
        util().preferenceManager().put("is_inner_net_login", mIsInnerLogin);
        showMsg(res().getString(R.string.switch_net_login_tips,
                mIsInnerLogin ? res().getString(R.string.switch_inner_net_login) :
                        res().getString(R.string.switch_outer_net_login)));
        refreshIsInnerLoginShow();
    }

    /**
     * The button is labeled with the mode it will switch to, so in inner mode it offers the outer
     * network. handleOemTypeData runs after every read so the app picks up the stored choice.
     */
    private void refreshIsInnerLoginShow() {
        if (OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            mIsInnerLogin = util().preferenceManager().get("is_inner_net_login", false);
            mTvSwitchInnerNetLogin.setText(mIsInnerLogin ? res().getString(R.string.switch_outer_net_login) : res().getString(R.string.switch_inner_net_login));
            LorbedorApp.getInstance().handleOemTypeData();
        }
    }

    @Override
    public void showInnerTips() {
        if (OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            if (mIsInnerLogin) {
                showMsg(R.string.inner_net_login_falied_tips);
            }
        }
    }

    /**
     * Sends an auth request through IWWAPI with a fixed state value. In the callback, errCode 1
     * shows a canceled toast and 2 shows a failure toast. errCode 0 with a non-empty code goes to
     * loginWorkWeiXin, and any other reply is ignored.
     */
    private void thridLoginWXWW() {
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = ThirdPartyConstant.QIYE_WECHAT_SCHEMA;  // 跳转schema
        req.appId = ThirdPartyConstant.QIYE_WECHAT_APPID;// 应用的appid
        req.agentId = ThirdPartyConstant.QIYE_WECHAT_AGENTID; //应用的agentId
        req.state = "dd";
        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseMessage) {
                if (baseMessage instanceof WWAuthMessage.Resp) {
                    WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;

                    if (resp.errCode == 1) {
                        // 用户取消授权
                        Toastor.showToast(LoginActivity.this, "登录取消");
                    } else if (resp.errCode == 2) {
                        // 授权出错
                        Toastor.showToast(LoginActivity.this, "登录失败");
                    } else if (resp.errCode == 0) {
                        // 用户同意授权
                        if (!TextUtils.isEmpty(resp.code)) {
                            // 用户同意授权，通过此code换取用户的授权信息。
                            mLoginPresenter.loginWorkWeiXin(resp.code);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both third-party infos are cleared first, so a captcha retry from showLoginValCode takes the
     * password route. LDAP mode skips account checks. Email mode requires an email address. Phone
     * mode accepts all digits, and an email address there switches the stored mode to email and
     * still logs in. Anything else sets an error on the field and stops.
     */
    private void startLoginClick() {
        String account = "";
        mXiaomiInfo = null;
        mWxLoginInfo = null;
        if (mAccountView.getText() != null) {
            account = mAccountView.getText().toString();
        }
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        // Any stored value other than 1 counts as phone mode (0).
        int loginType = util().preferenceManager().get("login_type", 0) == 1 ? 1 : 0;
        if (!isLdapLogin) {
            if (loginType != 0) {
                if (!PatternUtils.patternEmail(account)) {
                    mAccountView.setError(getString(R.string.invite_by_email_error_text));
                    return;
                }
            } else if (!PatternUtils.patternAllNumber(account)) {
                if (PatternUtils.patternEmail(account)) {
                    util().preferenceManager().put("login_type", 1);
                    refreshLoginTypeShow();
                } else {
                    mAccountView.setError(getString(R.string.invite_by_phone_error_text));
                    return;
                }
            }
        }
        String countryCode = "";
        if (mLlCountryCode.getVisibility() == View.VISIBLE) {
            if (mTvCountryCode.getText() != null) {
                countryCode = mTvCountryCode.getText().toString();
            }
        }
        // The visible country label is put in front of the account, so "+86" and "12345" are sent
        // as "+8612345".
        mLoginPresenter.validateAndLogin(countryCode + account, mPasswordView.getText().toString());
    }

    /**
     * Analytics and location start only after agreement. Otherwise the dialog asks first and
     * starts them itself on "agree".
     */
    private void checkAgreePrivacy() {
        boolean isAgree = util().preferenceManager().get("AGREE_PRIVACY", false);
        if (!isAgree) {
            showAgreePrivacyDialog();
        } else {
            initUmeng();
            initLocation();
        }
    }

    private void initUmeng() {
        // The isInit guard keeps this path from initializing UMConfigure twice.
        if (!UMConfigure.isInit) {
            UMConfigure.init(this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.submitPolicyGrantResult(this, true);
        }
    }

    @Override
    public void twoFactorState(String state) {
        // A slash is added only when HOST lacks a trailing one, so the page path never gets a
        // double slash.
        Bundler.webViewActivity(NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "twofactor.htm?state=" + state, LoginActivity.class, "").start(this);
    }

    /**
     * The text is formatted with the app name, and the two clickable ranges are found in it by
     * indexOf. Both replacement strings must occur in the formatted text, since indexOf would give
     * -1 and setSpan rejects a negative start. AGREE_PRIVACY is saved only in showLoginSuccess, so
     * this dialog comes back on each launch until a login succeeds.
     */
    private void showAgreePrivacyDialog() {
        L.d("判断是否前台运行,弹出隐私协议");
        String privacyContent = res().getString(R.string.md_privacy_ask_content, OemTypeEnumBiz.mCurrentAppName);
        SpannableStringBuilder privacyBulder = new SpannableStringBuilder(privacyContent);
        IntentSpan userPrivacySpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies2.performClick();
            }
        });
        IntentSpan servicePrivacySpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies.performClick();
            }
        });
        String strPrivacyPolicies = res().getString(R.string.user_private_agreement_replace);
        int start = privacyContent.indexOf(strPrivacyPolicies);
        privacyBulder.setSpan(userPrivacySpan, start, start + strPrivacyPolicies.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBulder.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, start + strPrivacyPolicies.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String strUserPrivacy = res().getString(R.string.service_agreement_replace);
        int start2 = privacyContent.indexOf(strUserPrivacy);
        privacyBulder.setSpan(servicePrivacySpan, start2, start2 + strUserPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBulder.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start2, start2 + strUserPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        new DialogBuilder(this)
                .content(privacyBulder)
                .title(R.string.md_privacy_ask_title)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.agree)
                .negativeText(R.string.not_agree_current)
                .negativeColor(res().getColor(R.color.text_gray))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining closes the dialog and the login screen with it.
                        dialog.dismiss();
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        UMConfigure.init(LoginActivity.this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(LoginActivity.this), UMConfigure.DEVICE_TYPE_PHONE, null);
                        UMConfigure.submitPolicyGrantResult(LoginActivity.this, true);
                        initLocation();
                        dialog.dismiss();
                        // Private deployment setup is offered only after agreement, and only if
                        // checkIntoPrivateSettingActivity finds it still needed.
                        checkIntoPrivateSettingActivity();
                    }
                })
                .show();
    }

    private void initLocation() {
        // Location is requested only when GPS is on. The coordinates received are handed to
        // BuildInfoUtil.
        if (GPSUtil.isOPen(this)) {
            LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
                @Override
                public void onGetAddress(Address address, double latitude, double longitude) {
                    BuildInfoUtil.setLatLng(latitude, longitude);
                }
            });
        }
    }

    private boolean checkPoliciesSelected() {
        return mCbPrivacyPolicies.isChecked();
    }

    /**
     * Rebuilds the account area from the stored mode. LDAP mode hides the country code, email
     * icon, switch icon and left icons, and accepts any text. Phone mode (any login_type other
     * than 1) shows the country code and allows digits only. Email mode shows the email icon and
     * plain text input. The country label defaults to +86 while login_country_code is unset.
     */
    private void refreshLoginTypeShow() {
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        int loginType = util().preferenceManager().get("login_type", 0) == 1 ? 1 : 0;
        mTvSwitchLoginType.setText(isLdapLogin ? R.string.ldap_login : R.string.nromal_login);
        String strPrompt = res().getString(R.string.prompt_email);
        if (isLdapLogin) {
            strPrompt = res().getString(OemTypeEnumBiz.isPrivate() ? R.string.ldap_login_hints : R.string.please_input_account_name);
        } else {
            strPrompt = res().getString(loginType != 0 ? R.string.mailbox_address : R.string.register_phone_num);
        }
        mAccountView.setHint(strPrompt);
        mAccountView.setFloatingLabelText(strPrompt);
        mLlCountryCode.setVisibility(loginType != 0 || isLdapLogin ? View.GONE : View.VISIBLE);
        mIvEmail.setVisibility(loginType == 0 || isLdapLogin ? View.GONE : View.VISIBLE);
        mIvChangeLoginType.setImageResource(loginType == 0 ? R.drawable.iv_change_to_email_login : R.drawable.iv_change_to_phone_login);
        if (isLdapLogin) {
            mIvChangeLoginType.setVisibility(View.GONE);
        } else {
            mIvChangeLoginType.setVisibility(View.VISIBLE);
        }
        mRlAccountLeft.setVisibility(isLdapLogin ? View.GONE : View.VISIBLE);
        mRlPwdLeft.setVisibility(isLdapLogin ? View.GONE : View.VISIBLE);
        int countryCode = util().preferenceManager().get("login_country_code", 86);
        if (!isLdapLogin) {
            mTvCountryCode.setText("+" + countryCode);
        }
        if (isLdapLogin || loginType != 0) {
            // setKeyListener(null) removes the digits-only listener. setInputType then installs a
            // plain text key listener, which makes the field editable again for free text.
            mAccountView.setKeyListener(null);
            mAccountView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mAccountView.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
    }

    /**
     * Runs for every edit of the account field, including setText. LDAP mode passes input through
     * untouched. Inserts of more than one character, as from paste or autocomplete, may pick the
     * country code or switch between phone and email mode. A single character typed in phone mode
     * must be a digit.
     */
    private class CustomInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
            if (isLdapLogin) {
                return source;
            }
            // Inserts longer than one character are handled as pasted or set text. Single
            // keystrokes and deletions go to the else branch.
            if (end - start > 1) {
                String input = source.toString();
                // This is the field's text as it would read after the edit.
                String phone = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
                if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                    // For example, pasting "+8612345" into an empty field, when 86 is a known
                    // code, sets the label to "+86" and leaves "12345". Those are all digits, so
                    // the field switches to phone mode if needed and receives "12345".
                    CountryCode country = PhoneNumUtils.getCountryByPhone(PhoneNumUtils.getCountryCodes(LoginActivity.this), phone);
                    if (country != null) {
                        mTvCountryCode.setText("+" + country.code);
                        phone = phone.replace("+" + country.code, "");
                        if (PatternUtils.patternAllNumber(phone)) {
                            if (mLlCountryCode.getVisibility() != View.VISIBLE) {
                                util().preferenceManager().put("login_type", 0);
                                refreshLoginTypeShow();
                            }
                            // Only the inserted part is returned with the prefix removed. The text
                            // already in the field is kept as it is.
                            return input.replace("+" + country.code, "");
                        }
                    }
                }
                // In phone mode, an insert containing "@" switches to email mode. In email mode, a
                // result that is all digits switches to phone mode.
                if (mLlCountryCode.getVisibility() == View.VISIBLE) {
                    if (input.contains("@")) {
                        util().preferenceManager().put("login_type", 1);
                        refreshLoginTypeShow();
                    }
                } else {
                    if (mIvEmail.getVisibility() == View.VISIBLE) {
                        if (PatternUtils.patternAllNumber(phone)) {
                            util().preferenceManager().put("login_type", 0);
                            refreshLoginTypeShow();
                        }
                    }
                }
            } else {
                if (mLlCountryCode.getVisibility() == View.VISIBLE) {
                    // A deletion passes an empty source, which every string contains, so deleting
                    // text is still allowed in phone mode.
                    if (!"0123456789".contains(source)) {
                        return "";
                    }
                }
            }
            lastInputTime = System.currentTimeMillis();
            return source;
        }
    }

    /**
     * Handles the forget-password and register links wired in setView. The logo also lands here
     * and falls through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_forget_password:
                // The reset page opens with its options hidden and the flag asking it to finish
                // the login screen.
                Bundler.webViewActivity(NetConstant.getFindPwdUrl(), getClass(), null).mHideOption(true).mNeedFinishLogin(true).start(LoginActivity.this);
                break;
            case R.id.tv_login_register:
                gotoRegisterPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoRegisterPage() {
        Bundler.webViewActivity(NetConstant.getRegisterUrl(), LoginActivity.class, "")
                .mHideOption(true)
                .mNeedFinishLogin(true)
                .start(LoginActivity.this);
    }

    /**
     * 注册时 有账号存在时的sub
     */
    @Override
    @Subscribe
    public void subscribeRegisterAccountExistsError(RegisterAccountExistEvent event) {
        // Prefills the account field when registration reports that the account already exists.
        if (event != null && !TextUtils.isEmpty(event.account) && mAccountView != null) {
            mAccountView.setText(event.account);
        }
    }

    @Override
    public void gotoApiSettingPage() {
        Bundler.apiSettingActivity().start(this);
    }

    /**
     * 小米登录
     */
    private void thirdLoginXiaomi() {
        mLoginPresenter.getXiaomiUserInfo();
    }

    /**
     * 微信登录
     */
    private void thridLoginWX() {
        // Needs an IWXAPI instance with its app installed. Otherwise a toast tells the user it is
        // not installed.
        LorbedorApp lorbedorApp = LorbedorApp.getInstance();
        IWXAPI wxApi = lorbedorApp.getWxApi();
        if (null != wxApi && wxApi.isWXAppInstalled()) {
            // A new state value for every request. The reply comes back as an EventWxLoginResp on
            // the bus.
            mWxLoginState = UUID.randomUUID().toString();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = mWxLoginState;
            wxApi.sendReq(req);
        } else {
            showMsg(R.string.cgc_wechat_not_installed);
        }
    }

    @Subscribe
    public void onEventWxLoginResp(EventWxLoginResp respEntity) {
        // Exchanges the returned code for an access token. The presenter passes the result to
        // renderWxLoginAccessToken.
        if (!TextUtils.isEmpty(respEntity.code)) {
            mLoginPresenter.getWxAcceccToken(ThirdPartyConstant.WECHAT_APP_ID, ThirdPartyConstant.WECHAT_APP_SECRET, respEntity.code);
        }
    }

    @Override
    public void renderWxLoginAccessToken(WxLoginTokenResp tokenEntity) {
        if (!TextUtils.isEmpty(tokenEntity.accessToken)) {
            // Only the userinfo scope continues to fetch the user profile. An empty token shows
            // the error message returned with it.
            if (tokenEntity.scope.equals("snsapi_userinfo")) {
                mLoginPresenter.getWxUserInfo(tokenEntity);
            }
        } else {
            util().toastor().showToast(tokenEntity.errmsg);
        }
    }

    @Override
    public void renderLoginUserInfo(final WxLoginUserinfoData userinfoEntity) {
        // An empty unionid stops the login. The copied info is remembered in mWxLoginInfo so a
        // captcha can retry it.
        if (!TextUtils.isEmpty(userinfoEntity.unionid)) {
            try {
                WxLoginInfo wxLoginInfo = new WxLoginInfo();
                wxLoginInfo.unionid = userinfoEntity.unionid;
                wxLoginInfo.country = userinfoEntity.country;
                wxLoginInfo.nickname = userinfoEntity.nickname;
                wxLoginInfo.city = userinfoEntity.city;
                wxLoginInfo.province = userinfoEntity.province;
                wxLoginInfo.language = userinfoEntity.language;
                wxLoginInfo.headimgurl = userinfoEntity.headimgurl;
                wxLoginInfo.sex = userinfoEntity.sex;
                wxLoginInfo.openid = userinfoEntity.openid;
                mWxLoginInfo = wxLoginInfo;
                mLoginPresenter.login(wxLoginInfo, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // A private build fixed to one server loads its current API info first.
        if (OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateFixedServer()) {
            mLoginPresenter.getCurrentApiInfo();
        }
        // Prefilled extras win over the presenter's last used account.
        if (!TextUtils.isEmpty(account)) {
            showAccount(account);
            showPassword(registerPassWord);
        } else {
            mLoginPresenter.showLastLoginAccount();
        }
        if (isFromWelcomePage) {
            mLoginFormLayout.setAlpha(0);
            mIvSquareEarth.setVisibility(View.VISIBLE);
            showEnterPageAnim();
        } else {
            mLoginFormLayout.setAlpha(1);
            mIvSquareEarth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(encryptPassword)) {
            // A Handler created here posts to this thread's looper. After 100 ms,
            // showLoginAnim(true, false, ...) takes the account from the field and the password
            // from encryptPassword.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoginAnim(true, false, "", "", "", null, null);
                }
            }, 100);
        }
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        smoothSwitchScreen();
    }

    protected final void smoothSwitchScreen() {
    }

    /**
     * Uses StatusBarUtils' translucent status bar style.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentDiff(this);
    }

    /**
     * Outside LDAP mode the account decides the stored mode: "@" means email, anything else phone.
     * A "+" phone number has its matched code moved to the label, so "+8612345" shows "+86" and
     * "12345". account must be non-null here, because contains is called on it before any empty
     * check.
     */
    @Override
    public void showAccount(String account) {
        if (!util().preferenceManager().get("IS_LDAP_LOGIN", false)) {
            if (account.contains("@")) {
                util().preferenceManager().put("login_type", 1);
            } else {
                util().preferenceManager().put("login_type", 0);
                // 国际化处理
                if (!TextUtils.isEmpty(account) && account.contains("+")) {
                    CountryCode country = PhoneNumUtils.getCountryByPhone(PhoneNumUtils.getCountryCodes(this), account);
                    if (country != null) {
                        mTvCountryCode.setText("+" + country.code);
                        account = account.replace("+" + country.code, "");
                    }
                }
            }
            refreshLoginTypeShow();
        }
        mAccountView.setText(account);
        // The cursor goes to the end of the prefilled text.
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void showPassword(String password) {
        mPasswordView.setText(password);
        mPasswordView.setSelection(mPasswordView.length());
    }


    // 显示进入页动画
    @Override
    public void showEnterPageAnim() {
        TransitionCompat.setViewAnimDuration(VIEW_ANIM_DURAION);
        TransitionCompat.addViewAnimListener(mViewAnimationListener = new TransitionCompat.ViewAnimationListener() {
            @Override
            public void onViewAnimationStart(final View animView, Animator animator) {
                showPageAlphaAnim();
            }

            @Override
            public void onInitAnimationViews(View animView, int viewCount) {

            }

            @Override
            public void onViewAnimationUpdate(View animView, ValueAnimator animation, float fraction) {
                mIvSquareEarth.setAlpha(1 - fraction);
            }

            @Override
            public void onViewAnimationEnd(View fromView, View toView, Animator animator) {
                mIvSquareEarth.setVisibility(View.INVISIBLE);
                mTransFromView = fromView;
                mTransToView = toView;
                mTransToView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewAnimationCancel(View animView, Animator animator) {
            }
        });
        TransitionCompat.startTransition(this, R.layout.activity_login);
    }

    // TransitionCompat动画执行完后,显示的透明度动画
    private void showPageAlphaAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator mListViewAlphaAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0f, 1f);

        final Drawable mBackground = getResources().getDrawable(R.drawable.background);
        if (mBackground != null) {
            mBackground.setAlpha(0);
        }
        getWindow().setBackgroundDrawable(mBackground);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mTransFromView != null && mTransToView != null) {
                    mTransFromView.setVisibility(View.INVISIBLE);
                    ((ViewGroup) mTransFromView.getParent()).removeView(mTransFromView);
                    mTransToView.setVisibility(View.VISIBLE);
                }
                mBackground.setAlpha(255);
                showBottomLayoutEnterAnim();
            }
        });
        set.play(mListViewAlphaAnim);
        set.setDuration(TRANSION_ANIM_DURAION);
        set.setStartDelay(VIEW_ANIM_DURAION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * Disables input, fades the form out, then moves the logo down 144 dp while scaling it 1.25
     * times before logging in. The account is userName if given, else the field text if
     * isEncryptName, else the current account. The password is usPwd, else the field if
     * isEncryptPassword, else encryptPassword, else null. The last argument is true only when
     * userName is empty.
     */
    @Override
    public void showLoginAnim(boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr,
                              String extraValue, String userName, String usPwd) {
        mAccountView.setEnabled(false);
        mPasswordView.setEnabled(false);
        btnSignIn.setEnabled(false);
        mTvSwitchLoginType.setVisibility(View.GONE);
        ObjectAnimator formAnimator = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 1f, 0f).setDuration(TRANSION_ANIM_DURAION);
        formAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                final View tvTip = findViewById(R.id.tv_login_tip);
                // The tip starts 144 dp down, the same offset the logo ends at.
                tvTip.setTranslationY(ViewUtils.dp2px(LoginActivity.this, 144));
                AnimatorSet as = new AnimatorSet();
                ObjectAnimator animatorTY = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", 0, ViewUtils.dp2px(LoginActivity.this, 144));
                ObjectAnimator animatorSX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1, 1.25f);
                ObjectAnimator animatorSY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1, 1.25f);
                as.playTogether(animatorTY, animatorSX, animatorSY);
                as.setDuration(VIEW_ANIM_DURAION);
                as.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tvTip.setVisibility(View.VISIBLE);
                        // The view field reads null once the bindings are cleared. In that case
                        // the login call is skipped.
                        if (mCubeGridImageView != null) {
                            mIsLoadingLogoAnim = true;
                            if (!TextUtils.isEmpty(userName)) {
                                account = userName;
                            } else if (isEncryptName) {
                                account = mAccountView.getText().toString();
                            }
                            // 登录动画执行结束
                            String pwd = null;
                            if (!TextUtils.isEmpty(usPwd)) {
                                pwd = usPwd;
                            } else if (isEncryptPassword) {
                                pwd = mPasswordView.getText().toString();
                            } else if (!TextUtils.isEmpty(encryptPassword)) { // 即之前有明文传递过来了
                                pwd = encryptPassword;
                            }
                            mLoginPresenter.login(account, pwd, isEncryptName, isEncryptPassword, ticket, randStr, TextUtils.isEmpty(userName));
                            boolean isStopLogoAnim = mIsStopLogoAnim;
                        }
                    }
                });
                as.start();
            }
        });
        formAnimator.start();
    }


    /**
     * Posting the work lets layout finish, so getHeight returns the real height. The layout params
     * must be MarginLayoutParams. For a height of 120 px and a bottom margin of 20 px, the slide
     * starts 140 px down and ends at 0.
     */
    private void showBottomLayoutEnterAnim() {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final int marginBottom = ((ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams()).bottomMargin;
                final int translationY = mBottomLayout.getHeight() + marginBottom;
                ObjectAnimator botttomLayoutTYAnim = ObjectAnimator.ofFloat(mBottomLayout, "translationY", translationY, 0);
                botttomLayoutTYAnim.setDuration(BOTTON_TRANSLATION_ANIM_DURAION);
                botttomLayoutTYAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The offset is set before the layout becomes visible, so it never shows
                        // at its resting place first.
                        mBottomLayout.setTranslationY(translationY);
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                botttomLayoutTYAnim.start();
            }
        });
    }

    @Override
    public void stopLoadingAnim() {
        // Marks the logo animation as stopped and asks the presenter to act on the login result.
        mIsStopLogoAnim = true;
        mLoginPresenter.checkLoginResult(isJustForAuthorize);
    }

    @Override
    public void showLoginErrorAnim(final Callback callback) {
        // Reverses showLoginAnim: the tip hides at once, the logo returns and the form fades in.
        // Only then are the inputs re-enabled and the callback run, so the callback finds a usable
        // form.
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator animatorTY = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", ViewUtils.dp2px(this, 144), 0);
        ObjectAnimator animatorSX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1.25f, 1);
        ObjectAnimator animatorSY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1.25f, 1);
        as.playTogether(animatorTY, animatorSX, animatorSY);
        as.setDuration(VIEW_ANIM_DURAION);
        as.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0f, 1f).setDuration(TRANSION_ANIM_DURAION);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mAccountView.setEnabled(true);
                        mPasswordView.setEnabled(true);
                        btnSignIn.setEnabled(true);
                        if (callback != null) {
                            callback.execute();
                        }
                    }
                });
                animator.start();
            }
        });
        View tvTip = findViewById(R.id.tv_login_tip);
        if (tvTip != null) {
            tvTip.setVisibility(View.GONE);
        }
        as.start();
    }

    @Override
    public void showLoginSuccess() {
        // Privacy agreement is stored only here, after a successful login.
        util().preferenceManager().put("AGREE_PRIVACY", true);
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }

    @Override
    public void resetFormError() {
        mAccountView.setError(null);
        mPasswordView.setError(null);
    }

    @Override
    public void showAccountError() {
        mAccountView.setError(getString(R.string.error_account_not_exist));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordError() {
        mPasswordView.setError(getString(R.string.error_incorrect_password));
        mPasswordView.requestFocus();
    }

    @Override
    public void showAccountRequired() {
        mAccountView.setError(getString(R.string.error_field_required));
        mAccountView.requestFocus();
    }

    @Override
    public void showAccountInvalid() {
        mAccountView.setError(getString(R.string.error_invalid_email_or_phone));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {
        mPasswordView.setError(getString(R.string.error_invalid_password));
        mPasswordView.requestFocus();
    }

    @Subscribe
    public void exitLoginPage(ExitLoginPageEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mLoginPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super runs first. In authorize-only mode a canceled LoginAuthEvent then tells the
        // waiting party that no login happened.
        super.onBackPressed();
        if (isJustForAuthorize) {
            LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
            loginAuthEvent.isCanceled = true;
            MDEventBus.getBus().post(loginAuthEvent);
        }
    }

    @Override
    protected void onResume() {
        // Recomputed on each resume so that an SSO setting changed on another screen takes effect
        // on return.
        super.onResume();
        boolean ssoLogin = util().preferenceManager().get("private_deploy_soo_login", false);
        boolean showSSO = ((OemTypeEnumBiz.isWalMart() || OemTypeEnumBiz.isCQJG()) || ssoLogin);
        // SSO stays hidden whenever HOST contains this substring, whatever the OEM or preference
        // says.
        if (NetConstant.HOST.contains("161.example")) {
            showSSO = false;
        }
        mLlSsoLogin.setVisibility(showSSO ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mViewAnimationListener != null) {
            TransitionCompat.removeViewAnimationListener(mViewAnimationListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through LoginActivity$$ViewBinder.
        ButterKnife.bind(this);
        iwwapi = WWAPIFactory.createWWAPI(this);
        iwwapi.registerApp(ThirdPartyConstant.QIYE_WECHAT_SCHEMA);
        final View decorView = getWindow().getDecorView();
        // 软键盘弹出时滚动布局，避免遮挡当前焦点控件
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                try {
                    Rect rect = new Rect();
                    mRootView.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = decorView.getRootView().getHeight();
                    int heightDiff = screenHeight - (rect.bottom - rect.top);
                    if (heightDiff > 100) {
                        statusBarHeight = 0;
                    }
                    try {
                        Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                        Object dimen = dimenClass.newInstance();
                        int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
                        statusBarHeight = getResources().getDimensionPixelSize(resId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(LoginActivity.this);
                    int navigationBarHeight = DisplayUtil.getNavigationBarHeight(LoginActivity.this);
                    int keyboardHeight = heightDiff - statusBarHeight - navigationBarHeight;
                    Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);
                    if (keyboardHeight > 200) {
                        int visibleBottom = screenHeight - statusBarHeight - keyboardHeight
                                - (mToolbar != null ? mToolbar.getMeasuredHeight() : 0);
                        int[] location = new int[2];
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.getLocationInWindow(location);
                            int focusBottom = location[1] + currentFocus.getHeight();
                            if (visibleBottom < focusBottom) {
                                mPercentRelativeLayout.scrollTo(0, focusBottom - visibleBottom);
                            }
                        }
                    } else {
                        // When no keyboard is detected the form scrolls back to the top.
                        mPercentRelativeLayout.scrollTo(0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ICubeGridAnimCallback mCubeGridAnimCallback = new ICubeGridAnimCallback() {
        @Override
        public void onAnimStart() {
        }

        @Override
        public void onAnimExecute(int index) {
        }

        @Override
        public void onAnimEnd() {
            // Both logo flags reset before the login result is checked.
            mIsLoadingLogoAnim = false;
            mIsStopLogoAnim = false;
            mLoginPresenter.checkLoginResult(isJustForAuthorize);
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables sign-in only when both fields hold text. Either view still being null counts
            // as empty.
            boolean isPassWord = false;
            boolean isAccount = false;
            if (mPasswordView != null) {
                if (mPasswordView.getText() != null && mPasswordView.getText().length() > 0)
                    isPassWord = true;
            }

            if (mAccountView != null) {
                if (mAccountView.getText() != null && mAccountView.getText().length() > 0)
                    isAccount = true;

            }
            if (isPassWord && isAccount) {
                btnSignIn.setEnabled(true);
            } else {
                btnSignIn.setEnabled(false);
            }
        }
    };

    @Override
    public void showLoginValCode() {
        // A captcha result retries the same route that needed it. If the third-party info from
        // renderLoginUserInfo or setXiaoMiInfo is still set, that login is retried. Otherwise the
        // password login reruns with the ticket through showLoginAnim(true, true, ...).
        new MyTencentCodeDialog(LoginActivity.this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String extraValue) {
                if (mWxLoginInfo != null) {
                    mLoginPresenter.login(mWxLoginInfo, ticket, randStr, extraValue);
                } else if (mXiaomiInfo != null) {
                    mLoginPresenter.loginXiaoMi(mXiaomiInfo, ticket, randStr, extraValue);
                } else {
                    showLoginAnim(true, true, ticket, randStr, extraValue, null, null);
                }
            }
        }).show();
    }

    @Override
    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
    }

    /**
     * 小米登录
     */
    @Override
    public void setXiaoMiInfo(XiaomiLoginInfo xiaomiInfo) {
        // Stored so that a captcha result from showLoginValCode retries through loginXiaoMi.
        mXiaomiInfo = xiaomiInfo;
    }

    @Subscribe
    public void onEventTwoFactorLoginBackData(EventTwoFactorLoginBackData event) {
        if (!TextUtils.isEmpty(event.backData)) {

            //反序列化
            Gson gson = new Gson();
            try {
                // The two-factor payload is parsed into LoginTwoFactor and the login is retried
                // with the current field texts. Bad JSON is logged and dropped.
                LoginTwoFactor twoFactor = gson.fromJson(event.backData, LoginTwoFactor.class);
                mLoginPresenter.validateAndLoginTwoFactor(mAccountView.getText().toString(), mPasswordView.getText().toString(), twoFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Subscribe
    public void onEventSSOLogin(EventSSOLogin action) {
        // Events without an auth entity are ignored.
        if (action.mAuthEntity != null) {
            mLoginPresenter.ssoLoginSuccess(action.mAuthEntity);
        }
    }

    private void getWxUserInfo() {
    }
}
