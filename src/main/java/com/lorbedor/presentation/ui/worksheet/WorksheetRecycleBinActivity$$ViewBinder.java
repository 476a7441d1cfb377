/*
 * Finds each of WorksheetRecycleBinActivity's eight views by id and assigns it to the matching
 * field. findRequiredView and castView fail, with the field name in the message, if a view is
 * missing or has the wrong type. The returned unbinder sets those same fields back to null, and it
 * can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorksheetRecycleBinActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so that subclasses overriding createUnbinder can
    // supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_restore, "field 'mTvRestore'");
    target.mTvRestore = (TextView) finder.castView(view, R.id.tv_restore, "field 'mTvRestore'");
    view = finder.findRequiredView(source, R.id.tv_clear_all, "field 'mTvClearAll'");
    target.mTvClearAll = (TextView) finder.castView(view, R.id.tv_clear_all, "field 'mTvClearAll'");
    view = finder.findRequiredView(source, R.id.tv_remove_completely, "field 'mTvRemoveCompletely'");
    target.mTvRemoveCompletely = (TextView) finder.castView(view, R.id.tv_remove_completely, "field 'mTvRemoveCompletely'");
    view = finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'");
    target.mRlAction = (RelativeLayout) finder.castView(view, R.id.rl_action, "field 'mRlAction'");
    view = finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mTvRecordSize = (TextView) finder.castView(view, R.id.tv_record_size, "field 'mTvRecordSize'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind, which clears both the views and this reference.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity no longer keeps references to
     * its views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRestore = null;
      target.mTvClearAll = null;
      target.mTvRemoveCompletely = null;
      target.mRlAction = null;
      target.mTvRecordSize = null;
      target.mEmptyLayout = null;
      target.mSwipeRefresh = null;
    }
  }
}
