/*
 * Binds the department picker's recycler view, fast scroller and refresh layout into the
 * activity's fields, and clears them on unbind. Each lookup is required and cast to the field's
 * type; the InnerUnbinder keeps the target until its single unbind call.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class SelectDepartmentActivity$$ViewBinder<T extends SelectDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.SelectDepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind, so a newly bound view needs a line here too.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mRefreshLayout = null;
    }
  }
}
