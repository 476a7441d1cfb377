/*
 * Binds the description text view of a section-description row into its holder and hands back an
 * unbinder that nulls that field. The unbinder keeps its target only until the first unbind, so
 * each binding can be cleared exactly once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSectionDescViewHolder$$ViewBinder<T extends WorkSheetSectionDescViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        // The found view is cast to the field's type. A missing tv_desc id makes the lookup fail
        // here, with the field named in the message.
        target.mTvDesc = finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        return unbinder;
    }

    protected WorkSheetSectionDescViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetSectionDescViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetSectionDescViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the reference here is how the null check above detects a repeated
                // unbind.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvDesc = null;
        }
    }
}
