/*
 * Connects the avatar, message and time fields of WorkSheetLogAdapterItem to views found by
 * resource id in a source. It returns an unbinder that nulls those same fields and throws if it is
 * asked to unbind a second time.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class WorkSheetLogAdapterItem$$ViewBinder<T extends WorkSheetLogAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind clears it.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  /**
   * This is protected so a subclass of this binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetLogAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled only after its fields are cleared, so a repeat call hits the null
      // check and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This nulls exactly the three fields that bind fills.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvMessage = null;
      target.mTvTime = null;
    }
  }
}
