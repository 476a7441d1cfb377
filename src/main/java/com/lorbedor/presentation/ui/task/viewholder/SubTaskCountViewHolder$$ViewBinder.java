/*
 * Binds the sub-task count holder's mTvCount field by looking up the tv_count view in the given
 * source as a required view and casting it to the field's type. The returned unbinder holds the
 * holder until its first unbind call, which nulls the field; a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SubTaskCountViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskCountViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskCountViewHolder> implements Unbinder {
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
      target.mTvCount = null;
    }
  }
}
