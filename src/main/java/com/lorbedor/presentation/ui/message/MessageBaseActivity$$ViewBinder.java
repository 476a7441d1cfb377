/*
 * Binds the message screen's views into a MessageBaseActivity and later clears them. bind looks up
 * each required view by resource id in the source through the Finder, casts it to the field's
 * type, assigns it to the target, and returns an unbinder tied to that target. createUnbinder is a
 * protected hook, so a subclass binder can return its own unbinder that also clears its extra
 * fields. The unbinder nulls every field that bind set, and it can run only once.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class MessageBaseActivity$$ViewBinder<T extends MessageBaseActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from createUnbinder rather than a direct constructor call, so a
        // subclass binder such as the examine screen's can supply an unbinder that also clears its
        // own fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.mToolbarBase = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mDl = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl, "field 'mDl'"), R.id.dl, "field 'mDl'");
        target.mCel = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.cel, "field 'mCel'"), R.id.cel, "field 'mCel'");
        // The status-bar spacer is kept as a plain View, so it needs no cast.
        target.mViewSbHeight = (View) finder.findRequiredView(source, R.id.view_dl_sb_height, "field 'mViewSbHeight'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageBaseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the first call, a repeated unbind throws instead of
            // silently nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses override this, call super and then null their own fields. It must clear every
         * field that bind assigns.
         */
        protected void unbind(T target) {
            target.mToolbarBase = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mDl = null;
            target.mCel = null;
            target.mViewSbHeight = null;
        }
    }
}
