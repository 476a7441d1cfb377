/*
 * Connects the twelve view fields of DebugInfoActivity to views in its layout and later clears
 * them again. bind looks up each id in the source, checks the view's type and stores it on the
 * target. It then returns an unbinder that holds the target until unbind sets every field back to
 * null. The text passed with each lookup names the field, so a missing or mistyped view is
 * reported under that field's name.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DebugInfoActivity$$ViewBinder<T extends DebugInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView fails when the id is absent, and castView fails when the view is not a
    // TextView; the quoted field name goes into the error message.
    target.mTvLocalToken = finder.castView((View) finder.findRequiredView(source, R.id.tv_local_token, "field 'mTvLocalToken'"), R.id.tv_local_token, "field 'mTvLocalToken'");
    target.mTvNetToken = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_token, "field 'mTvNetToken'"), R.id.tv_net_token, "field 'mTvNetToken'");
    target.mTvLocalAccountId = finder.castView((View) finder.findRequiredView(source, R.id.tv_local_account_id, "field 'mTvLocalAccountId'"), R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    target.mTvNetAccountId = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_account_id, "field 'mTvNetAccountId'"), R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    target.mTvLocalName = finder.castView((View) finder.findRequiredView(source, R.id.tv_local_name, "field 'mTvLocalName'"), R.id.tv_local_name, "field 'mTvLocalName'");
    target.mTvNetName = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_name, "field 'mTvNetName'"), R.id.tv_net_name, "field 'mTvNetName'");
    target.mTvLocalDevice = finder.castView((View) finder.findRequiredView(source, R.id.tv_local_device, "field 'mTvLocalDevice'"), R.id.tv_local_device, "field 'mTvLocalDevice'");
    target.mTvNetDevice = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_device, "field 'mTvNetDevice'"), R.id.tv_net_device, "field 'mTvNetDevice'");
    target.mLlNotificationTest = finder.castView((View) finder.findRequiredView(source, R.id.ll_notification_test, "field 'mLlNotificationTest'"), R.id.ll_notification_test, "field 'mLlNotificationTest'");
    target.mLlRegisterPush = finder.castView((View) finder.findRequiredView(source, R.id.ll_register_push, "field 'mLlRegisterPush'"), R.id.ll_register_push, "field 'mLlRegisterPush'");
    target.mBtnRegisterUmengPush = finder.castView((View) finder.findRequiredView(source, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'"), R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    // The layout must use the SwitchButton class at sw_show_socket, or the cast to the field's
    // type fails.
    target.mSwShowSocket = finder.castView((View) finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'"), R.id.sw_show_socket, "field 'mSwShowSocket'");
    return inner;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, after which the reference is dropped.
   */
  protected static class InnerUnbinder<T extends DebugInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing a target that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same twelve fields that bind set; any field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mTvLocalToken = null;
      target.mTvNetToken = null;
      target.mTvLocalAccountId = null;
      target.mTvNetAccountId = null;
      target.mTvLocalName = null;
      target.mTvNetName = null;
      target.mTvLocalDevice = null;
      target.mTvNetDevice = null;
      target.mLlNotificationTest = null;
      target.mLlRegisterPush = null;
      target.mBtnRegisterUmengPush = null;
      target.mSwShowSocket = null;
    }
  }
}
