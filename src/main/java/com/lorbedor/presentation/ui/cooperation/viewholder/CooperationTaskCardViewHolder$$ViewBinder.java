/*
 * Fills and clears the view fields of CooperationTaskCardViewHolder. bind looks up each required
 * view by id in the source and casts it to its field type. The returned unbinder later nulls the
 * same eleven fields. Every lookup and cast carries a field description, so a missing id or wrong
 * view type fails with that field named rather than leaving a null behind. The unbinder works once
 * only: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationTaskCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup, and each found view is cast and stored
    // before the next id is searched.
    View view;
    // Lookups run in this fixed order, and since findRequiredView throws on a missing view, the
    // first absent id stops binding and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.iv_add_task, "field 'mIvAddTask'");
    target.mIvAddTask = (ImageView) finder.castView(view, R.id.iv_add_task, "field 'mIvAddTask'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = (LinearLayout) finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = (TextView) finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_task_tips, "field 'mTvTaskTips'");
    target.mTvTaskTips = (TextView) finder.castView(view, R.id.tv_task_tips, "field 'mTvTaskTips'");
    view = finder.findRequiredView(source, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    target.mTvMoreTasks = (DrawableBoundsTextView) finder.castView(view, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    view = finder.findRequiredView(source, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    target.mRlBottomTask = (RelativeLayout) finder.castView(view, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    view = finder.findRequiredView(source, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    target.mLlTaskDataContainer = (LinearLayout) finder.castView(view, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    // The root container is bound like the others, so the unbind method below must null it too to
    // keep both lists in step.
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = (LinearLayout) finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    return unbinder;
  }

  /**
   * Kept separate from bind so subclasses can swap in a subclass of InnerUnbinder without
   * rewriting the lookups.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a repeated unbind throws
      // IllegalStateException instead of quietly running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, dropping the holder's references to the inflated
     * views; an override should keep this set equal to what bind fills.
     */
    protected void unbind(T target) {
      target.mIvAddTask = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mLlEmpty = null;
      target.mTvLoading = null;
      target.mTvTaskTips = null;
      target.mTvMoreTasks = null;
      target.mRlBottomTask = null;
      target.mLlTaskDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
