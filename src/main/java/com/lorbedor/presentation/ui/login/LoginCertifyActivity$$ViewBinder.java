/*
 * Butter Knife binder for LoginCertifyActivity. bind looks up seven required views by id in the
 * source and assigns them to the activity's fields. The returned unbinder later sets those same
 * fields back to null.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LoginCertifyActivity$$ViewBinder<T extends LoginCertifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginCertifyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout; castView uses it if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.lock_view, "field 'mLockView'");
    target.mLockView = finder.castView(view, R.id.lock_view, "field 'mLockView'");
    view = finder.findRequiredView(source, R.id.layout_gesture, "field 'mLayoutGesture'");
    target.mLayoutGesture = finder.castView(view, R.id.layout_gesture, "field 'mLayoutGesture'");
    view = finder.findRequiredView(source, R.id.iv_fingerprint, "field 'mIvFingerprint'");
    target.mIvFingerprint = finder.castView(view, R.id.iv_fingerprint, "field 'mIvFingerprint'");
    view = finder.findRequiredView(source, R.id.layout_finger_print, "field 'mLayoutFingerPrint'");
    target.mLayoutFingerPrint = finder.castView(view, R.id.layout_finger_print, "field 'mLayoutFingerPrint'");
    view = finder.findRequiredView(source, R.id.tv_change_other_style, "field 'mTvChangeOtherStyle'");
    target.mTvChangeOtherStyle = finder.castView(view, R.id.tv_change_other_style, "field 'mTvChangeOtherStyle'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginCertifyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each bound field so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mLockView = null;
      target.mLayoutGesture = null;
      target.mIvFingerprint = null;
      target.mLayoutFingerPrint = null;
      target.mTvChangeOtherStyle = null;
      target.mTvTips = null;
    }
  }
}
