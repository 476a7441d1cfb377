/*
 * Binds the fragment's tab strip and view pager from a view hierarchy, and returns an unbinder
 * that clears both fields again. bind looks up each id through the Finder and casts the view,
 * passing a field description for the error if the view is missing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class CompanyGroupFragment$$ViewBinder<T extends CompanyGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.mSlidingTab = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'"), R.id.sliding_tab, "field 'mSlidingTab'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return inner;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompanyGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each Unbinder can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSlidingTab = null;
      target.mViewPager = null;
    }
  }
}
