/*
 * ButterKnife binder for SearchAddressBookViewHolder. bind looks up five required views in the
 * item layout, casts each to its field's type, and assigns the avatar, name, profession, company
 * and company-count fields. The returned InnerUnbinder keeps the holder and, on its single allowed
 * unbind, sets the same five fields back to null.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SearchAddressBookViewHolder$$ViewBinder<T extends SearchAddressBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing, and castView throws if the found view's class
    // doesn't match the field, so layout edits must keep all five ids and view types.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_count, "field 'mTvCompanyCount'");
    target.mTvCompanyCount = finder.castView(view, R.id.tv_company_count, "field 'mTvCompanyCount'");
    return unbinder;
  }

  protected SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchAddressBookViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchAddressBookViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook, so a binder subclass can clear extra fields here.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvProfession = null;
      target.mTvCompany = null;
      target.mTvCompanyCount = null;
    }
  }
}
