/*
 * Binds the company-selection holder's mTvCompanyName field from the required tv_company_name
 * view, cast to TextView's field type. It returns an unbinder that nulls the field once. Clearing
 * its own target after the first unbind makes any repeat call throw IllegalStateException rather
 * than act on a stale holder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SubordinateSelectCompanyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target here can only come from an earlier unbind, since the constructor stores the
      // holder it is given.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
    }
  }
}
