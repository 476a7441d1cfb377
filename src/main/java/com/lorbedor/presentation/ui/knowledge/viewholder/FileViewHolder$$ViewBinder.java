/*
 * Wires the three views of a FileViewHolder to its package-private fields by id, and clears them
 * again on unbind. bind finds each view with findRequiredView and casts it with castView. It then
 * returns an InnerUnbinder that holds the target, and calling unbind on that object nulls the same
 * three fields.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileViewHolder$$ViewBinder<T extends FileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the layout must contain tv_name, img_btn and img_icon. The
    // quoted string names the field in the finder's error message when a view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
    target.title = finder.castView(view, R.id.tv_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_btn, "field 'action'");
    target.action = finder.castView(view, R.id.img_btn, "field 'action'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.action = null;
      target.icon = null;
    }
  }
}
