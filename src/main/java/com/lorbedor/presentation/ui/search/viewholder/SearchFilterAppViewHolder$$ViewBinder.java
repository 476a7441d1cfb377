/*
 * Connects a SearchFilterAppViewHolder's five views, including the background layout rl_bg and the
 * selection mark iv_selected, to its row, and later clears them. bind finds, casts and assigns
 * each field in turn and returns an unbinder for the target. That unbinder nulls the same five
 * fields on its first unbind call.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SearchFilterAppViewHolder$$ViewBinder<T extends SearchFilterAppViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * Views are resolved in the order written. A missing id or a view of the wrong type fails at
   * that field, and the quoted field name appears in the error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * Subclass binders can override this factory to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchFilterAppViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws instead of running
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      // mRlBg is cleared with the rest, and the holder's bind reads its background, so bind must
      // not run after unbind.
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvProjectName = null;
      target.mIvSelected = null;
    }
  }
}
