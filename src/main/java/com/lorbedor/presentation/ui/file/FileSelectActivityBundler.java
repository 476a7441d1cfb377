/*
 * Moves FileSelectActivity's launch arguments in and out of a Bundle under the string keys in
 * Keys. Builder collects the extension list, class, id and OCR control, writes only the non-null
 * ones into a Bundle or Intent, and can start the activity with options, flags and transition
 * animations. Parser reads the same keys back, and into copies each present value onto the
 * activity's fields. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class FileSelectActivityBundler {
  public static final String TAG = "FileSelectActivityBundler";

  public static void restoreState(FileSelectActivity target, Bundle savedInstanceState) {
  }

  /**
   * Adds nothing; returns the given bundle, or a new empty one when it is null, so the result is
   * never null.
   */
  public static Bundle saveState(FileSelectActivity target, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, for which every has method returns false
    // and every getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder.bundle writes and Parser reads these same strings, so one key serves both directions.
   */
  public interface Keys {
    String M_EXTENSION_LIST = "m_extension_list";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_OCR_CONTROL = "m_ocr_control";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Guarded by hasMClass rather than by isNull alone, so a missing key gives null without
      // reading the bundle.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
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

    public boolean hasMOcrControl() {
      return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    /* Sets the values present in the bundle into the target object.
     */
    public void into(FileSelectActivity target) {
      // Only keys present in the bundle overwrite a field, so absent arguments leave the field's
      // current value in place.
      if (hasMExtensionList()) {
        target.mExtensionList = mExtensionList();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMOcrControl()) {
        target.mOcrControl = mOcrControl();
      }
    }
  }

  /* A builder class for FileSelectActivity that can
   * construct either a Bundle or Intent from the given values.
   */
  public static class Builder {
    private ArrayList<String> mExtensionList;

    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mOcrControl;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private int flags;

    private Builder() {
      // -1 means no animation was set, and start checks for it before overriding the transition.
      this.enterAnimRes = -1;
      this.exitAnimRes = -1;
    }

    public Builder mExtensionList(ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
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

    public Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, and intent then sets the combined value as the intent's flags.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the matching has method reports false and into leaves that
      // field alone.
      if (mExtensionList != null) {
        bundle.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mOcrControl != null) {
        bundle.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, FileSelectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A transition can be overridden only on an Activity, and only when at least one animation
      // was set.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
