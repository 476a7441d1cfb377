/*
 * Binds the two views of AddWorkSheetFilterConditionFragment's layout into its fields by resource
 * id, and returns an Unbinder that later nulls those same fields. bind finds each view in source,
 * casts it to the field's type and stores it on the target. InnerUnbinder keeps the target until
 * unbind clears both fields once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetFilterConditionFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, so the one returned refers to the same target
    // whose fields are filled below.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, because the first call clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLlRoot = null;
    }
  }
}
