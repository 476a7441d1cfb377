/*
 * Fills the avatar, selection-mark, name and root views of ProjectFilterChargerViewholder from the
 * layout by id, and clears them on unbind. Each view is looked up through the Finder and cast to
 * its field's type. The returned InnerUnbinder keeps the target until its single allowed unbind,
 * which nulls the same four fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterChargerViewholder$$ViewBinder<T extends ProjectFilterChargerViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups stop at the first id missing from the layout, and the error names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_select_status, "field 'mIvSelectStatus'");
    target.mIvSelectStatus = finder.castView(view, R.id.iv_select_status, "field 'mIvSelectStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // mRoot must be set here because the holder's constructor subscribes to clicks on it right
    // after ButterKnife.bind returns.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectFilterChargerViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These are the same four fields that bind assigns, so none keeps a reference to the item view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvSelectStatus = null;
      target.mTvName = null;
      target.mRoot = null;
    }
  }
}
