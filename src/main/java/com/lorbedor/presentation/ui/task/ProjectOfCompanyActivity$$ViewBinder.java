/*
 * Attaches and releases the fragment container of a ProjectOfCompanyActivity. bind finds the
 * required fragment_container view in the source, casts it to FrameLayout and stores it on the
 * target, and the returned unbinder later sets that field back to null.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOfCompanyActivity$$ViewBinder<T extends ProjectOfCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mFragmentContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'"), R.id.fragment_container, "field 'mFragmentContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOfCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a second unbind call fail with IllegalStateException instead of
      // silently clearing again.
      target = null;
    }

    protected void unbind(T target) {
      target.mFragmentContainer = null;
    }
  }
}
