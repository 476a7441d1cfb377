/*
 * Wires the view holder's widget fields to views in its inflated layout and later clears them.
 * bind looks up each view by resource id through the Finder and casts it to the field's type. It
 * writes the result straight into the target's package-private fields, then returns an unbinder
 * that holds the target. Calling unbind on that object sets those same fields back to null and
 * drops its reference, so it works only once per bind. The field list in bind and in unbind must
 * stay in step with the fields declared on the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * Typed to the holder class or a subclass so it can write the holder's fields directly; it keeps
 * no state of its own, so one instance can bind many holders.
 */
public class WorkSheetRecordDetailSunrowViewHolder$$ViewBinder<T extends WorkSheetRecordDetailSunrowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is handed back only once all views are found; a
    // view missing from the layout stops bind with an exception from findRequiredView.
    WorkSheetRecordDetailSunrowViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvDesc = finder.castView(finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mIvFullScreen = finder.castView(finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'"), R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mRecyclerViewTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'"), R.id.recycler_view_title, "field 'mRecyclerViewTitle'");
    target.mRecyclerViewRow = finder.castView(finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'"), R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mTvAddRecord = finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mLlAddRecord = finder.castView(finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'"), R.id.ll_add_record, "field 'mLlAddRecord'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mIvNoPermissionEdit = finder.castView(finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = finder.castView(finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mCustomLayout = finder.castView(finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    target.mTvLookAll = finder.castView(finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll'"), R.id.tv_look_all, "field 'mTvLookAll'");
    target.mRecyclerViewSunRowIndexTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'"), R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'");
    // Plain View fields need no cast, so the found view is assigned as is; the same holds for the
    // two line views and the split view below.
    target.mViewTitleEmpty = finder.findRequiredView(source, R.id.view_title_empty, "field 'mViewTitleEmpty'");
    target.mLlLeftContainer = finder.castView(finder.findRequiredView(source, R.id.ll_left_container, "field 'mLlLeftContainer'"), R.id.ll_left_container, "field 'mLlLeftContainer'");
    target.mLine1 = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine2 = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mTvAddRecordBatch = finder.castView(finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'"), R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mLlAddRecordBatch = finder.castView(finder.findRequiredView(source, R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'"), R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'");
    target.mViewAddRecordSplit = finder.findRequiredView(source, R.id.view_add_record_split, "field 'mViewAddRecordSplit'");
    target.mIvAddRecordSingle = finder.castView(finder.findRequiredView(source, R.id.iv_add_record_single, "field 'mIvAddRecordSingle'"), R.id.iv_add_record_single, "field 'mIvAddRecordSingle'");
    target.mLlAddRecordSingle = finder.castView(finder.findRequiredView(source, R.id.ll_add_record_single, "field 'mLlAddRecordSingle'"), R.id.ll_add_record_single, "field 'mLlAddRecordSingle'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder; bind always returns whatever this creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbinding; the null reference left afterwards is how a second
   * call is detected.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailSunrowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check and the release of the target cannot be skipped; the per-field
     * clearing is left to the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same twenty-two fields that bind assigned, so the holder no longer keeps
     * references to the views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mIvFullScreen = null;
      target.mRecyclerViewTitle = null;
      target.mRecyclerViewRow = null;
      target.mTvAddRecord = null;
      target.mLlAddRecord = null;
      target.mLlContainer = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mTvLookAll = null;
      target.mRecyclerViewSunRowIndexTitle = null;
      target.mViewTitleEmpty = null;
      target.mLlLeftContainer = null;
      target.mLine1 = null;
      target.mLine2 = null;
      target.mTvAddRecordBatch = null;
      target.mLlAddRecordBatch = null;
      target.mViewAddRecordSplit = null;
      target.mIvAddRecordSingle = null;
      target.mLlAddRecordSingle = null;
    }
  }
}
