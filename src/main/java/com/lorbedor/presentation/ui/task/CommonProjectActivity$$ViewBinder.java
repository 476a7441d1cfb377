/*
 * Binds the three views CommonProjectActivity uses, the list, the refresh layout and the
 * empty-state layout, by id from the source. findRequiredView fails when an id is missing, naming
 * the field in its message. The returned unbinder sets all three fields back to null and can be
 * used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class CommonProjectActivity$$ViewBinder<T extends CommonProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'"), R.id.rv_list, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mLayoutNoData = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'"), R.id.layout_no_data, "field 'mLayoutNoData'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommonProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mLayoutNoData = null;
    }
  }
}
