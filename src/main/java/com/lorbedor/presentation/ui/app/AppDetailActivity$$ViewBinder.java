/*
 * Connects the activity's view fields to views in its inflated layout, and later clears them. bind
 * looks up each layout id through the Finder, casts the view to the field's declared type and
 * stores it on the target. It then returns an InnerUnbinder that holds the same target. Calling
 * unbind on that object sets every field that bind filled back to null and drops the target
 * reference, so the pair is used in order: bind once, then unbind once.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppDetailActivity$$ViewBinder<T extends AppDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only records the target here; it reads no fields until unbind runs.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each lookup passes a description naming the field. The Butter Knife Finder puts it in its
    // error when the id is missing from the layout or the view has another type.
    target.mMyToolbar = finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    target.mFrContainer = finder.castView((View) finder.findRequiredView(source, R.id.fr_container, "field 'mFrContainer'"), R.id.fr_container, "field 'mFrContainer'");
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mIvDesc = finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mLlTiltleIcon = finder.castView((View) finder.findRequiredView(source, R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'"), R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'");
    target.mTvAppName = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
    target.mLlBackClick = finder.castView((View) finder.findRequiredView(source, R.id.ll_back_click, "field 'mLlBackClick'"), R.id.ll_back_click, "field 'mLlBackClick'");
    target.mFlDrawerContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mIvExit = finder.castView((View) finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'"), R.id.iv_exit, "field 'mIvExit'");
    target.mLlDebugContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_debug_container, "field 'mLlDebugContainer'"), R.id.ll_debug_container, "field 'mLlDebugContainer'");
    target.mTvDebugContant = finder.castView((View) finder.findRequiredView(source, R.id.tv_debug_contant, "field 'mTvDebugContant'"), R.id.tv_debug_contant, "field 'mTvDebugContant'");
    target.mLlExitDebug = finder.castView((View) finder.findRequiredView(source, R.id.ll_exit_debug, "field 'mLlExitDebug'"), R.id.ll_exit_debug, "field 'mLlExitDebug'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of repeating
      // the clears.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept in step with bind: every field assigned there is nulled here, so the activity keeps no
     * references to the old views.
     */
    protected void unbind(T target) {
      target.mMyToolbar = null;
      target.mFrContainer = null;
      target.mIvIcon = null;
      target.mIvDesc = null;
      target.mLlTiltleIcon = null;
      target.mTvAppName = null;
      target.mLlBackClick = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mIvExit = null;
      target.mLlDebugContainer = null;
      target.mTvDebugContant = null;
      target.mLlExitDebug = null;
    }
  }
}
