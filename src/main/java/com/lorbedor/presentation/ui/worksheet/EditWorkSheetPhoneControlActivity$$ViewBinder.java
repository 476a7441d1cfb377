package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Binds the four views of EditWorkSheetPhoneControlActivity by id onto its fields. It returns an
 * Unbinder that clears those fields again. bind() looks up each required view, casts it to the
 * field's type and stores it. InnerUnbinder holds the target until unbind() nulls the view fields
 * and then drops the target.
 */
public class EditWorkSheetPhoneControlActivity$$ViewBinder<T extends EditWorkSheetPhoneControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field description if the layout lacks the id. castView
    // then casts the found view to the field's declared type.
    target.mTvCountryName = finder.castView((View) finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'"), R.id.tv_country_name, "field 'mTvCountryName'");
    target.mLlCountry = finder.castView((View) finder.findRequiredView(source, R.id.ll_country, "field 'mLlCountry'"), R.id.ll_country, "field 'mLlCountry'");
    target.mTvCountryCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'"), R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mEtPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditWorkSheetPhoneControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCountryName = null;
      target.mLlCountry = null;
      target.mTvCountryCode = null;
      target.mEtPhone = null;
    }
  }
}
