/*
 * Binds the activity's eight view fields from a layout source through Butterknife and returns an
 * Unbinder that later nulls them again. bind looks up each view by resource id, casts it to the
 * field's widget type and assigns it straight into the target's package-visible field, so the
 * activity's field names and types must match these lines. The returned InnerUnbinder keeps the
 * target only until its first unbind call.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchAuthorityEditActivity$$ViewBinder<T extends FileDispatchAuthorityEditActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from the source, and each castView fails if
   * the view is not the declared widget type. The quoted field name only labels those errors. A
   * layout missing any of these ids stops binding instead of leaving a field null.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so an override of createUnbinder decides what
    // clearing runs later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'");
    target.mIvFileDispatchAuthorityCloseSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'");
    target.mRlFileDispatchAuthorityClose = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'");
    target.mIvFileDispatchAuthorityMemberSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'");
    target.mTvFileDispatchAuthorityMember = (TextView) finder.castView(view, R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'");
    target.mTvFileDispatchAuthorityStatus = (TextView) finder.castView(view, R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'");
    target.mRlFileDispatchAuthorityMember = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'");
    target.mIvFileDispatchAuthorityAllSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'");
    target.mRlFileDispatchAuthorityAll = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return an InnerUnbinder subclass that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FileDispatchAuthorityEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call sets target to null; that null is how a
     * repeated unbind is detected.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared before the reference is dropped, so the overridable unbind(T) still
      // receives a non-null target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned so the activity stops holding its views; a field added
     * to bind must be added here too.
     */
    protected void unbind(T target) {
      target.mIvFileDispatchAuthorityCloseSelected = null;
      target.mRlFileDispatchAuthorityClose = null;
      target.mIvFileDispatchAuthorityMemberSelected = null;
      target.mTvFileDispatchAuthorityMember = null;
      target.mTvFileDispatchAuthorityStatus = null;
      target.mRlFileDispatchAuthorityMember = null;
      target.mIvFileDispatchAuthorityAllSelected = null;
      target.mRlFileDispatchAuthorityAll = null;
    }
  }
}
