/*
 * Wires the three views of a WorkSheetMembersSingleV2ViewHolder from its layout and clears them
 * again later. bind finds each id in the source, casts the view to the field's type and stores it
 * on the target. It then returns an unbinder that holds the target until unbind nulls the same
 * three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetMembersSingleV2ViewHolder$$ViewBinder<T extends WorkSheetMembersSingleV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can supply one that releases
    // more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an exception when the id is missing from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_add_or_user, "field 'mIvAddOrUser'");
    target.mIvAddOrUser = finder.castView(view, R.id.iv_add_or_user, "field 'mIvAddOrUser'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetMembersSingleV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null after releasing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the fields in the order bind set them, and unbind calls it before dropping the
     * target.
     */
    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mIvAddOrUser = null;
      target.mTvUsername = null;
    }
  }
}
