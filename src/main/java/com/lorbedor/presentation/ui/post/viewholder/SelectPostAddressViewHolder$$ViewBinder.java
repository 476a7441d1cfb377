/*
 * Assigns the four view fields of SelectPostAddressViewHolder from a row by id, and nulls them on
 * unbind. bind finds each required view, casts the text and image views to their field types and
 * returns an InnerUnbinder bound to the target. After unbind those fields are null again, so the
 * holder must not touch them.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups through createUnbinder, which a subclass can
    // override to return a subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so the found view is stored without a castView type
    // check.
    target.mVDivider = view;
    return unbinder;
  }

  protected com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are cleared in the same set that bind assigned, so a field added to one list must
     * also be added to the other.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvAddress = null;
      target.mIvSelected = null;
      target.mVDivider = null;
    }
  }
}
