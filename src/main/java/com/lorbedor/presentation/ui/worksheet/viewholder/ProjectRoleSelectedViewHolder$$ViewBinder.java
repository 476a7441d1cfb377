/*
 * Wires a ProjectRoleSelectedViewHolder's three view fields to views found by id in the inflated
 * row, and returns an Unbinder that later clears them. The fields are set only after bind runs,
 * and unbind may run only once for each bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ProjectRoleSelectedViewHolder$$ViewBinder<T extends ProjectRoleSelectedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent, and castView checks the view's type before each
    // field is assigned.
    target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    target.mTvChildCount = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_child_count, "field 'mTvChildCount'"), R.id.tv_child_count, "field 'mTvChildCount'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectRoleSelectedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
      target.mTvChildCount = null;
    }
  }
}
