/*
 * Assigns the avatar, name, action icon and the agree and refuse texts of a
 * NewFolderMemberViewHolder, each through findRequiredView and then castView. It returns an
 * InnerUnbinder that later nulls those five fields. Every lookup is required, so tv_agree and
 * tv_refuse must exist in the layout even for rows that never show them.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class NewFolderMemberViewHolder$$ViewBinder<T extends NewFolderMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the target before the lookups, and it is the only handle the caller
    // gets for releasing these views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewFolderMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throwing on a second call makes a double release visible instead of letting it pass as a
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
      target.mTvAgree = null;
      target.mTvRefuse = null;
    }
  }
}
