/*
 * Binds the FrameLayout with id fl_container to a container fragment's mFlContainer field and
 * returns an unbinder that later clears it. The unbinder keeps the target only until its one
 * allowed unbind call.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressV2FragmentContainer$$ViewBinder<T extends WorkflowProgressV2FragmentContainer> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no fl_container view, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressV2FragmentContainer> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
