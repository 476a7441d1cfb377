/*
 * Binds and unbinds the recycler view of SelectWorkSheetViewSortControlActivity through
 * ButterKnife. bind() looks up R.id.recycler_view in the source, casts it into the activity's
 * mRecyclerView, and returns an InnerUnbinder that later sets the field back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortControlActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // recycler_view
    view = finder.findRequiredView(source, R.id.recycler_view,"field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view,"field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call throws instead of
      // unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
