/*
 * Connects KCRecentUsedFileFragment's fields to the views refresh_layout, recycler_view and
 * empty_view, failing through findRequiredView if any of them is missing. mEmpty is stored as a
 * plain View with no cast, because the fragment only changes its visibility. The returned unbinder
 * sets all three fields back to null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class KCRecentUsedFileFragment$$ViewBinder<T extends KCRecentUsedFileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmpty'");
    target.mEmpty = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KCRecentUsedFileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind again throws instead of
      // repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
      target.mEmpty = null;
    }
  }
}
