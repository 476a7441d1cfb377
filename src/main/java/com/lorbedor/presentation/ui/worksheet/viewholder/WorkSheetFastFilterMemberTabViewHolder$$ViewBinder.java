/*
 * Binds the three views of a member filter tab row into the view holder's package-visible fields
 * and returns an unbinder that nulls them again. bind looks up each view by its resource id and
 * casts it to the field's type. The returned InnerUnbinder holds the holder until unbind is called
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFastFilterMemberTabViewHolder$$ViewBinder<T extends WorkSheetFastFilterMemberTabViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, so a subclass that overrides createUnbinder
        // can supply its own clearing step.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent from the source layout, so the row layout
        // must contain iv_avatar, tv_value and iv_delete; the quoted field name goes into that
        // error.
        target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mIvDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFastFilterMemberTabViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws because the first call set target to null, so each unbinder clears
         * its fields once.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvValue = null;
            target.mIvDelete = null;
        }

    }
}
