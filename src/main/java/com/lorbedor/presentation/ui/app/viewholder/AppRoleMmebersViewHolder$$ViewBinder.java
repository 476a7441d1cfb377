/*
 * Finds the avatar, name, action, charger and owner views of a member row by id and writes them
 * into the holder's fields. It returns an Unbinder that later clears those same five fields.
 * findRequiredView makes every view mandatory, so a layout missing one of the ids fails during
 * bind with a message naming the field, and castView verifies the widget type of each view it
 * assigns.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleMmebersViewHolder$$ViewBinder<T extends AppRoleMmebersViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and returned only after all five succeed; a
        // failed lookup leaves it unreturned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = finder.<ImageView>castView(view, R.id.iv_action, "field 'mIvAction'");
        view = finder.findRequiredView(source, R.id.iv_charger, "field 'mIvCharger'");
        target.mIvCharger = finder.<ImageView>castView(view, R.id.iv_charger, "field 'mIvCharger'");
        view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
        target.mTvOwner = finder.<TextView>castView(view, R.id.tv_owner, "field 'mTvOwner'");
        return unbinder;
    }

    /**
     * Subclasses may override this to return an InnerUnbinder that also clears fields of their
     * own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppRoleMmebersViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so calling unbind again throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Keep this list in step with bind: each field assigned there, including mIvCharger, has
         * to be nulled here.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mIvAction = null;
            target.mIvCharger = null;
            target.mTvOwner = null;
        }
    }
}
