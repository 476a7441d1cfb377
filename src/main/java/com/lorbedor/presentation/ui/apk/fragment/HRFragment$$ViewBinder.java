/*
 * Wires the views of an HRFragment's layout into its annotated fields and returns an object that
 * clears them later. bind looks up each of 18 ids in the source with findRequiredView, casts each
 * result to its field's type with castView and assigns it. The unbinder it returns comes from
 * createUnbinder, holds the fragment, and sets the same 18 fields back to null. The fragment must
 * call unbind on that object once its view is gone, and only once.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HRFragment$$ViewBinder<T extends HRFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first and returned last; it only holds the target, so fields assigned before a
    // failing lookup stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
    target.mIcApprovalBg = finder.castView(view, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
    view = finder.findRequiredView(source, R.id.tv_my_application, "field 'mTvMyApplication'");
    target.mTvMyApplication = finder.castView(view, R.id.tv_my_application, "field 'mTvMyApplication'");
    view = finder.findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'");
    target.mTvTodo = finder.castView(view, R.id.tv_todo, "field 'mTvTodo'");
    view = finder.findRequiredView(source, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
    target.mIcAttendanceBg = finder.castView(view, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
    view = finder.findRequiredView(source, R.id.tv_leave_days, "field 'mTvLeaveDays'");
    target.mTvLeaveDays = finder.castView(view, R.id.tv_leave_days, "field 'mTvLeaveDays'");
    view = finder.findRequiredView(source, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
    target.mTvAbnormalities = finder.castView(view, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
    view = finder.findRequiredView(source, R.id.cd_attendance, "field 'mCardAttendance'");
    target.mCardAttendance = finder.castView(view, R.id.cd_attendance, "field 'mCardAttendance'");
    view = finder.findRequiredView(source, R.id.cd_approval, "field 'mCardApproval'");
    target.mCardApproval = finder.castView(view, R.id.cd_approval, "field 'mCardApproval'");
    // The id textView5 is bound to mTvApproval; changing either name means updating this pair and
    // the matching line in unbind.
    view = finder.findRequiredView(source, R.id.textView5, "field 'mTvApproval'");
    target.mTvApproval = finder.castView(view, R.id.textView5, "field 'mTvApproval'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
    target.mTvMyApplicationTitle = finder.castView(view, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
    view = finder.findRequiredView(source, R.id.tv_todo_title, "field 'mTvTodoTitle'");
    target.mTvTodoTitle = finder.castView(view, R.id.tv_todo_title, "field 'mTvTodoTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
    target.mLlNoPermissionHr = finder.castView(view, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only until unbind runs, after which its target reference is null.
   */
  protected static class InnerUnbinder<T extends HRFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that does the clearing; it has to list exactly the fields bind assigns, or
     * a view stays referenced after onDestroyView.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mIcArrow = null;
      target.mIvDot = null;
      target.mLlCompany = null;
      target.mIcApprovalBg = null;
      target.mTvMyApplication = null;
      target.mTvTodo = null;
      target.mIcAttendanceBg = null;
      target.mTvLeaveDays = null;
      target.mTvAbnormalities = null;
      target.mCardAttendance = null;
      target.mCardApproval = null;
      target.mTvApproval = null;
      target.mIvMoreAction = null;
      target.mTvMyApplicationTitle = null;
      target.mTvTodoTitle = null;
      target.mLlNoPermissionHr = null;
    }
  }
}
