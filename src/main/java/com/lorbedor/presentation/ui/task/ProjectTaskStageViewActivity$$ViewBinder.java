/*
 * Looks up each required view of a ProjectTaskStageViewActivity by resource id, casts it to the
 * field's type and stores it in the matching field. It then returns an unbinder that sets those
 * fields back to null. bind fills eleven fields in a fixed order, and InnerUnbinder clears the
 * same eleven.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class ProjectTaskStageViewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every lookup has
    // succeeded.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field description when the id is not found in the
    // source. castView checks the found view against the field's type.
    view = finder.findRequiredView(source, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    target.mDotView = finder.castView(view, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    view = finder.findRequiredView(source, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    target.mLlFragTaskProjectSectionViewDvp = finder.castView(view, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // The cover field is a plain View, so it is stored without a cast.
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    target.mIvFilterIcon = finder.castView(view, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter'");
    target.mRlFilter = finder.castView(view, R.id.rl_filter, "field 'mRlFilter'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'mRlExit'");
    target.mRlExit = finder.castView(view, R.id.rl_exit, "field 'mRlExit'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements Unbinder {
    private T target;

    /**
     * Holds the activity until unbind, which drops the reference.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the eleven fields set by bind. A subclass that binds more fields can extend
     * it.
     */
    protected void unbind(T target) {
      target.mViewpager = null;
      target.mDotView = null;
      target.mLlFragTaskProjectSectionViewDvp = null;
      target.mVCover = null;
      target.mFlFilter = null;
      target.mDrawerLayout = null;
      target.mIvFilterIcon = null;
      target.mTvCount = null;
      target.mRlFilter = null;
      target.mIvExit = null;
      target.mRlExit = null;
    }
  }
}
