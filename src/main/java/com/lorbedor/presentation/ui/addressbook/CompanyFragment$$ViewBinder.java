/*
 * Binds the two views that CompanyFragment needs from its layout, and clears them again, through
 * ButterKnife. bind() looks up the sliding tab bar and the view pager by id through the Finder,
 * which fails with the quoted field name if a view is missing or has the wrong type. It returns an
 * unbinder that holds the target until unbind() nulls both fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

@SuppressWarnings("unchecked")
public class CompanyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call drops the target reference after clearing
      // the view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
    }
  }
}
