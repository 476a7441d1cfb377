/*
 * Connects an ImageAlbumAdapter.ImageViewHolder's two view fields to the views with the matching
 * ids in a source, and returns an unbinder that later clears them. bind looks up each required
 * view through the Finder, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target only until its first unbind call.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ImageAlbumAdapter$ImageViewHolder$$ViewBinder<T extends ImageAlbumAdapter.ImageViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
        target.mTvDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
        return (Unbinder)innerUnbinder;
    }

    /**
     * Protected so a subclass can return an unbinder that also clears fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ImageAlbumAdapter.ImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call drops the target reference.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Releasing the target lets the holder be collected and marks these bindings as
                // cleared.
                this.target = null;
            }
        }

        /**
         * Nulls exactly the two fields that bind sets, so the two methods must change together.
         */
        protected void unbind(T target) {
            target.mIvImg = null;
            target.mTvDuration = null;
        }
    }
}
