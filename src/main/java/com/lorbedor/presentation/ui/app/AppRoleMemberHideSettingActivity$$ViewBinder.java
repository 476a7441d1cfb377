/*
 * Binds the switch, hide row and quit text of AppRoleMemberHideSettingActivity's layout into the
 * activity's package-visible fields, and clears them again. bind looks up each id in source, casts
 * the view to the field's type and stores it on the target. It returns an InnerUnbinder that holds
 * the target until unbind sets those three fields to null.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import com.lorbedor.R;

public class AppRoleMemberHideSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the
    // field.
    view = finder.findRequiredView(source, R.id.sw_btn, "field 'mSwBtn'");
    target.mSwBtn = finder.castView(view, R.id.sw_btn, "field 'mSwBtn'");
    view = finder.findRequiredView(source, R.id.ll_hide_user, "field 'mLlHideUser'");
    target.mLlHideUser = finder.castView(view, R.id.ll_hide_user, "field 'mLlHideUser'");
    view = finder.findRequiredView(source, R.id.tv_exit_app, "field 'mTvExitApp'");
    target.mTvExitApp = finder.castView(view, R.id.tv_exit_app, "field 'mTvExitApp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwBtn = null;
      target.mLlHideUser = null;
      target.mTvExitApp = null;
    }
  }
}
