/*
 * Wires an ApkAppListItemActivityViewHolder to its layout by looking up, by id, the root
 * ConstraintLayout, the background and icon image views and the name text view. The Unbinder it
 * returns nulls those four fields. It holds the holder until unbind and throws if unbind is called
 * again.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class ApkAppListItemActivityViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each id must exist in the inflated layout and have a type compatible with its field;
    // otherwise the finder reports the quoted field.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
    target.mConstraintLayout = finder.castView(view, R.id.cl_root, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the same order they were bound.
     */
    protected void unbind(T target) {
      target.mConstraintLayout = null;
      target.mIvBackground = null;
      target.mIvAppIcon = null;
      target.mTvAppName = null;
    }
  }
}
