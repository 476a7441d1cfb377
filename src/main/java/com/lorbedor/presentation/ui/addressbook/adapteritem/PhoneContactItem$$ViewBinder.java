/*
 * Wires the eleven annotated view fields of a contact row to views found by id in a given source,
 * and clears them again through the returned unbinder. bind assigns every field, then hands back
 * an InnerUnbinder that remembers the target. Calling unbind on it nulls the same fields and drops
 * the target, so a second call fails.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PhoneContactItem$$ViewBinder<T extends PhoneContactItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all eleven lookups
    // succeed. findRequiredView throws if an id is absent from the inflated layout, so one missing
    // id aborts the whole bind.
    InnerUnbinder unbinder = createUnbinder(target);
    // castView converts the found View to the field's declared type, for example TextView for
    // mTvInitial. The trailing string only names the field in the error text when the lookup or
    // the cast fails.
    target.mTvInitial = finder.castView(finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'"), R.id.tv_initial, "field 'mTvInitial'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    target.mImgBtn = finder.castView(finder.findRequiredView(source, R.id.img_btn, "field 'mImgBtn'"), R.id.img_btn, "field 'mImgBtn'");
    target.mTvNotOptional = finder.castView(finder.findRequiredView(source, R.id.tv_not_optional, "field 'mTvNotOptional'"), R.id.tv_not_optional, "field 'mTvNotOptional'");
    target.mLayoutOption = finder.castView(finder.findRequiredView(source, R.id.layout_option, "field 'mLayoutOption'"), R.id.layout_option, "field 'mLayoutOption'");
    target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'"), R.id.name_tv, "field 'mNameTv'");
    target.mAdminTv = finder.castView(finder.findRequiredView(source, R.id.admin_tv, "field 'mAdminTv'"), R.id.admin_tv, "field 'mAdminTv'");
    target.mNameLayout = finder.castView(finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'"), R.id.name_layout, "field 'mNameLayout'");
    target.mTvNameCenter = finder.castView(finder.findRequiredView(source, R.id.tv_name_center, "field 'mTvNameCenter'"), R.id.tv_name_center, "field 'mTvNameCenter'");
    target.mJobEt = finder.castView(finder.findRequiredView(source, R.id.job_et, "field 'mJobEt'"), R.id.job_et, "field 'mJobEt'");
    // divider is declared as a plain View, so the found view is assigned without a cast.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhoneContactItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Holding the target until unbind lets this run exactly once; after the fields are cleared
      // the target becomes null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mAvatar = null;
      target.mImgBtn = null;
      target.mTvNotOptional = null;
      target.mLayoutOption = null;
      target.mNameTv = null;
      target.mAdminTv = null;
      target.mNameLayout = null;
      target.mTvNameCenter = null;
      target.mJobEt = null;
      target.divider = null;
    }
  }
}
