/*
 * Binds the task detail checklist activity's layout views to its fields through ButterKnife, and
 * clears them again on request. bind looks up each required id in source, casts the view to the
 * field's declared type and stores it on target. It then reads a string array resource into
 * mTitles and returns an InnerUnbinder that holds target. That unbinder nulls the same view fields
 * once and refuses a second call, so bind must run once the layout holds every id and unbind only
 * after the views are no longer used. The binder itself keeps no state between calls.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;

/**
 * Typed on T rather than the concrete activity so a subclass of the activity can reuse these
 * bindings; every field is written directly on target from this class, so none of them can be
 * private.
 */
public class NewTaskDetailCheckListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only if every lookup succeeds; an
    // exception partway through leaves the fields bound so far set on target and the rest
    // untouched.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each binding is a two-step pair: findRequiredView throws an IllegalStateException carrying
    // the quoted field description when source has no view with the id, then castView checks the
    // found view against the field type and names the field on failure; the shared local view only
    // carries the result between the two steps.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    // The layout must declare this id as a WrapLinearLayout or a subclass; a plain LinearLayout
    // under the same id fails the cast here at bind time instead of later in the activity.
    target.mIdStickynavlayoutTopview = (WrapLinearLayout) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mIdStickynavlayoutIndicator = (SlidingTabLayout) finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mIdStickynavlayoutViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'mTvFinishTime'");
    target.mTvFinishTime = (TextView) finder.castView(view, R.id.tv_finish_time, "field 'mTvFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = (TextView) finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.tv_watch_board, "field 'mTvWatchBoard'");
    target.mTvWatchBoard = (DrawableBoundsTextView) finder.castView(view, R.id.tv_watch_board, "field 'mTvWatchBoard'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLlProject'");
    target.mLlProject = (WrapLayout) finder.castView(view, R.id.ll_project, "field 'mLlProject'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = (TextView) finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mLlSubTask = (LinearLayout) finder.castView(view, R.id.ll_sub_task, "field 'mLlSubTask'");
    view = finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
    target.mReDescription = (MDRichEditor) finder.castView(view, R.id.re_description, "field 'mReDescription'");
    // Fields declared as plain View skip castView because any found view already fits the type,
    // and the (View) cast only restates it; mVDivider further down is bound the same way.
    target.mVEditorCover = (View) finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    view = finder.findRequiredView(source, R.id.tg_task_tag, "field 'mTgTaskTag'");
    target.mTgTaskTag = (TagGroup) finder.castView(view, R.id.tg_task_tag, "field 'mTgTaskTag'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = (LinearLayout) finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvTaskMemberCount = (TextView) finder.castView(view, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApprove = (TextView) finder.castView(view, R.id.tv_un_approve, "field 'mTvUnApprove'");
    view = finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    // The field type, not the id's tv_ prefix, decides the cast, so this id must be a BadgeView in
    // the layout; changing either the layout or the field requires changing the other.
    target.mTvUnApproveCount = (BadgeView) finder.castView(view, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    view = finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembers = (LinearLayout) finder.castView(view, R.id.ll_members, "field 'mLlMembers'");
    view = finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mLlMembersEmpty = (LinearLayout) finder.castView(view, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    view = finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'");
    target.mFlMembers = (FrameLayout) finder.castView(view, R.id.fl_members, "field 'mFlMembers'");
    view = finder.findRequiredView(source, R.id.rv_sub_task, "field 'mRvSubTask'");
    // Binding only stores the reference and sets no adapter or layout manager on this or the other
    // RecyclerView fields.
    target.mRvSubTask = (RecyclerView) finder.castView(view, R.id.rv_sub_task, "field 'mRvSubTask'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.rv_check_list, "field 'mRvCheckList'");
    target.mRvCheckList = (RecyclerView) finder.castView(view, R.id.rv_check_list, "field 'mRvCheckList'");
    view = finder.findRequiredView(source, R.id.rv_custom_control, "field 'mRvCustomControl'");
    target.mRvCustomControl = (RecyclerView) finder.castView(view, R.id.rv_custom_control, "field 'mRvCustomControl'");
    view = finder.findRequiredView(source, R.id.snl, "field 'mSnl'");
    // No binding depends on another, so the order only decides which missing id is reported first;
    // this container is looked up after the three views whose ids start with id_stickynavlayout.
    target.mSnl = (StickyNavLayout) finder.castView(view, R.id.snl, "field 'mSnl'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    target.mBtnPermissionApply = (Button) finder.castView(view, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    view = finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'");
    target.mRlNoPermission = (RelativeLayout) finder.castView(view, R.id.rl_no_permission, "field 'mRlNoPermission'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = (DrawableBoundsTextView) finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'mSnowView'");
    target.mSnowView = (SnowView) finder.castView(view, R.id.snow_view, "field 'mSnowView'");
    view = finder.findRequiredView(source, R.id.tab_shadow1, "field 'mTabShadow1'");
    target.mTabShadow1 = (FrameLayout) finder.castView(view, R.id.tab_shadow1, "field 'mTabShadow1'");
    view = finder.findRequiredView(source, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    target.mTvAttachmentInfo = (TextView) finder.castView(view, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    view = finder.findRequiredView(source, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    target.mRecyclerViewAttachment = (RecyclerView) finder.castView(view, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    view = finder.findRequiredView(source, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    target.mLlTaskAttachment = (LinearLayout) finder.castView(view, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    view = finder.findRequiredView(source, R.id.tv_source_type, "field 'mTvSourceType'");
    target.mTvSourceType = (TextView) finder.castView(view, R.id.tv_source_type, "field 'mTvSourceType'");
    view = finder.findRequiredView(source, R.id.rl_source_type, "field 'mRlSourceType'");
    target.mRlSourceType = (RelativeLayout) finder.castView(view, R.id.rl_source_type, "field 'mRlSourceType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (DrawableBoundsTextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = (ImageView) finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mTvChargeUser = (TextView) finder.castView(view, R.id.tv_charge_user, "field 'mTvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = (RelativeLayout) finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.iv_task_status, "field 'mIvTaskStatus'");
    target.mIvTaskStatus = (ImageView) finder.castView(view, R.id.iv_task_status, "field 'mIvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = (TextView) finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_error_status, "field 'mTvErrorStatus'");
    target.mTvErrorStatus = (TextView) finder.castView(view, R.id.tv_error_status, "field 'mTvErrorStatus'");
    view = finder.findRequiredView(source, R.id.rl_task_status, "field 'mRlTaskStatus'");
    target.mRlTaskStatus = (RelativeLayout) finder.castView(view, R.id.rl_task_status, "field 'mRlTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    target.mTvPlanStartTime = (TextView) finder.castView(view, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    target.mTvPlanEndTime = (TextView) finder.castView(view, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    view = finder.findRequiredView(source, R.id.timeline, "field 'mTimeline'");
    target.mTimeline = (TaskTimelineView) finder.castView(view, R.id.timeline, "field 'mTimeline'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    target.mTvTaskStatusHint = (TextView) finder.castView(view, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    view = finder.findRequiredView(source, R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'");
    target.mRlCustomControlDropDown = (RelativeLayout) finder.castView(view, R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'");
    view = finder.findRequiredView(source, R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'");
    target.mIvCustomControlExpend = (ImageView) finder.castView(view, R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // Last view binding; if any lookup above throws, this line and the mTitles read never run.
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // Not a view: the array is read through the Context that finder derives from source, so it
    // reflects the resources in effect at bind time; unbind does not reset it, so mTitles keeps
    // its value after unbinding.
    target.mTitles = finder.getContext(source).getResources().getStringArray(R.array.task_detail_tabs);
    // The returned unbinder keeps target reachable until its unbind is called.
    return unbinder;
  }

  /**
   * Overridable hook: a binder subclass can return its own InnerUnbinder subclass whose unbind(T)
   * clears extra fields and still calls this class's version.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the single target passed in.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is already null; the check also keeps unbind(T) from
      // ever receiving null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset; doing it first would pass null into unbind(T),
      // and clearing it at all stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Resets each view field that bind assigned to null, in the same order; mTitles is left as it
     * is.
     */
    protected void unbind(T target) {
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mTvFinishTime = null;
      target.mTvFolder = null;
      target.mTvWatchBoard = null;
      target.mLlProject = null;
      target.mTvSubTask = null;
      target.mLlSubTask = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mTgTaskTag = null;
      target.mLlTag = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mRvSubTask = null;
      target.mLlTop = null;
      target.mRvCheckList = null;
      target.mRvCustomControl = null;
      target.mSnl = null;
      target.mTvNoPermission = null;
      target.mBtnPermissionApply = null;
      target.mRlNoPermission = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
      target.mSnowView = null;
      target.mTabShadow1 = null;
      target.mTvAttachmentInfo = null;
      target.mRecyclerViewAttachment = null;
      target.mLlTaskAttachment = null;
      target.mTvSourceType = null;
      target.mRlSourceType = null;
      target.mTvTitle = null;
      target.mIvChargeUser = null;
      target.mTvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvTaskStatus = null;
      target.mTvTaskStatus = null;
      target.mTvErrorStatus = null;
      target.mRlTaskStatus = null;
      target.mTvPlanStartTime = null;
      target.mTvPlanEndTime = null;
      target.mTimeline = null;
      target.mTvStart = null;
      target.mTvTaskStatusHint = null;
      target.mRlCustomControlDropDown = null;
      target.mIvCustomControlExpend = null;
      // Every view field bound in bind has a matching reset here, so a binding added there needs
      // its line here too.
      target.mSwipeRefresh = null;
    }
  }
}
