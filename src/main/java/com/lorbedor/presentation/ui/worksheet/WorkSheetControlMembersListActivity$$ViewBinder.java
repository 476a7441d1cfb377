/*
 * Binds the five layout views this activity uses into its fields and returns an unbinder that
 * clears them again. bind looks up each view by id with findRequiredView and casts it, so a
 * missing id or a wrong view type fails during binding rather than later.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class WorkSheetControlMembersListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> bind = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mIvEmptyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'"), R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mNoPermission = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'"), R.id.no_permission, "field 'mNoPermission'");
    target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    return bind;
  }

  /**
   * This is a protected factory so that a subclass binder can supply its own unbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvEmptyIcon = null;
      target.mNoPermission = null;
      target.mTvNoPermission = null;
    }
  }
}
