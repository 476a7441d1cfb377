/*
 * Connects the activity's three @BindView fields to views in its layout and later clears them.
 * bind looks up each id through the Finder, casting where the field type needs it, and returns an
 * unbinder that holds the activity. unbind sets the fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class WorkSheetRelevanceRowListActivity$$ViewBinder<T extends WorkSheetRelevanceRowListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing, and the field text is used in that error.
    target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mLineTop = (View) finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelevanceRowListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mLineTop = null;
    }
  }
}
