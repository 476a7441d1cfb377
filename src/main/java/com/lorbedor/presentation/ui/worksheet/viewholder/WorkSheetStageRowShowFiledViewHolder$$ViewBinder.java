/*
 * Binds WorkSheetStageRowShowFiledViewHolder's record view, root layout and control-name text view
 * from source by id, and returns an InnerUnbinder that nulls all three. A missing id or a view of
 * another type makes bind fail, with the quoted field name in the message. The unbinder's unbind
 * can be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("RedundantCast")
public class WorkSheetStageRowShowFiledViewHolder$$ViewBinder<T extends WorkSheetStageRowShowFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created through createUnbinder, so a subclass can supply an InnerUnbinder that also clears
    // its own fields.
    WorkSheetStageRowShowFiledViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecordView = finder.castView((View) finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'"), R.id.record_view, "field 'mRecordView'");
    target.mLlRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageRowShowFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's references are cleared; the views stay as they are.
     */
    protected void unbind(T target) {
      target.mRecordView = null;
      target.mLlRoot = null;
      target.mTvControlName = null;
    }
  }
}
