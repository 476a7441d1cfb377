/*
 * Stores the permission request label in RequestPermissionViewHolder.tv_request and returns an
 * unbinder that nulls it. The holder subscribes to clicks on this field right after binding, so
 * this lookup has to succeed first.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectImageAdapter$RequestPermissionViewHolder$$ViewBinder<T extends SelectImageAdapter.RequestPermissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request'");
    // The label must be a TextView. The description string names the field in any lookup or cast
    // error.
    target.tv_request = (TextView) finder.castView(view, R.id.tv_request, "field 'tv_request'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.RequestPermissionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbind may run only once; afterwards the target reference is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_request = null;
    }
  }
}
