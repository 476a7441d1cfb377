/*
 * Connects FilePreviewActivity's view fields to the views in its layout and disconnects them
 * again. bind finds each layout id as a required view, casts it to the field's type and assigns
 * it, then returns an InnerUnbinder that holds the activity. Calling unbind sets every one of
 * those fields back to null and can happen only once. The bottom-bar buttons are not listed here
 * because the activity creates them itself in generateBottomView.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Works with any FilePreviewActivity subtype, so a subclass can reuse these bindings.
 */
public class FilePreviewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.FilePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout. The quoted field description
    // appears in that error, and castView reports a type mismatch the same way.
    target.mIvFileType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'"), R.id.iv_file_type, "field 'mIvFileType'");
    target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mPbProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'"), R.id.pb_progress, "field 'mPbProgress'");
    target.mTvProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'"), R.id.tv_progress, "field 'mTvProgress'");
    target.mLlProgressLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'"), R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mTvFileSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'"), R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileUnauthorized = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'"), R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'"), R.id.toolbar, "field 'mMyToolbar'");
    target.mBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'"), R.id.ll_bottom_bar, "field 'mBottomBar'");
    target.mLlLayoutCommonFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'"), R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutLinkFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'"), R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mBtnLinkOpen = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'"), R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mTvLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'"), R.id.tv_link, "field 'mTvLink'");
    target.mTvLinkUnauthorized = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'"), R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvMessageNotify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'"), R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mMarkdownView = (MarkdownView) finder.castView((View) finder.findRequiredView(source, R.id.markdown_view, "field 'mMarkdownView'"), R.id.markdown_view, "field 'mMarkdownView'");
    target.mBtnPreviewOnline = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_preview_online, "field 'mBtnPreviewOnline'"), R.id.btn_preview_online, "field 'mBtnPreviewOnline'");
    target.mBtnPreviewOtherApp = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_preview_other_app, "field 'mBtnPreviewOtherApp'"), R.id.btn_preview_other_app, "field 'mBtnPreviewOtherApp'");
    target.mBtnPreviewLocalFolder = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_preview_local_folder, "field 'mBtnPreviewLocalFolder'"), R.id.btn_preview_local_folder, "field 'mBtnPreviewLocalFolder'");
    target.mLlFilePreviewOther = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_file_preview_other, "field 'mLlFilePreviewOther'"), R.id.ll_file_preview_other, "field 'mLlFilePreviewOther'");
    // The WebView bound here is the one the activity sets up in initWebView and uses for online
    // preview.
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    // The returned unbinder is the only way to clear these fields later.
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind runs, then drops it.
   */
  protected static class InnerUnbinder<T extends FilePreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the stored reference marks this unbinder as used and releases the activity.
      this.target = null;
    }

    /**
     * Sets every bound field back to null, matching bind's list one for one. A field added to bind
     * must also be cleared here.
     */
    protected void unbind(T target) {
      target.mIvFileType = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileSize = null;
      target.mTvFileUnauthorized = null;
      target.mToolbarTitle = null;
      target.mMyToolbar = null;
      target.mBottomBar = null;
      target.mLlLayoutCommonFile = null;
      target.mLlLayoutLinkFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLink = null;
      target.mTvLinkUnauthorized = null;
      target.mTvMessageNotify = null;
      target.mMarkdownView = null;
      target.mBtnPreviewOnline = null;
      target.mBtnPreviewOtherApp = null;
      target.mBtnPreviewLocalFolder = null;
      target.mLlFilePreviewOther = null;
      target.mWebView = null;
    }
  }
}
