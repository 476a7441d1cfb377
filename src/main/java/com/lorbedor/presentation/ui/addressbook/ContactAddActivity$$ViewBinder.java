/*
 * Binds the activity's container view by resource id into mContainer and returns an unbinder that
 * clears that field again. bind looks the view up as required and then casts it. A layout that
 * lacks the id, or holds another view type under it, fails at that point, and the quoted field
 * name appears in the error.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactAddActivity$$ViewBinder<T extends ContactAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.common_container, "field 'mContainer'");
    target.mContainer = (FrameLayout) finder.castView(view, R.id.common_container, "field 'mContainer'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContainer = null;
    }
  }
}
