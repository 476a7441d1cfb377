/*
 * Connects the settings activity's annotated fields to the views of its inflated layout, then
 * releases them later. bind looks up each of thirty-four ids under source through the Finder and
 * casts each view to its field's declared type. It stores each view on the target and returns an
 * InnerUnbinder obtained from createUnbinder. Calling unbind on that object once sets the same
 * fields back to null, so the activity stops holding the views. bind must run after the layout is
 * in place, because every lookup is required.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * Typed by the target so that bind and the unbinder can write the activity's view fields directly.
 * Those fields must therefore stay non-private and visible from this package.
 */
public class ProjectMoreSettingActivity$$ViewBinder<T extends ProjectMoreSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it reaches the caller only if every lookup
    // succeeds. A missing or mistyped view ends bind before the return.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView finds the view with this id under source and fails, naming the quoted
    // field, if it is absent. castView then checks the view against the field's type and uses the
    // same description if the cast fails.
    target.mImgTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_frag_task_project_create_top, "field 'mImgTop'"), R.id.img_frag_task_project_create_top, "field 'mImgTop'");
    target.mTopContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'"), R.id.top_container, "field 'mTopContainer'");
    target.mOpennessText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.openness_text, "field 'mOpennessText'"), R.id.openness_text, "field 'mOpennessText'");
    target.mOpennessContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.openness_container, "field 'mOpennessContainer'"), R.id.openness_container, "field 'mOpennessContainer'");
    target.mStageSettingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stage_setting_text, "field 'mStageSettingText'"), R.id.stage_setting_text, "field 'mStageSettingText'");
    target.mStageSettingContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.stage_setting_contaner, "field 'mStageSettingContainer'"), R.id.stage_setting_contaner, "field 'mStageSettingContainer'");
    target.mAddToFolderText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_to_folder_text, "field 'mAddToFolderText'"), R.id.add_to_folder_text, "field 'mAddToFolderText'");
    target.mAddToFolderContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_to_folder_container, "field 'mAddToFolderContainer'"), R.id.add_to_folder_container, "field 'mAddToFolderContainer'");
    target.mHideContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.hide_container, "field 'mHideContainer'"), R.id.hide_container, "field 'mHideContainer'");
    target.mFieldContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.field_container, "field 'mFieldContainer'"), R.id.field_container, "field 'mFieldContainer'");
    target.mBtnDelete = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'"), R.id.btn_delete, "field 'mBtnDelete'");
    // The layout must declare the switch library's SwitchButton at this id, or castView fails.
    target.mHiddenSwitch = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.hidden_switch, "field 'mHiddenSwitch'"), R.id.hidden_switch, "field 'mHiddenSwitch'");
    target.mFiledSwitch = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.filed_switch, "field 'mFiledSwitch'"), R.id.filed_switch, "field 'mFiledSwitch'");
    target.mHiddenStatusText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hidden_status_text, "field 'mHiddenStatusText'"), R.id.hidden_status_text, "field 'mHiddenStatusText'");
    target.mFiledStatusText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.filed_status_text, "field 'mFiledStatusText'"), R.id.filed_status_text, "field 'mFiledStatusText'");
    target.mRlProjectConfig = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_project_config, "field 'mRlProjectConfig'"), R.id.rl_project_config, "field 'mRlProjectConfig'");
    target.mTvProjectConfig = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_config, "field 'mTvProjectConfig'"), R.id.tv_project_config, "field 'mTvProjectConfig'");
    target.mRlSaveAsMyTemplate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'"), R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'");
    target.mLlSaveAsMyTamplate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'"), R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'");
    target.mLlProjectOpenness = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_openness, "field 'mLlProjectOpenness'"), R.id.ll_project_openness, "field 'mLlProjectOpenness'");
    target.mLlProjectConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_config, "field 'mLlProjectConfig'"), R.id.ll_project_config, "field 'mLlProjectConfig'");
    target.mLlStageConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage_config, "field 'mLlStageConfig'"), R.id.ll_stage_config, "field 'mLlStageConfig'");
    target.mHiddenLabelText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hidden_label_text, "field 'mHiddenLabelText'"), R.id.hidden_label_text, "field 'mHiddenLabelText'");
    // The divider is stored as a plain View, so castView is skipped and any view type at this id
    // is accepted.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mFiledLabelText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.filed_label_text, "field 'mFiledLabelText'"), R.id.filed_label_text, "field 'mFiledLabelText'");
    target.mLlThirdPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_third_part, "field 'mLlThirdPart'"), R.id.ll_third_part, "field 'mLlThirdPart'");
    target.mFrFieldContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fr_field_container, "field 'mFrFieldContainer'"), R.id.fr_field_container, "field 'mFrFieldContainer'");
    target.mTvProjectConfigTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'"), R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'");
    target.mLlCustomShow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_custom_show, "field 'mLlCustomShow'"), R.id.ll_custom_show, "field 'mLlCustomShow'");
    target.mTvCustomShowCurrent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'"), R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'");
    target.mRlCopyProject = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_copy_project, "field 'mRlCopyProject'"), R.id.rl_copy_project, "field 'mRlCopyProject'");
    target.mTvCustomShowTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'"), R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'");
    // This field is cast to LinearLayout, which is its declared type, so the view at
    // rl_custom_show must be a LinearLayout or a subclass of it.
    target.mRlCustomShow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_custom_show, "field 'mRlCustomShow'"), R.id.rl_custom_show, "field 'mRlCustomShow'");
    target.mTvQrCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_qr_code, "field 'mTvQrCode'"), R.id.tv_project_qr_code, "field 'mTvQrCode'");
    // The caller keeps this object and calls unbind on it to let go of the views.
    return unbinder;
  }

  /**
   * Being protected lets a binder for a subclass of the activity return its own unbinder, which
   * can also clear that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity from bind until unbind. The reference is dropped once the fields are
   * cleared.
   */
  protected static class InnerUnbinder<T extends ProjectMoreSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped. Swapping these two steps would pass null into
      // unbind(T).
      unbind(target);
      target = null;
    }

    /**
     * Clears the same thirty-four fields that bind assigns, in the same order. A field added to
     * bind needs a matching null here, or the activity keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.mImgTop = null;
      target.mTopContainer = null;
      target.mOpennessText = null;
      target.mOpennessContainer = null;
      target.mStageSettingText = null;
      target.mStageSettingContainer = null;
      target.mAddToFolderText = null;
      target.mAddToFolderContainer = null;
      target.mHideContainer = null;
      target.mFieldContainer = null;
      target.mBtnDelete = null;
      target.mHiddenSwitch = null;
      target.mFiledSwitch = null;
      target.mHiddenStatusText = null;
      target.mFiledStatusText = null;
      target.mRlProjectConfig = null;
      target.mTvProjectConfig = null;
      target.mRlSaveAsMyTemplate = null;
      target.mLlSaveAsMyTamplate = null;
      target.mLlProjectOpenness = null;
      target.mLlProjectConfig = null;
      target.mLlStageConfig = null;
      target.mHiddenLabelText = null;
      target.mVDivider = null;
      target.mFiledLabelText = null;
      target.mLlThirdPart = null;
      target.mFrFieldContainer = null;
      target.mTvProjectConfigTitle = null;
      target.mLlCustomShow = null;
      target.mTvCustomShowCurrent = null;
      target.mRlCopyProject = null;
      target.mTvCustomShowTitle = null;
      target.mRlCustomShow = null;
      target.mTvQrCode = null;
    }
  }
}
