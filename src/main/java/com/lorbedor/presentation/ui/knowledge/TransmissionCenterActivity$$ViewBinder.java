/*
 * Binds TransmissionCenterActivity's tab strip and view pager from the layout into its fields and
 * returns an unbinder that clears them. Each view is found by id, cast to the field's type and
 * assigned. InnerUnbinder holds the target until its single permitted unbind call.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class TransmissionCenterActivity$$ViewBinder<T extends TransmissionCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an InnerUnbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TransmissionCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so unbinding twice fails loudly.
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
