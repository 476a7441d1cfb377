/*
 * Connects the activity's annotated view fields to views in its layout and later clears them. bind
 * looks up each id as a required view, casts it to the field's type, assigns it, and returns an
 * InnerUnbinder holding the target. Calling unbind on that object nulls the same fields once; a
 * second call throws.
 */
package com.lorbedor.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

@SuppressWarnings("ALL")
public class NewMessageNotificationSettingActivity$$ViewBinder<T extends com.lorbedor.push.NewMessageNotificationSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only holds the target; it does not depend on
    // the lookups succeeding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mRbLorbedorSocket = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'"), R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'");
    target.mRbFcmNotify = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_fcm_notify, "field 'mRbFcmNotify'"), R.id.rb_fcm_notify, "field 'mRbFcmNotify'");
    target.mRbChinaNotify = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_china_notify, "field 'mRbChinaNotify'"), R.id.rb_china_notify, "field 'mRbChinaNotify'");
    target.mRbMiTouchuan = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'"), R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRgNotifyType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_notify_type, "field 'mRgNotifyType'"), R.id.rg_notify_type, "field 'mRgNotifyType'");
    // The dividers are typed as plain View, so no cast check is needed.
    target.mDividerFcm = (View) finder.findRequiredView(source, R.id.divider_fcm, "field 'mDividerFcm'");
    target.mDividerChinaNotify = (View) finder.findRequiredView(source, R.id.divider_china_notify, "field 'mDividerChinaNotify'");
    target.mNotifySoundSet8 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.notify_sound_set_8, "field 'mNotifySoundSet8'"), R.id.notify_sound_set_8, "field 'mNotifySoundSet8'");
    target.mSwSound = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'"), R.id.sw_sound, "field 'mSwSound'");
    target.mSwShake = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'"), R.id.sw_shake, "field 'mSwShake'");
    target.mLlSoundSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sound_setting, "field 'mLlSoundSetting'"), R.id.ll_sound_setting, "field 'mLlSoundSetting'");
    target.mSwShowSocket = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'"), R.id.sw_show_socket, "field 'mSwShowSocket'");
    target.mLlOwnTest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_own_test, "field 'mLlOwnTest'"), R.id.ll_own_test, "field 'mLlOwnTest'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.push.NewMessageNotificationSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so the activity keeps no references to views
     * afterwards.
     */
    protected void unbind(T target) {
      target.mRbLorbedorSocket = null;
      target.mRbFcmNotify = null;
      target.mRbChinaNotify = null;
      target.mRbMiTouchuan = null;
      target.mRgNotifyType = null;
      target.mDividerFcm = null;
      target.mDividerChinaNotify = null;
      target.mNotifySoundSet8 = null;
      target.mSwSound = null;
      target.mSwShake = null;
      target.mLlSoundSetting = null;
      target.mSwShowSocket = null;
      target.mLlOwnTest = null;
    }
  }
}
