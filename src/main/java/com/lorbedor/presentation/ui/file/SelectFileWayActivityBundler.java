/*
 * Packs SelectFileWayActivity's launch arguments, namely the extension list, class and id, into a
 * Bundle or Intent, and reads them back under the keys in Keys. Builder writes only non-null
 * values and can start the activity with options, flags and transition animations. Parser offers a
 * has method and a getter for each key, and into copies the present values onto the activity. No
 * state is saved or restored.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileWayActivityBundler {
  public static final String TAG = "SelectFileWayActivityBundler";

  public static void restoreState(SelectFileWayActivity target, Bundle savedInstanceState) {
  }

  /**
   * Adds nothing; returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(SelectFileWayActivity target, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // With no intent the Parser holds a null bundle, so every has method returns false and every
    // getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * These are the same key strings that FileSelectActivityBundler uses for the same three values.
   */
  public interface Keys {
    String M_EXTENSION_LIST = "m_extension_list";

    String M_CLASS = "m_class";

    String M_ID = "m_id";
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
      // Checks hasMClass first, so a missing key yields null before the bundle is read.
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

    /* Sets the values present in the bundle into the target object.
     */
    public void into(SelectFileWayActivity target) {
      // An absent key leaves the matching field unchanged.
      if (hasMExtensionList()) {
        target.mExtensionList = mExtensionList();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }

  /* A builder class for SelectFileWayActivity that can
   * construct either a Bundle or Intent from the given values.
   */
  public static class Builder {
    private ArrayList<String> mExtensionList;

    private Class mClass;

    private String mId;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private int flags;

    private Builder() {
      // -1 marks an unset animation; start overrides the transition only when one of them differs
      // from it.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Each call ORs in one more flag; intent then sets the combined value as the intent's flags.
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
      // Null values are not written, so Parser's has methods report them as absent.
      if (mExtensionList != null) {
        bundle.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectFileWayActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Launch options are passed to startActivity only when they were set.
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // Only an Activity can override its pending transition, so other contexts start without a
        // custom animation.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
