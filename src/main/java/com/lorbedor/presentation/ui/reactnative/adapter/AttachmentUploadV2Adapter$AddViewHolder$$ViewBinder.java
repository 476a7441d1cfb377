/*
 * Binds the add tile holder's root view from its inflated layout and hands back an unbinder that
 * later clears that reference. bind asks ButterKnife's Finder for root_view as a required view, so
 * a layout without that id fails during binding, and the view is then cast to SquareLayout. The
 * unbinder keeps the holder until unbind is called once.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentUploadV2Adapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadV2Adapter.AddViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AttachmentUploadV2Adapter$AddViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.mRoot = (SquareLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRoot'"), R.id.root_view, "field 'mRoot'");
        return unbinder;
    }

    protected AttachmentUploadV2Adapter$AddViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AttachmentUploadV2Adapter$AddViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AttachmentUploadV2Adapter.AddViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the target here is what makes a second unbind() reach the
                // IllegalStateException above rather than clearing the fields again.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mRoot = null;
        }
    }
}
