/*
 * ButterKnife view binder for SelectFilterAreaDialogFragment. bind() finds five views by resource
 * id in source, casts each to the type of its target field, and assigns it. The returned Unbinder
 * later sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class SelectFilterAreaDialogFragment$$ViewBinder<T extends SelectFilterAreaDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mView is a plain View, so it needs no castView step. findRequiredView throws if no view has
    // that id, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'"), R.id.btn_remove, "field 'mBtnRemove'");
    target.mBtnRemove = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.my_view_pager, "field 'mMyViewPager'"), R.id.my_view_pager, "field 'mMyViewPager'");
    target.mMyViewPager = (ViewPager) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind() runs, so each binding can be released exactly once.
   */
  protected static class InnerUnbinder<T extends SelectFilterAreaDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind() assigns. Being protected, it can be overridden to
     * clear further fields.
     */
    protected void unbind(T target) {
      target.mView = null;
      target.mTabLayout = null;
      target.mBtnRemove = null;
      target.mMyViewPager = null;
      target.mIvBack = null;
    }
  }
}
