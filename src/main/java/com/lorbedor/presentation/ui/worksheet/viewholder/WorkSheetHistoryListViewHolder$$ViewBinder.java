/*
 * Connects the view fields of WorkSheetHistoryListViewHolder to the views of its inflated item
 * layout, and later clears them. bind looks up each required view by resource id under source,
 * casts it to the field's type and stores it on the target. It then returns an InnerUnbinder that
 * holds that target. Calling unbind on that object sets every field that bind filled back to null
 * and drops the target, so a second unbind call throws. Each id and field assigned in bind has a
 * matching null assignment in unbind(T), and the two lists must stay in step.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T is bounded by the holder type so that the fields it assigns, which are package-private in the
 * holder, can be written directly from this class in the same package.
 */
public class WorkSheetHistoryListViewHolder$$ViewBinder<T extends WorkSheetHistoryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every field below
    // has been assigned. If one lookup fails, the exception leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // ButterKnife's findRequiredView throws when the id is absent from source, and castView throws
    // when the view is not of the requested type. The quoted field name is only used in those
    // error messages.
    target.mCbChekbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_chekbox, "field 'mCbChekbox'"), R.id.cb_chekbox, "field 'mCbChekbox'");
    target.mLlCheckBoxControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'"), R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    // Fields declared as plain View need no cast, so they skip castView and take the result of
    // findRequiredView as is.
    target.mViewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
    target.mLlImageTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'"), R.id.rl_image_top, "field 'mLlImageTop'");
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    target.mTvAttachmentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mLlAttachmentCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'"), R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mTvAttachmentCountLeftRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'"), R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'"), R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mRlCover = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'"), R.id.rl_cover, "field 'mRlCover'");
    target.mCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'mCard'"), R.id.card, "field 'mCard'");
    target.mTvTitle = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvThirdTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvFourTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
    target.mIvCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mClRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlEditTag = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'"), R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mLlValue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'"), R.id.ll_value, "field 'mLlValue'");
    target.mLlSubControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'"), R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlThirdControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'"), R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlFourControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'"), R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
    // The field name and the id differ here: mRlShowControls is bound to the layout's generic
    // recycler_view id, so renaming either side needs care.
    target.mRlShowControls = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'"), R.id.recycler_view, "field 'mRlShowControls'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mTvAbstract = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'"), R.id.tv_abstract, "field 'mTvAbstract'");
    target.mVColor = (View) finder.findRequiredView(source, R.id.v_color, "field 'mVColor'");
    target.mVColorRight = (View) finder.findRequiredView(source, R.id.v_color_right, "field 'mVColorRight'");
    target.mLlContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    // Every field listed in bind is now non-null, unless a lookup threw above.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subtype that
   * clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the only reference to the bound holder after bind returns. Clearing it in unbind lets
   * the holder be collected independently of this object.
   */
  protected static class InnerUnbinder<T extends WorkSheetHistoryListViewHolder> implements Unbinder {
    /**
     * This field is non-null from construction until the first unbind() call, and null afterwards.
     * It is used as the "already unbound" flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind is reported as an error rather than ignored, because by then there is no
      // target to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared first and the reference is dropped afterwards. Reversing these
      // steps would pass null to unbind(T).
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field by field. Any field added to bind must also be nulled here, or the holder
     * keeps a reference to the old view after unbinding.
     */
    protected void unbind(T target) {
      target.mCbChekbox = null;
      target.mLlCheckBoxControl = null;
      target.mViewLine = null;
      target.mIvTop = null;
      target.mLlImageTop = null;
      target.mLlContainer = null;
      target.mRootView = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
      target.mCard = null;
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mLlValue = null;
      target.mLlSubControl = null;
      target.mLlThirdControl = null;
      target.mLlFourControl = null;
      target.mLlImage = null;
      target.mRlShowControls = null;
      target.mIvSelected = null;
      target.mTvAbstract = null;
      target.mVColor = null;
      target.mVColorRight = null;
      target.mLlContent = null;
    }
  }
}
