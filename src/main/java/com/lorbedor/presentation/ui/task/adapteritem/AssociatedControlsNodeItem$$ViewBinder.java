/*
 * Wires the three views of an AssociatedControlsNodeItem row (value text, type icon and avatar) to
 * its fields, and clears them again. bind finds each required view by id, casts it and assigns it,
 * then returns an unbinder created up front. Calling its unbind nulls the three fields and is
 * allowed only once.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AssociatedControlsNodeItem$$ViewBinder<T extends AssociatedControlsNodeItem>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
    target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AssociatedControlsNodeItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mImage = null;
      target.mImageAvatar = null;
    }
  }
}
