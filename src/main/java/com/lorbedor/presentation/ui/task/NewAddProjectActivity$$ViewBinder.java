/*
 * Binds the tab_layout and view_pager views of NewAddProjectActivity onto its mTabLayout and
 * mViewPager fields. It also returns an Unbinder that clears both fields again. bind() looks up
 * each view under source with findRequiredView and casts it to the field's type. The InnerUnbinder
 * keeps the target until the first unbind() call.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class NewAddProjectActivity$$ViewBinder<T extends NewAddProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewAddProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the first call nulls target, a second unbind() throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * unbind() calls this hook before dropping target, so a subclass that overrides it can clear
     * more fields at the same point.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
