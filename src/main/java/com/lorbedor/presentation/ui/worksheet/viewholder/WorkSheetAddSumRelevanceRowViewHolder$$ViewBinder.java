/*
 * Binds the eleven view fields of WorkSheetAddSumRelevanceRowViewHolder from a source by resource
 * id, and returns an unbinder that later sets those same fields back to null. bind looks up each
 * id with findRequiredView and casts it to the field's type with castView. The two divider lines
 * are stored as plain View without a cast. The InnerUnbinder built by createUnbinder holds the
 * target until unbind clears every field it set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetAddSumRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetAddSumRelevanceRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is absent from the source, the
    // Butter Knife lookup throws, and no later field is assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
      view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
      target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
      view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
      target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
      view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
      target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
      view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
      target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
      view = finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
      target.mRvRelevanceRow = finder.castView(view, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
      view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
      target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
      view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
      target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
      view = finder.findRequiredView(source, R.id.rl_add_sun_row, "field 'mRlAddSunRow'");
      target.mRlAddSunRow = finder.castView(view, R.id.rl_add_sun_row, "field 'mRlAddSunRow'");
      view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
      target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
      // mLineBot1 and mLineBot2 are declared as plain View, so the found view is assigned directly
      // and castView is skipped.
      view = finder.findRequiredView(source, R.id.line_bot1, "field 'mLineBot1'");
      target.mLineBot1 = view;
      view = finder.findRequiredView(source, R.id.line_bot2, "field 'mLineBot2'");
      target.mLineBot2 = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which overrides
   * unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetAddSumRelevanceRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so the bindings can only be
      // cleared once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, so a repeat call hits the null
      // check above.
      this.target = null;
    }

    protected void unbind(T target) {
        target.mTvControlName = null;
        target.mIvDesc = null;
        target.mLlControlName = null;
        target.mTvNoPermission = null;
        target.mRvRelevanceRow = null;
        target.mProgressBar = null;
        target.mTvAddRecord = null;
        target.mRlAddSunRow = null;
        target.mLlRoot = null;
        target.mLineBot1 = null;
        target.mLineBot2 = null;
    }
  }
}
