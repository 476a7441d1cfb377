/*
 * Fills the mRecyclerView field of an EditCooperationCardActivity from the source view tree and
 * returns an unbinder that nulls it again. The lookup requires the view, so a layout without that
 * id fails during bind. The unbinder throws if it is used twice.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditCooperationCardActivity$$ViewBinder<T extends EditCooperationCardActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent, and castView throws if the view is not the
   * field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditCooperationCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target marks the unbinder as used, so a second unbind() throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
