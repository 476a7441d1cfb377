/*
 * Fills the view fields of an AppRoleProjectRolesNewViewHolder from its inflated layout and clears
 * them again. bind looks up the avatar, name, action, charger and owner views by id through the
 * ButterKnife Finder, casts each to the field's type and returns an InnerUnbinder tied to the same
 * holder. That unbinder nulls the five fields once and refuses a second call.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleProjectRolesNewViewHolder$$ViewBinder<T extends AppRoleProjectRolesNewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout without any one of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.iv_charger, "field 'mIvCharger'");
    target.mIvCharger = finder.castView(view, R.id.iv_charger, "field 'mIvCharger'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
    target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleProjectRolesNewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what makes a second unbind throw above.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
      target.mIvCharger = null;
      target.mTvOwner = null;
    }
  }
}
