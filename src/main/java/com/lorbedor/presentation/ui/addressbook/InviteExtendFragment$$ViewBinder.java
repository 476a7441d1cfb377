/*
 * Connects InviteExtendFragment's view fields to the views of its inflated layout and later clears
 * them. bind looks up each of eighteen ids in source through the Finder, casts each view to the
 * field's declared type and stores it on the target, then returns an Unbinder that holds the
 * target. Calling unbind on that Unbinder sets the same eighteen fields back to null, and it can
 * be called only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InviteExtendFragment$$ViewBinder<T extends InviteExtendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup succeeds; a
    // missing view makes findRequiredView end bind with an exception, so the layout must contain
    // every id listed here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's class, so changing a field's type in the
    // fragment needs the matching cast change here.
    target.mTvUsingLinks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_using_links, "field 'mTvUsingLinks'"), R.id.tv_using_links, "field 'mTvUsingLinks'");
    target.mLlInviteExtendLine1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'"), R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'");
    target.mLlScan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_scan, "field 'mLlScan'"), R.id.ll_scan, "field 'mLlScan'");
    target.mLlMyQrcode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_qrcode, "field 'mLlMyQrcode'"), R.id.ll_my_qrcode, "field 'mLlMyQrcode'");
    // mVDividerTop, mVDivider and mViewCover are declared as plain View, so the found view is
    // assigned without the castView type check.
    target.mVDividerTop = (View) finder.findRequiredView(source, R.id.v_divider_top, "field 'mVDividerTop'");
    target.mLlInviteWechat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_wechat, "field 'mLlInviteWechat'"), R.id.ll_invite_wechat, "field 'mLlInviteWechat'");
    target.mLlInviteQq = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_qq, "field 'mLlInviteQq'"), R.id.ll_invite_qq, "field 'mLlInviteQq'");
    target.mLlInviteLink = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_link, "field 'mLlInviteLink'"), R.id.ll_invite_link, "field 'mLlInviteLink'");
    target.mLlInvitePhoneNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'"), R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'");
    target.mLlInvitePhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_phone, "field 'mLlInvitePhone'"), R.id.ll_invite_phone, "field 'mLlInvitePhone'");
    target.mTvInviteRecords = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_records, "field 'mTvInviteRecords'"), R.id.tv_invite_records, "field 'mTvInviteRecords'");
    target.mLlInviteEmail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_email, "field 'mLlInviteEmail'"), R.id.ll_invite_email, "field 'mLlInviteEmail'");
    target.mTvInviteSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_search, "field 'mTvInviteSearch'"), R.id.tv_invite_search, "field 'mTvInviteSearch'");
    target.mTvAllFreeCompanyTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_free_company_tips, "field 'mTvAllFreeCompanyTips'"), R.id.tv_all_free_company_tips, "field 'mTvAllFreeCompanyTips'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlInviteExtendLine2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_extend_line_2, "field 'mLlInviteExtendLine2'"), R.id.ll_invite_extend_line_2, "field 'mLlInviteExtendLine2'");
    target.mViewCover = (View) finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.mLlTopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'"), R.id.ll_top_container, "field 'mLlTopContainer'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return an InnerUnbinder subclass that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends InviteExtendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the fields are cleared is what makes a second unbind call fail at
      // this check instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eighteen fields that bind set, so after unbinding the fragment no longer
     * reaches the old views through them; a field added to bind should also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvUsingLinks = null;
      target.mLlInviteExtendLine1 = null;
      target.mLlScan = null;
      target.mLlMyQrcode = null;
      target.mVDividerTop = null;
      target.mLlInviteWechat = null;
      target.mLlInviteQq = null;
      target.mLlInviteLink = null;
      target.mLlInvitePhoneNumber = null;
      target.mLlInvitePhone = null;
      target.mTvInviteRecords = null;
      target.mLlInviteEmail = null;
      target.mTvInviteSearch = null;
      target.mTvAllFreeCompanyTips = null;
      target.mVDivider = null;
      target.mLlInviteExtendLine2 = null;
      target.mViewCover = null;
      target.mLlTopContainer = null;
    }
  }
}
