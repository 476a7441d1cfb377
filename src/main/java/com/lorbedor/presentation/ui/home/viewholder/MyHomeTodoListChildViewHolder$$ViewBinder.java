package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeTodoListChildViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeTodoListChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all five lookups
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id and then casts it to the field's declared type. The
    // quoted field name is passed along for error messages.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'mTvRecordName'");
    target.mTvRecordName = finder.castView(view, R.id.tv_record_name, "field 'mTvRecordName'");
    view = finder.findRequiredView(source, R.id.tv_marked_time, "field 'mTvMarkedTime'");
    target.mTvMarkedTime = finder.castView(view, R.id.tv_marked_time, "field 'mTvMarkedTime'");
    view = finder.findRequiredView(source, R.id.rl_ic_bg, "field 'mRlIcBg'");
    target.mRlIcBg = finder.castView(view, R.id.rl_ic_bg, "field 'mRlIcBg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeTodoListChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After clearing, the target reference is set to null, so a second call hits the null check
     * and throws instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the holder no longer keeps references to
     * those views.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvRecordName = null;
      target.mTvMarkedTime = null;
      target.mRlIcBg = null;
      target.mIvAvatar = null;
    }
  }
}
