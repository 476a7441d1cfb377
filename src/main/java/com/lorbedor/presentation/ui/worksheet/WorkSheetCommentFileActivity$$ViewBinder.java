/*
 * Finds five views of the activity by resource id in the given source, casts each to its field's
 * type and assigns them to the target's fields. It returns an unbinder that later sets those same
 * fields back to null. Each lookup is a required one, so a layout that lacks any of these ids
 * makes binding fail rather than leave a field null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCommentFileActivity$$ViewBinder<T extends WorkSheetCommentFileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder holds the target so that unbind can clear the fields that are assigned
        // below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.mTvTopicCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
        target.mRlComment = finder.castView(finder.<View>findRequiredView(source, R.id.rl_comment, "field 'mRlComment'"), R.id.rl_comment, "field 'mRlComment'");
        target.mDivider = finder.<View>findRequiredView(source, R.id.divider, "field 'mDivider'");
        return unbinder;
    }

    /**
     * Subclass binders can override this hook to return an InnerUnbinder that also clears their
     * own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetCommentFileActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: after the first call the target is null, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the five fields that bind assigns, so any view added to bind must also be
         * nulled here.
         */
        protected void unbind(T target) {
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mTvTopicCount = null;
            target.mRlComment = null;
            target.mDivider = null;
        }
    }
}
