/*
 * Fills the icon, name and action fields of a NodeViewHolder from the iv_node_icon, tv_node_name
 * and iv_action views. It returns an InnerUnbinder that sets those fields back to null. Each
 * lookup is required, so a layout missing any of the three ids makes bind fail.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NodeViewHolder$$ViewBinder<T extends NodeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_node_icon, "field 'mIvNodeIcon'");
    target.mIvNodeIcon = finder.castView(view, R.id.iv_node_icon, "field 'mIvNodeIcon'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NodeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so this check rejects every later unbind
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the three view fields are cleared, and the holder object itself is left as it is.
     */
    protected void unbind(T target) {
      target.mIvNodeIcon = null;
      target.mTvNodeName = null;
      target.mIvAction = null;
    }
  }
}
