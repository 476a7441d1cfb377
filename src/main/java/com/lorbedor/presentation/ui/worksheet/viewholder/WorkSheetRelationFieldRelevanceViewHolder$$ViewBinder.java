/*
 * Binds the relevance row's title, no-permission text and list to its holder fields by id, and
 * returns an unbinder that nulls the three fields again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRelationFieldRelevanceViewHolder$$ViewBinder<T extends WorkSheetRelationFieldRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'");
    // castView casts to the field's type, here RecyclerView.
    target.mRvRelevance = finder.castView(view, R.id.rv_relevance, "field 'mRvRelevance'");
    return unbinder;
  }

  protected WorkSheetRelationFieldRelevanceViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new WorkSheetRelationFieldRelevanceViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelationFieldRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder works once: after the first unbind target is null and another call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind set.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvNoPermission = null;
      target.mRvRelevance = null;
    }
  }
}
