/*
 * Connects a WorkSheetRecordDetailTabFragment to the views of its inflated layout and later
 * removes those links. bind looks up each view id in source through the supplied Finder, casts the
 * view to the type of the matching field and stores it on the fragment. It then returns an
 * InnerUnbinder holding that fragment. Calling unbind on that object nulls the same fields, so the
 * fragment no longer reaches the view tree; a second call throws. No click or other listeners are
 * registered here, so unbinding only has fields to clear.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.WorkSheetDetailScrollViewPager;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.youth.banner.Banner;

/**
 * The bound on T lets bind and the unbinder accept this fragment or any subclass of it and reach
 * the same inherited fields.
 */
public class WorkSheetRecordDetailTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and captures only the target, so it does not depend
    // on which views are found; going through createUnbinder lets a subclass return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line below follows the same pattern: find by id in source, then cast. The cast type is
    // inferred from the declared type of the field being assigned, so changing a field's type in
    // the fragment changes what the layout view must be.
    target.mTvWorkSheet = finder.castView(finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'"), R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    target.mTvOwnerTitle = finder.castView(finder.findRequiredView(source, R.id.tv_owner_title, "field 'mTvOwnerTitle'"), R.id.tv_owner_title, "field 'mTvOwnerTitle'");
    target.mTvOwner = finder.castView(finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'"), R.id.tv_owner, "field 'mTvOwner'");
    target.mLlOwner = finder.castView(finder.findRequiredView(source, R.id.ll_owner, "field 'mLlOwner'"), R.id.ll_owner, "field 'mLlOwner'");
    target.mTvRowTitle = finder.castView(finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'"), R.id.tv_row_title, "field 'mTvRowTitle'");
    target.mLlAppBarHideView = finder.castView(finder.findRequiredView(source, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'"), R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mAppBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'"), R.id.app_bar, "field 'mAppBar'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mLlBtnList = finder.castView(finder.findRequiredView(source, R.id.ll_btn_list, "field 'mLlBtnList'"), R.id.ll_btn_list, "field 'mLlBtnList'");
    target.mLlBtnContainer = finder.castView(finder.findRequiredView(source, R.id.ll_btn_container, "field 'mLlBtnContainer'"), R.id.ll_btn_container, "field 'mLlBtnContainer'");
    target.mTvBtnMoreNum = finder.castView(finder.findRequiredView(source, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'"), R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
    target.mLlBtnMore = finder.castView(finder.findRequiredView(source, R.id.ll_btn_more, "field 'mLlBtnMore'"), R.id.ll_btn_more, "field 'mLlBtnMore'");
    target.mRoot = finder.castView(finder.findRequiredView(source, R.id.root, "field 'mRoot'"), R.id.root, "field 'mRoot'");
    target.mTvCommentNum = finder.castView(finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'"), R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mRlCommentNum = finder.castView(finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'"), R.id.rl_comment_num, "field 'mRlCommentNum'");
    target.mRlQrcode = finder.castView(finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'"), R.id.rl_qrcode, "field 'mRlQrcode'");
    target.mTvAddRecord = finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    // Assigned without castView because findRequiredView already returns a View and this field
    // accepts a plain View; mTabDivider is handled the same way.
    target.mLineTop = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mIvLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mIvQrCode = finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvBarCode = finder.castView(finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'"), R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvCopyBoard = finder.castView(finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'"), R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvOcr = finder.castView(finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'"), R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mLlQuickInputBar = finder.castView(finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'"), R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mTvNegativeNumber = finder.castView(finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'"), R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mIvInputUp = finder.castView(finder.findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'"), R.id.iv_input_up, "field 'mIvInputUp'");
    target.mRlInputUp = finder.castView(finder.findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'"), R.id.rl_input_up, "field 'mRlInputUp'");
    target.mIvInputDown = finder.castView(finder.findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'"), R.id.iv_input_down, "field 'mIvInputDown'");
    target.mRlInputDown = finder.castView(finder.findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'"), R.id.rl_input_down, "field 'mRlInputDown'");
    target.mTvConfirmInput = finder.castView(finder.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'"), R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    target.mLlRightAction = finder.castView(finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'"), R.id.ll_right_action, "field 'mLlRightAction'");
    target.mRlInputActionBar = finder.castView(finder.findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'"), R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    target.mIvComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'"), R.id.iv_comment, "field 'mIvComment'");
    target.mLlComment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'"), R.id.ll_comment, "field 'mLlComment'");
    target.mTabDivider = finder.findRequiredView(source, R.id.tab_divider, "field 'mTabDivider'");
    target.mLlNextRowAction = finder.castView(finder.findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'"), R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    target.mLlBottomAction = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'"), R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mIvNextRow = finder.castView(finder.findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'"), R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvMaskDecrypt = finder.castView(finder.findRequiredView(source, R.id.iv_mask_decrypt, "field 'mIvMaskDecrypt'"), R.id.iv_mask_decrypt, "field 'mIvMaskDecrypt'");
    target.mTvSaveDraft = finder.castView(finder.findRequiredView(source, R.id.tv_save_draft, "field 'mTvSaveDraft'"), R.id.tv_save_draft, "field 'mTvSaveDraft'");
    target.mTvCreateWorksheetRowThenNext = finder.castView(finder.findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'"), R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    target.mTvCreateWorksheetRow = finder.castView(finder.findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'"), R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    target.mLlCreateBottom = finder.castView(finder.findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'"), R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    // toolBar2 does not follow the m prefix but is bound and cleared like the others; renaming it
    // means changing it here, in unbind(T) and in the fragment.
    target.toolBar2 = finder.castView(finder.findRequiredView(source, R.id.toolbar2, "field 'toolBar2'"), R.id.toolbar2, "field 'toolBar2'");
    target.mToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'"), R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
    target.mSpace = finder.castView(finder.findRequiredView(source, R.id.space, "field 'mSpace'"), R.id.space, "field 'mSpace'");
    // The caller must keep this object to clear the fields later; until unbind runs, the fragment
    // keeps references to every view bound above.
    return unbinder;
  }

  /**
   * Factory hook called at the start of bind. A subclass can override it to return an
   * InnerUnbinder subclass whose unbind(T) clears extra fields and calls super.unbind(target) for
   * these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what rejects a second
     * call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, or any call after target was dropped, fails at once instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields, so the unbinder no longer keeps the fragment reachable and the
      // check above trips on repeat calls. If unbind(T) throws, this line is skipped and target
      // stays set.
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field set in bind but missed here keeps its
     * view reachable after unbinding. It only drops the fragment's references and does not touch
     * the views themselves.
     */
    protected void unbind(T target) {
      target.mTvWorkSheet = null;
      target.mTvOwnerTitle = null;
      target.mTvOwner = null;
      target.mLlOwner = null;
      target.mTvRowTitle = null;
      target.mLlAppBarHideView = null;
      target.mTabLayout = null;
      target.mAppBar = null;
      target.mViewPager = null;
      target.mLlBtnList = null;
      target.mLlBtnContainer = null;
      target.mTvBtnMoreNum = null;
      target.mLlBtnMore = null;
      target.mRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mRlQrcode = null;
      target.mTvAddRecord = null;
      target.mLineTop = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mTvNegativeNumber = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mIvComment = null;
      target.mLlComment = null;
      target.mTabDivider = null;
      target.mLlNextRowAction = null;
      target.mLlBottomAction = null;
      target.mIvNextRow = null;
      target.mIvMaskDecrypt = null;
      target.mTvSaveDraft = null;
      target.mTvCreateWorksheetRowThenNext = null;
      target.mTvCreateWorksheetRow = null;
      target.mLlCreateBottom = null;
      target.toolBar2 = null;
      target.mToolbarLayout = null;
      target.mBanner = null;
      target.mSpace = null;
    }
  }
}
