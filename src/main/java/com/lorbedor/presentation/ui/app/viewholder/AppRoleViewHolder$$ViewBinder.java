/*
 * Wires the seven view fields of an AppRoleViewHolder to the item layout and later clears them.
 * bind finds the role name, member count, description, member avatar group, background container,
 * my-role tag and belong sign by resource id, casting all but the last, and returns an
 * InnerUnbinder for the same holder. That unbinder may run once and nulls all seven fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class AppRoleViewHolder$$ViewBinder<T extends AppRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout must contain every one of these ids or binding stops
    // with an exception at the first missing one.
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mTvMembersNum = finder.castView(view, R.id.tv_members_num, "field 'mTvMembersNum'");
    view = finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.tv_my_role, "field 'mTvMyRole'");
    target.mTvMyRole = finder.castView(view, R.id.tv_my_role, "field 'mTvMyRole'");
    view = finder.findRequiredView(source, R.id.belong_sign, "field 'belongSign'");
    // belongSign is typed as a plain View, so no cast is needed.
    target.belongSign = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance lands here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mTvMembersNum = null;
      target.mTvRoleDesc = null;
      target.mGmlMembers = null;
      target.mLlBg = null;
      target.mTvMyRole = null;
      target.belongSign = null;
    }
  }
}
