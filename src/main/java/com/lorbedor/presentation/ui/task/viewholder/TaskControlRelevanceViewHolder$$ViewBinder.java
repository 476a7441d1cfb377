/*
 * Wires nine views of the relevance view holder (the name, add, note and required labels, the
 * nested list, two icons and two layouts) from its layout, and clears them again. bind looks up
 * each required id through the Finder, casts it to the field's type and assigns it on the target,
 * then returns the InnerUnbinder created before the lookups. The unbinder keeps the target until
 * unbind, which nulls all nine fields in its overridable unbind(T) and then drops the target.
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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class TaskControlRelevanceViewHolder$$ViewBinder<T extends TaskControlRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that a subclass overriding createUnbinder can return its own
    // unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The holder reads mTvControlName, mIvDesc and mIvNoPermissionEdit right after binding. Each
    // of these ids must therefore exist in the inflated layout, or the required lookup fails.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mRvRelevance = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'"), R.id.rv_relevance, "field 'mRvRelevance'");
    target.mTvAddRelevance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_relevance, "field 'mTvAddRelevance'"), R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already dropped and throws, so each unbinder clears its
      // holder once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Protected so a subclass can clear extra fields; it runs before the target reference is
     * dropped.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mRvRelevance = null;
      target.mTvAddRelevance = null;
      target.mTvNoPermission = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
    }
  }
}
