/*
 * Binds the sort fragment's mRecyclerView field to the view with id recycler_view when bind runs.
 * It returns an unbinder that sets that field back to null, and it may be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetListSortControlsFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView fails binding with this description if the layout has no
    // recycler_view, so the field is never left silently null after bind.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its target after the first unbind, so a repeat call throws instead of
      // nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
