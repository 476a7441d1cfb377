/*
 * Looks up the three views of the admin-tips row in a source view and assigns them to the holder's
 * fields. It then returns an unbinder that clears those fields again. bind must run before the
 * holder touches any of the fields, and the unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder$$ViewBinder<T extends AppRoleAdminTipsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type, so a layout change shows up here rather than as a later
    // null.
    view = finder.findRequiredView(source, R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'");
    target.mTvAdminOrOwner = finder.castView(view, R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'");
    view = finder.findRequiredView(source, R.id.ll_member_tips, "field 'mLlMemberTips'");
    target.mLlMemberTips = finder.castView(view, R.id.ll_member_tips, "field 'mLlMemberTips'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppRoleAdminTipsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvAdminOrOwner = null;
      target.mLlMemberTips = null;
      target.mRoot = null;
    }
  }
}
