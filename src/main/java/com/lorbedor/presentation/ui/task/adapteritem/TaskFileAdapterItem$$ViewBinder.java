/*
 * Binds the four views of a task file row to the fields of a TaskFileAdapterItem by resource id
 * and cast, and returns an unbinder for them. That unbinder nulls the same four fields on its
 * first unbind and drops the target. A second call then throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskFileAdapterItem$$ViewBinder<T extends TaskFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups. It holds only the target, so it can be returned once all four
    // fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mNglCommentImages = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mLlOtherContentContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mTvContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return an InnerUnbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskFileAdapterItem> implements Unbinder {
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

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvContent = null;
      target.mTvTime = null;
    }
  }
}
