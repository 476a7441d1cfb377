/*
 * Binds the views of one SelectKnowledgeAdapter.ViewHolder to its fields and clears them again.
 * bind finds each required view by id in the source, casts it to the field's type and stores it on
 * the target. It then returns an InnerUnbinder that keeps the target, and calling unbind on that
 * nulls the same five fields.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;

public class SelectKnowledgeAdapter$ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field name when the id is missing, so every id bound
    // here must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.view_cover, "field 'cover'");
    // cover is declared as a plain View, so no cast is needed.
    target.cover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_file = null;
      target.image = null;
      target.check = null;
      target.layout = null;
      target.cover = null;
    }
  }
}
