/*
 * Looks up the four views of a job row by resource id, assigns them to the holder's
 * package-private fields, and returns an Unbinder that clears those same fields later. Each lookup
 * goes through findRequiredView, so a layout missing any of these ids fails during bind with the
 * quoted field name in the message; castView then checks that the view has the expected widget
 * type.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleJobsViewHolder$$ViewBinder<T extends AppRoleJobsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and returned after them; if any lookup
        // throws, it is never handed out.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = finder.<ImageView>castView(view, R.id.iv_action, "field 'mIvAction'");
        view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
        target.mTvOwner = finder.<TextView>castView(view, R.id.tv_owner, "field 'mTvOwner'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppRoleJobsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws because target was nulled by the first, so callers must
            // unbind exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields set in bind; a field added there must also be nulled
         * here.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mIvAction = null;
            target.mTvOwner = null;
        }
    }
}
