/*
 * Bundler helper that moves the four arguments of AddressBookWithMoreInviteFragment between a
 * Bundle and the fragment. Builder collects values, bundle() writes only the non-null ones under
 * the Keys names, and create() attaches that bundle as the fragment's arguments. Parser reads the
 * values back, and into() copies each key that is present into the fragment fields. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddressBookWithMoreInviteFragmentBundler {

  public static final String TAG = "AddressBookWithMoreInviteFragmentBundler";

  /**
   * Builder writes and Parser reads under these names. Renaming one means bundles written with the
   * old name are no longer found.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";
    String M_SOURCE_ID = "m_source_id";
    String M_CLASS = "m_class";
    String M_SOURCE_NAME = "m_source_name";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle state) {
  }

  /**
   * Returns an empty bundle when state is null; no fragment fields are saved.
   */
  public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle counts as having no keys, so each getter falls back to its default or to null.
     */
    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * def is returned both for a null bundle and for a missing key.
     */
    public int mSelectType(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.M_SELECT_TYPE, def);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // A missing key gives null without reading, and the stored value goes through silentCast
      // with null as its fallback.
      if (hasMClass()) {
          return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    /**
     * Only keys present in the bundle overwrite fields; absent ones keep the fragment's current
     * values. For example, mSelectType stays 0 on a new fragment.
     */
    public void into(AddressBookWithMoreInviteFragment target) {
      if (hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMSourceName()) {
        target.mSourceName = mSourceName();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    /**
     * Boxed so an unset select type is left out of the bundle rather than written as 0.
     */
    private Integer mSelectType;
    private String mSourceId;
    private Class mClass;
    private String mSourceName;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    /**
     * Builds a new bundle on each call and skips null values, which Parser then reports as absent.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mSelectType != null) {
        bundle_.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if (mSourceId != null) {
        bundle_.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mClass != null) {
        bundle_.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mSourceName != null) {
        bundle_.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      return bundle_;
    }

    public AddressBookWithMoreInviteFragment create() {
      AddressBookWithMoreInviteFragment fragment = new AddressBookWithMoreInviteFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
