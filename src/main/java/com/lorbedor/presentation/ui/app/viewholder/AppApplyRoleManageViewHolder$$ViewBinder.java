/*
 * Binds the avatar RoundedImageView, the name TextView and the agree TextView into the role holder
 * through the finder, then returns an unbinder that clears those three fields. The holder's click
 * handlers and bind method use all three fields, so a layout lacking any of those ids fails here,
 * during binding, rather than later.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AppApplyRoleManageViewHolder$$ViewBinder<T extends AppApplyRoleManageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppApplyRoleManageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind((T) target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the views be released while the holder object itself lives on.
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvAgree = null;
    }
  }
}
