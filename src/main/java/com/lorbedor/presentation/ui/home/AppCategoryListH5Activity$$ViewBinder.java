/*
 * Looks up the frame_container view in the given source and assigns it to the activity's
 * mFrameContainer. It returns an unbinder that later clears that field. If the view is missing,
 * findRequiredView fails with the field name in its message.
 */
package com.lorbedor.presentation.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppCategoryListH5Activity$$ViewBinder<T extends AppCategoryListH5Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppCategoryListH5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because the target reference has already
      // been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even while the unbinder object is
      // still held.
      target = null;
    }

    /**
     * Nulls the bound field so no view outlives the activity through it.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
    }
  }
}
