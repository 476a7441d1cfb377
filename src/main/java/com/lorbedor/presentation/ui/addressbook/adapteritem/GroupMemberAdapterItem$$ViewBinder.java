/*
 * Looks up six views of a group member row by id and stores each one in the matching field of a
 * GroupMemberAdapterItem. It returns an Unbinder that later sets those same fields back to null.
 * findRequiredView and castView make bind fail if a view is missing or has the wrong type, and the
 * error text names the field. The Unbinder holds the target only until its first unbind.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupMemberAdapterItem$$ViewBinder<T extends GroupMemberAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. It only keeps a reference to the target, so the
    // order of the field assignments below does not affect it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found first and then cast to the field's type. The quoted string is the field
    // name that appears in the error if either step fails.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.iv_more_operate, "field 'mIvMoreOperate'");
    target.mIvMoreOperate = (ImageView) finder.castView(view, R.id.iv_more_operate, "field 'mIvMoreOperate'");
    view = finder.findRequiredView(source, R.id.tv_role_label, "field 'mTvRoleLabel'");
    target.mTvRoleLabel = (TextView) finder.castView(view, R.id.tv_role_label, "field 'mTvRoleLabel'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mIvMoreOperate = null;
      target.mTvRoleLabel = null;
    }
  }
}
