/*
 * Assigns WorkSheetSelectedDepartmentViewHolder's text view and background layout from source by
 * id. It fails if either view is missing or has the wrong type, and otherwise returns an
 * InnerUnbinder that later nulls both fields. unbind works only once, because a second call finds
 * the target already cleared and throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("RedundantCast")
public class WorkSheetSelectedDepartmentViewHolder$$ViewBinder<T extends WorkSheetSelectedDepartmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WorkSheetSelectedDepartmentViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSelectedDepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, and that is what makes a repeated call reach this
      // check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
    }
  }
}
