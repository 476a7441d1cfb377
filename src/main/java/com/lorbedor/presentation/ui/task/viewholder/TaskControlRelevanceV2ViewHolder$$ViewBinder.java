/*
 * Wires three views of the V2 relevance view holder from its layout and clears them again. bind
 * looks up each required id through the Finder, casts it to the field's declared type and stores
 * it on the target. createUnbinder is called first, so a subclass can supply its own
 * InnerUnbinder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskControlRelevanceV2ViewHolder$$ViewBinder<T extends TaskControlRelevanceV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is "required": the id must exist in the bound layout. The quoted field name is
    // passed along to identify the binding if the lookup or the cast fails.
    target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mRvRelevance = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'"), R.id.rv_relevance, "field 'mRvRelevance'");
    target.mTvAddRelevance = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_relevance, "field 'mTvAddRelevance'"), R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlRelevanceV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is dropped after the first unbind, so a second call reaches this check and
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mRvRelevance = null;
      target.mTvAddRelevance = null;
    }
  }
}
