/*
 * Fills each view field of a TaskFilterFragment from an inflated root by resource id, and returns
 * an object that later clears those same fields. bind creates the unbinder first, then resolves
 * every id through finder.findRequiredView and, for typed fields, finder.castView, assigning
 * straight into the fragment's package-private fields. InnerUnbinder keeps the fragment until
 * unbind is called once, then nulls each field and drops its reference. The fragment binds in
 * onCreateView and unbinds in onDestroyView, so the fields hold views only between those two
 * calls.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * T is bounded by TaskFilterFragment so a subclass of the fragment can be bound with the same
 * lookups; this class sits in the fragment's package because the fields it writes have no access
 * modifier.
 */
public class TaskFilterFragment$$ViewBinder<T extends TaskFilterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so a subclass overriding createUnbinder gets
        // the target even if a later lookup fails.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView is ButterKnife's required lookup: a missing id stops binding with an
        // error that includes the description string, so every id here must exist in the layout
        // the fragment inflates. castView then checks the found view against the field's type and
        // reports a mismatch with the same description, so the outer cast only satisfies the
        // compiler.
        target.mRgStatus = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'"), R.id.rg_status, "field 'mRgStatus'");
        // The fragment passes this field to RxRadioGroup.checkedChanges and calls check on it, so
        // the layout element behind drg_belong must support RadioGroup behaviour.
        target.mDrgBelong = (DeepRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.drg_belong, "field 'mDrgBelong'"), R.id.drg_belong, "field 'mDrgBelong'");
        target.mRgSort = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'"), R.id.rg_sort, "field 'mRgSort'");
        target.mLlFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'"), R.id.ll_filter, "field 'mLlFilter'");
        target.mLlCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'"), R.id.ll_company, "field 'mLlCompany'");
        target.mRbBelongAll = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_belong_all, "field 'mRbBelongAll'"), R.id.rb_belong_all, "field 'mRbBelongAll'");
        target.mRbBelongCharge = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_belong_charge, "field 'mRbBelongCharge'"), R.id.rb_belong_charge, "field 'mRbBelongCharge'");
        target.mRbBelongEntrust = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_belong_entrust, "field 'mRbBelongEntrust'"), R.id.rb_belong_entrust, "field 'mRbBelongEntrust'");
        target.mRbBelongParticipate = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_belong_participate, "field 'mRbBelongParticipate'"), R.id.rb_belong_participate, "field 'mRbBelongParticipate'");
        target.mTvSelectedTagTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'"), R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
        target.mRvCompany = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'"), R.id.rv_company, "field 'mRvCompany'");
        target.mTvReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
        target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
        target.mRbSortLetter = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'"), R.id.rb_sort_letter, "field 'mRbSortLetter'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        target.mTvOverNotStartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'"), R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
        target.mTvOverNotStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'"), R.id.tv_over_not_start, "field 'mTvOverNotStart'");
        target.mLlOverNotStarted = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'"), R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
        target.mTvExpiredUnfinishedNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'"), R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
        target.mTvExpiredUnfinished = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'"), R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
        target.mLlExpiredUnfinished = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'"), R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
        // The db_ prefixed ids are bound to the same radio-button type as the rb_ fields; the
        // fragment gives these two their own click listener instead of a group listener.
        target.mDbUnfinishedTask = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'"), R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
        target.mDbAllTasks = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'"), R.id.db_all_tasks, "field 'mDbAllTasks'");
        target.mRbStatusAll = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'"), R.id.rb_status_all, "field 'mRbStatusAll'");
        target.mRbStatusGoing = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'"), R.id.rb_status_going, "field 'mRbStatusGoing'");
        target.mRbStatusFinished = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'"), R.id.rb_status_finished, "field 'mRbStatusFinished'");
        target.mRbSortLastModified = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'"), R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
        target.mRbSortPriority = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_priority, "field 'mRbSortPriority'"), R.id.rb_sort_priority, "field 'mRbSortPriority'");
        target.mRbSortExpireDate = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'"), R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
        target.mRbSortProject = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_project, "field 'mRbSortProject'"), R.id.rb_sort_project, "field 'mRbSortProject'");
        // Fields declared as plain View skip castView because findRequiredView already yields a
        // View, so any element with this id is accepted.
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
        target.mTvUnStarted = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'"), R.id.tv_un_started, "field 'mTvUnStarted'");
        target.mTvDoingTask = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'"), R.id.tv_doing_task, "field 'mTvDoingTask'");
        target.mTvFinished = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'"), R.id.tv_finished, "field 'mTvFinished'");
        // mLine1 and mLine2 are only recoloured by the fragment, which is why a plain View is
        // enough.
        target.mLine1 = (View) finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
        target.mLine2 = (View) finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
        target.mLlNewStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'"), R.id.ll_new_status, "field 'mLlNewStatus'");
        target.mRbSortCreateTime = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'"), R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
        // Lookups run in declaration order; if one throws, fields assigned above it keep their
        // views and no unbinder reaches the caller.
        return unbinder;
    }

    /**
     * Hook for subclasses to return their own InnerUnbinder subtype, which can override unbind(T)
     * to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment between bind and unbind; its target being null is the only record
     * that the bindings were cleared.
     */
    protected static class InnerUnbinder<T extends TaskFilterFragment> implements Unbinder {
        /**
         * Non-null from construction until the first unbind call completes.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws, so the owner must unbind exactly
            // once per bind.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped; if the protected unbind(T)
            // throws, target stays set and a retry is still possible.
            unbind(target);
            target = null;
        }

        /**
         * Must null every field that bind assigns; a field added to bind but not here keeps a
         * destroyed view reachable from the fragment after onDestroyView.
         */
        protected void unbind(T target) {
            target.mRgStatus = null;
            target.mDrgBelong = null;
            target.mRgSort = null;
            target.mLlFilter = null;
            target.mLlCompany = null;
            target.mRbBelongAll = null;
            target.mRbBelongCharge = null;
            target.mRbBelongEntrust = null;
            target.mRbBelongParticipate = null;
            target.mTvSelectedTagTips = null;
            target.mRvCompany = null;
            target.mTvReset = null;
            target.mTvConfirm = null;
            target.mRbSortLetter = null;
            target.mTvTitle = null;
            target.mLlBottom = null;
            target.mTvOverNotStartNum = null;
            target.mTvOverNotStart = null;
            target.mLlOverNotStarted = null;
            target.mTvExpiredUnfinishedNum = null;
            target.mTvExpiredUnfinished = null;
            target.mLlExpiredUnfinished = null;
            target.mDbUnfinishedTask = null;
            target.mDbAllTasks = null;
            target.mRbStatusAll = null;
            target.mRbStatusGoing = null;
            target.mRbStatusFinished = null;
            target.mRbSortLastModified = null;
            target.mRbSortPriority = null;
            target.mRbSortExpireDate = null;
            target.mRbSortProject = null;
            target.mVDivider = null;
            target.mTabShadow = null;
            target.mTvUnStarted = null;
            target.mTvDoingTask = null;
            target.mTvFinished = null;
            target.mLine1 = null;
            target.mLine2 = null;
            target.mLlNewStatus = null;
            target.mRbSortCreateTime = null;
        }
    }
}
