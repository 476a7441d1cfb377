/*
 * Connects CustomPageShareActivity's @BindView fields to views. bind looks up each id in the given
 * source, fails when one is missing, casts the view to the field's type and stores it on the
 * target. The returned InnerUnbinder later sets the same fields back to null, and it can do so
 * only once. Code that runs after unbinding sees null views, so the fields are usable only between
 * bind and unbind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageShareActivity$$ViewBinder<T extends CustomPageShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the string names the field in
    // that error. castView uses the same string to report a view whose type does not match the
    // field.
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
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
    target.mDbtFileShareSendPost = finder.castView(view, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
    target.mDbtFileShareAddTask = finder.castView(view, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
    target.mDbtFileShareCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // No cast is needed here, because the field is declared as a plain View.
    target.mFileShareEmpty = view;

    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends CustomPageShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes a repeated call fail above.
      target = null;
    }

    /**
     * Nulls exactly the fields bind set. A field added to bind must be added here too, or it keeps
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mSbShareStatus = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareSendPost = null;
      target.mDbtFileShareAddTask = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCode = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
    }
  }
}
