/*
 * Binds the recycler view and refresh layout fields of a HomeAppCategoryListFragment by resource
 * id and returns an unbinder that nulls them again.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class HomeAppCategoryListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both lookups fail immediately with the quoted field name if the id is missing or the view
    // has another type.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding: target is nulled after the first call, so any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set, leaving the target with no references into the
     * destroyed view hierarchy.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
    }
  }
}
