/*
 * Connects the tag filter holder to its colour circle, name text and selected mark. bind finds
 * each required view by id in the source, casts it to the field type and stores it on the target.
 * It returns an unbinder that was built first. The unbinder nulls the three fields once and
 * rejects further unbind calls with IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public class CustomTagFilterViewHolder$$ViewBinder<T extends CustomTagFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Required here: a layout lacking tcv_tag_color makes bind fail, even though the holder keeps
    // this view hidden.
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomTagFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
    }
  }
}
