/*
 * Connects the views of the address-picking screen to the activity's fields and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder holding that same target. Calling unbind on that
 * object nulls every field that bind set, and a second call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.post.SelectPostAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through the overridable createUnbinder, so a
    // subclass can return its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_remove_address, "field 'mTvRemoveAddress'");
    target.mTvRemoveAddress = finder.castView(view, R.id.tv_remove_address, "field 'mTvRemoveAddress'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow and divider fields are plain View, so the found view is stored without going
    // through castView.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.et_schedule_address, "field 'mEtScheduleAddress'");
    target.mEtScheduleAddress = finder.castView(view, R.id.et_schedule_address, "field 'mEtScheduleAddress'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'mRvAddressList'");
    target.mRvAddressList = finder.castView(view, R.id.rv_address_list, "field 'mRvAddressList'");
    view = finder.findRequiredView(source, R.id.tv_open_location, "field 'mTvOpenLocation'");
    target.mTvOpenLocation = finder.castView(view, R.id.tv_open_location, "field 'mTvOpenLocation'");
    view = finder.findRequiredView(source, R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'");
    target.mLlNoLocationPermission = finder.castView(view, R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.SelectPostAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is how a repeated call is detected and
      // rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigns; a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mTvRemoveAddress = null;
      target.mTvConfirm = null;
      target.mToolbarBase = null;
      target.mShadowView = null;
      target.mEtScheduleAddress = null;
      target.mVDivider = null;
      target.mRvAddressList = null;
      target.mTvOpenLocation = null;
      target.mLlNoLocationPermission = null;
    }
  }
}
