/*
 * Binds SelectFileWayActivity's two option text views from the given source by resource id and
 * returns an unbinder that sets both fields back to null.
 */
package com.lorbedor.presentation.ui.file;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileWayActivity$$ViewBinder<T extends SelectFileWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_by_lorbedor, "field 'mTvByLorbedor'");
    target.mTvByLorbedor = finder.castView(view, R.id.tv_by_lorbedor, "field 'mTvByLorbedor'");
    view = finder.findRequiredView(source, R.id.tv_by_system, "field 'mTvBySystem'");
    target.mTvBySystem = finder.castView(view, R.id.tv_by_system, "field 'mTvBySystem'");
    return unbinder;
  }

  /**
   * Protected factory, so that a subclass binder can return an InnerUnbinder subclass that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectFileWayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling it again throws instead of
      // repeating the clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns, which here means mTvByLorbedor and mTvBySystem.
     */
    protected void unbind(T target) {
      target.mTvByLorbedor = null;
      target.mTvBySystem = null;
    }
  }
}
