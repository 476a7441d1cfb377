/*
 * Butter Knife view binder for the sunrow view holder: bind looks up each required child view by
 * resource id in the given source, casts it when the field is a typed widget, and stores it in the
 * holder's package-private fields. It returns an unbinder that keeps the holder reference. Calling
 * unbind on that unbinder nulls the same sixteen fields and drops the reference, so it can run
 * once; a second call throws.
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

public class WorkSheetRecordDetailSunrowV2ViewHolder$$ViewBinder<T extends WorkSheetRecordDetailSunrowV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target. A missing required
    // view makes findRequiredView throw, and the fields after it are then never assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mViewTitleEmpty = finder.findRequiredView(source, R.id.view_title_empty, "field 'mViewTitleEmpty'");
    target.mLine1 = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    // Typed fields go through castView, which checks the found view against the field's declared
    // type and reports the id and field text on a mismatch. Plain View fields such as mLine1 skip
    // the cast.
    target.mRecyclerViewSunRowIndexTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'"), R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'");
    target.mLlLeftContainer = finder.castView(finder.findRequiredView(source, R.id.ll_left_container, "field 'mLlLeftContainer'"), R.id.ll_left_container, "field 'mLlLeftContainer'");
    target.mRecyclerViewTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'"), R.id.recycler_view_title, "field 'mRecyclerViewTitle'");
    target.mLine2 = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mRecyclerViewRow = finder.castView(finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'"), R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mTvLookAll = finder.castView(finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll'"), R.id.tv_look_all, "field 'mTvLookAll'");
    target.mTvAddRecordBatch = finder.castView(finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'"), R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mLlAddRecordBatch = finder.castView(finder.findRequiredView(source, R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'"), R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'");
    target.mViewAddRecordSplit = finder.findRequiredView(source, R.id.view_add_record_split, "field 'mViewAddRecordSplit'");
    target.mIvAddRecordSingle = finder.castView(finder.findRequiredView(source, R.id.iv_add_record_single, "field 'mIvAddRecordSingle'"), R.id.iv_add_record_single, "field 'mIvAddRecordSingle'");
    target.mTvAddRecord = finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mLlAddRecordSingle = finder.castView(finder.findRequiredView(source, R.id.ll_add_record_single, "field 'mLlAddRecordSingle'"), R.id.ll_add_record_single, "field 'mLlAddRecordSingle'");
    target.mLlAddRecord = finder.castView(finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'"), R.id.ll_add_record, "field 'mLlAddRecord'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind runs; whether target is null also records whether unbind
   * has already happened.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailSunrowV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared releases the holder and makes the
      // check above reject any further call.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns; a field added to one list has to be added to
     * the other as well.
     */
    protected void unbind(T target) {
      target.mViewTitleEmpty = null;
      target.mLine1 = null;
      target.mRecyclerViewSunRowIndexTitle = null;
      target.mLlLeftContainer = null;
      target.mRecyclerViewTitle = null;
      target.mLine2 = null;
      target.mRecyclerViewRow = null;
      target.mTvLookAll = null;
      target.mTvAddRecordBatch = null;
      target.mLlAddRecordBatch = null;
      target.mViewAddRecordSplit = null;
      target.mIvAddRecordSingle = null;
      target.mTvAddRecord = null;
      target.mLlAddRecordSingle = null;
      target.mLlAddRecord = null;
      target.mLlContainer = null;
    }
  }
}
