/*
 * Connects the five views of a SelectedGroupAdapter.GroupViewHolder to their layout ids and clears
 * them again. bind looks up each required view in the source through the Finder, casts it to the
 * field's type, stores it on the target and returns an unbinder holding that target. unbind then
 * nulls the same five fields and can run only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectedGroupAdapter$GroupViewHolder$$ViewBinder<T extends SelectedGroupAdapter.GroupViewHolder> implements ViewBinder<T> {
  @CallSuper
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mllRoot'");
    target.mllRoot = finder.castView(view, R.id.ll_root, "field 'mllRoot'");
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectedGroupAdapter.GroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // A second call throws rather than touching a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets, so a field added to bind needs a matching line
     * here or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mllRoot = null;
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}
