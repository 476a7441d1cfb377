/*
 * Looks up six views of PrivacySettingActivity by resource id, casts each to SwitchButton or
 * LinearLayout and stores it in the activity's package-visible fields. It returns an Unbinder that
 * later clears those same fields. Every lookup is required, so the layout must already contain all
 * six ids, and the Unbinder may be used only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // has another type; the quoted field text names the field in those error messages.
        view = finder.findRequiredView(source, R.id.sb_privacy_mobile, "field 'mSbMobile'");
        target.mSbMobile = (SwitchButton) finder.castView(view, R.id.sb_privacy_mobile, "field 'mSbMobile'");
        view = finder.findRequiredView(source, R.id.ll_privacy_mobile, "field 'mLlMobile'");
        target.mLlMobile = (LinearLayout) finder.castView(view, R.id.ll_privacy_mobile, "field 'mLlMobile'");
        view = finder.findRequiredView(source, R.id.sb_privacy_email, "field 'mSbEmail'");
        target.mSbEmail = (SwitchButton) finder.castView(view, R.id.sb_privacy_email, "field 'mSbEmail'");
        view = finder.findRequiredView(source, R.id.ll_privacy_email, "field 'mLlEmail'");
        target.mLlEmail = (LinearLayout) finder.castView(view, R.id.ll_privacy_email, "field 'mLlEmail'");
        view = finder.findRequiredView(source, R.id.ll_service_agreement, "field 'mLlServiceAgreement'");
        target.mLlServiceAgreement = (LinearLayout) finder.castView(view, R.id.ll_service_agreement, "field 'mLlServiceAgreement'");
        view = finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
        target.mLlPrivacyAgreement = (LinearLayout) finder.castView(view, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PrivacySettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so the fields are cleared at
            // most once per Unbinder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind set, so the activity no longer holds its views after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mSbMobile = null;
            target.mLlMobile = null;
            target.mSbEmail = null;
            target.mLlEmail = null;
            target.mLlServiceAgreement = null;
            target.mLlPrivacyAgreement = null;
        }
    }
}
