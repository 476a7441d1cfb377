/*
 * Connects the activity's mViewPager field to the R.id.view_pager view, and clears it again on
 * unbind. bind looks the view up as required, casts it to ControllableScrollViewPager and returns
 * an unbinder that holds the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class CustomPageReportListViewPagerActivity$$ViewBinder<T extends CustomPageReportListViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> bindings = createUnbinder(target);
    View view1;
    // findRequiredView fails with an error naming mViewPager if the layout lacks this id.
    view1 = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ControllableScrollViewPager) finder.castView(view1, R.id.view_pager, "field 'mViewPager'");
    return bindings;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageReportListViewPagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released and marks the bindings as cleared.
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
    }
  }
}
