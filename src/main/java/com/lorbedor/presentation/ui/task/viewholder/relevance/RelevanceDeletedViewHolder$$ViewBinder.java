/*
 * Wires the three views of a deleted-relation row (icon, clear button and name) from the row's
 * view into the holder's fields. It returns an unbinder that later sets all three back to null. A
 * second unbind throws because the target reference is dropped after the first.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RelevanceDeletedViewHolder$$ViewBinder<T extends RelevanceDeletedViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        RelevanceDeletedViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // Each lookup uses findRequiredView, so any of the three ids missing from the layout stops
        // binding with an error naming the field. Fields assigned before the failing one stay set.
        target.mIvIcon = finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mIvClear = finder.castView((View)finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'");
        target.mTvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        return unbinder;
    }

    protected RelevanceDeletedViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RelevanceDeletedViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RelevanceDeletedViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // The nulled fields mirror the three assigned in bind, so the holder keeps no view
            // references after unbinding.
            target.mIvIcon = null;
            target.mIvClear = null;
            target.mTvName = null;
        }
    }
}
