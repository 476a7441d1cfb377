/*
 * Binds the three views of a TaskTagViewHolder to its fields by resource id and returns an
 * Unbinder that clears them again. In bind, each required view is looked up in source through the
 * Finder, cast to the field's declared type and stored on the target. The returned InnerUnbinder
 * keeps the target until unbind is called once, and a second call throws.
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

public class TaskTagViewHolder$$ViewBinder<T extends TaskTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so a subclass
    // binder can return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is passed to both findRequiredView and castView so their failure
    // message names the field when the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = (TagCircleView) finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = (TextView) finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = (ImageView) finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call ends here with an
      // exception instead of silently nulling the fields twice.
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
