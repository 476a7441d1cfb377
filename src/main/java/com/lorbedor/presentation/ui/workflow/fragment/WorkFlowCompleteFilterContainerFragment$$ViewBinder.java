/*
 * Looks up fl_container in WorkFlowCompleteFilterContainerFragment's layout and stores it in
 * mFlContainer. A missing id makes findRequiredView fail, naming the field. The returned
 * InnerUnbinder sets the field back to null, and only once.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowCompleteFilterContainerFragment$$ViewBinder<T extends WorkFlowCompleteFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowCompleteFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call already dropped the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
