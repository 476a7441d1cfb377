/*
 * Fills the seven view fields of ContactDetailInfoCardAdapter.EduViewHolder from its item layout.
 * bind finds each field's view by id in the source, casts it and assigns it to the holder. It then
 * returns an unbinder tied to that holder. Calling unbind nulls the same seven fields and releases
 * the holder; calling it again throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$EduViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup must find its id in the item layout. A missing view makes findRequiredView fail
    // with the quoted field name, and castView fails the same way if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'mTvMajor'");
    target.mTvMajor = finder.castView(view, R.id.tv_major, "field 'mTvMajor'");
    view = finder.findRequiredView(source, R.id.ll_major, "field 'mLlMajor'");
    target.mLlMajor = finder.castView(view, R.id.ll_major, "field 'mLlMajor'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'mTvLesson'");
    target.mTvLesson = finder.castView(view, R.id.tv_lesson, "field 'mTvLesson'");
    view = finder.findRequiredView(source, R.id.ll_lesson, "field 'mLlLesson'");
    target.mLlLesson = finder.castView(view, R.id.ll_lesson, "field 'mLlLesson'");
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so unbinding twice is an error
      // rather than a no-op.
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSchoolName = null;
      target.mTvMajor = null;
      target.mLlMajor = null;
      target.mTvLesson = null;
      target.mLlLesson = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
