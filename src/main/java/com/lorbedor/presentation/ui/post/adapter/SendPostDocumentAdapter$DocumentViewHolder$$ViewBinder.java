/*
 * Connects the five views of a SendPostDocumentAdapter.DocumentViewHolder to their layout ids and
 * clears them again. bind finds each required view in the source through the Finder, casts it to
 * the field's type and stores it on the target. The returned unbinder holds that target until
 * unbind nulls the same five fields, which it allows only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendPostDocumentAdapter$DocumentViewHolder$$ViewBinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements ViewBinder<T> {
  @CallSuper
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_doc_icon, "field 'mIvDocIcon'");
    target.mIvDocIcon = finder.castView(view, R.id.iv_doc_icon, "field 'mIvDocIcon'");
    view = finder.findRequiredView(source, R.id.tv_doc_name, "field 'mTvDocName'");
    target.mTvDocName = finder.castView(view, R.id.tv_doc_name, "field 'mTvDocName'");
    view = finder.findRequiredView(source, R.id.tv_upload_progress, "field 'mTvUploadProgress'");
    target.mTvUploadProgress = finder.castView(view, R.id.tv_upload_progress, "field 'mTvUploadProgress'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.ll_container, "field 'mLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // Calling unbind twice throws instead of clearing a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; a view added there needs a matching null here.
     */
    protected void unbind(T target) {
      target.mIvDocIcon = null;
      target.mTvDocName = null;
      target.mTvUploadProgress = null;
      target.mIvDel = null;
      target.mLayout = null;
    }
  }
}
