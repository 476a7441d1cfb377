/*
 * Creates the ButterKnife binding for WorkflowProgressFragmentContainer. bind looks up the single
 * required FrameLayout by id and stores it in mFlContainer. The returned InnerUnbinder clears that
 * field once, and a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressFragmentContainer$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails if fl_container is missing from the source layout. The quoted field name appears only
    // in the error text.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
