/*
 * Fills the group row's name text, expand sign image and nested list fields from views looked up
 * by id, and clears them through the returned unbinder. Each lookup is required, so a missing id
 * or a wrong view type stops binding with an error that names the field.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OrganizaedGroupAdapterItem$$ViewBinder<T extends OrganizaedGroupAdapterItem> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the same target whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvRoleName'");
    target.mTvRoleName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'mIvSign'");
    target.mIvSign = (ImageView) finder.castView(view, R.id.iv_sign, "field 'mIvSign'");
    view = finder.findRequiredView(source, R.id.rv_organzies, "field 'mRvOrganize'");
    target.mRvOrganize = (RecyclerView) finder.castView(view, R.id.rv_organzies, "field 'mRvOrganize'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrganizaedGroupAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target is nulled after the first call, so unbind runs at
      // most once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mIvSign = null;
      target.mRvOrganize = null;
    }
  }
}
