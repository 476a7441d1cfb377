/*
 * Connects SelectLocationAreaRangeLimitActivity's view fields to views found by id, and clears
 * them again later. bind looks up and casts the two check icons and the two row layouts, then
 * returns an unbinder that holds the target. unbind nulls those same four fields once and drops
 * the target reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectLocationAreaRangeLimitActivity$$ViewBinder<T extends SelectLocationAreaRangeLimitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field name as the description used when the view for that id cannot
    // be found or cast.
    target.mIvNotLimit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'"), R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mIvCurrentLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_current_location, "field 'mIvCurrentLocation'"), R.id.iv_current_location, "field 'mIvCurrentLocation'");
    target.mLlNotLimit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'"), R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mLlCurrentLocation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_current_location, "field 'mLlCurrentLocation'"), R.id.ll_current_location, "field 'mLlCurrentLocation'");
    return unbinder ;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind result can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called by unbind() while target is still set; it nulls exactly the fields that bind
     * assigned.
     */
    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mIvCurrentLocation = null;
      target.mLlNotLimit = null;
      target.mLlCurrentLocation = null;
    }
  }
}
