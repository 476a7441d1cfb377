/*
 * Finds the recycler_view and swipe_refresh views in the source and assigns them to the activity's
 * mRecyclerView and mSwipeRefresh. If either is missing, the lookup fails with the field name in
 * its message. The returned unbinder nulls both fields, and it can be used only once.
 */
package com.lorbedor.presentation.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class HomeAppGroupListActivity$$ViewBinder<T extends HomeAppGroupListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // castView casts to the field's declared type, RefreshLayout, so the swipe_refresh view in the
    // layout must be of that type.
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppGroupListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both bound views so they are not kept alive through the activity.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
    }
  }
}
