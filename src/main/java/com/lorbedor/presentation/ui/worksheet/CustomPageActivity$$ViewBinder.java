/*
 * Connects the rl_add_record view to CustomPageActivity's mRlAddRecord field and returns an
 * unbinder that nulls it again. The lookup is required, so a layout without that id fails when
 * bind runs. Each unbinder can clear its binding only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageActivity$$ViewBinder<T extends CustomPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_add_record, "field 'mRlAddRecord'");
    target.mRlAddRecord = (RelativeLayout) finder.castView(view, R.id.rl_add_record, "field 'mRlAddRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRlAddRecord = null;
    }
  }
}
