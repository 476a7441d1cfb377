/*
 * Connects the four view fields of WorkSheetFileAdapterItem to views found by resource id in a
 * source, and returns an unbinder that clears the same fields again. bind creates the unbinder
 * first, then fills each field by looking up a required view and casting it to the field's type.
 * The unbinder holds the target until unbind runs, and unbind works only once.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class WorkSheetFileAdapterItem$$ViewBinder<T extends WorkSheetFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps the target, so the object returned can
    // later clear the fields filled below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each quoted description names the field being filled, so a lookup or cast failure reports
    // which field it concerns.
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  /**
   * This is protected so a subclass of this binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is read into a local and the field is nulled only after clearing, so a second
      // unbind call meets null and throws instead of clearing twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This clears the same four fields that bind fills, so the item no longer holds references to
     * its views.
     */
    protected void unbind(T target) {
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvContent = null;
      target.mTvTime = null;
    }
  }
}
