/*
 * Binds nine views of a NewWorkSheetViewRecordListFragment to its fields. Each view is found by
 * resource id in the given source and cast to the field's type. bind returns an unbinder that
 * later nulls the same nine fields. The fields are usable only after bind, and each unbinder may
 * be unbound once; a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewWorkSheetViewRecordListFragment$$ViewBinder<T extends NewWorkSheetViewRecordListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through a protected factory before any lookup, so a subclass can
    // override createUnbinder to return one that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the quoted field, when the id is not found in source;
    // castView then converts the view to the declared type of the target field.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerViewSearchRow = finder.castView(finder.findRequiredView(source, R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'"), R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'");
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mRlFullScreen = finder.castView(finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRecyclerViewMoreLevelTabs = finder.castView(finder.findRequiredView(source, R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'"), R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'");
    target.mTvGroupTitle = finder.castView(finder.findRequiredView(source, R.id.tv_group_title, "field 'mTvGroupTitle'"), R.id.tv_group_title, "field 'mTvGroupTitle'");
    target.mTvRecordTitle = finder.castView(finder.findRequiredView(source, R.id.tv_record_title, "field 'mTvRecordTitle'"), R.id.tv_record_title, "field 'mTvRecordTitle'");
    target.mNestedScroll = finder.castView(finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'"), R.id.nested_scroll, "field 'mNestedScroll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewWorkSheetViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call stops here instead of
      // writing to a fragment whose bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind sets, so the fragment holds no view references
     * afterwards; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRecyclerViewSearchRow = null;
      target.mSwipeRefresh = null;
      target.mEmptyLayout = null;
      target.mRlFullScreen = null;
      target.mRecyclerViewMoreLevelTabs = null;
      target.mTvGroupTitle = null;
      target.mTvRecordTitle = null;
      target.mNestedScroll = null;
    }
  }
}
