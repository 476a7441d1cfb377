/*
 * Connects the seven views in activity_create_empty_work_sheet to the activity's @BindView fields
 * and returns an unbinder that nulls them again. Each lookup is required, so a layout that lacks
 * one of these ids fails at bind time instead of leaving a null field. castView also checks each
 * view's type, and the field name in every message identifies which binding failed.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateEmptyWorksheetActivity$$ViewBinder<T extends CreateEmptyWorksheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the same target they write to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = (MaterialEditText) finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = (TextView) finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = (RelativeLayout) finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_template_bg, "field 'mIvTemplateBg'");
    target.mIvTemplateBg = (ImageView) finder.castView(view, R.id.iv_template_bg, "field 'mIvTemplateBg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mCurrentToolbar'");
    target.mCurrentToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mCurrentToolbar'");
    view = finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateTitle = (TextView) finder.castView(view, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
    target.mIvShadow = (ImageView) finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; each Unbinder can clear its bindings once.
   */
  protected static class InnerUnbinder<T extends CreateEmptyWorksheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder is kept.
      target = null;
    }

    /**
     * Nulls every field that bind set; a view added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mEtProjectName = null;
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvTemplateBg = null;
      target.mCurrentToolbar = null;
      target.mTvTemplateTitle = null;
      target.mIvShadow = null;
    }
  }
}
