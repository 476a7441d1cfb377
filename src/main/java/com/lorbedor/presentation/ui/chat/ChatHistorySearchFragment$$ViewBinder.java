/*
 * Binds the search fragment's list, refresh layout and empty-state layout by resource id, and
 * returns an unbinder that nulls those three fields on a single unbind call.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatHistorySearchFragment$$ViewBinder<T extends ChatHistorySearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is handed back only if all three lookups below succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    // findRequiredView throws when an id is missing; the quoted name labels that error, and
    // castView throws the same way on a wrong type.
    target.mCel = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.cel, "field 'mCel'"), R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatHistorySearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once cleared, any further unbind throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the target makes the unbinder single-use.
      target = null;
    }

    /**
     * Must list the same three fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mCel = null;
    }
  }
}
