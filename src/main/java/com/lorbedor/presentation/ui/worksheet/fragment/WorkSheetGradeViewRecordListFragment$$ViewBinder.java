/*
 * Connects WorkSheetGradeViewRecordListFragment's view fields to the views of its layout using
 * ButterKnife. bind looks up fourteen views by id in source, casts each one to its field's type,
 * stores it on the target, and returns an unbinder that holds the target. Calling unbind on that
 * unbinder sets the same fourteen fields back to null and drops the target. A second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetGradeViewRecordListFragment$$ViewBinder<T extends WorkSheetGradeViewRecordListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups but is returned only after all fourteen
        // succeed. A missing or wrongly typed view ends bind with an exception, and the fields set
        // before it stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when source has no view with this id, and castView fails when the
        // view is not a TextView. The quoted field text names the field in either error message.
        target.mTvEditFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
        target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlViewContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'"), R.id.ll_view_container, "field 'mLlViewContainer'");
        // The element at this id must be a MyHorizontalScrollview or a subclass for the cast to
        // pass. The same holds for the project view types on the next lines.
        target.mHorContainerView = (MyHorizontalScrollview) finder.castView((View) finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'"), R.id.hor_container_view, "field 'mHorContainerView'");
        target.mRightScrollview = (MyVerticalScrollview) finder.castView((View) finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'"), R.id.right_scrollview, "field 'mRightScrollview'");
        target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
        target.mRlMyRoot = (MyDispatchRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'"), R.id.rl_my_root, "field 'mRlMyRoot'");
        target.mRlChangeShowGrade = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'"), R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
        target.mCardLoadMore = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'"), R.id.card_load_more, "field 'mCardLoadMore'");
        target.mRlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
        target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
        target.mLlActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'"), R.id.ll_action_bar, "field 'mLlActionBar'");
        target.mLlHorSrolParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'"), R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'");
        target.mLlTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass of the fragment can return an unbinder that also
     * clears the subclass's own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetGradeViewRecordListFragment> implements Unbinder {
        /**
         * Set to null by the first unbind. That null is how a repeated call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than running twice on a target it no longer holds.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Cleared after the fields are nulled, so the unbinder stops referring to the
                // fragment.
                this.target = null;
            }
        }

        /**
         * This must null exactly the fields that bind sets. A field added to bind but not here
         * keeps its view after unbind.
         */
        protected void unbind(T target) {
            target.mTvEditFiled = null;
            target.mLlEmpty = null;
            target.mLlViewContainer = null;
            target.mHorContainerView = null;
            target.mRightScrollview = null;
            target.mRlFullScreen = null;
            target.mRlMyRoot = null;
            target.mRlChangeShowGrade = null;
            target.mCardLoadMore = null;
            target.mRlContent = null;
            target.mEmptyLayout = null;
            target.mLlActionBar = null;
            target.mLlHorSrolParent = null;
            target.mLlTitle = null;
        }
    }
}
