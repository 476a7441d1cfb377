/*
 * Looks up the recycler view, the refresh layout and the empty layout by id in the activity's
 * layout and assigns them to its package-visible fields. The returned unbinder sets the same three
 * fields back to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the target until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, so the layout must contain
    // all three ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = (CommonEmptyLayout) finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass unbinder can clear extra fields; it nulls only the three views
     * bound above.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mCel = null;
    }
  }
}
