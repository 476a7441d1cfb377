/*
 * Binds the name, role, divider and avatar views of a RoleViewHolder by id. It returns an Unbinder
 * that later sets all four back to null. bind creates the unbinder before filling the fields, and
 * unbind may run only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class RoleViewHolder$$ViewBinder<T extends RoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with an error naming the field if source lacks the id, or, where a cast is
    // made, if the view has another type.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvRole = finder.castView(finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'"), R.id.tv_role, "field 'mTvRole'");
    // The divider stays a plain View, so only its presence is checked.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns; these four match the four set above.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvRole = null;
      target.mDivider = null;
      target.mIvAvatar = null;
    }
  }
}
