/*
 * Binds the single mTv field of ExtendAppsAdapter.DrawableLabelViewHolder to the view with id tv
 * and returns an Unbinder that sets it back to null. The Unbinder keeps its target until the first
 * unbind and throws IllegalStateException on any later call.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ExtendAppsAdapter$DrawableLabelViewHolder$$ViewBinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    // castView gives the found view the field's declared DrawableBoundsTextView type;
    // findRequiredView fails with the quoted field description when the id is absent.
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements Unbinder {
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
      target.mTv = null;
    }
  }
}
