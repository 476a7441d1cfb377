/*
 * Connects the transfer button and the history text of FileTransferDetailActivity to their layout
 * views, and returns an unbinder that sets them back to null. A missing id or a wrong view type
 * fails at bind time with the field name in the message.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileTransferDetailActivity$$ViewBinder<T extends FileTransferDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.mBtnTransform = finder.castView((View) finder.findRequiredView(source, R.id.btn_transform, "field 'mBtnTransform'"), R.id.btn_transform, "field 'mBtnTransform'");
    target.mTvHistory = finder.castView((View) finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'"), R.id.tv_history, "field 'mTvHistory'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass can supply an unbinder that clears more fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FileTransferDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws; the target reference is released after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnTransform = null;
      target.mTvHistory = null;
    }
  }
}
