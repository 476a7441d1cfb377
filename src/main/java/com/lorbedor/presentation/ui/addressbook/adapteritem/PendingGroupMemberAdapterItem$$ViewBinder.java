/*
 * Finds the avatar, agree, refuse, name, company and profession views of a pending member row and
 * stores them in a PendingGroupMemberAdapterItem. It returns an Unbinder that sets all six fields
 * back to null. Any missing or wrongly typed view makes bind fail with a message naming the field.
 * unbind may be called once; a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PendingGroupMemberAdapterItem$$ViewBinder<T extends PendingGroupMemberAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // The view with id tv_operate is stored in mTvAgree, so the agree control in the layout must
    // carry that id.
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'mTvAgree'");
    target.mTvAgree = (TextView) finder.castView(view, R.id.tv_operate, "field 'mTvAgree'");
    // The refuse control uses its own id, tv_refuse. Swapping the two ids would swap which
    // listener method each tap reaches.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PendingGroupMemberAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvAgree = null;
      target.mTvRefuse = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
    }
  }
}
