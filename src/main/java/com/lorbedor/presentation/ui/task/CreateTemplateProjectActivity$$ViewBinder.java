/*
 * ButterKnife binder that fills the activity's view fields from the inflated layout and can later
 * null them again. bind looks up each view by id, casts it to the field's type and writes it into
 * the target. The returned unbinder keeps the target so that unbind can clear the same fields
 * once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CreateTemplateProjectActivity$$ViewBinder<T extends CreateTemplateProjectActivity> implements ViewBinder<T> {
	@Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvTemplateIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_template_icon, "field 'mIvTemplateIcon'"), R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    // The layout's generic toolbar id is bound to mTemplateToolbar, which the activity's
    // initToolbar then installs as its toolbar.
    target.mTemplateToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mTemplateToolbar'"), R.id.toolbar, "field 'mTemplateToolbar'");
    target.mTvTemplateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'"), R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'"), R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvNetBelong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'"), R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mIvChargeUser = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'"), R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mTvProjectPublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'"), R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mIvTemplateShadow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_template_shadow, "field 'mIvTemplateShadow'"), R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    target.mRlNetBelong = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'"), R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlChargeUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'"), R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlProjectPublic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'"), R.id.rl_project_public, "field 'mRlProjectPublic'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind so the views can be released.
   */
  protected static class InnerUnbinder<T extends CreateTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: the target is cleared after the first call, so a second call throws instead of
     * silently doing nothing.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; any field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mIvTemplateIcon = null;
      target.mTemplateToolbar = null;
      target.mTvTemplateTitle = null;
      target.mTvTemplateName = null;
      target.mTvNetBelong = null;
      target.mIvChargeUser = null;
      target.mTvProjectPublic = null;
      target.mIvTemplateShadow = null;
      target.mRlNetBelong = null;
      target.mRlChargeUser = null;
      target.mRlProjectPublic = null;
    }
  }
}
