/*
 * Connects a WorkSheetMembersMultipleV2ViewHolder's six view fields to its row's views and
 * releases them again. bind finds each id in source through the Finder, casts it to the field type
 * and assigns it. It returns an InnerUnbinder that keeps the target until unbind nulls the same
 * six fields; a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetMembersMultipleV2ViewHolder$$ViewBinder<T extends WorkSheetMembersMultipleV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so a missing view aborts bind with an exception and no unbinder
    // is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    // mGmlMembers is cast to the project's GroupMemberLayout, so the layout's gml_members view
    // must be of that class or a subclass.
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
    target.mTvUserNum = finder.castView(view, R.id.tv_user_num, "field 'mTvUserNum'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_has_member, "field 'mRlHasMember'");
    target.mRlHasMember = finder.castView(view, R.id.rl_has_member, "field 'mRlHasMember'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetMembersMultipleV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbind that has already finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Keep this list in step with bind; only these six fields are cleared, not any fields the
     * holder inherits.
     */
    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mIvAdd = null;
      target.mGmlMembers = null;
      target.mTvUserNum = null;
      target.mIvRightArrow = null;
      target.mRlHasMember = null;
    }
  }
}
