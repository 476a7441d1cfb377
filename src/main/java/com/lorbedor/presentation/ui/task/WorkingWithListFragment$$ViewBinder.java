/*
 * Looks up WorkingWithListFragment's recycler view and refresh layout by id as required views,
 * casts them and stores them on the fragment. It returns an unbinder that nulls both fields once.
 * Calling unbind a second time throws IllegalStateException, because the held target was already
 * cleared.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

@SuppressWarnings({
    "unchecked",
    "UnusedDeclaration"
})
public class WorkingWithListFragment$$ViewBinder<T extends WorkingWithListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable hook; the returned unbinder keeps a reference to the fragment until unbind runs.
    return new InnerUnbinder(target);
  }

  /**
   * Simple unbinder that has no interaction with the source at runtime.
   */
  protected static class InnerUnbinder<T extends WorkingWithListFragment> implements Unbinder {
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
     * Must mirror the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
