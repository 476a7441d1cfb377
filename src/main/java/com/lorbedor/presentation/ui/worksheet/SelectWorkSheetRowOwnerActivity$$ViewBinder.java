/*
 * Binds the four views of SelectWorkSheetRowOwnerActivity by id into its fields and clears them
 * again later. bind looks up each id as a required view, casts it to the field's type, and returns
 * an unbinder holding the activity. unbind sets the same fields and the held reference to null,
 * and a second call throws IllegalStateException. Adding or renaming a bound field in the activity
 * means updating both bind and unbind here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectWorkSheetRowOwnerActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field description is used in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rl_action_user, "field 'mRlActionUser'");
    target.mRlActionUser = finder.castView(view, R.id.rl_action_user, "field 'mRlActionUser'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target means any later unbind call fails the check above instead of nulling
      // the fields again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mRlActionUser = null;
      target.mRecyclerView = null;
    }
  }
}
