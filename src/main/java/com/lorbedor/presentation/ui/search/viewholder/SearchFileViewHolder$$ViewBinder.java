/*
 * Connects a SearchFileViewHolder's five view fields to views in its row, and later clears them.
 * bind looks up each required id in source through the Finder, casts the view to the field's type,
 * stores it on the target, then returns an unbinder that holds that target. Calling unbind on the
 * unbinder once sets all five fields back to null.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SearchFileViewHolder$$ViewBinder<T extends SearchFileViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing any of these
   * five ids stops binding at that field; the quoted field name in the description string names it
   * in the error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to return its own InnerUnbinder that also clears
   * its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvSize = null;
      target.mTvCreator = null;
    }
  }
}
