/*
 * Binds ChatTextCopyEditActivity's views through ButterKnife: bind() finds the views with ids edit
 * and tv_value in source, casts them to EditText and TextView, stores them in mEdit and mTvValue,
 * and returns an unbinder that later clears both fields.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatTextCopyEditActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChatTextCopyEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field description
    // is used in that error text.
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = (EditText) finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind() throws, because target is cleared to null after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind() set, so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mEdit = null;
      target.mTvValue = null;
    }
  }
}
