/*
 * Binds the three views of the password verification screen onto a fragment's fields and clears
 * them again. bind looks up each required view by resource id in the source, casts it to the
 * field's type and assigns it, then returns an unbinder that holds the target. Calling unbind on
 * that object nulls the same three fields and drops the target, so the unbinder works once only.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PasswordVerifyFragment$$ViewBinder<T extends PasswordVerifyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // source or the view has a different type.
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (MaterialEditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    target.mTvForgetPassword = (TextView) finder.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PasswordVerifyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields lets the fragment stop holding the views once its layout is gone;
     * overrides should call this to keep these three cleared.
     */
    protected void unbind(T target) {
      target.mEtPassword = null;
      target.mBtnConfirm = null;
      target.mTvForgetPassword = null;
    }
  }
}
