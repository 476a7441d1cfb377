/*
 * Binds the avatar view of a grid avatar view holder. bind looks up the required riv_avatar view
 * in the source, casts it to RoundedImageView and stores it in the holder's field. It returns an
 * unbinder that clears that field again.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GridAvatarAdapter$GridAvatarViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter.GridAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookup, so it holds the same target whose field is filled
    // next.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GridAvatarAdapter.GridAvatarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls its target after the first call, so a second call on the same unbinder throws
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
