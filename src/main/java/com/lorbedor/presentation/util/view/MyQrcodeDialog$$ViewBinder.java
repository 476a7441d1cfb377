/*
 * Butter Knife binder for MyQrcodeDialog. bind looks up four views by id in the source and casts
 * each one to its field type. It assigns them straight to the dialog's package-private fields and
 * returns an unbinder that sets those fields back to null.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class MyQrcodeDialog$$ViewBinder<T extends MyQrcodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field text is used in the error message if the id is missing or the view has the
    // wrong type.
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mIvUserQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_qrcode, "field 'mIvUserQrcode'"), R.id.iv_user_qrcode, "field 'mIvUserQrcode'");
    target.mTvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyQrcodeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: the first call clears the fields and drops the target, and any later call
     * throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mIvUserQrcode = null;
      target.mTvHint = null;
    }
  }
}
