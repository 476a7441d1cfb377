/*
 * Binds the container fragment's mFlContainer to the fl_container view as a FrameLayout. It
 * returns an unbinder that sets that field back to null. The unbinder drops its target after the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterContainerFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    // A view with this id that is not a FrameLayout fails binding here, with the given field
    // description.
    target.mFlContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and the first unbind.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
