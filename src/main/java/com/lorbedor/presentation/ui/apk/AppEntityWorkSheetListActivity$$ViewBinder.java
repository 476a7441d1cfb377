/*
 * Binds the toolbar of AppEntityWorkSheetListActivity on top of whatever the BaseLoadMoreActivity
 * binder already binds, and clears it again on unbind. Bind and unbind each call the parent first,
 * so the parent's views are set before mMyToolbar is assigned and released before it is nulled.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class AppEntityWorkSheetListActivity$$ViewBinder<T extends AppEntityWorkSheetListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field name in its message when the layout has no
        // my_toolbar view.
        view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
        return unbinder;
    }

    @Override 
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AppEntityWorkSheetListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mMyToolbar = null;
        }
    }
}
