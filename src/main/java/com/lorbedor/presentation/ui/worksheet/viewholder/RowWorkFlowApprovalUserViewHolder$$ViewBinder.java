/*
 * Finds the avatar, counter text and approval badge views of an approver slot by id, stores them
 * on a RowWorkFlowApprovalUserViewHolder, and returns an Unbinder that sets them back to null.
 * bind must run before the holder reads any of the three fields.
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

public class RowWorkFlowApprovalUserViewHolder$$ViewBinder<T extends RowWorkFlowApprovalUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView rejects a missing id and castView rejects a view of another type, each with
    // a message that names the field.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvMoreCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more_count, "field 'mTvMoreCount'"), R.id.tv_more_count, "field 'mTvMoreCount'");
    target.mIvApprovalStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_approval_status, "field 'mIvApprovalStatus'"), R.id.iv_approval_status, "field 'mIvApprovalStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RowWorkFlowApprovalUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvMoreCount = null;
      target.mIvApprovalStatus = null;
    }
  }
}
