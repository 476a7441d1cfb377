/*
 * Fills CameraViewHolder.image from an item view when the holder calls ButterKnife.bind, and
 * returns an unbinder that nulls that field again. The unbinder keeps the target only until its
 * first unbind.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectImageAdapter$CameraViewHolder$$ViewBinder<T extends SelectImageAdapter.CameraViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so it holds the same target whose field is filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.CameraViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second unbind call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.image = null;
    }
  }
}
