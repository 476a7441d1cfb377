/*
 * Binds the five view fields of QuickSearchNormalFiltersViewHolder to views found by id in the
 * given source, and returns an unbinder that later nulls the same fields. bind creates the
 * unbinder first. It then fills each field through findRequiredView and castView, which fail if
 * the id is absent or the view has another type. The unbinder holds the target until unbind is
 * called once, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class QuickSearchNormalFiltersViewHolder$$ViewBinder<T extends QuickSearchNormalFiltersViewHolder> implements ViewBinder<T> {

  /**
   * The holder's constructor uses mRecyclerView right after binding, so all five ids must be
   * present in the inflated row or construction stops here.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvSelectedContent = finder.castView(finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvExpend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
    target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    return unbinder;
  }

  /**
   * Subclass hook: a binder for a subclass can return its own InnerUnbinder that also clears added
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchNormalFiltersViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped; target is cleared after the fields are
     * reset, so a repeated call reaches the throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields bind sets; a field left out keeps a reference to its view after
     * unbind.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mRecyclerView = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
    }
  }
}
