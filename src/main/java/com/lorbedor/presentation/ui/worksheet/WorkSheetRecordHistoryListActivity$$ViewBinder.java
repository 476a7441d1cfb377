/*
 * ButterKnife binder for WorkSheetRecordHistoryListActivity. bind looks up each required view by
 * id in the source, casts it to the field's type and assigns it to the activity's package-visible
 * field. It then returns an unbinder that later nulls the same fields. findRequiredView fails with
 * the quoted field name when an id is missing, so the layout must contain all five ids.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordHistoryListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target and nulls the same five fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mClRoot = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlContainer'"), R.id.fl_drawer_container, "field 'mFlContainer'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding is one-shot: target is cleared afterwards, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Subclasses can override this to clear extra fields, and should call it so these five are
     * cleared too.
     */
    protected void unbind(T target) {
      target.mDrawerLayout = null;
      target.mClRoot = null;
      target.mFlContainer = null;
      target.mToolbar = null;
      target.mViewPager = null;
    }
  }
}
