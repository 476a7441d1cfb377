package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class EditMemberPermissionFirstActivityBundler {
  public static final String TAG = "EditMemberPermissionFirstActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent yields a parser whose getters all return null and whose has-checks are all
      // false.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static void restoreState(final EditMemberPermissionFirstActivity target,
      Bundle savedState) {
  }

  public static Bundle saveState(final EditMemberPermissionFirstActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";
  }

  public static class Builder {
    private int enterAnimRes;

    private int exitAnimRes;

    private Class mClass;

    private String mId;

    private String mWorksheetId;

    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was requested; start only overrides the transition when one of them
     * was set.
     */
    private Builder() {
      enterAnimRes = -1;
      exitAnimRes = -1;
    }

    /**
     * Null fields are left out, so the parser's has-checks tell "unset" apart from a stored value.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context,EditMemberPermissionFirstActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context),options);
      }
      // A transition can only be overridden when the context is an Activity; other contexts skip
      // it silently.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes,exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; nothing can clear one once added.
      this.flags = this.flags | flag;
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

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        // silentCast returns the given default, null, instead of throwing when the stored value is
        // not a Class.
        return Utils.<Class>silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",null,TAG);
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

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    /**
     * Only keys present in the bundle overwrite fields, so absent extras keep the target's current
     * values.
     */
    public void into(final EditMemberPermissionFirstActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
