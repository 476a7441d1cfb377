/*
 * Copies the login screen's widgets into a LoginActivity's view fields and later clears them
 * again. bind looks up each resource id through the Finder, casts the view to the field's declared
 * type, stores it on the target, and returns an InnerUnbinder that holds that target. Calling
 * unbind on the returned object sets the same fields to null and drops the reference, so bind must
 * come first and unbind may run only once per bind. Every lookup goes through findRequiredView, so
 * a layout that lacks any listed id, or has a view of the wrong class under it, stops the bind
 * with an error.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The type parameter lets a subclass of LoginActivity be bound with this class. Fields are written
 * straight onto T, so every bound field on LoginActivity must stay non-private and reachable from
 * this package.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

    /**
     * Fields are looked up in the order they are declared on LoginActivity. The quoted "field
     * '...'" text is only the label the Finder uses in its error message. It names which field
     * failed, for example "field 'mAccountView'" when R.id.email is missing.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup runs, so it already holds the target. If a later
        // lookup fails, though, the exception escapes and the caller never receives it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // castView checks the found view against the field's type. A plain EditText under
        // R.id.email would fail here instead of raising a ClassCastException at some later point.
        target.mAccountView = (MaterialAutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'mAccountView'"), R.id.email, "field 'mAccountView'");
        target.mPasswordView = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'mPasswordView'"), R.id.password, "field 'mPasswordView'");
        target.btnSignIn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'btnSignIn'"), R.id.btn_login_sign_in, "field 'btnSignIn'");
        target.mCubeGridImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_login_cube_layout, "field 'mCubeGridImageView'"), R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
        // The field is declared as a plain View, so the found view is assigned without a castView
        // check. The same holds for the other View-typed fields such as mLoginFormLayout,
        // mWechatLogin and mDividerRegister.
        target.mBottomLayout = (View) finder.findRequiredView(source, R.id.rl_login_bottom_layout, "field 'mBottomLayout'");
        target.mIvSquareEarth = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_square_earth, "field 'mIvSquareEarth'"), R.id.iv_square_earth, "field 'mIvSquareEarth'");
        // LoginActivity's keyboard layout listener scrolls this layout so that the focused field
        // stays visible.
        target.mPercentRelativeLayout = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.prl_percent, "field 'mPercentRelativeLayout'"), R.id.prl_percent, "field 'mPercentRelativeLayout'");
        target.mLoginFormLayout = (View) finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormLayout'");
        target.mLoginThirdLayout = (View) finder.findRequiredView(source, R.id.ll_login_third, "field 'mLoginThirdLayout'");
        target.mWechatLogin = (View) finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mWechatLogin'");
        target.mXiaomiLogin = (View) finder.findRequiredView(source, R.id.iv_login_xiaomi, "field 'mXiaomiLogin'");
        target.mThirdLoginLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_login_label, "field 'mThirdLoginLabel'"), R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
        target.mTvPrivacyPolicies = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'"), R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
        target.mTvLoginForgetPassword = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'"), R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
        target.mTvLoginRegister = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister'"), R.id.tv_login_register, "field 'mTvLoginRegister'");
        target.mFlLoginQq = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_login_qq, "field 'mFlLoginQq'"), R.id.fl_login_qq, "field 'mFlLoginQq'");
        target.mTvLoginTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_tip, "field 'mTvLoginTip'"), R.id.tv_login_tip, "field 'mTvLoginTip'");
        target.mTvPrivateSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_private_setting, "field 'mTvPrivateSetting'"), R.id.tv_private_setting, "field 'mTvPrivateSetting'");
        target.mLlPrivacyPolicies = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'"), R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
        target.mTvSwitchLoginType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'"), R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
        target.mCbPrivacyPolicies = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'"), R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
        target.mTvPrivacyPolicies2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'"), R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
        target.mLlPrivacyAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'"), R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
        target.mRlPrivateSetting = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_private_setting, "field 'mRlPrivateSetting'"), R.id.rl_private_setting, "field 'mRlPrivateSetting'");
        target.mTvAgreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'"), R.id.tv_agreement, "field 'mTvAgreement'");
        target.mTvSwitchInnerNetLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_inner_net_login, "field 'mTvSwitchInnerNetLogin'"), R.id.tv_switch_inner_net_login, "field 'mTvSwitchInnerNetLogin'");
        target.mDividerRegister = (View) finder.findRequiredView(source, R.id.divider_register, "field 'mDividerRegister'");
        target.mIvLoginWechatww = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_wechatww, "field 'mIvLoginWechatww'"), R.id.iv_login_wechatww, "field 'mIvLoginWechatww'");
        target.mLlQiyeWechat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qiye_wechat, "field 'mLlQiyeWechat'"), R.id.ll_qiye_wechat, "field 'mLlQiyeWechat'");
        target.mIvLoginSso = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_sso, "field 'mIvLoginSso'"), R.id.iv_login_sso, "field 'mIvLoginSso'");
        target.mLlSsoLogin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sso_login, "field 'mLlSsoLogin'"), R.id.ll_sso_login, "field 'mLlSsoLogin'");
        target.mTvSwitchPlatformLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_platform_login, "field 'mTvSwitchPlatformLogin'"), R.id.tv_switch_platform_login, "field 'mTvSwitchPlatformLogin'");
        target.mCbSavePwd = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_save_pwd, "field 'mCbSavePwd'"), R.id.cb_save_pwd, "field 'mCbSavePwd'");
        target.mTvSavePwd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save_pwd, "field 'mTvSavePwd'"), R.id.tv_save_pwd, "field 'mTvSavePwd'");
        target.mLlRememberPwd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_remember_pwd, "field 'mLlRememberPwd'"), R.id.ll_remember_pwd, "field 'mLlRememberPwd'");
        target.mTvCountryCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'"), R.id.tv_country_code, "field 'mTvCountryCode'");
        target.mLlCountryCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'"), R.id.ll_country_code, "field 'mLlCountryCode'");
        target.mIvEmail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_email, "field 'mIvEmail'"), R.id.iv_email, "field 'mIvEmail'");
        target.mIvChangeLoginType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_change_login_type, "field 'mIvChangeLoginType'"), R.id.iv_change_login_type, "field 'mIvChangeLoginType'");
        target.mRlAccountLeft = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_account_left, "field 'mRlAccountLeft'"), R.id.rl_account_left, "field 'mRlAccountLeft'");
        target.mRlPwdLeft = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pwd_left, "field 'mRlPwdLeft'"), R.id.rl_pwd_left, "field 'mRlPwdLeft'");
        // The caller must keep this object. It is the only way to clear the fields that were just
        // set.
        return unbinder;
    }

    /**
     * This is a hook for binders of LoginActivity subclasses. They can return their own
     * InnerUnbinder subclass that also clears the fields they add.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity only until unbind runs, so the views can be released along with the
     * activity.
     */
    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        /**
         * A null value marks the bindings as already cleared. The public unbind checks this before
         * doing anything.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails loudly here rather than dereferencing a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The fields are cleared through the target before the reference is dropped on the
            // next line. Reversing the two steps would pass null into unbind(T).
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, in the same order. A field added to bind
         * must also be added here, or it will keep its view after unbinding. Subclasses that
         * override this should call super so these fields are still cleared.
         */
        protected void unbind(T target) {
            target.mAccountView = null;
            target.mPasswordView = null;
            target.btnSignIn = null;
            target.mCubeGridImageView = null;
            target.mBottomLayout = null;
            target.mIvSquareEarth = null;
            target.mPercentRelativeLayout = null;
            target.mLoginFormLayout = null;
            target.mLoginThirdLayout = null;
            target.mWechatLogin = null;
            target.mXiaomiLogin = null;
            target.mThirdLoginLabel = null;
            target.mTvPrivacyPolicies = null;
            target.mTvLoginForgetPassword = null;
            target.mTvLoginRegister = null;
            target.mFlLoginQq = null;
            target.mTvLoginTip = null;
            target.mTvPrivateSetting = null;
            target.mLlPrivacyPolicies = null;
            target.mTvSwitchLoginType = null;
            target.mCbPrivacyPolicies = null;
            target.mTvPrivacyPolicies2 = null;
            target.mLlPrivacyAgreement = null;
            target.mRlPrivateSetting = null;
            target.mTvAgreement = null;
            target.mTvSwitchInnerNetLogin = null;
            target.mDividerRegister = null;
            target.mIvLoginWechatww = null;
            target.mLlQiyeWechat = null;
            target.mIvLoginSso = null;
            target.mLlSsoLogin = null;
            target.mTvSwitchPlatformLogin = null;
            target.mCbSavePwd = null;
            target.mTvSavePwd = null;
            target.mLlRememberPwd = null;
            target.mTvCountryCode = null;
            target.mLlCountryCode = null;
            target.mIvEmail = null;
            target.mIvChangeLoginType = null;
            target.mRlAccountLeft = null;
            target.mRlPwdLeft = null;
        }
    }
}
