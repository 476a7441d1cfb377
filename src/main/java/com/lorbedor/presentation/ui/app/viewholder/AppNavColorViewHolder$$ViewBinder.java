/*
 * Binds the check-mark image and the color card of the nav-color swatch holder, and returns an
 * unbinder that nulls both fields after a single call.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.card.MaterialCardView;
import com.lorbedor.R;

public class AppNavColorViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppNavColorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, and the field name in quotes appears only in that
    // message.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.bg_card, "field 'mBgCard'");
    // The bg_card view must be a MaterialCardView for castView to succeed.
    target.mBgCard = finder.castView(view, R.id.bg_card, "field 'mBgCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppNavColorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder allows only one unbind; after that target is null and a further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSelected = null;
      target.mBgCard = null;
    }
  }
}
