/*
 * Butter Knife binder for TaskMemberActivity. It finds recycler_view and refresh_layout in the
 * source, casts them and assigns them to the target's fields, and findRequiredView fails if either
 * view is missing. The returned unbinder nulls both fields once, and a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class TaskMemberActivity$$ViewBinder<T extends TaskMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View recyclerView;
    recyclerView = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // castView checks the view's type, and the field description is used in the error message if
    // the view does not match.
    target.mRecyclerView = (RecyclerView) finder.castView(recyclerView, R.id.recycler_view, "field 'mRecyclerView'");
    View refreshLayout;
    refreshLayout = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(refreshLayout, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is why a repeated call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
