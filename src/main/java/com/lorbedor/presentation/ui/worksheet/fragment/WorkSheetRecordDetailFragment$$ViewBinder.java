/*
 * ButterKnife view binder for WorkSheetRecordDetailFragment. bind looks up each required view by
 * its id in the source, casts it to the field's type, stores it on the target, and then loads the
 * tab titles array. It returns an InnerUnbinder that later nulls the view fields. Lookups run in
 * field order and stop at the first missing or mistyped view. createUnbinder and
 * InnerUnbinder.unbind(T) are protected so a subclass binder can hook in.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The bound type T may be any subclass of WorkSheetRecordDetailFragment, and the fields it writes
 * must be visible from this package, that is, not private.
 */
public class WorkSheetRecordDetailFragment$$ViewBinder<T extends WorkSheetRecordDetailFragment>
    implements ViewBinder<T> {
  /**
   * source is the root the finder searches, and the same object yields the Context used for the
   * resource lookup at the end.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup but returned only at the end. If a lookup throws, the fields
    // already assigned keep their views and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the quoted field description when the id is not found. castView
    // throws the same way when the view is not the declared class. The description string only
    // feeds those messages.
    target.mRecyclerViewCreate = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view_create, "field 'mRecyclerViewCreate'"), R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mIvNextRow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'"), R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvLastRow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_last_row, "field 'mIvLastRow'"), R.id.iv_last_row, "field 'mIvLastRow'");
    target.mLlNextRowAction = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'"), R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    // A plain View field, so no castView step is needed and any view type found under line_top is
    // accepted.
    target.mLineTop = (View) finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    // A custom text view type from the app's util package, so castView rejects a plain TextView
    // found at this id.
    target.mTvSaveDraft = (DrawableBoundsTextView) finder.castView(finder.findRequiredView(source, R.id.tv_save_draft, "field 'mTvSaveDraft'"), R.id.tv_save_draft, "field 'mTvSaveDraft'");
    target.mRlRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
    target.mTvCommentNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'"), R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mRlCommentNum = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'"), R.id.rl_comment_num, "field 'mRlCommentNum'");
    // Relevance slots one to five each bind the same three views: a number TextView, an
    // entity-name TextView and a LinearLayout holder. Slot five's trio is bound after the more and
    // row holders rather than with the first four. The order only decides which field a failure
    // reports first.
    target.mTvOneNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one_num, "field 'mTvOneNum'"), R.id.tv_one_num, "field 'mTvOneNum'");
    target.mTvOneEntityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one_entity_name, "field 'mTvOneEntityName'"), R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
    target.mTvTwoNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_two_num, "field 'mTvTwoNum'"), R.id.tv_two_num, "field 'mTvTwoNum'");
    target.mTvTwoEntityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'"), R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
    target.mTvThreeNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_three_num, "field 'mTvThreeNum'"), R.id.tv_three_num, "field 'mTvThreeNum'");
    target.mTvThreeEntityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'"), R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
    target.mTvFourNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_four_num, "field 'mTvFourNum'"), R.id.tv_four_num, "field 'mTvFourNum'");
    target.mTvFourEntityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_four_entity_name, "field 'mTvFourEntityName'"), R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
    target.mTvRelevanceMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_relevance_more, "field 'mTvRelevanceMore'"), R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
    target.mLlRelevanceMore = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_relevance_more, "field 'mLlRelevanceMore'"), R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
    target.mLlRelevanceRow = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_relevance_row, "field 'mLlRelevanceRow'"), R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
    target.mLlOneRelevance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_one_relevance, "field 'mLlOneRelevance'"), R.id.ll_one_relevance, "field 'mLlOneRelevance'");
    target.mLlTwoRelevance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_two_relevance, "field 'mLlTwoRelevance'"), R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
    target.mLlThreeRelevance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_three_relevance, "field 'mLlThreeRelevance'"), R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
    target.mLlFourRelevance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_four_relevance, "field 'mLlFourRelevance'"), R.id.ll_four_relevance, "field 'mLlFourRelevance'");
    target.mTvFiveNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_five_num, "field 'mTvFiveNum'"), R.id.tv_five_num, "field 'mTvFiveNum'");
    target.mTvFiveEntityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'"), R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
    target.mLlFiveRelevance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_five_relevance, "field 'mLlFiveRelevance'"), R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
    target.mTvCreateWorksheetRow = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'"), R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    // Six ImageViews, from location through more, are bound ahead of mLlQuickInputBar. A layout
    // that uses another view type at any of these ids fails at castView.
    target.mIvLocation = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mIvQrCode = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvBarCode = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'"), R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvCopyBoard = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'"), R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvOcr = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'"), R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvMore = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mLlQuickInputBar = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'"), R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    // The up and down controls each bind both an ImageView and its RelativeLayout holder, so
    // iv_input_up, rl_input_up, iv_input_down and rl_input_down must all exist in the layout.
    target.mIvInputUp = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'"), R.id.iv_input_up, "field 'mIvInputUp'");
    target.mRlInputUp = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'"), R.id.rl_input_up, "field 'mRlInputUp'");
    target.mIvInputDown = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'"), R.id.iv_input_down, "field 'mIvInputDown'");
    target.mRlInputDown = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'"), R.id.rl_input_down, "field 'mRlInputDown'");
    target.mTvConfirmInput = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'"), R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    target.mLlRightAction = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'"), R.id.ll_right_action, "field 'mLlRightAction'");
    target.mRlInputActionBar = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'"), R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    target.mTvNegativeNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'"), R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    // The only EditText bound here. Like every field above it, it must exist in each layout this
    // binder is used with, because none of the lookups is optional.
    target.mEtReplace = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_replace, "field 'mEtReplace'"), R.id.et_replace, "field 'mEtReplace'");
    target.mTvCreateWorksheetRowThenNext = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'"), R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    target.mLlCreateBottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'"), R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    // Resources are taken from the Context that the finder derives from source.
    Resources res = finder.getContext(source).getResources();
    // mTitles is a String array loaded from R.array.normal_detail_tabs on each bind, not a view,
    // so unbind leaves it set.
    target.mTitles = res.getStringArray(R.array.normal_detail_tabs);
    // The caller keeps this unbinder and calls unbind when the views should be released; calling
    // it a second time throws.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind. It is static, so it keeps no reference to the binder
   * instance.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailFragment> implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null as a one-shot marker.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the clearing of target cannot be skipped; subclasses extend
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second unbind call ends here because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // If unbind(T) throws, target stays set and unbind can be called again.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field set in bind, in the same order, so the fragment stops holding those
     * views. A subclass overriding this should call super to keep that behaviour.
     */
    protected void unbind(T target) {
      target.mRecyclerViewCreate = null;
      target.mRefreshLayout = null;
      target.mIvNextRow = null;
      target.mIvLastRow = null;
      target.mLlNextRowAction = null;
      target.mLineTop = null;
      target.mTvSaveDraft = null;
      target.mRlRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mTvOneNum = null;
      target.mTvOneEntityName = null;
      target.mTvTwoNum = null;
      target.mTvTwoEntityName = null;
      target.mTvThreeNum = null;
      target.mTvThreeEntityName = null;
      target.mTvFourNum = null;
      target.mTvFourEntityName = null;
      target.mTvRelevanceMore = null;
      target.mLlRelevanceMore = null;
      target.mLlRelevanceRow = null;
      target.mLlOneRelevance = null;
      target.mLlTwoRelevance = null;
      target.mLlThreeRelevance = null;
      target.mLlFourRelevance = null;
      // Slot five's fields are cleared in bind order, after the shared relevance holders.
      target.mTvFiveNum = null;
      target.mTvFiveEntityName = null;
      target.mLlFiveRelevance = null;
      target.mTvCreateWorksheetRow = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mTvNegativeNumber = null;
      // Drops only the reference to the EditText; its text and focus are not touched.
      target.mEtReplace = null;
      target.mTvCreateWorksheetRowThenNext = null;
      // The last view field. Any new binding added in bind needs a matching null here, or the
      // fragment keeps that view after unbind.
      target.mLlCreateBottom = null;
    }
  }
}
