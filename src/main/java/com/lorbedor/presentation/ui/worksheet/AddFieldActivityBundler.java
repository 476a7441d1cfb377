/*
 * Carries AddFieldActivity's extras through an Intent or Bundle. Builder collects mClass, mId and
 * mHasCompany and starts the activity, while Parser reads the same keys back and copies them into
 * the activity's fields. Keys holds the strings both sides share.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({ "unused", "FieldCanBeLocal", "SingleStatementInBlock", "deprecation" })
public class AddFieldActivityBundler {
  public static final String TAG = "AddFieldActivityBundler";

  public static Parser parse(Intent intent) {
    // A null intent still yields a Parser, whose getters then return null or the given default
    // through isNull.
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Class mClass;
    private String mId;
    /**
     * Boxed so that a flag that was never set stays null, and bundle() then leaves its key out.
     */
    private Boolean mHasCompany;
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
      // -1 marks "not set". start overrides the transition only when at least one of the two was
      // given.
      enterAnimRes = -1;
      exitAnimRes = -1;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mHasCompany(boolean mHasCompany) {
      this.mHasCompany = mHasCompany;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null values are written, so a key is absent, rather than null, when its setter was
     * never called.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mHasCompany != null) {
        bundle.putBoolean(Keys.M_HAS_COMPANY, mHasCompany);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddFieldActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so a non-Activity context starts
      // without a custom animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Each call ORs in one more flag, so successive calls accumulate instead of replacing each
      // other.
      flags |= flag;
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
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMHasCompany() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_COMPANY);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean mHasCompany(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_HAS_COMPANY, defaultValue);
    }

    /**
     * Each field is assigned only when its key is present, so missing extras keep the activity's
     * current values. mHasCompany also passes its current value as the fallback.
     */
    public void into(AddFieldActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }

      if (hasMId()) {
        target.mId = mId();
      }

      if (hasMHasCompany()) {
        target.mHasCompany = mHasCompany(target.mHasCompany);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Bundle saveState(AddFieldActivity target, Bundle state) {
    // No activity state is kept, so this only guarantees that a non-null Bundle is returned.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AddFieldActivity target, Bundle savedInstanceState) {
  }

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_HAS_COMPANY = "m_has_company";
  }
}
