/*
 * Moves the mIsNew flag into and out of Bundles for CreateCompanyActivity. Builder writes it under
 * Keys.M_IS_NEW into a launch intent and starts the activity with optional flags, options and
 * transition animations. Parser reads the flag back, and into copies it onto the activity.
 * saveState and restoreState carry the same field across recreation under a separate key,
 * "mIsNew".
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateCompanyActivityBundler {
  public static final String TAG = "CreateCompanyActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true, so every read falls back to its default.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Bundle saveState(CreateCompanyActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    state.putBoolean("mIsNew", target.mIsNew);
    return state;
  }

  public static void restoreState(CreateCompanyActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // The current field value serves as the default, so a state bundle without the key leaves
    // mIsNew unchanged.
    target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
  }

  public static class Builder {
    /**
     * Boxed so that an unset flag can be told apart from false; when it is unset, bundle() writes
     * no key.
     */
    private Boolean mIsNew;

    private int flags;

    /**
     * -1 means no animation: start overrides the transition only when either resource differs from
     * -1 and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mIsNew(boolean mIsNew) {
      this.mIsNew = mIsNew;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mIsNew != null) {
        bundle.putBoolean(CreateCompanyActivityBundler.Keys.M_IS_NEW, mIsNew);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateCompanyActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with all the bits gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMIsNew() {
      if (!isNull() && bundle.containsKey(CreateCompanyActivityBundler.Keys.M_IS_NEW)) {
        return true;
      }
      return false;
    }

    public boolean mIsNew(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(CreateCompanyActivityBundler.Keys.M_IS_NEW, defaultValue);
    }

    public void into(CreateCompanyActivity target) {
      // Example: a bundle built without mIsNew has no key, so hasMIsNew is false and target.mIsNew
      // keeps its value.
      if (hasMIsNew()) target.mIsNew = mIsNew(target.mIsNew);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_IS_NEW = "m_is_new";
  }
}
