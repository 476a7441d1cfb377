/*
 * Binds ImageAlbumActivity's three view fields (the image RecyclerView, the toolbar title and the
 * toolbar) by looking each one up by id in the given source. It hands back an Unbinder that later
 * sets the same three fields to null.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ImageAlbumActivity$$ViewBinder<T extends ImageAlbumActivity> implements ViewBinder<T> {
    /**
     * Each field is filled in two steps: the view is found by id in source, then cast to the
     * field's declared type. The unbinder is created before any lookup and returned afterwards.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_images, "field 'mRvImages'");
        target.mRvImages = finder.castView(view, R.id.rv_images, "field 'mRvImages'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target only until unbind; a second unbind throws IllegalStateException because
     * target has been set to null by then.
     */
    protected static class InnerUnbinder<T extends ImageAlbumActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable step called by unbind before target is dropped; it nulls each field that
         * bind assigned.
         */
        protected void unbind(T target) {
            target.mRvImages = null;
            target.mToolbarTitle = null;
            target.mToolbar = null;
        }
    }
}
