/*
 * Connects the colour circle, name text and check-mark image of one tag row to the TagViewHolder
 * fields. Each view is looked up by id inside source and cast to the field's type. Unlike the
 * fragment binder, this binder and its unbinder are final, so the unbinder is built directly and
 * clears the three fields itself inside unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public final class TaskFilterTagFragment$TagViewHolder$$ViewBinder<T extends TaskFilterTagFragment.TagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view;
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends TaskFilterTagFragment.TagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per holder: the first call clears target, so any later call throws
      // instead of touching the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
      target = null;
    }
  }
}
