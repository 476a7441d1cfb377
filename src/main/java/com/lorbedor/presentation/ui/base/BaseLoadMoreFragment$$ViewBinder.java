/*
 * Binds the fragment's refresh layout, recycler view and optional no-permission layout from the
 * inflated view by resource id, and returns an unbinder that later nulls those same three fields.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.base.BaseLoadMoreFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    // The no-permission view is looked up as optional, so a layout without that id leaves the
    // field null, while the two required lookups above fail when their ids are missing.
    view = finder.findOptionalView(source, R.id.no_permission, null);
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends com.lorbedor.presentation.ui.base.BaseLoadMoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
      target.mNoPermission = null;
    }
  }
}
