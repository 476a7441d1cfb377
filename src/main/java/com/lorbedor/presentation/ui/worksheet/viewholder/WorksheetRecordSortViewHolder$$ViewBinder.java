/*
 * Binds the three views of a WorksheetRecordSortViewHolder from its layout by id and returns a
 * one-shot unbinder that clears them.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordSortViewHolder$$ViewBinder<T extends WorksheetRecordSortViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: an absent id throws, and the message carries the field name given
    // here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'");
    target.mTvSelected = finder.castView(view, R.id.tv_selected, "field 'mTvSelected'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * Kept overridable so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordSortViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if unbind has already run, because the target reference is dropped after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the holder's view references so they are not held after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSelected = null;
      target.mLlRoot = null;
    }
  }
}
