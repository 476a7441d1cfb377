/*
 * Passes the old button name to EditWorkSheetBtnNameActivity through Intent extras. Builder stores
 * the name under Keys.M_OLD_NAME only when it is non-null and starts the activity with optional
 * flags, options and animations. Parser reads the key back, and into assigns mOldName only when
 * the key exists, so a missing name leaves the field untouched. saveState and restoreState carry
 * nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetBtnNameActivityBundler {
  public static final String TAG = "EditWorkSheetBtnNameActivityBundler";

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMOldName() {
      return !isNull() && bundle.containsKey(Keys.M_OLD_NAME);
    }

    public String mOldName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_OLD_NAME);
    }

    public void into(EditWorkSheetBtnNameActivity target) {
      // With no m_old_name extra the field keeps its prior value, which setView then reads for its
      // length.
      if (hasMOldName()) {
        target.mOldName = mOldName();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_OLD_NAME = "m_old_name";
  }

  public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose hasMOldName is false and whose mOldName returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mOldName;

    /**
     * -1 means unset; start calls overridePendingTransition only when either value differs from it
     * and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Builder mOldName(String mOldName) {
      this.mOldName = mOldName;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mOldName != null) {
        bundle.putString(Keys.M_OLD_NAME, mOldName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetBtnNameActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the OR of every addFlag value; with no addFlag
      // call they are 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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
}
