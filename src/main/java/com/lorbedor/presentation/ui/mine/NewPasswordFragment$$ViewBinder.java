/*
 * Binds NewPasswordFragment's new-password field, confirm field and confirm button to views found
 * by id in a source, and returns an Unbinder that sets those fields back to null. Every lookup
 * goes through findRequiredView, so binding fails when a layout lacks any of the three ids, and
 * castView gives each view its field's type.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewPasswordFragment$$ViewBinder<T extends NewPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only returned once all three fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
    target.mEtPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared once the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtNewPassword = null;
      target.mEtPasswordConfirm = null;
      target.mBtnConfirm = null;
    }
  }
}
