/*
 * Moves the launch arguments of SelectFileActivity into and out of a Bundle. Builder collects
 * optional values, writes only the ones that were set under the Keys names, and wraps them in an
 * Intent aimed at SelectFileActivity; start then launches it with optional options and transition
 * animations. Parser reads the same keys back. Its has methods report whether a key is present,
 * and its getters fall back to null or a caller default. into copies only the present values onto
 * an activity's fields. saveState and restoreState carry no fields for this activity.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileActivityBundler {
  public static final String TAG = "SelectFileActivityBundler";

  /**
   * Persists nothing for the activity: it only guarantees a non-null Bundle, returning the
   * caller's one or a new empty one.
   */
  public static Bundle saveState(SelectFileActivity toBundle, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectFileActivity toBundle, Bundle bundle) {
    if (bundle == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or one without extras, yields a Parser over null. Every has method then reports
   * false, and every getter returns null or its default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Key strings shared by Builder.bundle and Parser; renaming one stops Parser from finding values
   * in Bundles written under the old name.
   */
  public interface Keys {
    String SOURCE_TYPE = "source_type";

    String SOURCE_ID = "source_id";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_EXTENSION_LIST = "m_extension_list";

    String LIMIT = "limit";

    String M_OCR_CONTROL = "m_ocr_control";
  }

  public static class Builder {
    /**
     * Boxed so that an unset value (null) can be told apart from 0. bundle() skips nulls, which
     * keeps hasSourceType and hasLimit false when the setters were never called.
     */
    private Integer source_type;

    private String source_id;

    private Class mClass;

    private String mId;

    private ArrayList<String> mExtensionList;

    private Integer limit;

    private WorksheetTemplateControl mOcrControl;

    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two was changed.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder source_type(int source_type) {
      this.source_type = source_type;
      return this;
    }

    public Builder source_id(String source_id) {
      this.source_id = source_id;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mExtensionList(ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call and writes only non-null values, so a key is present
     * exactly when its setter was given a value.
     */
    public Bundle bundle() {
      Bundle bundler_out = new Bundle();
      if (source_type != null) {
        bundler_out.putInt(Keys.SOURCE_TYPE, source_type);
      }
      if (source_id != null) {
        bundler_out.putString(Keys.SOURCE_ID, source_id);
      }
      if (mClass != null) {
        bundler_out.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler_out.putString(Keys.M_ID, mId);
      }
      if (mExtensionList != null) {
        bundler_out.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
      }
      if (limit != null) {
        bundler_out.putInt(Keys.LIMIT, limit);
      }
      if (mOcrControl != null) {
        bundler_out.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
      }
      return bundler_out;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) leaves flags at 0x5; once
     * added, a flag cannot be removed through the Builder.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectFileActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the accumulated value, which is 0
      // if addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when given, go to the two-argument startActivity. The transition override needs an
     * Activity context and is applied right after startActivity. An animation left unset is passed
     * as -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle delegate) {
      this.bundle = delegate;
    }

    public boolean hasSourceType() {
      return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
    }

    /**
     * getInt already returns defaultValue for a missing key; the isNull check covers a Parser
     * built over no Bundle.
     */
    public int source_type(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.SOURCE_TYPE, defaultValue);
    }

    public boolean hasSourceId() {
      return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
    }

    public String source_id() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.SOURCE_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks for the key first, so a missing key returns null
     * without calling Utils.silentCast.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectFileActivityBundler");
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

    public boolean hasMExtensionList() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENSION_LIST);
    }

    public ArrayList<String> mExtensionList() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
    }

    public boolean hasLimit() {
      return !isNull() && bundle.containsKey(Keys.LIMIT);
    }

    public int limit(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.LIMIT, defaultValue);
    }

    public boolean hasMOcrControl() {
      return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    /**
     * Each field is overwritten only when its key exists, so for absent keys the activity keeps
     * the values it already has. For example, with output.limit at 9 and a stored limit of 3 the
     * field becomes 3, and with no stored limit it stays 9.
     */
    public void into(SelectFileActivity output) {
      if (hasSourceType()) {
        output.source_type = source_type(output.source_type);
      }
      if (hasSourceId()) {
        output.source_id = source_id();
      }
      if (hasMClass()) {
        output.mClass = mClass();
      }
      if (hasMId()) {
        output.mId = mId();
      }
      if (hasMExtensionList()) {
        output.mExtensionList = mExtensionList();
      }
      if (hasLimit()) {
        output.limit = limit(output.limit);
      }
      if (hasMOcrControl()) {
        output.mOcrControl = mOcrControl();
      }
    }

    /**
     * True when the Parser wraps a null Bundle; every other method checks this before touching the
     * bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
