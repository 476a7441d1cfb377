/*
 * Binds the name and selected-group TextViews of a personal row to a PostPersonalViewHolder. bind
 * resolves each id in order, casts and stores the view, and returns an InnerUnbinder for that
 * holder; its unbind clears both fields and then forgets the holder, throwing if called a second
 * time.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostPersonalViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.PostPersonalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    // The id tv_selected_group_name is also looked up by the project row binder; each lookup
    // searches only its own row's view, so the two do not clash.
    view = finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectGroupName'");
    target.mTvSelectGroupName = finder.<TextView>castView(view, R.id.tv_selected_group_name, "field 'mTvSelectGroupName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.PostPersonalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvSelectGroupName = null;
    }
  }
}
