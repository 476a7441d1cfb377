/*
 * Binds the nine view fields of a SearchMessageViewHolder to views found by id in a source, and
 * hands back an object that clears those same fields later. bind() looks up each required view,
 * casts it to the field's type and stores it on the target. The returned InnerUnbinder keeps the
 * target until unbind() is called, then nulls every field and drops its own reference, so it can
 * be used only once.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchMessageViewHolder$$ViewBinder<T extends SearchMessageViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with an
   * exception that names the field, not later with a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the fields set below are
    // the ones it clears.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The last argument is only the description used in the error message. castView then checks
    // the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    target.mMbtvUnreadCount = finder.castView(view, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.iv_not_push, "field 'mIvNotPush'");
    target.mIvNotPush = finder.castView(view, R.id.iv_not_push, "field 'mIvNotPush'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchMessageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference is the "still bound" flag. A second call finds it null and throws
     * instead of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind(). Adding a binding there means adding the matching
     * null here.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mMbtvUnreadCount = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvMessage = null;
      target.mIvNotPush = null;
      target.mRlContent = null;
      target.mRlContainer = null;
      target.mLlRoot = null;
    }
  }
}
