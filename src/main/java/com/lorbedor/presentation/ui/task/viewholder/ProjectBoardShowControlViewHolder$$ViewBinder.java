/*
 * Fills the six views of ProjectBoardShowControlViewHolder from the layout by id, and clears them
 * on unbind. bind looks up each id in turn through the Finder, casts it to the field's declared
 * type and assigns it, then returns an InnerUnbinder holding the target. That unbinder nulls the
 * same six fields and then drops the target, so it can run only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class ProjectBoardShowControlViewHolder$$ViewBinder<T extends ProjectBoardShowControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups stop at the first id missing from the layout, and the error names the field given in
    // the quoted text.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_grade_title, "field 'mTvGradeTitle'");
    target.mTvGradeTitle = finder.castView(view, R.id.tv_grade_title, "field 'mTvGradeTitle'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_grade_control, "field 'mLlGradeControl'");
    target.mLlGradeControl = finder.castView(view, R.id.ll_grade_control, "field 'mLlGradeControl'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectBoardShowControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // touching the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind assigns, so that no field keeps a reference into
     * the item view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvContent = null;
      target.mTvGradeTitle = null;
      target.mStarBar = null;
      target.mSeekBar = null;
      target.mLlGradeControl = null;
      target.mTvValue = null;
    }
  }
}
