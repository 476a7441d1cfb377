/*
 * Binds the project config screen's two radio buttons and two layouts to their fields on a
 * ProjectConfigActivity, and returns an unbinder that later clears them. bind looks up each view
 * by id in the source and casts it to the field's type, and the unbinder holds the target until
 * unbind runs once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectConfigActivity$$ViewBinder<T extends ProjectConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, when the id is absent, and castView throws when
    // the view is not of the field's type.
    target.mRbAdminCanEdit = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_admin_can_edit, "field 'mRbAdminCanEdit'"), R.id.rb_admin_can_edit, "field 'mRbAdminCanEdit'");
    target.mLlAdminCanEdit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_admin_can_edit, "field 'mLlAdminCanEdit'"), R.id.ll_admin_can_edit, "field 'mLlAdminCanEdit'");
    target.mRbAllCanEdit = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_all_can_edit, "field 'mRbAllCanEdit'"), R.id.rb_all_can_edit, "field 'mRbAllCanEdit'");
    target.mRgProjectConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_project_config, "field 'mRgProjectConfig'"), R.id.rg_project_config, "field 'mRgProjectConfig'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbAdminCanEdit = null;
      target.mLlAdminCanEdit = null;
      target.mRbAllCanEdit = null;
      target.mRgProjectConfig = null;
    }
  }
}
