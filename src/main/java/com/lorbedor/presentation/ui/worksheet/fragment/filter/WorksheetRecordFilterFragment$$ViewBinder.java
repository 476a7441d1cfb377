/*
 * Binds the filter fragment's view fields to views looked up by id in a source object, and returns
 * an unbinder that later clears those same fields. bind asks the Finder for each required view,
 * casts it to the field's type and stores it on the target. The unbinder keeps the target until
 * its first unbind call, then nulls every bound field and drops the target; calling unbind again
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * Works on any subtype of the fragment, so a subclass of the fragment can reuse these bindings.
 */
public class WorksheetRecordFilterFragment$$ViewBinder<T extends WorksheetRecordFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvReset = finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mRbSearchTypeAll = finder.castView((View) finder.findRequiredView(source, R.id.rb_search_type_all, "field 'mRbSearchTypeAll'"), R.id.rb_search_type_all, "field 'mRbSearchTypeAll'");
    target.mRbSearchTypeCreate = finder.castView((View) finder.findRequiredView(source, R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'"), R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'");
    target.mRbUnread = finder.castView((View) finder.findRequiredView(source, R.id.rb_unread, "field 'mRbUnread'"), R.id.rb_unread, "field 'mRbUnread'");
    target.mTvSortTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_title, "field 'mTvSortTitle'"), R.id.tv_sort_title, "field 'mTvSortTitle'");
    target.mTvSortSelected = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_selected, "field 'mTvSortSelected'"), R.id.tv_sort_selected, "field 'mTvSortSelected'");
    target.mLlSort = finder.castView((View) finder.findRequiredView(source, R.id.ll_sort, "field 'mLlSort'"), R.id.ll_sort, "field 'mLlSort'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mNestedScroll = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'"), R.id.nested_scroll, "field 'mNestedScroll'");
    target.mRadioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends WorksheetRecordFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the eleven fields set in bind; a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRbSearchTypeAll = null;
      target.mRbSearchTypeCreate = null;
      target.mRbUnread = null;
      target.mTvSortTitle = null;
      target.mTvSortSelected = null;
      target.mLlSort = null;
      target.mRecyclerView = null;
      target.mNestedScroll = null;
      target.mRadioGroup = null;
    }
  }
}
