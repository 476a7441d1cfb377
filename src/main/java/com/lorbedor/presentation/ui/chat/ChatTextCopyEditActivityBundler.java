/*
 * Packs the launch arguments for ChatTextCopyEditActivity (a class, an id and the text to copy)
 * into a Bundle and reads them back. Builder writes only the values that were set, and intent()
 * and start() wrap them with flags, options and animations. Parser tolerates a null bundle, and
 * into() copies only the keys that are present onto the activity. The m_class and m_id keys use
 * the same strings as ChatSelectActivityBundler.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Generated code from Bundler. Do not modify!
 */
public class ChatTextCopyEditActivityBundler {
  public static final String TAG = "ChatTextCopyEditActivityBundler";

  /**
   * Returns state, or a new empty Bundle when it is null; no activity field is saved, and
   * restoreState below reads nothing.
   */
  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(ChatTextCopyEditActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent, or one with no extras, gives a Parser whose getters all return null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static interface Keys {
    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String COPY_TEXT = "copy_text";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Checks presence, then casts through Utils.silentCast with the field name, expected type
     * name, null and TAG, since the value was stored with putSerializable.
     */
    public Class mClass() {
      if (!hasMClass()) return null;
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      String val = bundle.getString(Keys.M_ID);
      return val;
    }

    public boolean hasCopyText() {
      return !isNull() && bundle.containsKey(Keys.COPY_TEXT);
    }

    /**
     * Returns null both for a null bundle and a missing key; hasCopyText() distinguishes them.
     */
    public String copyText() {
      if (isNull()) return null;
      String val = bundle.getString(Keys.COPY_TEXT);
      return val;
    }

    /**
     * Only keys that are present overwrite fields, so a bundle carrying only copy_text leaves
     * mClass and mId at their current values.
     */
    public void into(ChatTextCopyEditActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasCopyText()) {
        target.copyText = copyText();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String copyText;

    /**
     * Starts at 0 and only grows by OR in addFlag(); the -1 animation values below mean none was
     * chosen.
     */
    private int flags;

    private Bundle options;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mClass(Class val) {
      mClass = val;
      return this;
    }

    public Builder mId(String val) {
      mId = val;
      return this;
    }

    public Builder copyText(String val) {
      copyText = val;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

    /**
     * Puts only non-null values into a new Bundle each call; a null copyText is simply not sent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (copyText != null) {
        bundle.putString(Keys.COPY_TEXT, copyText);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatTextCopyEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were given, and overrides the transition only
     * for an Activity context with at least one animation set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
