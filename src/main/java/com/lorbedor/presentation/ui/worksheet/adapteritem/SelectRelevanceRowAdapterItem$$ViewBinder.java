/*
 * Finds each view that SelectRelevanceRowAdapterItem declares with @BindView inside the given
 * source, casts it to the field's type and stores it on the target. It then returns an unbinder
 * that sets those same fields back to null. The Finder looks up every id as required, so a layout
 * without one of these ids, or with a view of a different class, makes bind fail. The ids are not
 * optional. The item's fields can only be read after bind has run, and the returned unbinder can
 * be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectRelevanceRowAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.adapteritem.SelectRelevanceRowAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through a protected factory that subclasses can
    // override to clear extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only to word the error when the id is missing or the view has
    // the wrong class.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.<DrawableBoundsTextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.<TextView>castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
    // The value rows are RecordListItemView, not plain TextView, so the layout must declare that
    // class under these ids or the cast fails.
    target.mTvSubValue = finder.<RecordListItemView>castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
    view = finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlSubControl = finder.<LinearLayout>castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
    view = finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.<TextView>castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvThirdValue = finder.<RecordListItemView>castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
    view = finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlThirdControl = finder.<LinearLayout>castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
    view = finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourTitle = finder.<TextView>castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
    view = finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
    target.mTvFourValue = finder.<RecordListItemView>castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
    view = finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlFourControl = finder.<LinearLayout>castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
    view = finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
    target.mLlValue = finder.<LinearLayout>castView(view, R.id.ll_value, "field 'mLlValue'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.<ImageView>castView(view, R.id.iv_cover, "field 'mIvCover'");
    // Although the id reads cl_root, the view is cast to LinearLayout, so the layout's root
    // container must be a LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.<LinearLayout>castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mFlEditTag = finder.<FrameLayout>castView(view, R.id.fl_edit_tag, "field 'mFlEditTag'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.<ImageView>castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = finder.<LinearLayout>castView(view, R.id.ll_image, "field 'mLlImage'");
    // The id card is stored under a field with a different name, mCardView, so a search by id
    // alone will not find the field.
    view = finder.findRequiredView(source, R.id.card, "field 'mCardView'");
    target.mCardView = finder.<CardView>castView(view, R.id.card, "field 'mCardView'");
    // The caller must keep this unbinder to clear the views later. Nothing else here holds it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target strongly until unbind and clears the item's view fields.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.adapteritem.SelectRelevanceRowAdapterItem> implements Unbinder {
    /**
     * The field is not final because null marks that the bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the item and arms the check above.
      target = null;
    }

    /**
     * Nulls exactly the 17 fields that bind assigns. A new binding needs a matching line here, or
     * the view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mLlSubControl = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mLlThirdControl = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mLlFourControl = null;
      target.mLlValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mIvSelected = null;
      target.mLlImage = null;
      target.mCardView = null;
    }
  }
}
