/*
 * Connects the type icon, control name, check mark and divider views of
 * SelectWorkSheetStageGradeControlViewHolder to its fields and releases them again. bind finds
 * each id in the source and stores it on the target, then returns an InnerUnbinder that holds the
 * target until unbind nulls all four fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetStageGradeControlViewHolder$$ViewBinder<T extends SelectWorkSheetStageGradeControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView rejects a missing id and castView rejects a view of the wrong class, so a
    // layout mismatch shows up during binding.
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    // The divider field is a plain View, so it is looked up without a cast.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetStageGradeControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mIvSelected = null;
      target.mDivider = null;
    }
  }
}
