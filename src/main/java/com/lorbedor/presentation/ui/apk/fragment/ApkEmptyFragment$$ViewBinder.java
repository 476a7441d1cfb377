/*
 * Attaches ApkEmptyFragment's single action text view by id and returns an unbinder that sets it
 * back to null. The unbinder keeps the fragment until unbind, which may run only once.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkEmptyFragment$$ViewBinder<T extends ApkEmptyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws when the source has no view with id tv_action or when that view is not a TextView.
    target.mTvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApkEmptyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAction = null;
    }
  }
}
