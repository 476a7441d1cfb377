/*
 * Binds six views of the fragment's layout to its fields through ButterKnife. bind looks up each
 * id with the Finder, casts the view to the field's type and assigns it, then returns an Unbinder
 * that holds the fragment. Calling unbind sets the same six fields back to null and drops the
 * fragment, so the views are not kept after teardown.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewGroupListFragment$$ViewBinder<T extends WorkSheetViewGroupListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // used in that error message; castView then checks the view against the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'");
    target.mRecyclerViewMoreLevelTabs = finder.castView(view, R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_title, "field 'mTvGroupTitle'");
    target.mTvGroupTitle = finder.castView(view, R.id.tv_group_title, "field 'mTvGroupTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_title, "field 'mTvRecordTitle'");
    target.mTvRecordTitle = finder.castView(view, R.id.tv_record_title, "field 'mTvRecordTitle'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'");
    target.mRecyclerViewSearchRow = finder.castView(view, R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'");
    view = (View) finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nested_scroll, "field 'mNestedScroll'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewGroupListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same set that bind assigned; a field added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {

      target.mRecyclerView = null;
      target.mRecyclerViewMoreLevelTabs = null;
      target.mTvGroupTitle = null;
      target.mTvRecordTitle = null;
      target.mRecyclerViewSearchRow = null;
      target.mNestedScroll = null;
    }
  }
}
