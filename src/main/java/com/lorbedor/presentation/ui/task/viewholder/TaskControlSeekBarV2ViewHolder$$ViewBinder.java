/*
 * Connects TaskControlSeekBarV2ViewHolder to its layout for ButterKnife. bind finds the seek bar
 * and the progress label by id in the source, casts them into the holder's fields and returns an
 * InnerUnbinder; that unbinder's unbind later nulls the same two fields so the holder stops
 * referencing the views.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;

public class TaskControlSeekBarV2ViewHolder$$ViewBinder<T extends TaskControlSeekBarV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the layout must contain both seek_bar and
    // tv_current_progress; the quoted field name only appears in that failure message.
    target.mSeekBar = finder.castView(finder.<View>findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'"), R.id.seek_bar, "field 'mSeekBar'");
    target.mTvCurrentProgress = finder.castView(finder.<View>findRequiredView(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'"), R.id.tv_current_progress, "field 'mTvCurrentProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlSeekBarV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSeekBar = null;
      target.mTvCurrentProgress = null;
    }
  }
}
