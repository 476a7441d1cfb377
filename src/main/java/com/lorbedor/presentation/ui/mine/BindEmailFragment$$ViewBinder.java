/*
 * Looks up the email field and confirm button in the source view, assigns them into a
 * BindEmailFragment's fields, and returns an unbinder that later nulls those same fields. Both
 * lookups go through findRequiredView, so a view ID missing from the layout fails the bind instead
 * of leaving a null field behind.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindEmailFragment$$ViewBinder<T extends BindEmailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindEmailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtEmail = null;
      target.mBtnConfirm = null;
    }
  }
}
