/*
 * Binds seven views of NewTableSelectCardCoverActivity by id and clears them again. bind() looks
 * each id up with findRequiredView, which fails with the quoted field name when the view is
 * missing. It then casts the view to the field's type and assigns it. The returned unbinder keeps
 * the target until unbind() nulls the same seven fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NewTableSelectCardCoverActivity$$ViewBinder<T extends NewTableSelectCardCoverActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {

    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cover_name, "field 'mTvCoverName'");
    target.mTvCoverName = finder.castView(view, R.id.tv_cover_name, "field 'mTvCoverName'");
    view = finder.findRequiredView(source, R.id.ll_cover_control, "field 'mLlCoverControl'");
    target.mLlCoverControl = finder.castView(view, R.id.ll_cover_control, "field 'mLlCoverControl'");
    view = finder.findRequiredView(source, R.id.tv_show_position, "field 'mTvShowPosition'");
    target.mTvShowPosition = finder.castView(view, R.id.tv_show_position, "field 'mTvShowPosition'");
    view = finder.findRequiredView(source, R.id.ll_show_position, "field 'mLlShowPosition'");
    target.mLlShowPosition = finder.castView(view, R.id.ll_show_position, "field 'mLlShowPosition'");
    view = finder.findRequiredView(source, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    target.mTvCoverStyle = finder.castView(view, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    view = finder.findRequiredView(source, R.id.ll_show_style, "field 'mLlShowStyle'");
    target.mLlShowStyle = finder.castView(view, R.id.ll_show_style, "field 'mLlShowStyle'");
    view = finder.findRequiredView(source, R.id.sb_click_preview_pic, "field 'mSbClickPreviewPic'");
    target.mSbClickPreviewPic = finder.castView(view, R.id.sb_click_preview_pic, "field 'mSbClickPreviewPic'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewTableSelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind(), so a view added there needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mTvCoverName = null;
      target.mLlCoverControl = null;
      target.mTvShowPosition = null;
      target.mLlShowPosition = null;
      target.mTvCoverStyle = null;
      target.mLlShowStyle = null;
      target.mSbClickPreviewPic = null;
    }
  }
}
