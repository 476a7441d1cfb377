/*
 * Finds the type icon, name, selected mark and divider of a NormalSelectControlFiledViewHolder in
 * the source and assigns them to its fields, returning an Unbinder that nulls the same four
 * fields. A missing id makes findRequiredView throw, and castView rejects a view of the wrong
 * type; the divider is kept as a plain View, so it skips the cast. The unbinder can be used once
 * only.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NormalSelectControlFiledViewHolder$$ViewBinder<T extends NormalSelectControlFiledViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Built from the target before any lookup; returned only if all four views resolve.
        NormalSelectControlFiledViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        return unbinder;
    }

    /**
     * Hook for subclasses whose unbinder must also clear extra fields.
     */
    protected NormalSelectControlFiledViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new NormalSelectControlFiledViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NormalSelectControlFiledViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the fields, then drops target; the null check makes a repeated call throw
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Keep in step with bind: each field set there is reset here.
         */
        protected void unbind(T target) {
            target.mIvType = null;
            target.mTvControlName = null;
            target.mIvSelected = null;
            target.mDivider = null;
        }
    }
}
