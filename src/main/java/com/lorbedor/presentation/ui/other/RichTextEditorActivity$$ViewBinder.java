/*
 * Binds the activity's two views: it looks up re_editor and rl_root in the source view, casts them
 * and stores them in mReEditor and mRlRoot. It returns an unbinder that later clears both fields.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RichTextEditorActivity$$ViewBinder<T extends RichTextEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = (WebView) finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RichTextEditorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time throws, because target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mReEditor = null;
      target.mRlRoot = null;
    }
  }
}
