/*
 * ButterKnife view binder for ProjectTemplatesListFragment. bind looks up the recycler view, the
 * swipe-refresh layout and the empty-state layout in source by id, and stores them in the
 * fragment's fields. The returned unbinder later sets those same fields back to null. The fragment
 * calls bind in onCreateView and unbind in onDestroyView.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectTemplatesListFragment$$ViewBinder<T extends ProjectTemplatesListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the layout,
    // and the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_template_list_view, "field 'srlMain'");
    target.srlMain = finder.castView(view, R.id.srl_template_list_view, "field 'srlMain'");
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'");
    target.mLlEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'mLlEmptyView'");
    return unbinder;
  }

  protected com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTemplatesListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.srlMain = null;
      target.mLlEmptyView = null;
    }
  }
}
