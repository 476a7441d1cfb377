/*
 * Binds eleven view fields of AmbassadorActivity by finding each required id in `source`, casting
 * it to the field's type and assigning it straight onto the target. `bind` returns an
 * `InnerUnbinder`, which later sets the same fields back to null. The fields are valid only
 * between these two calls, and the unbinder can be used once.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AmbassadorActivity$$ViewBinder<T extends AmbassadorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup fails, the exception leaves `bind`
    // and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a missing or mistyped id stops the whole bind. The repeated
    // field description is only used to name the failing field in that error.
    target.mImgQr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_qr, "field 'mImgQr'"), R.id.img_qr, "field 'mImgQr'");
    target.mTvUseRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_rule, "field 'mTvUseRule'"), R.id.tv_use_rule, "field 'mTvUseRule'");
    target.mDbtFileShareWechat = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'"), R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareQq = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'"), R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareCopyLink = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'"), R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareMore = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'"), R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
    target.mLayoutEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mTvQrTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qr_title, "field 'mTvQrTitle'"), R.id.tv_qr_title, "field 'mTvQrTitle'");
    target.mLayoutCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'mLayoutCard'"), R.id.layout_card, "field 'mLayoutCard'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own `InnerUnbinder` that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AmbassadorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is set to null after the first unbind, so a second call lands here and throws
      // instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the assignments in `bind`. A field added there but not cleared here
     * keeps its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mImgQr = null;
      target.mTvUseRule = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mLayout = null;
      target.mLayoutEmpty = null;
      target.mTvReload = null;
      target.mTvQrTitle = null;
      target.mLayoutCard = null;
    }
  }
}
