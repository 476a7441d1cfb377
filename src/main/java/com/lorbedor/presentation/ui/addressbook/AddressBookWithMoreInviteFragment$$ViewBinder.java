/*
 * Butter Knife binder for AddressBookWithMoreInviteFragment. bind looks up the sliding tab layout
 * and the view pager, casts them, and stores them in the fragment's package-visible fields. It
 * then returns an unbinder that later sets those same fields to null. bind must run before the
 * fragment uses either view.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class AddressBookWithMoreInviteFragment$$ViewBinder<T extends AddressBookWithMoreInviteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails and names the field if the inflated layout lacks this id, so the
    // layout must contain both ids.
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTabLayout'"), R.id.sliding_tab, "field 'mSlidingTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookWithMoreInviteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so calling unbind a second time throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the fragment stops holding its views.
     */
    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
    }
  }
}
