/*
 * Fills the schedule search fragment's five view fields from a layout source and clears them
 * again. bind looks up each resource id as a required view, casts it to the field's type and
 * assigns it to the target, then returns an InnerUnbinder holding that target. Calling unbind on
 * the returned object sets the same five fields to null and drops its reference, so the fragment
 * no longer holds views after teardown.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class SearchScheduleDataListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only returned once all five fields are set;
    // the quoted field names passed with each id label the view in the finder's messages.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    // The cast must match the declared field type; changing a view's class in the layout without
    // changing the field here breaks at bind time.
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = (TextView) finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = (LinearLayout) finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = (RefreshLayout) finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, because target was nulled
      // by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigned; a new view field added to bind needs a matching
     * line here or the fragment keeps a stale view.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLayoutEmpty = null;
      target.mTvFileNodeEmpty = null;
      target.mNoPermission = null;
      target.mRflCommonLayout = null;
    }
  }
}
