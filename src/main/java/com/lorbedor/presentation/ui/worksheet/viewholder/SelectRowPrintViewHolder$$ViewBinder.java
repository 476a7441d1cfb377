/*
 * Fills the three view fields of a SelectRowPrintViewHolder from its item layout when ButterKnife
 * binds it, and returns an unbinder that later nulls those same fields. bind looks up each id in
 * source, casts the view to the field's type and assigns it, and the unbinder reverses this
 * exactly once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintViewHolder$$ViewBinder<T extends SelectRowPrintViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with the field name in its message if the id is absent, so
        // tv_model_name, iv_selected and iv_type must all exist in the inflated item.
        target.mTvModelName = finder.castView((View) finder.findRequiredView(source, R.id.tv_model_name, "field 'mTvModelName'"), R.id.tv_model_name, "field 'mTvModelName'");
        target.mIvSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mIvType = finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectRowPrintViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled below after the first unbind, so a second call ends up here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvModelName = null;
            target.mIvSelected = null;
            target.mIvType = null;
        }
    }
}
