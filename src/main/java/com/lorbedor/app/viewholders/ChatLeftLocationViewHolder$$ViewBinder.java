/*
 * Extends the left-row binder so it also fills the map image, title and address views of a
 * ChatLeftLocationViewHolder. On unbind it clears them after the parent's fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftLocationViewHolder$$ViewBinder<T extends ChatLeftLocationViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the parent's bind creates its unbinder through the createUnbinder
    // override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // All three ids are required; if any one is missing, binding throws with that field named.
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
    target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftLocationViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mIvMap = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
    }
  }
}
