/*
 * Connects a CustomPageKnowledgeUrlViewHolder to the views of its layout through ButterKnife. bind
 * looks up each required view by resource id in source, casts it to the field's widget type and
 * stores it on the target. It then returns an unbinder that holds the target. Calling unbind on
 * that unbinder sets every field assigned here back to null and drops the unbinder's reference, so
 * the holder no longer keeps the views. The ids and field names here must match the @BindView
 * annotations on the holder, and a new field needs both a lookup in bind and a clearing line in
 * unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * T is bounded by the holder type so the assignments can reach its package-private fields, and a
 * subclass of the holder can be bound through the same binder.
 */
public class CustomPageKnowledgeUrlViewHolder$$ViewBinder<T extends CustomPageKnowledgeUrlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a binder for a subclass can
    // return an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The same local is reused for every lookup; only the cast result is kept on the target.
    View view;
    // findRequiredView throws with a message naming the quoted field when source has no view with
    // this id, and castView throws the same way when the view has the wrong type. A layout that no
    // longer matches the holder therefore fails here at bind time rather than leaving a null field
    // for later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.<RelativeLayout>castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.<ImageView>castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.<ImageView>castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.<LinearLayout>castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.<CommonEmptyLayout>castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.<ImageView>castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.<ImageView>castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.rl_pic_video, "field 'mRlPicVideo'");
    target.mRlPicVideo = finder.<RelativeLayout>castView(view, R.id.rl_pic_video, "field 'mRlPicVideo'");
    view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
    target.mIvFileType = finder.<ImageView>castView(view, R.id.iv_file_type, "field 'mIvFileType'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.<TextView>castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.<ProgressBar>castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.<TextView>castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mLlProgressLayout = finder.<LinearLayout>castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mTvFileUnauthorized = finder.<TextView>castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileSize = finder.<TextView>castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
    view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutCommonFile = finder.<LinearLayout>castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mBtnLinkOpen = finder.<Button>castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvLinkUnauthorized = finder.<TextView>castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.<TextView>castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mLlLayoutLinkFile = finder.<LinearLayout>castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    // The returned unbinder is the only handle for clearing these fields again.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can override it to supply its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind is called, and from then on holds null, which is what
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CustomPageKnowledgeUrlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and nulls target, and any later call finds null
     * and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because the protected unbind needs
      // the target to reach them.
      unbind(target);
      this.target = null;
    }

    /**
     * Resets the same fields that bind assigns; it is protected so a subclass unbinder can extend
     * it.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mRlContainer = null;
      target.mIvRefresh = null;
      target.mIvFullScreen = null;
      target.mLlActionBar = null;
      target.mRefreshLayout = null;
      target.mEmptyView = null;
      target.mIvThumb = null;
      target.mIvVideoThumb = null;
      target.mRlPicVideo = null;
      target.mIvFileType = null;
      target.mTvMessageNotify = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileUnauthorized = null;
      target.mTvFileSize = null;
      target.mLlLayoutCommonFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLinkUnauthorized = null;
      target.mTvLink = null;
      target.mLlLayoutLinkFile = null;
    }
  }
}
