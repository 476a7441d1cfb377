/*
 * Binds the activity's view fields from its layout and clears them again. bind first creates the
 * unbinder that holds the target. It then looks up each required view on the source by resource
 * id, casts it where the field is narrower than View, stores it on the target, and returns the
 * unbinder. The unbinder's unbind nulls the same fields and can succeed only once; a second call
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generic over the activity type, so a binder for a subclass of WorkSheetBtnListActivity can reuse
 * these bindings and supply its own unbinder through createUnbinder.
 */
@SuppressWarnings("ALL")
public class WorkSheetBtnListActivity$$ViewBinder<T extends WorkSheetBtnListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup, but the caller only receives it if every lookup
    // below succeeds; a missing view aborts bind with an exception instead.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source; the third argument is used only for that message.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // This field is declared as plain View, so the found view is stored without a cast; the same
    // holds for mTopEmpty, mIvDivider and mIvDivider2.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    // castView checks the found view against the field's declared type, TextView here, and fails
    // with the same field description if the layout holds a different widget under this id.
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view = finder.findRequiredView(source, R.id.ll_log, "field 'mLlLog'");
    target.mLlLog = finder.castView(view, R.id.ll_log, "field 'mLlLog'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'mProgressBar2'");
    target.mProgressBar2 = finder.castView(view, R.id.progressBar2, "field 'mProgressBar2'");
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_share_container, "field 'mLlShareContainer'");
    target.mLlShareContainer = finder.castView(view, R.id.ll_share_container, "field 'mLlShareContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    target.mRecyclerViewRelevance = finder.castView(view, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = view;
    view = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvDivider2 = view;
    view = finder.findRequiredView(source, R.id.ll_piliang, "field 'mLlPiLiang'");
    target.mLlPiLiang = finder.castView(view, R.id.ll_piliang, "field 'mLlPiLiang'");
    view = finder.findRequiredView(source, R.id.ll_print_output, "field 'mLlPrintOutput'");
    target.mLlPrintOutput = finder.castView(view, R.id.ll_print_output, "field 'mLlPrintOutput'");
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'mLlCopy'");
    target.mLlCopy = finder.castView(view, R.id.ll_copy, "field 'mLlCopy'");
    view = finder.findRequiredView(source, R.id.ll_print_qrcode, "field 'mLlPrintQrcode'");
    target.mLlPrintQrcode = finder.castView(view, R.id.ll_print_qrcode, "field 'mLlPrintQrcode'");
    view = finder.findRequiredView(source, R.id.ll_recreate, "field 'mLlRecreate'");
    target.mLlRecreate = finder.castView(view, R.id.ll_recreate, "field 'mLlRecreate'");
    view = finder.findRequiredView(source, R.id.tv_no_btn_list, "field 'mTvNoBtnList'");
    target.mTvNoBtnList = finder.castView(view, R.id.tv_no_btn_list, "field 'mTvNoBtnList'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.iv_favourite, "field 'mIvFavourite'");
    target.mIvFavourite = finder.castView(view, R.id.iv_favourite, "field 'mIvFavourite'");
    view = finder.findRequiredView(source, R.id.tv_favourite, "field 'mTvFavourite'");
    target.mTvFavourite = finder.castView(view, R.id.tv_favourite, "field 'mTvFavourite'");
    view = finder.findRequiredView(source, R.id.ll_favourite, "field 'mLlFavourite'");
    target.mLlFavourite = finder.castView(view, R.id.ll_favourite, "field 'mLlFavourite'");
    // The caller keeps this unbinder and calls unbind on it to drop every view reference set
    // above.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears the
   * fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBtnListActivity> implements Unbinder {
    /**
     * Left non-final because unbind sets it to null, and that null is the marker that the bindings
     * have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind one-shot: the first call clears the fields, and any later call throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the overridable unbind(T) has run, so an override still receives the
      // live target.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so after unbinding the activity holds no
     * references into its view hierarchy.
     */
    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mLlShare = null;
      target.mLlLog = null;
      target.mLlDelete = null;
      target.mLlBottomAction = null;
      target.mLlContainer = null;
      target.mProgressBar2 = null;
      target.mTopEmpty = null;
      target.mLlShareContainer = null;
      target.mRecyclerViewRelevance = null;
      target.mIvDivider = null;
      target.mIvDivider2 = null;
      target.mLlPiLiang = null;
      target.mLlPrintOutput = null;
      target.mLlCopy = null;
      target.mLlPrintQrcode = null;
      target.mLlRecreate = null;
      target.mTvNoBtnList = null;
      target.mTvName = null;
      target.mScrollview = null;
      target.mIvFavourite = null;
      target.mTvFavourite = null;
      target.mLlFavourite = null;
    }
  }
}
