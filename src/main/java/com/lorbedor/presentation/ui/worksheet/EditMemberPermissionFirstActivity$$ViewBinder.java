/*
 * Binds the two text views of `EditMemberPermissionFirstActivity` by resource id and returns an
 * unbinder that clears them again. Binding fills the fields; unbinding nulls them and can run only
 * once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditMemberPermissionFirstActivity$$ViewBinder<T extends EditMemberPermissionFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view makes binding fail, and the error names the field in the given description.
    view = finder.findRequiredView(source, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
    target.mTvTipsOfMemberPermission = finder.castView(view, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
    view = finder.findRequiredView(source, R.id.tv_edit_permission, "field 'mTvEditPermission'");
    target.mTvEditPermission = finder.castView(view, R.id.tv_edit_permission, "field 'mTvEditPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditMemberPermissionFirstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the view references so the activity no longer holds them after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTipsOfMemberPermission = null;
      target.mTvEditPermission = null;
    }
  }
}
