/*
 * Wires the six views of PhotoSticketConfigActivity by resource id and returns an unbinder that
 * nulls them. Each lookup fails if the id is absent from source. The four switches and the close
 * icon are cast to their field types, while the empty space is kept as a plain View. The unbinder
 * holds the activity only until its single unbind call.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PhotoSticketConfigActivity$$ViewBinder<T extends PhotoSticketConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSwUser = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_user, "field 'mSwUser'"), R.id.sw_user, "field 'mSwUser'");
    target.mSwTime = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_time, "field 'mSwTime'"), R.id.sw_time, "field 'mSwTime'");
    target.mSwLocation = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_location, "field 'mSwLocation'"), R.id.sw_location, "field 'mSwLocation'");
    // Needs no cast because the field is declared as View, so any view type with this id is
    // accepted.
    target.mEmptySpace = (View) finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    target.mIvClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
    target.mSwLocationLngLat = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_location_lng_lat, "field 'mSwLocationLngLat'"), R.id.sw_location_lng_lat, "field 'mSwLocationLngLat'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoSticketConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear additional fields on top of these six.
     */
    protected void unbind(T target) {
      target.mSwUser = null;
      target.mSwTime = null;
      target.mSwLocation = null;
      target.mEmptySpace = null;
      target.mIvClose = null;
      target.mSwLocationLngLat = null;
    }
  }
}
