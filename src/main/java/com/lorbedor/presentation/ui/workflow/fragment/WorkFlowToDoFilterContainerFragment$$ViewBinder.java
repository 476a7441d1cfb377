/*
 * Binds the container fragment's FrameLayout field by resource id and returns an Unbinder that
 * sets it back to null.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowToDoFilterContainerFragment$$ViewBinder<T extends WorkFlowToDoFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    // Fails at bind time if the layout has no view with this id.
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowToDoFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls the field so the fragment holds no reference to the destroyed view.
      target.mFlContainer = null;
    }
  }
}
