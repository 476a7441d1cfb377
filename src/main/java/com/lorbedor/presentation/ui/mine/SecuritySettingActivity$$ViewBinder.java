/*
 * Binds the security settings screen's views into the activity's fields and clears them again.
 * bind looks up each view by id in source through the Finder, casts it to the field's type, stores
 * it on target and returns an InnerUnbinder that holds the target. That unbinder's unbind nulls
 * the same fields once and refuses a second call. Every lookup is required, so a layout missing
 * any of these ids fails the whole bind.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SecuritySettingActivity$$ViewBinder<T extends SecuritySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through a protected factory, so a subclass binder can
    // return its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name is only the
    // text used in that failure's message.
    view = finder.findRequiredView(source, R.id.tv_security_password, "field 'mTvPassword'");
    target.mTvPassword = finder.castView(view, R.id.tv_security_password, "field 'mTvPassword'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    target.mTvMobileContent = finder.castView(view, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    target.mTvMobileBind = finder.castView(view, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    view = finder.findRequiredView(source, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    target.mRlMobileNumber = finder.castView(view, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    view = finder.findRequiredView(source, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    target.mTvEmailContent = finder.castView(view, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    view = finder.findRequiredView(source, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    target.mTvEmailBind = finder.castView(view, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    view = finder.findRequiredView(source, R.id.rl_security_email, "field 'mRlEmail'");
    target.mRlEmail = finder.castView(view, R.id.rl_security_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    target.mTvSecurityMobileLabel = finder.castView(view, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    view = finder.findRequiredView(source, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    target.mTvSecurityEmailLabel = finder.castView(view, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    view = finder.findRequiredView(source, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    target.mTvSendVerifyMsg = finder.castView(view, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    view = finder.findRequiredView(source, R.id.iv_email_verify_notify, "field 'mIvEmailVerifyNotify'");
    // No castView here, because the target field is declared as a plain View and any view type
    // fits.
    target.mIvEmailVerifyNotify = view;
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'mLlVerify'");
    target.mLlVerify = finder.castView(view, R.id.ll_verify, "field 'mLlVerify'");
    view = finder.findRequiredView(source, R.id.tv_delete_account, "field 'mTvDeleteAccount'");
    target.mTvDeleteAccount = finder.castView(view, R.id.tv_delete_account, "field 'mTvDeleteAccount'");
    view = finder.findRequiredView(source, R.id.tv_safety_validate_setting, "field 'mTvSafetyValidateSetting'");
    target.mTvSafetyValidateSetting = finder.castView(view, R.id.tv_safety_validate_setting, "field 'mTvSafetyValidateSetting'");
    // The returned unbinder is the only handle that can later clear these fields, so the caller
    // has to keep it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; nulling its own reference afterwards marks the bindings
   * as cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.SecuritySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind: every field assigned there is nulled here, so a newly bound field has to
     * be added in both places.
     */
    protected void unbind(T target) {
      target.mTvPassword = null;
      target.mTvMobileContent = null;
      target.mTvMobileBind = null;
      target.mRlMobileNumber = null;
      target.mTvEmailContent = null;
      target.mTvEmailBind = null;
      target.mRlEmail = null;
      target.mTvSecurityMobileLabel = null;
      target.mTvSecurityEmailLabel = null;
      target.mTvSendVerifyMsg = null;
      target.mIvEmailVerifyNotify = null;
      target.mLlVerify = null;
      target.mTvDeleteAccount = null;
      target.mTvSafetyValidateSetting = null;
    }
  }
}
