/*
 * Looks up the single role name view by id, casts it to DrawableBoundsTextView and stores it in
 * the item's field. The returned unbinder nulls that field and throws if it is used again.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectProjectRoleAdapterItem$$ViewBinder<T extends SelectProjectRoleAdapterItem> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks tv_role_name, or holds another view type under that id, binding fails
    // with a message naming mTvRoleName.
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = (DrawableBoundsTextView) finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectProjectRoleAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This null check is what makes a second unbind fail instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRoleName = null;
    }
  }
}
