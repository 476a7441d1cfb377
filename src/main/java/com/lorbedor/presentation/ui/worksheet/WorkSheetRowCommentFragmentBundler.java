/*
 * Packs the six arguments of WorkSheetRowCommentFragment into a Bundle and reads them back out.
 * Builder collects values through chained setters, and bundle() writes only the non-null ones
 * under the string keys in Keys. create() makes a fragment that carries that bundle as its
 * arguments. Parser wraps a received Bundle, which may be null, and into() copies each present key
 * onto the fragment's fields, leaving a field unchanged when its key is absent. Keys is the
 * contract both sides share, so renaming a key on one side only would make that value silently go
 * missing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRowCommentFragmentBundler {

  public interface Keys {
    String M_SOURCE_ID = "m_source_id";
    String IS_FROM_BIN = "is_from_bin";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
    String M_EXTEND_ID = "m_extend_id";
    String M_ROW_NAME = "m_row_name";
  }

  public static final String TAG = "WorkSheetRowCommentFragmentBundler";

  public static class Builder {
    private String mSourceId;

    /**
     * Boxed so that null means "never set"; bundle() then leaves the key out instead of writing
     * false.
     */
    private Boolean isFromBin;

    private String mId;

    private Class mClass;

    private String mExtendId;

    private String mRowName;

    /**
     * Private, so instances come only from build().
     */
    private Builder() {
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder isFromBin(boolean isFromBin) {
      this.isFromBin = isFromBin;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mExtendId(String mExtendId) {
      this.mExtendId = mExtendId;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call. A field left null is skipped, so the matching has-check
     * on the Parser side returns false for it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (isFromBin != null) {
        bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        // The Class object goes in as a Serializable, which java.lang.Class implements, and comes
        // back through Parser.mClass().
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mExtendId != null) {
        bundle.putString(Keys.M_EXTEND_ID, mExtendId);
      }
      if (mRowName != null) {
        bundle.putString(Keys.M_ROW_NAME, mRowName);
      }
      return bundle;
    }

    public WorkSheetRowCommentFragment create() {
        WorkSheetRowCommentFragment fragment = new WorkSheetRowCommentFragment();
        // The arguments are attached right after construction, before the fragment is returned to
        // be added anywhere.
        fragment.setArguments(bundle());
        return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMSourceId() {
      // Tests key presence only, not the value, so a key mapped to null would still count as
      // present.
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
    }

    /**
     * The default comes back both when the bundle is null and when the key is missing.
     */
    public boolean isFromBin(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @SuppressWarnings("unchecked")
    public Class mClass() {
      // This getter, unlike the others, checks key presence first. It passes Utils.silentCast the
      // field name, the expected type name, a null fallback and TAG.
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    public String mExtendId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_NAME);
    }

    /**
     * Inject the values saved in this extractor to {@link com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment}
     */
    public void into(WorkSheetRowCommentFragment target) {
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasIsFromBin()) {
        // The fragment's current value is the default, so the field keeps it if the stored value
        // cannot be read as a boolean.
        target.isFromBin = isFromBin(target.isFromBin);
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMExtendId()) {
        target.mExtendId = mExtendId();
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
    }

    public boolean isNull() {
        return bundle == null;
    }
  }

  /**
   * Writes nothing from the fragment. It only makes sure a non-null Bundle is returned, creating
   * one when state is null.
   */
  public static Bundle saveState(WorkSheetRowCommentFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Reads nothing back, matching saveState, which stores nothing.
   */
  public static void restoreState(WorkSheetRowCommentFragment target,
      Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null argument is accepted. Every getter then returns null or its default, and every
   * has-check returns false.
   */
  public static Parser parse(Bundle argument) {
    return new Parser(argument);
  }
}
