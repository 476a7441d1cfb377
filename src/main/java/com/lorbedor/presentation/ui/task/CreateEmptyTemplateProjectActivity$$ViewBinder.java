/*
 * Binds and releases the seven view fields of CreateEmptyTemplateProjectActivity. bind looks up
 * each view by id in source, casts it to the field's type and assigns it to target. It then
 * returns an InnerUnbinder that holds target. Calling unbind on that object nulls the same seven
 * fields and drops the reference, so each unbinder works once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CreateEmptyTemplateProjectActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CreateEmptyTemplateProjectActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names the field if the id is missing from the
    // layout, so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected CreateEmptyTemplateProjectActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CreateEmptyTemplateProjectActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigned; a field added to bind but not here keeps its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mTvProjectPublic = null;
      target.mRlProjectPublic = null;
      target.mEtProjectName = null;
    }
  }
}
