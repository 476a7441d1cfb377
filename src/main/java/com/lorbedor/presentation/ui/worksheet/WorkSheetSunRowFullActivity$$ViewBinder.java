/*
 * Connects thirteen view fields of WorkSheetSunRowFullActivity to the views in a source through
 * ButterKnife's Finder. These are the recycler views, the containers, the delete and add-record
 * text views, and a divider. It returns an Unbinder that nulls the same thirteen fields once. Each
 * id must be present in the layout, and each field's declared type must fit the view it receives.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetSunRowFullActivity$$ViewBinder<T extends WorkSheetSunRowFullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view, which fails when the id is missing, then casts it to the
    // field's declared type, which is inferred from the assignment target, so a mismatched type
    // fails here too.
    view = finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    target.mRecyclerViewTableTitleTitle = finder.castView(view, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    target.mRecyclerViewAllTitleControls = finder.castView(view, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    view = finder.findRequiredView(source, R.id.ll_container_title, "field 'mLlContainerTitle'");
    target.mLlContainerTitle = finder.castView(view, R.id.ll_container_title, "field 'mLlContainerTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    target.mRecyclerViewTableTitle = finder.castView(view, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    target.mRecyclerViewAllControls = finder.castView(view, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
    target.mViewContainer = finder.castView(view, R.id.view_container, "field 'mViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_all_container, "field 'mLlAllContainer'");
    target.mLlAllContainer = finder.castView(view, R.id.ll_all_container, "field 'mLlAllContainer'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    // mIvDivider receives the found View without castView, so no type check happens for it.
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = view;
    view = finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mTvAddRecordBatch = finder.castView(view, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    view = finder.findRequiredView(source, R.id.tv_add_record_single, "field 'mTvAddRecordSingle'");
    target.mTvAddRecordSingle = finder.castView(view, R.id.tv_add_record_single, "field 'mTvAddRecordSingle'");
    view = finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'");
    target.mLlAddRecord = finder.castView(view, R.id.ll_add_record, "field 'mLlAddRecord'");
    // The returned unbinder keeps the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSunRowFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a new binding without a matching line here would
     * keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerViewTableTitleTitle = null;
      target.mRecyclerViewAllTitleControls = null;
      target.mLlContainerTitle = null;
      target.mRecyclerViewTableTitle = null;
      target.mRecyclerViewAllControls = null;
      target.mLlContainer = null;
      target.mViewContainer = null;
      target.mLlAllContainer = null;
      target.mTvDelete = null;
      target.mIvDivider = null;
      target.mTvAddRecordBatch = null;
      target.mTvAddRecordSingle = null;
      target.mLlAddRecord = null;
    }
  }
}
