/*
 * Binds the five footer views of a TaskMainFooterViewHolder by resource id and returns an Unbinder
 * that later sets those same five fields back to null. bind looks up each view as required, casts
 * the layout ones to their declared types, and returns the unbinder made by createUnbinder, which
 * a subclass can override to clear more fields. The unbinder works only once, because it drops its
 * target after the first call.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskMainFooterViewHolder$$ViewBinder<T extends TaskMainFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error Butter Knife raises when the id is
    // missing from the source.
    target.mViewMore = (View) finder.findRequiredView(source, R.id.view_more, "field 'mViewMore'");
    target.mllOtherCollection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_collection, "field 'mllOtherCollection'"), R.id.ll_other_collection, "field 'mllOtherCollection'");
    target.rlHidden = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_hidden, "field 'rlHidden'"), R.id.rl_frag_task_hidden, "field 'rlHidden'");
    target.rlFiled = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_filed, "field 'rlFiled'"), R.id.rl_frag_task_filed, "field 'rlFiled'");
    target.rlUnlinked = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_unlinked, "field 'rlUnlinked'"), R.id.rl_frag_task_unlinked, "field 'rlUnlinked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskMainFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the null check above catches every repeat
      // call.
      target = null;
    }

    protected void unbind(T target) {
      target.mViewMore = null;
      target.mllOtherCollection = null;
      target.rlHidden = null;
      target.rlFiled = null;
      target.rlUnlinked = null;
    }
  }
}
