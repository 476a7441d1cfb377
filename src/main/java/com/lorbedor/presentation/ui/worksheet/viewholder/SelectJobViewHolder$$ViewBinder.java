/*
 * Links the three views of SelectJobViewHolder to their fields: the initial, the job name and the
 * selection mark. bind resolves each id as a required view and casts it. The returned
 * InnerUnbinder nulls the same three fields on unbind and throws on a second unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectJobViewHolder$$ViewBinder<T extends SelectJobViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built before the lookups, so a bind that succeeds returns an unbinder tied to this target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectJobViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind assigns, one each.
     */
    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvJobName = null;
      target.mIvSelected = null;
    }
  }
}
