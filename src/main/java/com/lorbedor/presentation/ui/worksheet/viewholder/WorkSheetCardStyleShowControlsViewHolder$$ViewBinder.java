/*
 * Connects the three widget fields of WorkSheetCardStyleShowControlsViewHolder to views found by
 * id, and returns an unbinder that clears them again. bind resolves and casts each view.
 * InnerUnbinder holds the target until its single permitted unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCardStyleShowControlsViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvType = finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    // The sort handle is a required view like the other two, so a layout without iv_sort cannot be
    // bound to this holder.
    target.mIvSort = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that clears extra fields too.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind is refused here. target is nulled right after the fields are cleared, so
      // any later call lands on this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mIvSort = null;
    }
  }
}
