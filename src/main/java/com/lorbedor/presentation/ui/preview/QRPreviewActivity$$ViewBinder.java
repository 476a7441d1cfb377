/*
 * Binds the six view fields of QRPreviewActivity and later releases them. bind looks up each view
 * by id in the given source through the Finder, casts it to the field's type and assigns it to the
 * target. It then returns an InnerUnbinder holding that target, whose unbind sets the same six
 * fields back to null. The activity can use these fields only between bind and unbind.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QRPreviewActivity$$ViewBinder<T extends QRPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all six views have been
    // found and cast, so if a required view is missing or has the wrong type, the caller gets no
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'");
    target.mIvQrcode = finder.<ImageView>castView(view, R.id.iv_qrcode, "field 'mIvQrcode'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.<TextView>castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
    target.mConstraintLayout = finder.<ConstraintLayout>castView(view, R.id.cl_root, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.<FrameLayout>castView(view, R.id.fl_container, "field 'mFrameLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplifies the view binding logic and gives access to the target View references that were bound
   * by the {@link QRPreviewActivity$$ViewBinder binder} that created this class.
   */
  protected static class InnerUnbinder<T extends QRPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-time guard can't be bypassed: the target reference is cleared after the
     * first call, and a second call throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mIvQrcode = null;
      target.mTvHint = null;
      target.mConstraintLayout = null;
      target.mFrameLayout = null;
    }
  }
}
