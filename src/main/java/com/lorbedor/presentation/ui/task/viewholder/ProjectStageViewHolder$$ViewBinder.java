/*
 * Attaches the nine views of a ProjectStageViewHolder row to the holder's fields by resource id
 * and returns an Unbinder that clears them once. bind looks up each id as a required view and
 * casts it to the field's declared type. A layout missing any of these ids, or holding a different
 * widget class, fails during bind rather than later. The fields include the nested RecyclerView of
 * the stage, the add-task row and the add-stage placeholder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectStageViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and tied to this target, so unbind later clears the same
    // holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    target.mTvItemStageTitle = finder.castView(view, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    view = finder.findRequiredView(source, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    target.mImgItemStageMenu = finder.castView(view, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // This view is cast to RecyclerView, so the layout must hold a RecyclerView or a subclass
    // under recycler_view.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    target.mTvItemStageAddTask = finder.castView(view, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    view = finder.findRequiredView(source, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    target.mRlItemStageAddTask = finder.castView(view, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    view = finder.findRequiredView(source, R.id.v_item_stage_bottom, "field 'mVItemStageBottom'");
    // The bottom view is stored without a cast because the field is a plain View.
    target.mVItemStageBottom = view;
    view = finder.findRequiredView(source, R.id.ll_stage_content, "field 'mLlStageContent'");
    target.mLlStageContent = finder.castView(view, R.id.ll_stage_content, "field 'mLlStageContent'");
    view = finder.findRequiredView(source, R.id.ll_add_stage, "field 'mLlAddStage'");
    target.mLlAddStage = finder.castView(view, R.id.ll_add_stage, "field 'mLlAddStage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the nine fields that bind set, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvItemStageTitle = null;
      target.mImgItemStageMenu = null;
      target.mTitle = null;
      target.mRecyclerView = null;
      target.mTvItemStageAddTask = null;
      target.mRlItemStageAddTask = null;
      target.mVItemStageBottom = null;
      target.mLlStageContent = null;
      target.mLlAddStage = null;
    }
  }
}
