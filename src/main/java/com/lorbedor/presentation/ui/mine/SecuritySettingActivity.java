/*
 * Shows the account security screen, covering password, mobile number, email, email verification,
 * safety validation settings and account deletion. initInjector injects the presenter, reads
 * Bundler extras and registers on the event bus. setView wires each clickable view to a
 * navigation, a dialog or a presenter call, and initData hands loading to the presenter. The
 * render methods implement the view interface and update the widgets. Whether a mobile number or
 * email is bound is held only as the visibility of the bind labels, and the click handlers read it
 * back. The bus subscription lasts until onDestroy; it refreshes the screen on profile updates and
 * logs out after a deletion.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.EventDeleteAccountSuccess;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SecuritySettingActivity extends BaseActivityV2 implements ISecuritySettingView {

    /**
     * Set by the Dagger injection in initInjector; it stays null until then, so nothing may call
     * it earlier.
     */
    @Inject
    ISecuritySettingPresenter mPresenter;

    @BindView(R.id.tv_security_password)
    TextView mTvPassword;
    @BindView(R.id.tv_security_mobile_content)
    TextView mTvMobileContent;
    @BindView(R.id.tv_security_mobile_bind)
    TextView mTvMobileBind;
    @BindView(R.id.rl_security_mobile_number)
    RelativeLayout mRlMobileNumber;
    @BindView(R.id.tv_security_email_content)
    TextView mTvEmailContent;
    @BindView(R.id.tv_security_email_bind)
    TextView mTvEmailBind;
    @BindView(R.id.rl_security_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_security_mobile_label)
    TextView mTvSecurityMobileLabel;
    @BindView(R.id.tv_security_email_label)
    TextView mTvSecurityEmailLabel;
    @BindView(R.id.tv_send_verify_msg)
    TextView mTvSendVerifyMsg;
    @BindView(R.id.iv_email_verify_notify)
    View mIvEmailVerifyNotify;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;
    @BindView(R.id.tv_delete_account)
    TextView mTvDeleteAccount;
    @BindView(R.id.tv_safety_validate_setting)
    TextView mTvSafetyValidateSetting;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler reads any intent extras into this activity.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registering here is paired with the unregister in onDestroy; the two @Subscribe methods
        // receive events only between these calls.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.security_setting);
        // The safety validation entry is hidden whenever
        // OemTypeEnumBiz.isPrivateAndVersionLowVersion reports true for "4.2.0"; otherwise it
        // keeps its layout visibility.
        if(OemTypeEnumBiz.isPrivateAndVersionLowVersion(this,"4.2.0")){
            mTvSafetyValidateSetting.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mTvDeleteAccount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Deletion needs confirmation: only the positive button starts the presenter
                // check, and dismissing the dialog does nothing.
                new DialogBuilder(SecuritySettingActivity.this)
                        .positiveText(R.string._continue)
                        .title(R.string.account_delete_title)
                        .content(R.string.account_delete_desc)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.checkAllCompanyUnRegister();
                            }
                        })
                        .show();
            }
        });
        RxViewUtil.clicks(mTvPassword)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.modifyPasswordActivity().start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlMobileNumber)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes true exactly when the bind label is visible, which renderMobile
                        // does only for an empty number. No number gives true; "13800000000" gives
                        // false.
                        Bundler.modifyMobileActivity(mTvMobileBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlEmail)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same rule as the mobile row: true only when renderEmail found no email
                        // and showed the bind label.
                        Bundler.modifyEmailActivity(mTvEmailBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvSendVerifyMsg)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog returns three values, but only email and name reach the
                        // presenter; data is not used.
                        new MyTencentCodeDialog(SecuritySettingActivity.this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String email, String name, String data) {
                                mPresenter.sendEmailVerifyMsg(email, name);
                            }
                        }).show();
                    }
                });
        RxViewUtil.clicks(mTvSafetyValidateSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.safetySettingsConfigActivity().start(SecuritySettingActivity.this);
            }
        });
    }

    @Override
    public void renderCanDeleteAccount(Integer result) {
        // Only two codes are handled: 1 opens the cancellation web page and 30 shows the message
        // about owned projects. Any other value leaves the screen unchanged.
        if (result == 1) {
            Bundler.webViewActivity(NetConstant.getCancellationUrl(), SecuritySettingActivity.class, "").start(this);
        } else if (result == 30) {
            showMsg(R.string.account_delete_has_pro_cannot_delete);
        }
    }

    @Subscribe
    public void onEventDeleteAccountSuccess(EventDeleteAccountSuccess event) {
        // Sent by the deletion flow; logging out shows the success tip and ends this session.
        util().globalManager().logout(R.string.account_delete_success_tips);
    }

    @Override
    public void renderSendResult(Boolean result) {
        // The message follows the result, but the button is relabelled "resend" whether the send
        // succeeded or failed.
        showMsg(result ? R.string.send_success : R.string.send_fail);
        mTvSendVerifyMsg.setText(R.string.resend);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        // Reads the current user from the app-wide GlobalEntity rather than from the presenter.
        // That lets the profile update event refresh the screen without a new load.
        GlobalEntity globalEntity = getApplicationComponent().globalEntity();
        renderMobile(globalEntity.getCurUser().mobilePhone);
        renderEmail(globalEntity.getCurUser().email);
    }

    @Override
    public void renderEmail(String email) {
        // Null and "" both count as unbound: the bind label is shown and the text becomes a tip
        // that includes the app name.
        if (TextUtils.isEmpty(email)) {
            mTvEmailBind.setVisibility(View.VISIBLE);
            mTvEmailContent.setText(getString(R.string.email_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            // INVISIBLE rather than GONE keeps the row's layout stable. The email click handler
            // treats anything other than VISIBLE as already bound.
            mTvEmailBind.setVisibility(View.INVISIBLE);
            String content = email + "    " + getString(R.string.email_change_tips);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky));
            // INCLUSIVE_EXCLUSIVE means text later inserted at index 0 takes the colour, while
            // text appended at the span's end does not.
            ssb.setSpan(fcs, 0, email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvEmailContent.setText(ssb);
        }
    }

    @Override
    public void renderMobile(String mobile) {
        // Same scheme as renderEmail: an empty or null number shows the bind label and the tip
        // with the app name.
        if (TextUtils.isEmpty(mobile)) {
            mTvMobileBind.setVisibility(View.VISIBLE);
            mTvMobileContent.setText(getString(R.string.mobile_number_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            mTvMobileBind.setVisibility(View.INVISIBLE);
            String content = mobile + "    " + getString(R.string.mobile_number_change_tips);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky));
            // The colour covers only the number's characters. For an 11-digit number the span is 0
            // to 11, so the separator and the tip stay uncoloured.
            ssb.setSpan(fcs, 0, mobile.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMobileContent.setText(ssb);
        }
    }

    @Override
    public void renderData(EmailVerfyData data) {
        // Only the isverify flag of the loaded data affects this screen.
        renderEmailVerifyView(data.isverify);
    }

    private void renderEmailVerifyView(boolean isVerify) {
        // The notify icon and the verify row always switch together: both are hidden when verified
        // and both are shown otherwise.
        if (isVerify) {
            mIvEmailVerifyNotify.setVisibility(View.GONE);
            mLlVerify.setVisibility(View.GONE);
        } else {
            mIvEmailVerifyNotify.setVisibility(View.VISIBLE);
            mLlVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops bus events from reaching this activity once it
        // is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent event) {
        // Rebuilds the mobile and email rows from GlobalEntity, so changes made on the edit
        // screens show up when the user returns here.
        L.d("SecuritySettingActivity -> onUserProfileUpdate");
        renderView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this call; setView and the render methods dereference
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Gives the base activity the injected presenter, so it must already be set by
        // initInjector.
        return mPresenter;
    }
}
