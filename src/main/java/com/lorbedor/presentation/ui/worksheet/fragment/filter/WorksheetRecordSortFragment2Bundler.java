/*
 * Packs the optional launch arguments of WorksheetRecordSortFragment2 into a Bundle and reads them
 * back into its fields. Builder collects values through chained setters, bundle() writes only the
 * ones that were set, and create() attaches that Bundle to a new fragment as its arguments. Parser
 * wraps a Bundle that may be null and checks for each key before reading it. into() copies only
 * the keys that are present, so fields without a key keep the values they already hold.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"unused", "SpellCheckingInspection", "ConstantConditions"})
public class WorksheetRecordSortFragment2Bundler {
  public static final String TAG = "WorksheetRecordSortFragment2Bundler";

  // Writes no keys of its own: it returns the given state unchanged, or a new empty Bundle when
  // state is null, so the caller never gets null back.
  public static Bundle saveState(WorksheetRecordSortFragment2 bean, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  // Reads nothing, because saveState stores no fields to restore.
  public static void restoreState(WorksheetRecordSortFragment2 bean, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // Builder.bundle() and Parser use these same strings, so a value written under one key cannot be
  // read back under a renamed one.
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TITLE_VALUES = "m_title_values";

    String M_RECYCLER_VIEW_POSITION = "m_recycler_view_position";

    String M_TITLE = "m_title";

    String M_DEFAULT_SELECT_POSITION = "m_default_select_position";

    String SHOW_TOP = "show_top";
  }

  // Every getter checks isNull() first, so a Parser built on a null Bundle returns null, or the
  // caller's default, instead of throwing.
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters it checks hasMClass(), so a missing key returns null before
     * getSerializable is called. It passes null as the fallback to Utils.silentCast.
     */
    public Class mClass() {
      if (hasMClass()) {
        return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }

      return null;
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

    public boolean hasMTitleValues() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE_VALUES);
    }

    public String[] mTitleValues() {
      if (isNull()) {
        return null;
      }

      return bundle.getStringArray(Keys.M_TITLE_VALUES);
    }

    public boolean hasMRecyclerViewPosition() {
      return !isNull() && bundle.containsKey(Keys.M_RECYCLER_VIEW_POSITION);
    }

    /**
     * Bundle.getInt returns defaultValue when the key is absent. For example,
     * mRecyclerViewPosition(-1) on a Bundle without m_recycler_view_position returns -1.
     */
    public int mRecyclerViewPosition(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.M_RECYCLER_VIEW_POSITION, defaultValue);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMDefaultSelectPosition() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SELECT_POSITION);
    }

    public int mDefaultSelectPosition(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.M_DEFAULT_SELECT_POSITION, defaultValue);
    }

    public boolean hasShowTop() {
      return !isNull() && bundle.containsKey(Keys.SHOW_TOP);
    }

    public boolean showTop(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.SHOW_TOP, defaultValue);
    }

    /**
     * Each field is set only when its key exists. For the int and boolean fields, the current
     * field value is passed as the default. If the fragment's mDefaultSelectPosition is 3 and the
     * Bundle lacks that key, the field stays 3.
     */
    public void into(WorksheetRecordSortFragment2 bean) {
      if (hasMClass()) {
        bean.mClass = mClass();
      }
      if (hasMId()) {
        bean.mId = mId();
      }
      if (hasMTitleValues()) {
        bean.mTitleValues = mTitleValues();
      }
      if (hasMRecyclerViewPosition()) {
        bean.mRecyclerViewPosition = mRecyclerViewPosition(bean.mRecyclerViewPosition);
      }
      if (hasMTitle()) {
        bean.mTitle = mTitle();
      }
      if (hasMDefaultSelectPosition()) {
        bean.mDefaultSelectPosition = mDefaultSelectPosition(bean.mDefaultSelectPosition);
      }
      if (hasShowTop()) {
        bean.showTop = showTop(bean.showTop);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  // The primitive values are held boxed so that null can mean "never set". A position explicitly
  // set to 0, or showTop set to false, is still written by bundle().
  public static class Builder {
    private Class mClass;

    private String mId;

    private String[] mTitleValues;

    private Integer mRecyclerViewPosition;

    private String mTitle;

    private Integer mDefaultSelectPosition;

    private Boolean showTop;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mTitleValues(String[] mTitleValues) {
      this.mTitleValues = mTitleValues;
      return this;
    }

    public Builder mRecyclerViewPosition(int mRecyclerViewPosition) {
      this.mRecyclerViewPosition = mRecyclerViewPosition;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mDefaultSelectPosition(int mDefaultSelectPosition) {
      this.mDefaultSelectPosition = mDefaultSelectPosition;
      return this;
    }

    public Builder showTop(boolean showTop) {
      this.showTop = showTop;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call. Any field left null gets no key, so the matching
     * Parser.has method returns false and into() leaves that field alone.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTitleValues != null) {
        bundle.putStringArray(Keys.M_TITLE_VALUES, mTitleValues);
      }
      if (mRecyclerViewPosition != null) {
        bundle.putInt(Keys.M_RECYCLER_VIEW_POSITION, mRecyclerViewPosition);
      }
      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if (mDefaultSelectPosition != null) {
        bundle.putInt(Keys.M_DEFAULT_SELECT_POSITION, mDefaultSelectPosition);
      }
      if (showTop != null) {
        bundle.putBoolean(Keys.SHOW_TOP, showTop);
      }
      return bundle;
    }

    /**
     * The fragment gets its values only through setArguments, so they must later be read back with
     * Parser.into(). The fields on the new instance are not set directly.
     */
    public WorksheetRecordSortFragment2 create() {
      WorksheetRecordSortFragment2 fragment = new WorksheetRecordSortFragment2();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
