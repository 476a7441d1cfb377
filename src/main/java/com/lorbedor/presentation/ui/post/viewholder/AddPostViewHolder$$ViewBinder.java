/*
 * Wires the three view fields of AddPostViewHolder to views found by id, and clears them again on
 * unbind. bind looks up each view through the Finder, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder holding that target. Calling unbind on that
 * object nulls the same three fields and drops the target, so any later unbind throws.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddPostViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass
    // binder can return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field in
    // the Finder's error report.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    target.mTvAddNewPostTips = (TextView) finder.castView(view, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    view = finder.findRequiredView(source, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    target.mIvAddPhotoPost = (ImageView) finder.castView(view, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    return unbinder;
  }

  protected com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is non-null until the first unbind, so a
      // repeated call fails fast instead of nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvAddNewPostTips = null;
      target.mIvAddPhotoPost = null;
    }
  }
}
