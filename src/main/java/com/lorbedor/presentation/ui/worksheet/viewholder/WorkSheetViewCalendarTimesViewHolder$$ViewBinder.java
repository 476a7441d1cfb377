/*
 * Looks up each required view of a calendar time-group row by resource id in the source, casts it
 * to its field's type where needed, and stores it on the holder. It then returns an unbinder that
 * clears those same nine fields. The unbinder is created before any lookup, so each bind call has
 * exactly one matching unbinder, and that unbinder can be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewCalendarTimesViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target so a later unbind can null the fields assigned below.
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This field is typed as a plain View, so the found view is assigned without a castView step.
    // Each findRequiredView call throws an exception naming the field if the id is absent from the
    // source.
    target.mViewStartTimeCircle = finder.findRequiredView(source, R.id.view_start_time_circle, "field 'mViewStartTimeCircle'");
    target.mTvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.mLlSelectStartTime = finder.castView(finder.findRequiredView(source, R.id.ll_select_start_time, "field 'mLlSelectStartTime'"), R.id.ll_select_start_time, "field 'mLlSelectStartTime'");
    target.mViewEndTimeCircle = finder.findRequiredView(source, R.id.view_end_time_circle, "field 'mViewEndTimeCircle'");
    target.mTvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mLlSelectEndTime = finder.castView(finder.findRequiredView(source, R.id.ll_select_end_time, "field 'mLlSelectEndTime'"), R.id.ll_select_end_time, "field 'mLlSelectEndTime'");
    target.mEtAddTag = finder.castView(finder.findRequiredView(source, R.id.et_add_tag, "field 'mEtAddTag'"), R.id.et_add_tag, "field 'mEtAddTag'");
    target.mIvDeleteTimeGroup = finder.castView(finder.findRequiredView(source, R.id.iv_delete_time_group, "field 'mIvDeleteTimeGroup'"), R.id.iv_delete_time_group, "field 'mIvDeleteTimeGroup'");
    target.mIvClearTag = finder.castView(finder.findRequiredView(source, R.id.iv_clear_tag, "field 'mIvClearTag'"), R.id.iv_clear_tag, "field 'mIvClearTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws rather than passing silently, because target
      // is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. A field added to bind but left out here
     * would keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mViewStartTimeCircle = null;
      target.mTvStartTime = null;
      target.mLlSelectStartTime = null;
      target.mViewEndTimeCircle = null;
      target.mTvEndTime = null;
      target.mLlSelectEndTime = null;
      target.mEtAddTag = null;
      target.mIvDeleteTimeGroup = null;
      target.mIvClearTag = null;
    }
  }
}
