/*
 * ButterKnife binder for AddViewHolder: bind finds the required root_view inside source, casts it
 * into mRoot and returns an InnerUnbinder holding the target. Unbinding nulls mRoot and then the
 * held target, so calling unbind twice throws.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentCheckListActivityAdapter$AddViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name is used in that message.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements Unbinder {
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
      target.mRoot = null;
    }
  }
}
