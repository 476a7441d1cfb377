/*
 * Binds the avatar ImageView of a GroupOnlyAvatarViewHolder: bind finds the required view by id,
 * casts it into mRivAvatar and returns an unbinder that later sets the field back to null. Binding
 * fails on a missing or non-ImageView view, and unbinding twice throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupOnlyAvatarViewHolder$$ViewBinder<T extends GroupOnlyAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    // The field is typed ImageView, so any ImageView subclass in the layout passes this cast.
    target.mRivAvatar = (ImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupOnlyAvatarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
