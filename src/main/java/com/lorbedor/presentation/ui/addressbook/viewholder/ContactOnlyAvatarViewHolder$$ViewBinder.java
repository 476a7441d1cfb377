/*
 * Binds the single avatar ImageView of a ContactOnlyAvatarViewHolder from the id riv_avatar under
 * a source, and returns an unbinder that nulls it again; that unbinder works only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactOnlyAvatarViewHolder$$ViewBinder<T extends ContactOnlyAvatarViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        // The view must be an ImageView or a subtype, or the cast fails.
        target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ContactOnlyAvatarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means bindings were already cleared, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Subclass unbinders override this to clear extra fields.
         */
        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }
}
