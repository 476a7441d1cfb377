/*
 * Connects the eighteen child views of a WorkSheetGradeViewItemView to its package-visible fields
 * and later clears them. bind looks each view up by resource id in source through the Finder,
 * casts it to the field's type and stores it on the target. It then returns an InnerUnbinder
 * holding that target. Calling unbind on that object sets the same eighteen fields back to null,
 * and it may be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetGradeViewItemView$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids stops binding with an
   * exception whose message names the field from the quoted description. castView likewise fails
   * if the found view is not of the field's type. Lookups run in field order, so an earlier
   * missing id leaves every later field unassigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // mViewLine is typed as plain View, so the found view is stored without a cast.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = (LinearLayout) finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    view = finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'");
    target.mLlItemRoot = (RelativeLayout) finder.castView(view, R.id.ll_item_root, "field 'mLlItemRoot'");
    view = finder.findRequiredView(source, R.id.card_content, "field 'mCardContent'");
    target.mCardContent = (CardView) finder.castView(view, R.id.card_content, "field 'mCardContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
    target.mLlCount = (LinearLayout) finder.castView(view, R.id.ll_count, "field 'mLlCount'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mTvAttachmentCount = (TextView) finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    view = finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mLlAttachmentCount = (LinearLayout) finder.castView(view, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    // The id rl_image_top fills the field named mLlImageTop. Because the names differ, renaming
    // the field or the id means changing both this line and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'");
    target.mLlImageTop = (RelativeLayout) finder.castView(view, R.id.rl_image_top, "field 'mLlImageTop'");
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'");
    target.mTvAbstract = (TextView) finder.castView(view, R.id.tv_abstract, "field 'mTvAbstract'");
    view = finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mTvAttachmentCountLeftRight = (TextView) finder.castView(view, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    view = finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = (LinearLayout) finder.castView(view, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    view = finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'");
    target.mRlCover = (RelativeLayout) finder.castView(view, R.id.rl_cover, "field 'mRlCover'");
    return unbinder;
  }

  /**
   * Kept as an overridable step so a binder subclass can return its own InnerUnbinder subclass
   * holding the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target only until unbind runs; a null target doubles as the marker that the
   * bindings are already gone.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each Unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled lets the view be released and arms the
      // check above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. A field added to bind without a matching line
     * here would keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mRecyclerView = null;
      target.mLlContainer = null;
      target.mViewLine = null;
      target.mIvCover = null;
      target.mLlImage = null;
      target.mLlItemRoot = null;
      target.mCardContent = null;
      target.mTvCount = null;
      target.mLlCount = null;
      target.mIvTop = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mLlImageTop = null;
      target.mTvAbstract = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
    }
  }
}
