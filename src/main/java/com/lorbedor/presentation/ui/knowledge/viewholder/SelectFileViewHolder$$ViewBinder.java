/*
 * Wires the four view fields of a SelectFileViewHolder to views found by id in a source object and
 * returns an Unbinder that later clears the same fields. bind looks up each view, casts it to the
 * field's declared type and stores it on the target. The Unbinder keeps a reference to the target
 * until its one allowed unbind call.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileViewHolder$$ViewBinder<T extends SelectFileViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description travels with each lookup and cast so that a missing id or a wrong view
    // type can be reported against the field it was meant for.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
    target.title = finder.castView(view, R.id.tv_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.selected_icon, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected_icon, "field 'selected'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.rl_root, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder can clear its holder
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is set back to null here, so the holder stops referencing its views.
     */
    protected void unbind(T target) {
      target.title = null;
      target.icon = null;
      target.selected = null;
      target.mRoot = null;
    }
  }
}
