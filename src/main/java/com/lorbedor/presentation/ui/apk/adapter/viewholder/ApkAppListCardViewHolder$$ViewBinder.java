/*
 * Finds the icon view, name text view and background layout of an ApkAppListCardViewHolder by id
 * and assigns them to its fields. The Unbinder it returns nulls all three. The holder's bind
 * relies on these fields, so this must run first. unbind is one-shot: a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class ApkAppListCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target until unbind.
    com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target here is what makes a repeat unbind fail the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvAppName = null;
      target.mIvBackground = null;
    }
  }
}
