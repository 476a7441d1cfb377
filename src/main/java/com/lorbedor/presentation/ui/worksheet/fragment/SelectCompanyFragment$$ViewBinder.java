/*
 * Wires the company-selection fragment's recycler view into its field when bound, and clears it
 * when unbound. bind looks up the view by id in the given source through the Finder, casts it,
 * assigns it, and returns an unbinder that holds the target. That unbinder's unbind nulls the
 * field once and throws on any later call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCompanyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field description is what names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the field is what makes a second unbind hit the
      // exception above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
