/*
 * Fills the pager fragment's seven view fields by looking each id up in the given source and
 * casting it to the field's type, then hands back an unbinder that sets those same fields to null.
 * bind has to run before the fragment touches any of these views. The returned unbinder may be
 * used once: it keeps the target only until its first unbind.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatHistoryPagerFragment$$ViewBinder<T extends ChatHistoryPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, but it is only returned once every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the source, and castView fails on a type
    // mismatch; the quoted field name is the label used in either error.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mIvFirstPage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_first_page, "field 'mIvFirstPage'"), R.id.iv_first_page, "field 'mIvFirstPage'");
    target.mIvPreviousPage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_previous_page, "field 'mIvPreviousPage'"), R.id.iv_previous_page, "field 'mIvPreviousPage'");
    target.mIvNextPage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next_page, "field 'mIvNextPage'"), R.id.iv_next_page, "field 'mIvNextPage'");
    target.mIvLastPage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_last_page, "field 'mIvLastPage'"), R.id.iv_last_page, "field 'mIvLastPage'");
    // The empty-state layout is required as well, so the layout must contain a view with this id
    // even when it starts hidden.
    target.mCel = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.cel, "field 'mCel'"), R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatHistoryPagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes this unbinder single-use and stops it from
      // holding on to the fragment.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a view added to bind has to be nulled here
     * too.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvFirstPage = null;
      target.mIvPreviousPage = null;
      target.mIvNextPage = null;
      target.mIvLastPage = null;
      target.mCel = null;
    }
  }
}
