/*
 * Connects the empty-state holder to its CommonEmptyLayout. bind finds the required view with id
 * cel in the source, casts it and stores it in mCel, returning an unbinder created first. That
 * unbinder clears mCel on its first unbind and throws IllegalStateException on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  /**
   * Protected so subclass binders can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EmptyViewHolder> implements Unbinder {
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
      target.mCel = null;
    }
  }
}
