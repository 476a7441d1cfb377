/*
 * Binds the member row's five views onto the holder's fields: the single avatar, the name text,
 * the single-member container, the group avatar layout and the root view. The base row binder
 * binds its own fields first. Unbinding calls the base unbind and then sets these five fields to
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetTableMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder created by the createUnbinder
    // override in this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each lookup is required: a missing id, or a view of another type, makes binding fail with
    // the quoted field description, so the member layout must contain all five ids.
    target.mIvOneUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'"), R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'");
    target.mTvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
    target.mLlOneMember = finder.castView((View) finder.findRequiredView(source, R.id.ll_one_member, "field 'mLlOneMember'"), R.id.ll_one_member, "field 'mLlOneMember'");
    target.mGmlMembers = finder.castView((View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mRootView = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);

      // Clearing these after the base unbind leaves the holder with no view references once it is
      // unbound.
      target.mIvOneUserAvatar = null;
      target.mTvUsername = null;
      target.mLlOneMember = null;
      target.mGmlMembers = null;
      target.mRootView = null;
    }
  }
}
