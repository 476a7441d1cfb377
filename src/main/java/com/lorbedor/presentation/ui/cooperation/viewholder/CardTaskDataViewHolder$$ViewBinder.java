/*
 * Looks up the five views of a task row by id and casts four of them to their field types. It
 * keeps the finish click area as a plain View and returns an unbinder that nulls all five fields.
 * A missing id makes findRequiredView fail with a message naming the affected field.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class CardTaskDataViewHolder$$ViewBinder<T extends CardTaskDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_finished, "field 'mCbFinished'");
    target.mCbFinished = finder.castView(view, R.id.cb_finished, "field 'mCbFinished'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = finder.findRequiredView(source, R.id.view_task_finsished_click, "field 'mViewTaskFinsishedClick'");
    // The click area only needs View methods, so no cast is done.
    target.mViewTaskFinsishedClick = view;
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardTaskDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling unbind twice throws instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind, including the plain-View click area; a field added to
     * bind needs a matching null here.
     */
    protected void unbind(T target) {
      target.mCbFinished = null;
      target.mTvName = null;
      target.mTvTips = null;
      target.mTlTaskColorTag = null;
      target.mViewTaskFinsishedClick = null;
    }
  }
}
