/*
 * Wires the avatar, name and check-mark views of SelectWorkSheetRowOwnerViewHolder to its fields
 * and clears them later. bind resolves each id from the source, casts it to RoundedImageView,
 * TextView or ImageView and stores it on the target. The returned InnerUnbinder keeps the target
 * until its unbind nulls those fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectWorkSheetRowOwnerViewHolder$$ViewBinder<T extends SelectWorkSheetRowOwnerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing iv_avatar id, or a view of another class, fails here through findRequiredView or
    // castView rather than later when the field is used.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetRowOwnerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first call, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvSelected = null;
    }
  }
}
