/*
 * Binds the three views of a grid cell holder by id from the given source and returns an unbinder
 * that clears them. Each lookup is required, so a layout that lacks any of the ids fails at bind
 * time instead of leaving a null field.
 */
package com.lorbedor.app.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NineGridLayout$ViewHolder$$ViewBinder<T extends NineGridLayout.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.tv_duration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'moreCount'");
    target.moreCount = finder.castView(view, R.id.tv_count, "field 'moreCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NineGridLayout.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook: subclasses can clear more fields and still keep the once-only guard in
     * unbind().
     */
    protected void unbind(T target) {
      target.image = null;
      target.videoDuration = null;
      target.moreCount = null;
    }
  }
}
