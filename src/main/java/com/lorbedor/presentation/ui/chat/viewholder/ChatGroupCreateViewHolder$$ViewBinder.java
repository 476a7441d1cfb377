/*
 * Butter Knife binding for ChatGroupCreateViewHolder: bind finds tv_title and tv_sub_title under
 * source, casts them into the holder's fields and returns an unbinder that sets those fields back
 * to null.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatGroupCreateViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.chat.viewholder.ChatGroupCreateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the inflated layout, naming the field in
    // the message.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.chat.viewholder.ChatGroupCreateViewHolder> implements Unbinder {
    /**
     * Cleared after the first unbind, which marks the bindings as gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
    }
  }
}
