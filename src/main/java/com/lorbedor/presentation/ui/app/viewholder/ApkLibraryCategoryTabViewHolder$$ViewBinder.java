/*
 * Looks up tv_name in the source through the finder, casts it into the holder's mTvName field, and
 * returns an unbinder that sets the field back to null.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkLibraryCategoryTabViewHolder$$ViewBinder<T extends ApkLibraryCategoryTabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ApkLibraryCategoryTabViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the target reference is cleared afterwards, so a repeat call fails here
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind((T) target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
