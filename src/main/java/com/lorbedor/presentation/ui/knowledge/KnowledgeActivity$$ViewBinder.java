/*
 * Binds the pager view into KnowledgeActivity on top of the base activity's bindings, and clears
 * it again on unbind. Both steps call the base class first, so its views are handled before this
 * one.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class KnowledgeActivity$$ViewBinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView is used for view_pager, so a layout without that id fails at bind time
    // instead of leaving mViewPager null.
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mViewPager = null;
    }
  }
}
