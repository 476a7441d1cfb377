/*
 * Binds the map image, title and address views of an outgoing location row on top of the parent's
 * right-side bindings. On unbind it clears those three fields after the parent has cleared its
 * own.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightLocationViewHolder$$ViewBinder<T extends ChatRightLocationViewHolder> extends ChatRightViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the unbinder produced by this class's createUnbinder
    // override.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A missing id or a view of the wrong type makes bind fail with the quoted field name instead
    // of leaving the field null.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightLocationViewHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mIvMap = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
    }
  }
}
