/*
 * Looks up the two image views of an APKIconViewHolder's layout by id and stores them in the
 * holder's fields. It then returns an Unbinder that clears those same fields. bind must run before
 * the holder touches its views. The returned Unbinder's unbind may be called once; a second call
 * throws.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class APKIconViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used because both fields are required, and the quoted name identifies
    // the field in the finder's error text.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind is what makes this check reject a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBackground = null;
      target.mIvAppIcon = null;
    }
  }
}
