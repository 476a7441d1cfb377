/*
 * Fills and clears the view fields of CooperationCardAdapter.ViewHolder for ButterKnife. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It then returns an unbinder holding that target. Calling unbind nulls the same six
 * fields and drops the target, so each unbinder works once.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationCardAdapter$ViewHolder$$ViewBinder<T extends CooperationCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.card_image, "field 'mCardImage'");
    target.mCardImage = finder.<ImageView>castView(view, R.id.card_image, "field 'mCardImage'");
    view = finder.findRequiredView(source, R.id.card_title, "field 'mCardTitle'");
    target.mCardTitle = finder.<TextView>castView(view, R.id.card_title, "field 'mCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_beta, "field 'mTvBeta'");
    target.mTvBeta = finder.<TextView>castView(view, R.id.tv_beta, "field 'mTvBeta'");
    view = finder.findRequiredView(source, R.id.card_desc, "field 'mCardDescription'");
    target.mCardDescription = finder.<DrawableBoundsTextView>castView(view, R.id.card_desc, "field 'mCardDescription'");
    view = finder.findRequiredView(source, R.id.card_sub_desc, "field 'mCardSubDesc'");
    target.mCardSubDesc = finder.<TextView>castView(view, R.id.card_sub_desc, "field 'mCardSubDesc'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.<CardView>castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CooperationCardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns, so the holder no longer references its views.
     */
    protected void unbind(T target) {
      target.mCardImage = null;
      target.mCardTitle = null;
      target.mTvBeta = null;
      target.mCardDescription = null;
      target.mCardSubDesc = null;
      target.mCard = null;
    }
  }
}
