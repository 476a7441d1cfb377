/*
 * Attaches the four views of a SelectCompanyViewHolder: avatar, name, due tips and divider. bind
 * does a required lookup for each id and casts it where the field is an ImageView or TextView. The
 * returned InnerUnbinder holds the target until unbind clears all four fields and drops the
 * target.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCompanyViewHolder$$ViewBinder<T extends SelectCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that it refers to the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    target.mIvCompanyAvatar = finder.castView(view, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    // The divider is stored uncast, as a plain View.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvCompanyAvatar = null;
      target.mTvCompanyName = null;
      target.mTvDueTips = null;
      target.mVDivider = null;
    }
  }
}
