/*
 * Wires each view field of SystemSettingActivity to its view in the layout and clears them again.
 * bind looks up every id in the source through the Finder, casts the view to the field's type,
 * writes it straight into the target's fields, and returns an InnerUnbinder holding that target.
 * Calling unbind on it nulls the same set of fields and forgets the target, so a binding can be
 * released only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type bound lets the same binder serve SystemSettingActivity or any subclass, since only the
 * fields declared there are touched.
 */
public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails the whole bind if its id is absent from the source, and the
   * quoted field text is what that failure names; castView uses the same text when the found view
   * is not of the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but returned only after every field has been set, so a failed
    // lookup leaves no unbinder behind.
    InnerUnbinder unbinder = createUnbinder(target);
    // Reused as scratch for every lookup; only the casted value ends up in the target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage'");
    target.mTvLanguage = finder.castView(view, R.id.tv_language, "field 'mTvLanguage'");
    view = finder.findRequiredView(source, R.id.rl_set_language, "field 'mRlSetLanguage'");
    target.mRlSetLanguage = finder.castView(view, R.id.rl_set_language, "field 'mRlSetLanguage'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'");
    target.mTvSystemSettingClearCache = finder.castView(view, R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'");
    view = finder.findRequiredView(source, R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'");
    target.mRlSystemSettingClearCache = finder.castView(view, R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'");
    target.mTvSystemSettingUpdate = finder.castView(view, R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'");
    target.mTvSystemSettingUpdateVersion = finder.castView(view, R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'");
    view = finder.findRequiredView(source, R.id.ll_system_setting_update, "field 'mllSystemSettingUpdate'");
    // The field is a plain View, so the found view is stored without a cast and any view type
    // under this id is accepted.
    target.mllSystemSettingUpdate = view;
    view = finder.findRequiredView(source, R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'");
    target.mTvSystemSettingUpdateLabel = finder.castView(view, R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'");
    target.mTvSystemSettingResetAddressbook = finder.castView(view, R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.rl_message_notify, "field 'mRlMessageNotify'");
    target.mRlMessageNotify = finder.castView(view, R.id.rl_message_notify, "field 'mRlMessageNotify'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'");
    target.mTvSystemSettingOtherLabel = finder.castView(view, R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'");
    view = finder.findRequiredView(source, R.id.tv_push_setting, "field 'mTvPushSetting'");
    target.mTvPushSetting = finder.castView(view, R.id.tv_push_setting, "field 'mTvPushSetting'");
    view = finder.findRequiredView(source, R.id.rl_push_setting, "field 'mRlPushSetting'");
    target.mRlPushSetting = finder.castView(view, R.id.rl_push_setting, "field 'mRlPushSetting'");
    view = finder.findRequiredView(source, R.id.ll_check_update, "field 'mLlCheckUpdate'");
    target.mLlCheckUpdate = finder.castView(view, R.id.ll_check_update, "field 'mLlCheckUpdate'");
    view = finder.findRequiredView(source, R.id.tv_photo_saved, "field 'mTvPhotoSaved'");
    target.mTvPhotoSaved = finder.castView(view, R.id.tv_photo_saved, "field 'mTvPhotoSaved'");
    view = finder.findRequiredView(source, R.id.sw_photo_saved, "field 'mSwPhotoSaved'");
    target.mSwPhotoSaved = finder.castView(view, R.id.sw_photo_saved, "field 'mSwPhotoSaved'");
    view = finder.findRequiredView(source, R.id.rl_photo_saved, "field 'mRlPhotoSaved'");
    target.mRlPhotoSaved = finder.castView(view, R.id.rl_photo_saved, "field 'mRlPhotoSaved'");
    view = finder.findRequiredView(source, R.id.tv_video_saved, "field 'mTvVideoSaved'");
    target.mTvVideoSaved = finder.castView(view, R.id.tv_video_saved, "field 'mTvVideoSaved'");
    view = finder.findRequiredView(source, R.id.sw_video_saved, "field 'mSwVideoSaved'");
    target.mSwVideoSaved = finder.castView(view, R.id.sw_video_saved, "field 'mSwVideoSaved'");
    view = finder.findRequiredView(source, R.id.rl_video_saved, "field 'mRlVideoSaved'");
    target.mRlVideoSaved = finder.castView(view, R.id.rl_video_saved, "field 'mRlVideoSaved'");
    view = finder.findRequiredView(source, R.id.ll_save_photo_video, "field 'mLlSavePhotoVideo'");
    target.mLlSavePhotoVideo = finder.castView(view, R.id.ll_save_photo_video, "field 'mLlSavePhotoVideo'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.rl_set_font_size, "field 'mRlSetFontSize'");
    target.mRlSetFontSize = finder.castView(view, R.id.rl_set_font_size, "field 'mRlSetFontSize'");
    view = finder.findRequiredView(source, R.id.tv_pad_view_mode, "field 'mTvPadViewMode'");
    target.mTvPadViewMode = finder.castView(view, R.id.tv_pad_view_mode, "field 'mTvPadViewMode'");
    view = finder.findRequiredView(source, R.id.ll_pad_view_mode, "field 'mLlPadViewMode'");
    target.mLlPadViewMode = finder.castView(view, R.id.ll_pad_view_mode, "field 'mLlPadViewMode'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static so it holds no reference to the binder, only to the target it must clear.
   */
  protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing means this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity keeps no references into its view
     * tree; any later read of these fields in the activity sees null.
     */
    protected void unbind(T target) {
      target.mTvLanguage = null;
      target.mRlSetLanguage = null;
      target.mTvSystemSettingClearCache = null;
      target.mRlSystemSettingClearCache = null;
      target.mTvSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateVersion = null;
      target.mllSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateLabel = null;
      target.mTvSystemSettingResetAddressbook = null;
      target.mTextView = null;
      target.mTvMessageNotify = null;
      target.mRlMessageNotify = null;
      target.mTvSystemSettingOtherLabel = null;
      target.mTvPushSetting = null;
      target.mRlPushSetting = null;
      target.mLlCheckUpdate = null;
      target.mTvPhotoSaved = null;
      target.mSwPhotoSaved = null;
      target.mRlPhotoSaved = null;
      target.mTvVideoSaved = null;
      target.mSwVideoSaved = null;
      target.mRlVideoSaved = null;
      target.mLlSavePhotoVideo = null;
      target.mTvSize = null;
      target.mRlSetFontSize = null;
      target.mTvPadViewMode = null;
      target.mLlPadViewMode = null;
    }
  }
}
