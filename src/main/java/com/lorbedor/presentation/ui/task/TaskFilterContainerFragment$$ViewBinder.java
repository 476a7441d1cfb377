/*
 * Binds the filter container's frame for ButterKnife: bind finds the required view with id
 * fl_container through the Finder, casts it to FrameLayout and stores it in mFlContainer, then
 * returns an InnerUnbinder that holds the fragment until unbind nulls that field again.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskFilterContainerFragment$$ViewBinder<T extends TaskFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws rather than returning null when the layout lacks fl_container, so
    // mFlContainer is set whenever bind returns.
    target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
