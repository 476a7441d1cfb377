/*
 * Binds the share panel's views to WorkSheetPublicShareActivity's fields and clears them again.
 * bind looks up each required view by resource ID, casts it to the field's type, stores it on the
 * target and returns an unbinder that holds that target. unbind then sets every one of those
 * fields to null, and it can run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetPublicShareActivity$$ViewBinder<T extends WorkSheetPublicShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and is returned only after every field is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from the layout, and its description string
    // names the field in that failure; each castView that follows checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
    target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
    view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    target.mDbtFileShareQrCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // No cast is needed because this field is declared as a plain View.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    target.mDbtFileShareOpen = finder.castView(view, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    return unbinder;
  }

  /**
   * Creates the unbinder; a subclass binder can override this to return its own unbinder for the
   * same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetPublicShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding the activity after its views are
      // released.
      target = null;
    }

    protected void unbind(T target) {
      // These are exactly the fields set in bind, cleared in the same order.
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mSbShareStatus = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareQrCode = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
      target.mDbtFileShareOpen = null;
    }
  }
}
