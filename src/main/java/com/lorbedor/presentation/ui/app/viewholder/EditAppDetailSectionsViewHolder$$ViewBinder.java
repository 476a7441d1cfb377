/*
 * Binds the six views of an app section row to the holder's fields and returns an unbinder that
 * clears them. bind looks each view up by resource id with findRequiredView, casts it to the
 * field's type with castView and stores it on the target; the quoted field name is passed along
 * for error messages. InnerUnbinder keeps the target until its first unbind, then nulls every
 * bound field and drops the target.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailSectionsViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailSectionsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the same target whose fields are filled in below.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'");
    target.mTvSectionName = finder.castView(view, R.id.tv_section_name, "field 'mTvSectionName'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.rl_section_name, "field 'mRlSectionName'");
    target.mRlSectionName = finder.castView(view, R.id.rl_section_name, "field 'mRlSectionName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is a plain View, so the found view is stored without a castView step.
    target.mDivider = view;
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailSectionsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call lands here and throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields; unbind() calls it while target is
     * still set.
     */
    protected void unbind(T target) {
      target.mTvSectionName = null;
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mIvExpend = null;
      target.mRlSectionName = null;
      target.mDivider = null;
    }
  }
}
