/*
 * Connects the four views of a transfer-user row to the holder's fields: the avatar, the name, the
 * delegation icon and the container layout. It returns an unbinder that clears them. bind fetches
 * each id in turn as a required view from the source, casts it to the declared field type and
 * stores it. The unbinder holds the target until its single unbind call.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkFlowTransUsersListViewHolder$$ViewBinder<T extends WorkFlowTransUsersListViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The cast targets RoundedImageView, the declared type of mIvTransUser.
    view = finder.findRequiredView(source, R.id.iv_trans_user, "field 'mIvTransUser'");
    target.mIvTransUser = finder.castView(view, R.id.iv_trans_user, "field 'mIvTransUser'");
    view = finder.findRequiredView(source, R.id.tv_trans_name, "field 'mTvTransName'");
    target.mTvTransName = finder.castView(view, R.id.tv_trans_name, "field 'mTvTransName'");
    view = finder.findRequiredView(source, R.id.iv_has_delegation, "field 'mIvHasDelegation'");
    target.mIvHasDelegation = finder.castView(view, R.id.iv_has_delegation, "field 'mIvHasDelegation'");
    // The container is cast to ConstraintLayout to match its field type.
    view = finder.findRequiredView(source, R.id.layout_trans_container, "field 'mLayoutTransContainer'");
    target.mLayoutTransContainer = finder.castView(view, R.id.layout_trans_container, "field 'mLayoutTransContainer'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorkFlowTransUsersListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the same order they were bound.
     */
    protected void unbind(T target) {
      target.mIvTransUser = null;
      target.mTvTransName = null;
      target.mIvHasDelegation = null;
      target.mLayoutTransContainer = null;
    }
  }
}
