package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class HomeAppGroupListViewHolder$$ViewBinder<T extends HomeAppGroupListViewHolder> implements ViewBinder<T> {
  /**
   * Both views are required, so the layout must contain these ids.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeAppGroupListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Fails on a second call rather than clearing the fields twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the references so the views can be released.
     */
    protected void unbind(T target) {
      target.mTvType = null;
      target.mRecyclerView = null;
    }
  }
}
