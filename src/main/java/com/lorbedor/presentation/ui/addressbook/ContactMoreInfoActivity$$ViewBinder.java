/*
 * Binds the tab strip and the view pager of the more-info screen by resource id, and returns an
 * unbinder that nulls both fields. Each view is looked up as required and then cast. A missing id
 * or a mismatched view type fails during bind, with the quoted field name in the error.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class ContactMoreInfoActivity$$ViewBinder<T extends ContactMoreInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // If the first lookup fails, bind stops and the pager field is never set.
    view = finder.findRequiredView(source, R.id.tab_more_info, "field 'mTabMoreInfo'");
    target.mTabMoreInfo = (SlidingTabLayout) finder.castView(view, R.id.tab_more_info, "field 'mTabMoreInfo'");
    view = finder.findRequiredView(source, R.id.vp_more_info, "field 'mVpMoreInfo'");
    target.mVpMoreInfo = (ViewPager) finder.castView(view, R.id.vp_more_info, "field 'mVpMoreInfo'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactMoreInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both bound fields so the activity no longer references the views.
     */
    protected void unbind(T target) {
      target.mTabMoreInfo = null;
      target.mVpMoreInfo = null;
    }
  }
}
