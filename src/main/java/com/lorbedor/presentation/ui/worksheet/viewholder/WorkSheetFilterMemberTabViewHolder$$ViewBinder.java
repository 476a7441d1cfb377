/*
 * Fills the three @BindView fields of WorkSheetFilterMemberTabViewHolder (avatar, value text and
 * delete icon) from a source view, and returns an unbinder that sets them back to null. bind
 * creates the unbinder first, then looks up each id with findRequiredView and casts the view to
 * the field's type. It returns the unbinder without having touched it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterMemberTabViewHolder$$ViewBinder<T extends WorkSheetFilterMemberTabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mIvDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFilterMemberTabViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the "still bound" flag. After the first unbind it is null,
      // so a second call throws rather than clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvValue = null;
      target.mIvDelete = null;
    }
  }
}
