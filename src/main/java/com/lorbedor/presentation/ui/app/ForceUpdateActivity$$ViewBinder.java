/*
 * Connects ForceUpdateActivity's eight view fields to the views in its layout and later
 * disconnects them. bind looks up each id through the Finder, casts the view to the field's
 * declared type and stores it on the target. It returns an InnerUnbinder holding that target.
 * unbind nulls every field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ForceUpdateActivity$$ViewBinder<T extends ForceUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted field name
    // identifies the field in that failure and in castView's type-mismatch failure.
    view = (View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_update_content, "field 'mTvUpdateContent'");
    target.mTvUpdateContent = (TextView) finder.castView(view, R.id.tv_update_content, "field 'mTvUpdateContent'");
    view = (View) finder.findRequiredView(source, R.id.btn_update_now, "field 'mBtnUpdateNow'");
    target.mBtnUpdateNow = (TextView) finder.castView(view, R.id.btn_update_now, "field 'mBtnUpdateNow'");
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = (View) finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = (TextView) finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = (View) finder.findRequiredView(source, R.id.tv_force_tips, "field 'mTvForceTips'");
    target.mTvForceTips = (TextView) finder.castView(view, R.id.tv_force_tips, "field 'mTvForceTips'");
    view = (View) finder.findRequiredView(source, R.id.tv_not_mind_current_update, "field 'mTvNotMindCurrentUpdate'");
    target.mTvNotMindCurrentUpdate = (TextView) finder.castView(view, R.id.tv_not_mind_current_update, "field 'mTvNotMindCurrentUpdate'");
    view = (View) finder.findRequiredView(source, R.id.tv_remind_later, "field 'mTvRemindLater'");
    target.mTvRemindLater = (TextView) finder.castView(view, R.id.tv_remind_later, "field 'mTvRemindLater'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForceUpdateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so this guard turns a repeated call into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. A field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvUpdateContent = null;
      target.mBtnUpdateNow = null;
      target.mTvVersion = null;
      target.mTvSize = null;
      target.mTvForceTips = null;
      target.mTvNotMindCurrentUpdate = null;
      target.mTvRemindLater = null;
    }
  }
}
