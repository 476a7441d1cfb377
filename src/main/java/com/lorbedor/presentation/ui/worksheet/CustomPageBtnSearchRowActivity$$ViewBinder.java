/*
 * ButterKnife binding for CustomPageBtnSearchRowActivity. bind finds the required frame_container
 * view in the source, casts it and assigns it to mFrameContainer, failing if the layout lacks that
 * id. It returns an InnerUnbinder that later sets the field back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnSearchRowActivity$$ViewBinder<T extends CustomPageBtnSearchRowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageBtnSearchRowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so calling unbind twice throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
    }
  }
}
