/*
 * Binds CommonMemberLayout's title, count and member-grid fields by view id and loads the default
 * title string. The returned unbinder nulls the three view fields once and throws if called again.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonMemberLayout$$ViewBinder<T extends CommonMemberLayout> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent, so the layout must be inflated into the
        // source before binding runs.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        target.mMlMembers = (MemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.ml_members, "field 'mMlMembers'"), R.id.ml_members, "field 'mMlMembers'");

        // mTitle gets the member string here, so CommonMemberLayout's constructor only replaces it
        // when the XML title attribute is non-empty.
        target.mTitle = finder.getContext(source).getResources().getString(R.string.member);

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CommonMemberLayout> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a second call throws here instead
            // of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this to clear more fields; here only the three view references
         * are nulled.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvCount = null;
            target.mMlMembers = null;
        }
    }
}
