/*
 * ButterKnife binder for SearchAppsViewHolder. bind assigns the icon, background container, name
 * and project-name views from the item layout. It returns an InnerUnbinder that nulls those four
 * fields, which may happen only once.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchAppsViewHolder$$ViewBinder<T extends SearchAppsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SearchAppsViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    // castView requires rl_bg to be a RelativeLayout to match the field type; any other view class
    // makes bind fail.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  protected SearchAppsViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchAppsViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchAppsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a double unbind, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook, so a binder subclass can release additional fields here.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvProjectName = null;
    }
  }
}
