/*
 * Looks up the dialog's back icon, title, clear button and content container by id in the inflated
 * view and stores them in the fragment's fields. Butter Knife's required-view lookup fails if an
 * id is missing. The returned unbinder nulls the same four fields and can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelControlSelectDialogFragment$$ViewBinder<T extends MultipleLevelControlSelectDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a layout without this id fails at bind time instead of leaving a
    // null field.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvClear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'"), R.id.tv_clear, "field 'mTvClear'");
    target.mFrameContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelControlSelectDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mTvClear = null;
      target.mFrameContainer = null;
    }
  }
}
