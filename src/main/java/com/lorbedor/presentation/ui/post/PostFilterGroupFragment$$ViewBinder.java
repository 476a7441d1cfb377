/*
 * Binds the fragment's group RecyclerView and back ImageView by resource id, and returns an
 * unbinder that later nulls those same two fields. Each view is looked up as required and then
 * cast to its field's type. The unbinder holds the fragment until its one allowed unbind call.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterGroupFragment$$ViewBinder<T extends PostFilterGroupFragment> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, T target, Object source) {
        // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder that
        // clears extra fields.
        PostFilterGroupFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRvFilterGroup = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_filter_group, "field 'mRvFilterGroup'"), R.id.rv_filter_group, "field 'mRvFilterGroup'");
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        return unbinder;
    }

    protected PostFilterGroupFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PostFilterGroupFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PostFilterGroupFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once: the first call clears the fields and drops the target, and
         * any later call finds the target null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mRvFilterGroup = null;
            target.mIvBack = null;
        }
    }
}
