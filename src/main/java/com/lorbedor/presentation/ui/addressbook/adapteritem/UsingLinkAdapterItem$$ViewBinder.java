/*
 * Binds the three view fields of an invite-link row by id and returns an unbinder that nulls them
 * once. A second unbind throws because the target has already been dropped.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class UsingLinkAdapterItem$$ViewBinder<T extends UsingLinkAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each findRequiredView throws when its id is missing, so the unbinder is returned only after
    // all three fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvLinkDelete = finder.castView(finder.findRequiredView(source, R.id.iv_link_delete, "field 'mIvLinkDelete'"), R.id.iv_link_delete, "field 'mIvLinkDelete'");
    target.mTvUsingLinkTitle = finder.castView(finder.findRequiredView(source, R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'"), R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'");
    target.mTvUsingLinkUrl = finder.castView(finder.findRequiredView(source, R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'"), R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UsingLinkAdapterItem> implements Unbinder {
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
      target.mIvLinkDelete = null;
      target.mTvUsingLinkTitle = null;
      target.mTvUsingLinkUrl = null;
    }
  }
}
