/*
 * ButterKnife binder that fills ReSearchViewHolder's keyword TextView from the item view. It
 * returns an unbinder that clears that field again, and that unbinder may be used once.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ReSearchViewHolder$$ViewBinder<T extends ReSearchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ReSearchViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks tv_keyword, so the layout id and this field must
    // stay in step.
    view = finder.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword'");
    target.mTvKeyword = finder.castView(view, R.id.tv_keyword, "field 'mTvKeyword'");
    return unbinder;
  }

  protected ReSearchViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReSearchViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReSearchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one nulled target, which marks this unbinder
      // as spent.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvKeyword = null;
    }
  }
}
