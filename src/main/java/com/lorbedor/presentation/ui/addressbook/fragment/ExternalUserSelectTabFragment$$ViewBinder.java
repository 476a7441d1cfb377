/*
 * Binds the tab fragment's view fields from its inflated layout and clears them later. bind looks
 * up three required views by id, casts the tab layout and pager to their widget types, stores all
 * three on the target and returns an unbinder. The unbinder's unbind nulls the same three fields,
 * and it can run only once.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class ExternalUserSelectTabFragment$$ViewBinder<T extends ExternalUserSelectTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSlidingTab = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'"), R.id.sliding_tab, "field 'mSlidingTab'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExternalUserSelectTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so this guard turns a repeated call into an
      // IllegalStateException instead of a silent second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSlidingTab = null;
      target.mVDivider = null;
      target.mViewPager = null;
    }
  }
}
