/*
 * Connects an AppEntityDataAdapterItem to the views of its layout. bind looks up three views by id
 * in source, casts them and stores them in the item's fields, then returns an unbinder that later
 * sets those same fields back to null. Each returned unbinder may be unbound only once.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AppEntityDataAdapterItem$$ViewBinder<T extends AppEntityDataAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and the quoted field name
        // labels that error; castView then converts the view to the field's type.
        target.mIvRoundBg = finder.castView((View)finder.findRequiredView(source, R.id.iv_round_bg, "field 'mIvRoundBg'"), R.id.iv_round_bg, "field 'mIvRoundBg'");
        target.mTvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mIvIcon = finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AppEntityDataAdapterItem> implements Unbinder {
        /**
         * Null after unbind, and that null is what marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A second unbind throws rather than clearing fields of an item it no longer holds.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Drops the view references so the item holds no views after unbinding.
         */
        protected void unbind(T target) {
            target.mIvRoundBg = null;
            target.mTvName = null;
            target.mIvIcon = null;
        }
    }
}
