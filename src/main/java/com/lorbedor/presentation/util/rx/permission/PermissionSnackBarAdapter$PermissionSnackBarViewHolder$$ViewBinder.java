/*
 * Binds and releases the three views of a permission tip row holder, following the Butter Knife
 * pattern. bind finds tv_title, tv_msg and iv_icon in the source view, casts each to its field
 * type and stores it in the holder. It returns an unbinder that later sets those three fields back
 * to null. Each view is looked up as required, with the field name given as its description.
 */
package com.lorbedor.presentation.util.rx.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PermissionSnackBarAdapter$PermissionSnackBarViewHolder$$ViewBinder<T extends PermissionSnackBarAdapter.PermissionSnackBarViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the fields are set, and it holds the target until unbind
        // is called.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        target.mTvMsg = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_msg, "field 'mTvMsg'"),
                R.id.tv_msg, "field 'mTvMsg'");
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_icon, "field 'mIvIcon'"),
                R.id.iv_icon, "field 'mIvIcon'");
        return unbinder;
    }

    /**
     * A protected hook that a subclass can override to supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PermissionSnackBarAdapter.PermissionSnackBarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is cleared after the first call, so a second unbind throws
            // IllegalStateException.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvMsg = null;
            target.mIvIcon = null;
        }
    }
}
