/*
 * Connects a PreviewImageLongClickViewHolder to its inflated row by finding the tv_area_name view
 * in the source and storing it in the holder's mTvAreaName field. It then returns an unbinder that
 * can later set that field back to null.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

//Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class PreviewImageLongClickViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.adapter.PreviewImageLongClickViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with an error naming the field if the layout has no view with this id, so
    // the field is not left null.
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs, so a second unbind finds null and throws instead of
   * clearing twice.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.adapter.PreviewImageLongClickViewHolder> implements Unbinder {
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
      target.mTvAreaName = null;
    }
  }
}
