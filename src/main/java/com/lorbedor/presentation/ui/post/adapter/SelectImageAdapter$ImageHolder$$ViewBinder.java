/*
 * Looks up the image and check views in an item view and stores them in ImageHolder's fields, then
 * returns an unbinder that clears both fields. Both lookups are required, so a layout missing
 * either id fails during bind instead of leaving a null field. Unbinding works once, and the
 * target is dropped afterwards.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;

public class SelectImageAdapter$ImageHolder$$ViewBinder<T extends SelectImageAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    // The view must be a CircleCheckBox; castView names the field in its error if the layout uses
    // another class.
    target.check = (CircleCheckBox) finder.castView(view, R.id.check, "field 'check'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.ImageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.check = null;
    }
  }
}
