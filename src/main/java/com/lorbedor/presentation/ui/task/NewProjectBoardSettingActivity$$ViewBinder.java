/*
 * Binds and releases the activity's RecyclerView field: bind looks up R.id.recycler_view in the
 * given source, casts it and stores it in target.mRecyclerView, then returns an InnerUnbinder that
 * holds the target. Calling unbind on that object nulls the field and drops its reference to the
 * target.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewProjectBoardSettingActivity$$ViewBinder<T extends NewProjectBoardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewProjectBoardSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;

    }
  }
}
