/*
 * Binds the activity's pager field to the R.id.view_pager view when ButterKnife binds the
 * activity, and clears it again through the returned unbinder.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class WorkSheetReportDetailViewPagerActivity$$ViewBinder<T extends WorkSheetReportDetailViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout has no view with this id, and castView fails when
    // that view is not a ControllableScrollViewPager.
    target.mViewPager = (ControllableScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportDetailViewPagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops the reference to the view so that the activity no longer holds the pager.
      target.mViewPager = null;
    }
  }
}
