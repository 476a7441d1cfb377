/*
 * Carries the single string extra of CustomPageBtnQrCodeResultActivity. Builder.bundle() stores
 * mResult under m_result only when it is non-null. intent() and start() launch the activity with
 * it, plus any flags, options and transition animations. Parser.into copies the value back onto
 * the activity's mResult when the key is present. Builder and Parser must share Keys.M_RESULT for
 * the value to survive the trip.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomPageBtnQrCodeResultActivityBundler {
  public static final String TAG = "CustomPageBtnQrCodeResultActivityBundler";

  public interface Keys {
    String M_RESULT = "m_result";
  }

  public static void restoreState(CustomPageBtnQrCodeResultActivity activity, Bundle savedState) {}

  /**
   * Writes nothing and only returns a non-null Bundle, creating one when given null.
   */
  public static Bundle saveState(CustomPageBtnQrCodeResultActivity activity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over null, so hasMResult is false and mResult() returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    private String mResult;

    private int flags;

    private Bundle options;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {}

    /**
     * @see Keys#M_RESULT
     */
    public Builder mResult(String mResult) {
      this.mResult = mResult;
      return this;
    }

    /**
     * Flags combine by OR, and intent() replaces the Intent's flags with the combined value.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle opts) {
      options = opts;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mResult != null) {
        bundle.putString(Keys.M_RESULT, mResult);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageBtnQrCodeResultActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when set, go to the two-argument startActivity. The pending transition is
     * overridden afterwards, and only for an Activity context with at least one animation changed
     * from -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context),
        options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }


  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }


    public boolean hasMResult() {
      return !isNull() && bundle.containsKey(Keys.M_RESULT);
    }

    /**
     * @see Keys#M_RESULT
     */
    public String mResult() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RESULT);
    }


    /**
     * Leaves mResult untouched when the key is absent or the bundle is null.
     */
    public void into(CustomPageBtnQrCodeResultActivity activity) {
      if (hasMResult()) {
        activity.mResult = mResult();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
