/*
 * Finds the delete icon, control name and sort value views of a sort-rule row by id, casts each to
 * its field's type and stores it on the holder. It returns an unbinder that nulls those three
 * fields once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewMoreSortViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewMoreSortViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so it is tied to this target. A subclass can
    // override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvSortValue = finder.castView(finder.findRequiredView(source, R.id.tv_sort_value, "field 'mTvSortValue'"), R.id.tv_sort_value, "field 'mTvSortValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewMoreSortViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same three fields that bind sets, or views stay referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mIvDelete = null;
      target.mTvControlName = null;
      target.mTvSortValue = null;
    }
  }
}
