package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalRecyclerView;

/**
 * Attaches the nine views of a ProjectStageTaskViewholder row to the holder's fields by resource
 * id, and returns a single-use Unbinder that later nulls them. bind looks up each id as a required
 * view. Every field except the divider is cast to its declared type, so a missing id or a
 * mismatched widget fails during bind. The fields are assigned in one pass before the unbinder is
 * returned, so the holder is fully wired once bind returns.
 */
public class ProjectStageTaskViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder wraps this target from the start, so later clearing acts on the same holder
    // whose fields are set here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    target.mTvItemStageTaskTitle = finder.castView(view, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is needed because mVDivider is declared as a plain View, so any view type under
    // v_divider is accepted.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rv_show_controls, "field 'mRvShowControls'");
    // This is cast to NoVerticalRecyclerView, so the layout must hold that class under
    // rv_show_controls.
    target.mRvShowControls = finder.castView(view, R.id.rv_show_controls, "field 'mRvShowControls'");
    view = finder.findRequiredView(source, R.id.ll_show_controls, "field 'mLlShowControls'");
    target.mLlShowControls = finder.castView(view, R.id.ll_show_controls, "field 'mLlShowControls'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    target.mTvItemStageTaskLoadMore = finder.castView(view, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated unbind throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the nine fields that bind assigned, including the divider, so the holder drops
     * every reference to the row's views.
     */
    protected void unbind(T target) {
      target.mTvItemStageTaskTitle = null;
      target.mRivAvatar = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvCheckItemNum = null;
      target.mVDivider = null;
      target.mRvShowControls = null;
      target.mLlShowControls = null;
      target.mTvItemStageTaskLoadMore = null;
    }
  }
}
