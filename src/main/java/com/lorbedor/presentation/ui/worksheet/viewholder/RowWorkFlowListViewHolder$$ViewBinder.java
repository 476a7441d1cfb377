/*
 * Attaches the eleven views of a workflow row holder to the target's fields and returns an
 * unbinder that clears them. bind looks up each id in source, casts the view to the field's
 * declared type and assigns it. The unbinder is created before any lookup. It keeps the target
 * until unbind runs, nulls those same fields, then drops the target so that a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class RowWorkFlowListViewHolder$$ViewBinder<T extends RowWorkFlowListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subtype at this
    // point; the lookups below do not depend on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming the quoted field if the id is absent from source.
    // castView does the same if the view is not of the field's type. Either way, a missing or
    // mistyped view stops binding with an error rather than assigning null.
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'");
    target.mIvCreater = finder.castView(view, R.id.iv_creater, "field 'mIvCreater'");
    view = finder.findRequiredView(source, R.id.guideline_left, "field 'mGuidelineLeft'");
    target.mGuidelineLeft = finder.castView(view, R.id.guideline_left, "field 'mGuidelineLeft'");
    view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvProcessName = finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");
    view = finder.findRequiredView(source, R.id.tv_creater, "field 'mTvCreater'");
    target.mTvCreater = finder.castView(view, R.id.tv_creater, "field 'mTvCreater'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.uncompleted_tips, "field 'mUncompletedTips'");
    target.mUncompletedTips = finder.castView(view, R.id.uncompleted_tips, "field 'mUncompletedTips'");
    view = finder.findRequiredView(source, R.id.tv_complete_status_text, "field 'mTvCompleteStatusText'");
    target.mTvCompleteStatusText = finder.castView(view, R.id.tv_complete_status_text, "field 'mTvCompleteStatusText'");
    view = finder.findRequiredView(source, R.id.view_complete_status_show, "field 'mViewCompleteStatusShow'");
    target.mViewCompleteStatusShow = finder.castView(view, R.id.view_complete_status_show, "field 'mViewCompleteStatusShow'");
    view = finder.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mTop = finder.castView(view, R.id.top, "field 'mTop'");
    view = finder.findRequiredView(source, R.id.recycler_view_flownode, "field 'mRecyclerViewFlownode'");
    target.mRecyclerViewFlownode = finder.castView(view, R.id.recycler_view_flownode, "field 'mRecyclerViewFlownode'");
    view = finder.findRequiredView(source, R.id.tv_todo_flownodes_num, "field 'mTvTodoFlownodesNum'");
    target.mTvTodoFlownodesNum = finder.castView(view, R.id.tv_todo_flownodes_num, "field 'mTvTodoFlownodesNum'");
    // The returned unbinder is the only handle for releasing every field assigned above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target so that its fields can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends RowWorkFlowListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out here keeps its view reference
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mIvCreater = null;
      target.mGuidelineLeft = null;
      target.mTvProcessName = null;
      target.mTvCreater = null;
      target.mTvCreateTime = null;
      target.mUncompletedTips = null;
      target.mTvCompleteStatusText = null;
      target.mViewCompleteStatusShow = null;
      target.mTop = null;
      target.mRecyclerViewFlownode = null;
      target.mTvTodoFlownodesNum = null;
    }
  }
}
