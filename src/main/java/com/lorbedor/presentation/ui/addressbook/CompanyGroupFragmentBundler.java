/*
 * Packs the fragment's two arguments, company id and select flag, into a Bundle and unpacks them
 * again. Builder writes only the values that were set, so a missing key means the value was not
 * given. Parser.into assigns a field only when its key is present and otherwise leaves the
 * fragment's own default. saveState and restoreState carry no extra state; saveState returns the
 * given Bundle, or a new empty one for null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class CompanyGroupFragmentBundler {

  public static final String TAG = "CompanyGroupFragmentBundler";

  public static Bundle saveState(CompanyGroupFragment target, Bundle state) {
    Bundle into = state;
    if (into == null) {
      into = new Bundle();
    }
    return into;
  }

  public static void restoreState(CompanyGroupFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static interface Keys {

    String M_COMPANY_ID = "m_company_id";
    String IS_SELECT = "is_select";
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      // A null bundle, such as a fragment created without arguments, yields null here instead of
      // throwing.
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_SELECT);
    }

    public boolean isSelect(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_SELECT, defaultValue);
    }

    public void into(CompanyGroupFragment target) {
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if (hasIsSelect()) {
        // hasIsSelect has already confirmed the key, so the current field only serves as
        // getBoolean's fallback.
        target.isSelect = isSelect(target.isSelect);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private String mCompanyId;
    /**
     * Boxed so that an unset flag is left out of the bundle instead of being written as false.
     */
    private Boolean isSelect;

    private Builder() {
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder isSelect(boolean isSelect) {
      this.isSelect = isSelect;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (isSelect != null) {
        bundle.putBoolean(Keys.IS_SELECT, isSelect);
      }
      return bundle;
    }

    public CompanyGroupFragment create() {
      CompanyGroupFragment fragment = new CompanyGroupFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
