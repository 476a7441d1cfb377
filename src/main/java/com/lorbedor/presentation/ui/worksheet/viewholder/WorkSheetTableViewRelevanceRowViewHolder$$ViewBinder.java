/*
 * Extends the base table-cell binder to also bind the count text, the horizontal list and the root
 * layout of the relation cell. The bind method runs the base binding first, then looks up and
 * casts the three extra views. Its unbinder clears the base fields through super.unbind and then
 * nulls the three fields added here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetTableViewRelevanceRowViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder built by createUnbinder, which this
    // class overrides to produce its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    target.mTvRelevanceNum = finder.castView(view, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  /**
   * Overriding this makes the unbinder created during the base binding also clear this subclass's
   * fields.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewRelevanceRowViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then the fields added by this subclass.
      super.unbind(target);
      target.mTvRelevanceNum = null;
      target.mRecyclerView = null;
      target.mRootView = null;
    }
  }
}
