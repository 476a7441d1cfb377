/*
 * Connects the view holder's annotated fields to the views inside its inflated header layout, and
 * later clears them again. bind() looks up each view by resource id within source through the
 * Finder, casts it to the field's declared type and assigns it. It then returns an InnerUnbinder
 * that holds the same target, and calling unbind() on it nulls every field bind() set. The fields
 * are assigned directly, which works because they are package-private and this class is in the
 * same package.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * T is bounded to the holder type so every target.mXxx assignment below compiles against its
 * fields; a subclass of the holder can be passed as target with the same code.
 */
public class ProjectFilterHeadViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found View to the field's declared type, here the radio button
    // subclass; a view of a different type under that id makes it throw, with the id and field
    // name in the message.
    target.mRbStatusAll = finder.castView(finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'"), R.id.rb_status_all, "field 'mRbStatusAll'");
    target.mRbStatusGoing = finder.castView(finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'"), R.id.rb_status_going, "field 'mRbStatusGoing'");
    target.mRbStatusFinished = finder.castView(finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'"), R.id.rb_status_finished, "field 'mRbStatusFinished'");
    target.mRgStatus = finder.castView(finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'"), R.id.rg_status, "field 'mRgStatus'");
    target.mRbAreaAll = finder.castView(finder.findRequiredView(source, R.id.rb_area_all, "field 'mRbAreaAll'"), R.id.rb_area_all, "field 'mRbAreaAll'");
    target.mRbAreaGoing = finder.castView(finder.findRequiredView(source, R.id.rb_area_going, "field 'mRbAreaGoing'"), R.id.rb_area_going, "field 'mRbAreaGoing'");
    target.mRgArea = finder.castView(finder.findRequiredView(source, R.id.rg_area, "field 'mRgArea'"), R.id.rg_area, "field 'mRgArea'");
    target.mRbSortLastModified = finder.castView(finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'"), R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    target.mRbSortExpireDate = finder.castView(finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'"), R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    target.mRbSortCreateTime = finder.castView(finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'"), R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    target.mRbSortCharger = finder.castView(finder.findRequiredView(source, R.id.rb_sort_charger, "field 'mRbSortCharger'"), R.id.rb_sort_charger, "field 'mRbSortCharger'");
    target.mRbSortLetter = finder.castView(finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'"), R.id.rb_sort_letter, "field 'mRbSortLetter'");
    target.mRgSort = finder.castView(finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'"), R.id.rg_sort, "field 'mRgSort'");
    target.mTvSubTaskSortTips = finder.castView(finder.findRequiredView(source, R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'"), R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'");
    target.mLlSubTaskSort = finder.castView(finder.findRequiredView(source, R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'"), R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'");
    // mVDivider, like mLine1 and mLine2 further down, is a plain View field, so the found view is
    // assigned without a castView step.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvSelectedChargerTips = finder.castView(finder.findRequiredView(source, R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'"), R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'");
    target.mLlCharger = finder.castView(finder.findRequiredView(source, R.id.ll_charger, "field 'mLlCharger'"), R.id.ll_charger, "field 'mLlCharger'");
    target.mTvSelectedTagTips = finder.castView(finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'"), R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mLlTag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'"), R.id.ll_tag, "field 'mLlTag'");
    target.mLlFilter = finder.castView(finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'"), R.id.ll_filter, "field 'mLlFilter'");
    target.mTvOverNotStartNum = finder.castView(finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'"), R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    target.mTvOverNotStart = finder.castView(finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'"), R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    target.mLlOverNotStarted = finder.castView(finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'"), R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    target.mTvExpiredUnfinishedNum = finder.castView(finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'"), R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    target.mTvExpiredUnfinished = finder.castView(finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'"), R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    target.mLlExpiredUnfinished = finder.castView(finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'"), R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    target.mDbUnfinishedTask = finder.castView(finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'"), R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    target.mDbAllTasks = finder.castView(finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'"), R.id.db_all_tasks, "field 'mDbAllTasks'");
    target.mTvUnStarted = finder.castView(finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'"), R.id.tv_un_started, "field 'mTvUnStarted'");
    target.mLine1 = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mTvDoingTask = finder.castView(finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'"), R.id.tv_doing_task, "field 'mTvDoingTask'");
    target.mLine2 = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mTvFinished = finder.castView(finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'"), R.id.tv_finished, "field 'mTvFinished'");
    target.mLlNewStatus = finder.castView(finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'"), R.id.ll_new_status, "field 'mLlNewStatus'");
    return unbinder;
  }

  /**
   * Kept as a separate protected hook so a subclass of this binder can return its own
   * InnerUnbinder subclass, for instance one that also clears extra fields in an overridden
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind() runs; target also serves as the marker of whether
   * unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call finds target already null and throws instead of silently doing
      // nothing, so each Unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, so the overridable unbind(T) always receives
      // a non-null holder.
      unbind(target);
      target = null;
    }

    /**
     * Mirror of bind(): every field bind() assigned is set back to null here. A field added to
     * bind() needs a matching line here, or it keeps referencing its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRbStatusAll = null;
      target.mRbStatusGoing = null;
      target.mRbStatusFinished = null;
      target.mRgStatus = null;
      target.mRbAreaAll = null;
      target.mRbAreaGoing = null;
      target.mRgArea = null;
      target.mRbSortLastModified = null;
      target.mRbSortExpireDate = null;
      target.mRbSortCreateTime = null;
      target.mRbSortCharger = null;
      target.mRbSortLetter = null;
      target.mRgSort = null;
      target.mTvSubTaskSortTips = null;
      target.mLlSubTaskSort = null;
      target.mVDivider = null;
      target.mTvSelectedChargerTips = null;
      target.mLlCharger = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
      target.mLlFilter = null;
      target.mTvOverNotStartNum = null;
      target.mTvOverNotStart = null;
      target.mLlOverNotStarted = null;
      target.mTvExpiredUnfinishedNum = null;
      target.mTvExpiredUnfinished = null;
      target.mLlExpiredUnfinished = null;
      target.mDbUnfinishedTask = null;
      target.mDbAllTasks = null;
      target.mTvUnStarted = null;
      target.mLine1 = null;
      target.mTvDoingTask = null;
      target.mLine2 = null;
      target.mTvFinished = null;
      target.mLlNewStatus = null;
    }
  }
}
