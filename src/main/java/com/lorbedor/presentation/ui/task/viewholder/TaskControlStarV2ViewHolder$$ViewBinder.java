/*
 * Binds the star bar, progress bar, value text and star-bar layout of TaskControlStarV2ViewHolder
 * from an inflated row by resource id, and returns an unbinder that nulls those same four fields.
 * The holder must not touch these fields before bind runs or after unbind, and unbind works once
 * per bind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlStarV2ViewHolder$$ViewBinder<T extends TaskControlStarV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_names_value, "field 'mTvNamesValue'");
    target.mTvNamesValue = finder.castView(view, R.id.tv_names_value, "field 'mTvNamesValue'");
    view = finder.findRequiredView(source, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    target.mLlNewStarBar = finder.castView(view, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can hand back its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlStarV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw here instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the four fields that bind set, so the holder reads null from each of them
     * afterwards.
     */
    protected void unbind(T target) {
      target.mStarBar = null;
      target.mRecyclerView = null;
      target.mTvNamesValue = null;
      target.mLlNewStarBar = null;
    }
  }
}
