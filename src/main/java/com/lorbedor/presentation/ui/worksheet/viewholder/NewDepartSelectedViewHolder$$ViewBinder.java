/*
 * Looks up the three views a NewDepartSelectedViewHolder needs in a source view and writes them
 * into the holder's package-private fields, then returns an Unbinder that clears those same
 * fields. bind must run before the holder touches its views, and the returned unbinder works once,
 * since a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewDepartSelectedViewHolder$$ViewBinder<T extends NewDepartSelectedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created from the target before any lookup, so a subclass overriding
        // createUnbinder can supply its own clearing logic; it is returned only after all three
        // lookups succeed.
        NewDepartSelectedViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent and castView checks the view type; the
        // field-name string is what those errors report.
        target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        target.mTvChildCount = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_child_count, "field 'mTvChildCount'"), R.id.tv_child_count, "field 'mTvChildCount'");
        return unbinder;
    }

    /**
     * Override point for subclasses that bind more fields and need an InnerUnbinder subclass to
     * clear them.
     */
    protected NewDepartSelectedViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new NewDepartSelectedViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewDepartSelectedViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only guard can't be bypassed: target is nulled after the first call,
         * and any later call throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Must clear every field bind sets; a field added to bind but not here would keep its view
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mTvValue = null;
            target.mRlBg = null;
            target.mTvChildCount = null;
        }
    }
}
