/*
 * Connects a PostTagViewHolder to the tag-name TextView in its row. bind finds the required view
 * tv_tag_name, casts it and stores it in mTvTagName, then returns an InnerUnbinder for the holder;
 * unbind sets the field to null and forgets the holder.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostTagAdapter$PostTagViewHolder$$ViewBinder<T extends PostTagAdapter.PostTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.<TextView>castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostTagAdapter.PostTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: once target is cleared, another call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTagName = null;
    }
  }
}
