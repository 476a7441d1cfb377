/*
 * Connects ProjectTaskListActivity's view fields to the inflated layout and clears them again
 * afterwards. bind looks up each required view by its id in source through the Finder, casts it to
 * the field's type and assigns it, then returns an InnerUnbinder holding the activity. The
 * description strings name the field, so a missing or mistyped view can be reported against it.
 * Calling unbind on that object sets every bound field back to null, and a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class ProjectTaskListActivity$$ViewBinder<T extends ProjectTaskListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and returned only after every field is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mLlStageView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage_view, "field 'mLlStageView'"), R.id.ll_stage_view, "field 'mLlStageView'");
        target.mLlProjectMemberView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_member_view, "field 'mLlProjectMemberView'"), R.id.ll_project_member_view, "field 'mLlProjectMemberView'");
        target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        target.mSrl = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
        target.mEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
        // Fields typed as a plain View need no cast, so the lookup result is assigned directly.
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mFlFilter = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'"), R.id.fl_filter, "field 'mFlFilter'");
        target.mDrawer = (RightDisableDrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'"), R.id.drawer, "field 'mDrawer'");
        target.mFanAddTask = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fan_add_task, "field 'mFanAddTask'"), R.id.fan_add_task, "field 'mFanAddTask'");
        target.mLlProjectStatistic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_statistic, "field 'mLlProjectStatistic'"), R.id.ll_project_statistic, "field 'mLlProjectStatistic'");
        target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
        target.mShadowView = (View) finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
        target.mRlListContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_list_container, "field 'mRlListContainer'"), R.id.rl_list_container, "field 'mRlListContainer'");
        target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mBtnPermissionApply = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'"), R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
        target.mRlNoPermission = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'"), R.id.rl_no_permission, "field 'mRlNoPermission'");
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
        target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        target.mRlToolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mRlRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRoot'"), R.id.rl_root_view, "field 'mRlRoot'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity between bind and unbind; target becomes null after the first unbind.
     */
    protected static class InnerUnbinder<T extends ProjectTaskListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws IllegalStateException instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops the unbinder from keeping the activity alive.
            target = null;
        }

        /**
         * Protected so subclasses can override it to clear their own fields and call this to clear
         * these.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mLlStageView = null;
            target.mLlProjectMemberView = null;
            target.mLlBottom = null;
            target.mSrl = null;
            target.mEmptyView = null;
            target.mVDivider = null;
            target.mFlFilter = null;
            target.mDrawer = null;
            target.mFanAddTask = null;
            target.mLlProjectStatistic = null;
            target.mMyToolbar = null;
            target.mShadowView = null;
            target.mRlListContainer = null;
            target.mTvNoPermission = null;
            target.mBtnPermissionApply = null;
            target.mRlNoPermission = null;
            target.mIvFilter = null;
            target.mTvCount = null;
            target.mRlToolbar = null;
            target.mRlRoot = null;
        }
    }
}
