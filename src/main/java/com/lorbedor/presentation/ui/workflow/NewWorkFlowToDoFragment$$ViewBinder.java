/*
 * Binds the tab layout, shadow view and view pager of a NewWorkFlowToDoFragment from a source and
 * returns an unbinder that nulls the same three fields. The unbinder holds the fragment until
 * unbind, which clears the fields and drops the reference. Any later call to unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class NewWorkFlowToDoFragment$$ViewBinder<T extends NewWorkFlowToDoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view1, R.id.tab_layout, "field 'mTabLayout'");
    view1 = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow field is typed as a plain View, so the found view is stored without the castView
    // step the other two fields go through.
    target.mShadowView = view1;
    view1 = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view1, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewWorkFlowToDoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mShadowView = null;
      target.mViewPager = null;
    }
  }
}
