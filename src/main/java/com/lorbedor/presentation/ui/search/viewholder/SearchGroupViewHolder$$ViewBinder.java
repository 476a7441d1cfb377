/*
 * Connects a SearchGroupViewHolder's avatar, name and company views to its row, and later clears
 * them. bind finds and casts each required id and returns an unbinder for the target. That
 * unbinder nulls the three fields the first time it is called.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SearchGroupViewHolder$$ViewBinder<T extends SearchGroupViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * A missing or wrongly typed view fails at its own field, and the error names the quoted field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    return unbinder;
  }

  /**
   * Subclass binders can override this factory to clear extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
    }
  }
}
