/*
 * Looks up the statistic activity's tab layout and view pager in a source through ButterKnife's
 * Finder and assigns them to its fields. It returns an Unbinder that later nulls those same two
 * fields, and that Unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class WorkSheetStatisticActivity$$ViewBinder<T extends WorkSheetStatisticActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStatisticActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after the first call, so any second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping these references lets the activity's views be released after unbinding.
     */
    protected void unbind(T target) {
      target.mTablayout = null;
      target.mViewPager = null;
    }
  }
}
