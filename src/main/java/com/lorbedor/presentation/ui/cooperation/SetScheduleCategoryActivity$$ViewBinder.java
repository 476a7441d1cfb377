/*
 * Binds and unbinds the view field of SetScheduleCategoryActivity for ButterKnife: bind looks up
 * the view with id recycler_view in the given source, casts it to RecyclerView and stores it in
 * mRecyclerView, and the returned unbinder clears that field again.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SetScheduleCategoryActivity$$ViewBinder<T extends SetScheduleCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetScheduleCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the target reference is cleared after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
