/*
 * Fills TaskStructureActivity's view fields from its inflated layout and clears them again on
 * unbind. bind looks up each id with findRequiredView, which fails at once if the layout lacks
 * that id. castView converts the result to the field's declared type, while fields typed as plain
 * View take it directly. The returned InnerUnbinder holds the activity until unbind nulls every
 * field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskStructureActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskStructureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_empty0, "field 'mIvEmpty0'");
    target.mIvEmpty0 = view;
    view = finder.findRequiredView(source, R.id.iv_divider0, "field 'mIvDivider0'");
    target.mIvDivider0 = view;
    view = finder.findRequiredView(source, R.id.iv_empty1, "field 'mIvEmpty1'");
    target.mIvEmpty1 = view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    // castView is needed here because the field's type is narrower than View.
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_modify, "field 'mTvProjectModify'");
    target.mTvProjectModify = finder.castView(view, R.id.tv_project_modify, "field 'mTvProjectModify'");
    view = finder.findRequiredView(source, R.id.rl_project_right, "field 'mRlProjectRight'");
    target.mRlProjectRight = finder.castView(view, R.id.rl_project_right, "field 'mRlProjectRight'");
    view = finder.findRequiredView(source, R.id.iv_empty2, "field 'mIvEmpty2'");
    target.mIvEmpty2 = view;
    view = finder.findRequiredView(source, R.id.iv_divider1, "field 'mIvDivider1'");
    target.mIvDivider1 = view;
    view = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvDivider2 = view;
    view = finder.findRequiredView(source, R.id.iv_empty3, "field 'mIvEmpty3'");
    target.mIvEmpty3 = view;
    view = finder.findRequiredView(source, R.id.tv_current_task_name, "field 'mTvCurrentTaskName'");
    target.mTvCurrentTaskName = finder.castView(view, R.id.tv_current_task_name, "field 'mTvCurrentTaskName'");
    view = finder.findRequiredView(source, R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'");
    target.mIvCurrentTaskCharger = finder.castView(view, R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'");
    view = finder.findRequiredView(source, R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'");
    target.mTvCurrentTaskModify = finder.castView(view, R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'");
    view = finder.findRequiredView(source, R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'");
    target.mRlCurrentTaskRight = finder.castView(view, R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'");
    view = finder.findRequiredView(source, R.id.iv_divider3, "field 'mIvDivider3'");
    target.mIvDivider3 = view;
    view = finder.findRequiredView(source, R.id.ll_add_child_task, "field 'mLlAddChildTask'");
    target.mLlAddChildTask = finder.castView(view, R.id.ll_add_child_task, "field 'mLlAddChildTask'");
    view = finder.findRequiredView(source, R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'");
    target.mRecyclerViewSubTask = finder.castView(view, R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'");
    view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvFolderName = finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = finder.findRequiredView(source, R.id.ll_parent_task, "field 'mLlParentTask'");
    target.mLlParentTask = finder.castView(view, R.id.ll_parent_task, "field 'mLlParentTask'");
    view = finder.findRequiredView(source, R.id.tv_link_parent_task, "field 'mTvLinkParentTask'");
    target.mTvLinkParentTask = finder.castView(view, R.id.tv_link_parent_task, "field 'mTvLinkParentTask'");
    view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mLlSubTask = finder.castView(view, R.id.ll_sub_task, "field 'mLlSubTask'");
    view = finder.findRequiredView(source, R.id.tv_sub_task_count, "field 'mTvSubTaskCount'");
    target.mTvSubTaskCount = finder.castView(view, R.id.tv_sub_task_count, "field 'mTvSubTaskCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'");
    target.mRecyclerViewParentTask = finder.castView(view, R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'");
    target.mLlStage = finder.castView(view, R.id.ll_stage, "field 'mLlStage'");
    view = finder.findRequiredView(source, R.id.iv_belong_to, "field 'mIvBelongTo'");
    target.mIvBelongTo = finder.castView(view, R.id.iv_belong_to, "field 'mIvBelongTo'");
    view = finder.findRequiredView(source, R.id.iv_folder, "field 'mIvFolder'");
    target.mIvFolder = finder.castView(view, R.id.iv_folder, "field 'mIvFolder'");
    view = finder.findRequiredView(source, R.id.iv_parent_task, "field 'mIvParentTask'");
    target.mIvParentTask = finder.castView(view, R.id.iv_parent_task, "field 'mIvParentTask'");
    view = finder.findRequiredView(source, R.id.iv_current_task, "field 'mIvCurrentTask'");
    target.mIvCurrentTask = finder.castView(view, R.id.iv_current_task, "field 'mIvCurrentTask'");
    view = finder.findRequiredView(source, R.id.tv_modify_stage, "field 'mTvModifyStage'");
    target.mTvModifyStage = finder.castView(view, R.id.tv_modify_stage, "field 'mTvModifyStage'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_add_sub_task, "field 'mTvAddSubTask'");
    target.mTvAddSubTask = finder.castView(view, R.id.tv_add_sub_task, "field 'mTvAddSubTask'");
    view = finder.findRequiredView(source, R.id.et_sub_task_name, "field 'mEtSubTaskName'");
    target.mEtSubTaskName = finder.castView(view, R.id.et_sub_task_name, "field 'mEtSubTaskName'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = finder.castView(view, R.id.tab_shadow, "field 'mTabShadow'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = finder.castView(view, R.id.top_view, "field 'mTopView'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    return unbinder;
  }

  /**
   * A single creation point, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind and knows which fields to release.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskStructureActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after nulling the fields lets the activity be released.
      target = null;
    }

    protected void unbind(T target) {
      // Resets exactly the fields that bind assigned, so views aren't reachable through the
      // activity after unbind.
      target.mIvEmpty0 = null;
      target.mIvDivider0 = null;
      target.mIvEmpty1 = null;
      target.mTvProjectName = null;
      target.mTvProjectModify = null;
      target.mRlProjectRight = null;
      target.mIvEmpty2 = null;
      target.mIvDivider1 = null;
      target.mIvDivider2 = null;
      target.mIvEmpty3 = null;
      target.mTvCurrentTaskName = null;
      target.mIvCurrentTaskCharger = null;
      target.mTvCurrentTaskModify = null;
      target.mRlCurrentTaskRight = null;
      target.mIvDivider3 = null;
      target.mLlAddChildTask = null;
      target.mRecyclerViewSubTask = null;
      target.mTvFolderName = null;
      target.mTvStage = null;
      target.mLlParentTask = null;
      target.mTvLinkParentTask = null;
      target.mLlSubTask = null;
      target.mTvSubTaskCount = null;
      target.mRecyclerViewParentTask = null;
      target.mLlStage = null;
      target.mIvBelongTo = null;
      target.mIvFolder = null;
      target.mIvParentTask = null;
      target.mIvCurrentTask = null;
      target.mTvModifyStage = null;
      target.mRootView = null;
      target.mTvAddSubTask = null;
      target.mEtSubTaskName = null;
      target.mTabShadow = null;
      target.mTopView = null;
      target.mVDivider = null;
      target.mLlContent = null;
    }
  }
}
