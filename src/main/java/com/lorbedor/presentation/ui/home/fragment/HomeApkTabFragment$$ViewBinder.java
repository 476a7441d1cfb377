/*
 * Binds the six view fields of a HomeApkTabFragment from an inflated layout and returns an
 * unbinder that clears them again. bind looks up each view by resource id through the finder,
 * casts it to the field's type and stores it directly on the target. It returns the unbinder
 * created before any lookup, and unbind on that unbinder may be called at most once.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class HomeApkTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field name when the id is absent from the layout, and
    // castView fails the same way if the view is not the declared type, so a layout change
    // surfaces here rather than as a later null.
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mRlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    // There is no cast step here because the field is typed as plain View.
    target.mShadowView = (View) finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * This is protected and not final, so a subclass binder can override it to return its own
   * InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of repeating silently, because target is set to null after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mTabLayout = null;
      target.mShadowView = null;
      target.mViewPager = null;
    }
  }
}
