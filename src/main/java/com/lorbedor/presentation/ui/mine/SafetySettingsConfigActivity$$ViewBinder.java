/*
 * Generated ButterKnife binder that fills the @BindView fields of SafetySettingsConfigActivity
 * from its view hierarchy. It returns an Unbinder that sets the same fields back to null. bind
 * looks up each id with findRequiredView, casts the result to the field's type and stores it.
 * unbind reverses this, and it may be called only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SafetySettingsConfigActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target that the fields are
    // written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails here instead of
    // leaving a null field. The string names the field for the error message. Each lookup and
    // assignment pair is independent of the others, so their order does not matter.
    view = finder.findRequiredView(source, R.id.tv_login_config_title, "field 'mTvLoginConfigTitle'");
    target.mTvLoginConfigTitle = finder.castView(view, R.id.tv_login_config_title, "field 'mTvLoginConfigTitle'");
    view = finder.findRequiredView(source, R.id.sw_gesture_login, "field 'mSwGestureLogin'");
    target.mSwGestureLogin = finder.castView(view, R.id.sw_gesture_login, "field 'mSwGestureLogin'");
    view = finder.findRequiredView(source, R.id.ll_gesture_unlock, "field 'mLlGestureUnlock'");
    target.mLlGestureUnlock = finder.castView(view, R.id.ll_gesture_unlock, "field 'mLlGestureUnlock'");
    view = finder.findRequiredView(source, R.id.divider_0, "field 'mDivider0'");
    // The divider fields are declared as View, so the found view is stored without a cast.
    target.mDivider0 = view;
    view = finder.findRequiredView(source, R.id.sw_fingerprint_login, "field 'mSwFingerprintLogin'");
    target.mSwFingerprintLogin = finder.castView(view, R.id.sw_fingerprint_login, "field 'mSwFingerprintLogin'");
    view = finder.findRequiredView(source, R.id.ll_fingerprint_config, "field 'mLlFingerprintConfig'");
    target.mLlFingerprintConfig = finder.castView(view, R.id.ll_fingerprint_config, "field 'mLlFingerprintConfig'");
    view = finder.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mDivider1 = view;
    view = finder.findRequiredView(source, R.id.layout_login_config, "field 'mLayoutLoginConfig'");
    target.mLayoutLoginConfig = finder.castView(view, R.id.layout_login_config, "field 'mLayoutLoginConfig'");
    view = finder.findRequiredView(source, R.id.tv_action_config_title, "field 'mTvActionConfigTitle'");
    target.mTvActionConfigTitle = finder.castView(view, R.id.tv_action_config_title, "field 'mTvActionConfigTitle'");
    view = finder.findRequiredView(source, R.id.sw_gesture_action, "field 'mSwGestureAction'");
    target.mSwGestureAction = finder.castView(view, R.id.sw_gesture_action, "field 'mSwGestureAction'");
    view = finder.findRequiredView(source, R.id.ll_gesture_action, "field 'mLlGestureAction'");
    target.mLlGestureAction = finder.castView(view, R.id.ll_gesture_action, "field 'mLlGestureAction'");
    view = finder.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mDivider2 = view;
    view = finder.findRequiredView(source, R.id.sw_fingerprint_action, "field 'mSwFingerprintAction'");
    target.mSwFingerprintAction = finder.castView(view, R.id.sw_fingerprint_action, "field 'mSwFingerprintAction'");
    view = finder.findRequiredView(source, R.id.ll_fingerprint_action, "field 'mLlFingerprintAction'");
    target.mLlFingerprintAction = finder.castView(view, R.id.ll_fingerprint_action, "field 'mLlFingerprintAction'");
    view = finder.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    target.mDivider3 = view;
    view = finder.findRequiredView(source, R.id.layout_action_validate_config, "field 'mLayoutActionValidateConfig'");
    target.mLayoutActionValidateConfig = finder.castView(view, R.id.layout_action_validate_config, "field 'mLayoutActionValidateConfig'");
    view = finder.findRequiredView(source, R.id.ll_gesture_config, "field 'mLlGestureConfig'");
    target.mLlGestureConfig = finder.castView(view, R.id.ll_gesture_config, "field 'mLlGestureConfig'");
    return unbinder;
  }

  /**
   * Being protected and non-static, this lets a subclass binder return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind. After that, target is null and a second unbind throws.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice. target is nulled after the fields are cleared, so the
      // unbinder no longer refers to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind sets, all seventeen of them. A field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mTvLoginConfigTitle = null;
      target.mSwGestureLogin = null;
      target.mLlGestureUnlock = null;
      target.mDivider0 = null;
      target.mSwFingerprintLogin = null;
      target.mLlFingerprintConfig = null;
      target.mDivider1 = null;
      target.mLayoutLoginConfig = null;
      target.mTvActionConfigTitle = null;
      target.mSwGestureAction = null;
      target.mLlGestureAction = null;
      target.mDivider2 = null;
      target.mSwFingerprintAction = null;
      target.mLlFingerprintAction = null;
      target.mDivider3 = null;
      target.mLayoutActionValidateConfig = null;
      target.mLlGestureConfig = null;
    }
  }
}
