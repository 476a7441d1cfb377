/*
 * Binds and clears the RecyclerView field of AppWorkSheetSectionSortActivity. bind looks up the
 * required view with id recycler_view in the source, casts it into target.mRecyclerView and
 * returns an unbinder. The unbinder holds the target until unbind nulls that field.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppWorkSheetSectionSortActivity$$ViewBinder<T extends AppWorkSheetSectionSortActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppWorkSheetSectionSortActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call cleared target; unbind(target) runs before
      // the reference is dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
