/*
 * Wires the activity's three view fields to the layout views with the matching ids, and returns an
 * object that clears them again. Each lookup is a required view that is cast to the field's type.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagGroup;

public class AddTaskTagActivity$$ViewBinder<T extends AddTaskTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the fields are set, and it keeps a reference to the activity
    // until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTgEditTags = (TagGroup) finder.castView((View) finder.findRequiredView(source, R.id.tg_edit_tags, "field 'mTgEditTags'"), R.id.tg_edit_tags, "field 'mTgEditTags'");
    target.mRvTaskTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_task_tag, "field 'mRvTaskTag'"), R.id.rv_task_tag, "field 'mRvTaskTag'");
    target.mTvTagLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_label, "field 'mTvTagLabel'"), R.id.tv_tag_label, "field 'mTvTagLabel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls the view fields so the activity no longer holds its views.
      target.mTgEditTags = null;
      target.mRvTaskTag = null;
      target.mTvTagLabel = null;
    }
  }
}
