/*
 * Binds WorkSheetSelectedProjectRoleViewHolder's value text and background layout by resource id
 * from source, casting each one to its field type. It hands back an InnerUnbinder whose unbind
 * nulls both fields. A missing id makes bind fail with the quoted field name in the message, and
 * calling unbind a second time throws.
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
public class WorkSheetSelectedProjectRoleViewHolder$$ViewBinder<T extends WorkSheetSelectedProjectRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through createUnbinder before any lookup, so a subclass can substitute
    // an unbinder that clears more fields.
    WorkSheetSelectedProjectRoleViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSelectedProjectRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's references are dropped here; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
    }
  }
}
