/*
 * Binds the single RecyclerView of ApkAppListActivity from the view with id recycler_view, and
 * fails if that view is absent or of another type. The returned InnerUnbinder holds the activity
 * until unbind nulls mRecyclerView. A second unbind throws IllegalStateException because the
 * target is gone by then.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListActivity$$ViewBinder<T extends ApkAppListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListActivity> implements Unbinder {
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
     * Protected so that a subclass binder can override it and clear further fields after calling
     * super.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
