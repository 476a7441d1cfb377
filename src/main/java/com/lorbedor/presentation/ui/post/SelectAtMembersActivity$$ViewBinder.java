/*
 * Binds the six view fields of SelectAtMembersActivity to the views with matching ids in the given
 * source, and returns an Unbinder that sets them back to null. bind() finds each id with
 * findRequiredView, which reports the quoted field name if the view is missing, and then casts the
 * view to the field's type. The returned InnerUnbinder keeps the target until unbind() is called
 * once; a second call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectAtMembersActivity$$ViewBinder<T extends SelectAtMembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.layout_empty_title, "field 'mLayoutEmptyTitle'");
    target.mLayoutEmptyTitle = finder.castView(view, R.id.layout_empty_title, "field 'mLayoutEmptyTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAtMembersActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind, which is how a repeated call is
      // detected here; it throws IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind() sets, so any field added to bind() needs a matching
     * null assignment here.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvConfirm = null;
      target.mRlContent = null;
      target.mLlEmpty = null;
      target.mSwipeRefresh = null;
      target.mLayoutEmptyTitle = null;
    }
  }
}
