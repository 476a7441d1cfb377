/*
 * Connects an AddViewHolder to its layout: bind finds the view with id root_view inside source,
 * casts it and stores it in the holder's mRoot field, then returns an Unbinder that later clears
 * that field.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentUploadAdapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AddViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root_view, "field 'mRoot'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AddViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing works once: the first call nulls mRoot and drops the holder reference, and any
         * later call throws IllegalStateException.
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
            target.mRoot = null;
        }
    }
}
