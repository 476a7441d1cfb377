/*
 * Looks up the four views of a ProjectDetailActivity by resource id, casts each to its field type
 * and stores it in the activity. The returned InnerUnbinder nulls those same fields. bind must run
 * before the activity uses the views. The unbinder holds the target until unbind is called; a
 * second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is the description the finder reports if the id is not found in source
    // or the view cannot be cast to SlidingTabLayout; the next three lines follow the same
    // pattern.
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.stl, "field 'mSlidingTabLayout'"), R.id.stl, "field 'mSlidingTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'");
    target.mToolbarBase = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes unbind one-shot: a second call finds null and
      // throws rather than touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind assigned, so an override here has to call super to keep
     * them in step.
     */
    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
      target.mDrawerLayout = null;
      target.mToolbarBase = null;
    }
  }
}
