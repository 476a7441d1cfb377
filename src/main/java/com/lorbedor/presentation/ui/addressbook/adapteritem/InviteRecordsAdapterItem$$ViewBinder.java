/*
 * Finds the account text, status label and rounded avatar views of an invite record row by id and
 * stores them in an InviteRecordsAdapterItem. It returns an Unbinder that sets the same three
 * fields back to null. A missing or wrongly typed view makes bind fail with a message that names
 * the field. unbind may be called once; a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class InviteRecordsAdapterItem$$ViewBinder<T extends InviteRecordsAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up and then cast to the field's type. The quoted string is the field
    // name reported if either step fails.
    view = finder.findRequiredView(source, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
    target.mTvInviteRecordAccount = (TextView) finder.castView(view, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
    view = finder.findRequiredView(source, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
    target.mTvInviteRecordLabel = (TextView) finder.castView(view, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
    view = finder.findRequiredView(source, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
    // The avatar field has the type RoundedImageView, so the view with this id in the layout must
    // be one, or the cast fails.
    target.mIvInviteRecordsAvatar = (RoundedImageView) finder.castView(view, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteRecordsAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is what makes a repeated call throw
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvInviteRecordAccount = null;
      target.mTvInviteRecordLabel = null;
      target.mIvInviteRecordsAvatar = null;
    }
  }
}
