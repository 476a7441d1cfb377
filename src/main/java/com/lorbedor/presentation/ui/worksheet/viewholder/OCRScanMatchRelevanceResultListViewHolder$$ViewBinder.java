/*
 * Looks up seven required child views of a relevance-result row by resource ID, casts each to its
 * widget type and stores it in the matching package-visible field of the target holder. The
 * unbinder that bind returns later sets the same seven fields to null. The holder may use those
 * fields only after bind has run, and each unbinder can be unbound only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchRelevanceResultListViewHolder$$ViewBinder<T extends OCRScanMatchRelevanceResultListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent from source, and castView fails when the view
    // found is not of the field's type. A layout mismatch therefore shows up here at bind time,
    // not later as a null field.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mLlSelectedRow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_selected_row, "field 'mLlSelectedRow'"), R.id.ll_selected_row, "field 'mLlSelectedRow'");
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mLlBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OCRScanMatchRelevanceResultListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This step is separate and protected so a subclass can clear extra fields. It has to clear
     * the same fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mProgressBar = null;
      target.mRecyclerView = null;
      target.mIvSelected = null;
      target.mLlSelectedRow = null;
      target.mTvTips = null;
      target.mLlBg = null;
    }
  }
}
