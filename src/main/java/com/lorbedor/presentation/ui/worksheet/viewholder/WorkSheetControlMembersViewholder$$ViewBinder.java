/*
 * Fills the member holder's single avatar field from its layout and clears it on unbind, following
 * the same find, cast and assign steps and the same once-only unbinder as the checkbox holder's
 * binder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetControlMembersViewholder$$ViewBinder<T extends WorkSheetControlMembersViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails, naming the field, if the layout has no view with this id or the view is
    // not a RoundedImageView.
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlMembersViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: a second call throws IllegalStateException because the target reference is
     * already cleared.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
