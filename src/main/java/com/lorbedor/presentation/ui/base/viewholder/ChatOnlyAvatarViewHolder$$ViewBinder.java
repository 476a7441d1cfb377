/*
 * Connects a ChatOnlyAvatarViewHolder's avatar field to the riv_avatar view found in the source,
 * and returns an Unbinder that clears that field later. bind looks the view up as required and
 * casts it to ImageView; the description strings name the field for error messages.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatOnlyAvatarViewHolder$$ViewBinder<T extends ChatOnlyAvatarViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = (ImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatOnlyAvatarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the target reference is cleared after the first
            // one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }
}
