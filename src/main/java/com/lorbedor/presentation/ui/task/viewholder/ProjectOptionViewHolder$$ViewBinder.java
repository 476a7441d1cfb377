/*
 * Attaches the three views of a ProjectOptionViewHolder row to the holder's fields by resource id,
 * and returns a single-use Unbinder that clears them again. Each id is looked up as a required
 * view and cast to its field's type, so a missing or mistyped view fails during bind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOptionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so calling it a second time throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind set.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
    }
  }
}
