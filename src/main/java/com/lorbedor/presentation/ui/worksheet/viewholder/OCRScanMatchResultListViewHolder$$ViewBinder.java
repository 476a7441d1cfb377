/*
 * Finds the four required views of a scan-result row, casts them and stores them in the target
 * holder's fields. It returns an unbinder that sets those four fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchResultListViewHolder$$ViewBinder<T extends OCRScanMatchResultListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails at bind time if the ID is missing from source or the view has a different
    // type. The mismatch is reported here rather than as a later null field.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvScanResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scan_result, "field 'mTvScanResult'"), R.id.tv_scan_result, "field 'mTvScanResult'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mLlBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OCRScanMatchResultListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned. A subclass that overrides this should
     * keep that set in step.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvScanResult = null;
      target.mIvSelected = null;
      target.mLlBg = null;
    }
  }
}
