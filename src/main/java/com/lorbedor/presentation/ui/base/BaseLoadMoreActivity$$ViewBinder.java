/*
 * Binds the activity's two list views through Butter Knife: bind finds each required view by id in
 * the source, casts it and stores it on the target's fields. It then returns an unbinder that
 * nulls those same fields.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreActivity$$ViewBinder<T extends BaseLoadMoreActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // If the inflated layout lacks this id, the required lookup fails here instead of leaving
        // the field null.
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'"), R.id.rfl_common_layout, "field 'mRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'"), R.id.rv_common_recycler, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder that also clears its
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends BaseLoadMoreActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once. The target is dropped afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
        }
    }
}
