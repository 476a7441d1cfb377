/*
 * Connects a NewMyHomeAppEmptyViewHolder to its layout. bind finds five views by id in source,
 * casts each one to its field type and stores it in the holder, then returns an InnerUnbinder that
 * nulls the same five fields when unbind is called once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewMyHomeAppEmptyViewHolder$$ViewBinder<T extends NewMyHomeAppEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if an id is missing, and castView throws on a type mismatch, so the
    // layout must provide all five ids with these view classes.
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoin'");
    target.mTvJoin = (TextView) finder.castView(view, R.id.tv_join, "field 'mTvJoin'");
    view = finder.findRequiredView(source, R.id.tv_create, "field 'mTvCreate'");
    target.mTvCreate = (TextView) finder.castView(view, R.id.tv_create, "field 'mTvCreate'");
    view = finder.findRequiredView(source, R.id.rl_create, "field 'mRlCreate'");
    target.mRlCreate = (RelativeLayout) finder.castView(view, R.id.rl_create, "field 'mRlCreate'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewMyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind turns any repeated call into an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvJoin = null;
      target.mTvCreate = null;
      target.mRlCreate = null;
      target.mTvTips = null;
      target.mLlEmpty = null;
    }
  }
}
