/*
 * Binds the role-name text view and the divider view of a role row into the target holder. It
 * returns an unbinder that clears both fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OrganizedChildViewHolder$$ViewBinder<T extends OrganizedChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRoleName = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'"), R.id.tv_role_name, "field 'mTvRoleName'");
    // The divider is kept as a plain View, so it needs only the required lookup and no cast.
    target.mDecoration = (View) finder.findRequiredView(source, R.id.decoration, "field 'mDecoration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizedChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mDecoration = null;
    }
  }
}
