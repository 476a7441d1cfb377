/*
 * Binds the select activity's confirm button, selected-items list and bottom selection bar to
 * their fields, and clears them again. bind looks up each required view by id in the source, casts
 * it and assigns it to the target. It returns an unbinder that was made before the lookups.
 * Calling unbind nulls the same three fields and then drops the target, so a second unbind call
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSelectActivity$$ViewBinder<T extends AddressBookSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first through a protected factory, so a subclass can return an
    // InnerUnbinder that also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mRvSelected = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'"), R.id.rv_selected, "field 'mRvSelected'");
    target.mRlSelectView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'"), R.id.rl_select_view, "field 'mRlSelectView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSelectActivity> implements Unbinder {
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
      target.mBtnConfirm = null;
      target.mRvSelected = null;
      target.mRlSelectView = null;
    }
  }
}
