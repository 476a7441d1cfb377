/*
 * Finds the switch button, its label and its enclosing layout by id in a source object, stores
 * them on a SwitchViewHolder and returns an Unbinder that clears all three. The layout field is
 * declared as a plain View, so it is assigned without a cast, while the other two are cast to
 * their field types.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SwitchViewHolder$$ViewBinder<T extends SwitchViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mSwitchBtn'");
    target.mSwitchBtn = finder.castView(view, R.id.btn_switch, "field 'mSwitchBtn'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'mSwitchTv'");
    target.mSwitchTv = finder.castView(view, R.id.tv_switch, "field 'mSwitchTv'");
    view = finder.findRequiredView(source, R.id.layout_switch, "field 'mSwitchLayout'");
    target.mSwitchLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SwitchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a repeated call, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwitchBtn = null;
      target.mSwitchTv = null;
      target.mSwitchLayout = null;
    }
  }
}
