/*
 * Extends the left-row binder so it also fills the picture view and its progress container and
 * text for a ChatLeftPicViewHolder. On unbind it clears those three fields after the parent's.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftPicViewHolder$$ViewBinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This cast succeeds because the parent's bind creates the unbinder through the createUnbinder
    // override in this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Every id is required, so a picture layout missing any of them makes binding throw before the
    // holder's constructor can subscribe to sdvPic.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    target.mLayoutPicProgress = finder.castView(view, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    view = finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    target.mTvPicProgress = finder.castView(view, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.sdvPic = null;
      target.mLayoutPicProgress = null;
      target.mTvPicProgress = null;
    }
  }
}
