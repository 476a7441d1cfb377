/*
 * Binds the five views of the change-password screen into fields of ChangePwdForFirstLoginActivity
 * and clears them again. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's type and assigns it, then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that object sets every bound field back to null and drops its target,
 * so it works only once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePwdForFirstLoginActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity> implements ViewBinder<T> {
  /**
   * The quoted field name goes to both findRequiredView and castView, so a view that is missing or
   * of the wrong type can be reported by field name.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is assigned, and a subclass can override
    // createUnbinder to return its own InnerUnbinder.
    ChangePwdForFirstLoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvPageTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_tip, "field 'mTvPageTip'"), R.id.tv_page_tip, "field 'mTvPageTip'");
    target.mEtNewPassWord = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassWord'"), R.id.et_new_password, "field 'mEtNewPassWord'");
    target.mEtPasswordConfirm = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_sure_password, "field 'mEtPasswordConfirm'"), R.id.et_sure_password, "field 'mEtPasswordConfirm'");
    target.mTvPwdTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pwd_tip, "field 'mTvPwdTip'"), R.id.tv_pwd_tip, "field 'mTvPwdTip'");
    target.mBtnSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnSubmit'"), R.id.btn_confirm, "field 'mBtnSubmit'");
    return unbinder;
  }

  protected ChangePwdForFirstLoginActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this in step with bind, since every field assigned there must be nulled here.
     */
    protected void unbind(T target) {
      target.mTvPageTip = null;
      target.mEtNewPassWord = null;
      target.mEtPasswordConfirm = null;
      target.mTvPwdTip = null;
      target.mBtnSubmit = null;
    }
  }
}
