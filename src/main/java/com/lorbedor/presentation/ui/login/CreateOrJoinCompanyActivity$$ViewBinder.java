/*
 * Binds the join and create cards of CreateOrJoinCompanyActivity by resource id and returns an
 * InnerUnbinder that later sets both fields to null. bind finds each view in source through the
 * Finder and casts it to CardView. unbind throws IllegalStateException if it is called again after
 * the target has been cleared.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CreateOrJoinCompanyActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CreateOrJoinCompanyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mCardJoin = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_join, "field 'mCardJoin'"), R.id.card_join, "field 'mCardJoin'");
    target.mCardCreate = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_create, "field 'mCardCreate'"), R.id.card_create, "field 'mCardCreate'");
    return unbinder;
  }

  protected CreateOrJoinCompanyActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity> implements Unbinder {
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

    /**
     * Mirrors bind, resetting both assigned fields to null.
     */
    protected void unbind(T target) {
      target.mCardJoin = null;
      target.mCardCreate = null;
    }
  }
}
