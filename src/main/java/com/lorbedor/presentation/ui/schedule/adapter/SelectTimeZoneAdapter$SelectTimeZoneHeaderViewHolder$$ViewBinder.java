/*
 * Finds the nested recycler and the tab label of the time zone header by id, casts them into the
 * holder's two fields and returns an unbinder that nulls those fields once. A second unbind call
 * throws.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneAdapter$SelectTimeZoneHeaderViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the returned object is tied to this holder.
    com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter$SelectTimeZoneHeaderViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the field name in the message if the header layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = finder.castView(view, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter$SelectTimeZoneHeaderViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears both references so the holder no longer keeps the views reachable.
      target.mRecyclerViewCommon = null;
      target.mTvTab = null;
    }
  }
}
