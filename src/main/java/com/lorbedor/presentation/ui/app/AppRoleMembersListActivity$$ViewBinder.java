/*
 * Binds five views of AppRoleMembersListActivity's layout into the activity's package-visible
 * fields and clears them on unbind. These are the recycler view, the empty-state icon and
 * container, the no-permission text and the role description. bind stops at the first id missing
 * from source, so fields assigned before that point stay set.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import com.lorbedor.R;

public class AppRoleMembersListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.AppRoleMembersListActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    // castView converts the found view to the field's declared type, and throws with the field
    // name in its message if the types do not match.
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mIvEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tvRoleDesc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tvRoleDesc, "field 'mTvRoleDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.AppRoleMembersListActivity> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run once. It sets the five fields to null and drops the target, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvEmptyIcon = null;
      target.mTvNoPermission = null;
      target.mLlEmpty = null;
      target.mTvRoleDesc = null;
    }
  }
}
