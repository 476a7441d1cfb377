/*
 * Binds the FrameLayout with id fl_fragment to OtherCollaboratorsActivity.mFlFragment through
 * ButterKnife's Finder and returns an Unbinder that clears it. bind() finds the required view in
 * the source, casts it and stores it. unbind() may run once: it nulls the field and drops the
 * Unbinder's reference to the activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OtherCollaboratorsActivity$$ViewBinder<T extends OtherCollaboratorsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.fl_fragment, "field 'mFlFragment'");
    target.mFlFragment = (FrameLayout) finder.castView(view, R.id.fl_fragment, "field 'mFlFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OtherCollaboratorsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlFragment = null;
    }
  }
}
