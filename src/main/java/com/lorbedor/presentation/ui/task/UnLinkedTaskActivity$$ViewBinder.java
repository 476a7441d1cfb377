/*
 * Connects UnLinkedTaskActivity's annotated view fields to the views in its layout, and undoes
 * that link later. bind looks up each id as a required view, casts it to the field's type and
 * stores it on the target. It then returns an unbinder that holds the target and nulls the same
 * six fields once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

@SuppressWarnings({
    "unchecked",
    "UnusedDeclaration"
})
public class UnLinkedTaskActivity$$ViewBinder<T extends UnLinkedTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mLayoutNoData = finder.castView(view, R.id.layout_no_data, "field 'mLayoutNoData'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // mVCover is a plain View field, so the found view is stored without a cast.
    target.mVCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable hook; the returned unbinder keeps a reference to the activity until unbind runs.
    return new InnerUnbinder(target);
  }

  /**
   * Simple unbinder that has no interaction with the source at runtime.
   */
  protected static class InnerUnbinder<T extends UnLinkedTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast, because the target reference was cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; any field left out keeps its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mLayoutNoData = null;
      target.mDrawer = null;
      target.mToolbarBase = null;
      target.mVCover = null;
    }
  }
}
