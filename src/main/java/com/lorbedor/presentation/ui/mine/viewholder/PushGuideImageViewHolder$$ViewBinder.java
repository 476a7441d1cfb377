/*
 * Binds the image view of a PushGuideImageViewHolder. bind looks up the required view with id
 * image in the source, casts it, and stores it in mImage. It returns an unbinder that holds the
 * target until unbind nulls that field.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PushGuideImageViewHolder$$ViewBinder<T extends PushGuideImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PushGuideImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws, rather than silently touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
    }
  }
}
