/*
 * Looks up each annotated view of a DateTimeSoltViewHolder by its resource id in the given source
 * and assigns it to the matching field, then returns an unbinder that clears those fields.
 * findRequiredView fails when an id is absent, and castView fails when the view has the wrong
 * type; both put the field name in the message. The unbinder holds the target only until unbind(),
 * so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class DateTimeSoltViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after every field is set; it keeps a reference to
    // the target until unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    // mVDivider is a plain View field, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder that also clears any extra
   * fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target so its view fields can later be nulled, letting the views be released
   * with the layout.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: it clears the fields through unbind(T), then drops the target; calling it again
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind() set; any field added to bind() must also be cleared here, or
     * it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvStartDate = null;
      target.mTvStartTime = null;
      target.mLlStartTime = null;
      target.mTvEndDate = null;
      target.mTvEndTime = null;
      target.mLlEndTime = null;
      target.mVDivider = null;
      target.mTvDuration = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
