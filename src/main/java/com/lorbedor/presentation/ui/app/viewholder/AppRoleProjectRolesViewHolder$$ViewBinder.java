/*
 * Connects the five view fields of an AppRoleProjectRolesViewHolder to the views of its layout and
 * disconnects them later. bind resolves iv_avatar, tv_name, iv_action, iv_charger and tv_owner
 * through the Finder, assigns each after a cast, and hands back an InnerUnbinder holding the same
 * target.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleProjectRolesViewHolder$$ViewBinder<T extends AppRoleProjectRolesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it is only returned once all five views are
    // found, since a missing required view throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.iv_charger, "field 'mIvCharger'");
    target.mIvCharger = finder.castView(view, R.id.iv_charger, "field 'mIvCharger'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
    target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleProjectRolesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as a used-once flag: null means this unbinder has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
      target.mIvCharger = null;
      target.mTvOwner = null;
    }
  }
}
