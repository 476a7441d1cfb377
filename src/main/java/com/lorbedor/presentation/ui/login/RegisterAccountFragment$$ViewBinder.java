/*
 * Binds the ten views of RegisterAccountFragment's layout into its package-visible fields, and
 * clears them again later. bind looks up each view by resource id in source, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder holding the target, and calling
 * unbind on that nulls the same ten fields. bind needs the inflated layout. unbind may run only
 * once per bind, because a second call finds the target cleared and throws.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterAccountFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.RegisterAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
    // supply its own. It is returned only after every field is set, so a failed lookup ends bind
    // without handing back an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each line passes the id and a field description twice. findRequiredView uses them to report
    // that no view with that id exists in source, and castView uses them to report that the found
    // view is not of the field's type.
    target.mTvRegisterCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register_country, "field 'mTvRegisterCountry'"), R.id.tv_register_country, "field 'mTvRegisterCountry'");
    target.mEtRegisterPhoneNum = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'"), R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    target.mBtnRegisterNextStep = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'"), R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mRlRegisterCountry = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_register_country, "field 'mRlRegisterCountry'"), R.id.rl_register_country, "field 'mRlRegisterCountry'");
    target.mTvRegisterCountryCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'"), R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    // mAgreementLayout is typed as a plain View, so it skips the castView step and accepts any
    // view type under that id.
    target.mAgreementLayout = (View) finder.findRequiredView(source, R.id.ll_agreement_layout, "field 'mAgreementLayout'");
    target.mTvPrivacyPolicies = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'"), R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvPrivacyPolicies2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'"), R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mLlPrivacyAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'"), R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mCbPrivacyPolicies = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'"), R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.RegisterAccountFragment> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the fragment be collected, and it arms the null
      // check above against a second call.
      target = null;
    }

    /**
     * This is protected so subclasses can clear extra fields. It must null the same fields that
     * bind assigns, or those views stay reachable from the fragment after unbinding.
     */
    protected void unbind(T target) {
      target.mTvRegisterCountry = null;
      target.mEtRegisterPhoneNum = null;
      target.mBtnRegisterNextStep = null;
      target.mRlRegisterCountry = null;
      target.mTvRegisterCountryCode = null;
      target.mAgreementLayout = null;
      target.mTvPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mLlPrivacyAgreement = null;
      target.mCbPrivacyPolicies = null;
    }
  }
}
