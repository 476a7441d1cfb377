/*
 * Binds ContactSearchFragment's view fields to views found by ID in the inflated layout, and
 * returns an Unbinder that later sets them back to null. bind looks up every field before it
 * returns. The returned Unbinder keeps a reference to the fragment until unbind is called, once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactSearchFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.ContactSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContactSearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent, so the layout must contain all of these IDs.
    // The search label is kept as a plain View because only its visibility and clicks are used.
    target.mSearchLabel = (View) finder.findRequiredView(source, R.id.rl_search_label, "field 'mSearchLabel'");
    // castView checks that the found view really is a TextView and uses the field name in its
    // error.
    target.mTvContactSearchLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'"), R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'");
    target.mTvInviteLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_link, "field 'mTvInviteLink'"), R.id.tv_invite_link, "field 'mTvInviteLink'");
    target.mTvAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'"), R.id.tv_account, "field 'mTvAccount'");
    target.mLlInviteAccountContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'"), R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'");
    target.mTvInviteDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_des, "field 'mTvInviteDes'"), R.id.tv_invite_des, "field 'mTvInviteDes'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can supply its own unbinder.
   */
  protected ContactSearchFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ContactSearchFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.ContactSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the fragment be collected even if something still holds this
      // unbinder.
      target = null;
    }

    /**
     * Nulls every bound field so no view outlives its layout through the fragment.
     */
    protected void unbind(T target) {
      target.mSearchLabel = null;
      target.mTvContactSearchLabel = null;
      target.mTvInviteLink = null;
      target.mTvAccount = null;
      target.mLlInviteAccountContainer = null;
      target.mTvInviteDes = null;
    }
  }
}
