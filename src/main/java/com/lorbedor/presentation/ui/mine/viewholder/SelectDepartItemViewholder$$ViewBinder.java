/*
 * Wires the three views of a department list row into SelectDepartItemViewholder and supplies the
 * matching unbinder. bind finds each required view by id in the source and casts the two text
 * views to their field type; a missing id fails in findRequiredView with the quoted field
 * description. The unbinder clears all three fields on its first unbind and throws if unbind is
 * called again.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartItemViewholder$$ViewBinder<T extends SelectDepartItemViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_char, "field 'mTvFirstChar'");
    target.mTvFirstChar = finder.castView(view, R.id.tv_first_char, "field 'mTvFirstChar'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider is assigned without castView because its field is declared as a plain View.
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectDepartItemViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvFirstChar = null;
      target.mTvDepartment = null;
      target.mVDivider = null;
    }
  }
}
