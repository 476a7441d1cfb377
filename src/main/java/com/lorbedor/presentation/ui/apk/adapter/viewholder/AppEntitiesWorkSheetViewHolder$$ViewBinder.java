/*
 * Looks up the rounded icon view and the name text view of an AppEntitiesWorkSheetViewHolder by
 * id. It stores them in the holder's fields and returns an Unbinder that nulls both. The holder's
 * bind needs these fields filled first, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class AppEntitiesWorkSheetViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both views are required: an absent id or mismatched view type makes the finder fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target here means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
    }
  }
}
