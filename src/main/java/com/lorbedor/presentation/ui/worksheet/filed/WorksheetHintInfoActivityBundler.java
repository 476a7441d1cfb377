/*
 * Builds and reads the launch extras for WorksheetHintInfoActivity, whose one argument is a string
 * kept under Keys.M_HIT_INFO. Builder gathers that string, flags, options and animations, then
 * makes an Intent and starts it. Parser reads the same key from an Intent or Bundle and copies it
 * onto the activity.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorksheetHintInfoActivityBundler {
  public static final String TAG = "WorksheetHintInfoActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(final WorksheetHintInfoActivity target,
      final Bundle savedState) {
  }

  public static Bundle saveState(final WorksheetHintInfoActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null bundle, so isNull is true and hasMHitInfo is false
   * rather than throwing.
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }


  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMHitInfo() {
      return !isNull() && bundle.containsKey(Keys.M_HIT_INFO);

    }

    public String mHitInfo() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_HIT_INFO);
    }

    /**
     * Assigns only when the key is present, so an absent key leaves the activity's field as it was
     * instead of overwriting it with null.
     */
    public void into(final WorksheetHintInfoActivity target) {
      if (hasMHitInfo()) target.mHitInfo = mHitInfo();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private String mHitInfo;

    private Builder() {}

    public Builder mHitInfo(final String value) {
      mHitInfo = value;
      return this;
    }

    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags build up by OR: addFlag(A) then addFlag(B) gives A|B. intent() then sets exactly this
     * value with setFlags.
     */
    public Builder addFlag(final int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(final int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null string is left out, so hasMHitInfo later reports false instead of finding a key
      // with a null value.
      if (mHitInfo != null) {
        bundle.putString(Keys.M_HIT_INFO, mHitInfo);
      }

      return bundle;
    }

    public Intent intent(final Context context) {
      final Intent starter = new Intent(context, WorksheetHintInfoActivity.class);
      starter.putExtras(bundle());
      starter.setFlags(flags);
      return starter;
    }

    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        // -1 means unset. The transition is overridden only from an Activity context, and only
        // when at least one of the two resources was set.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public interface Keys {
    String M_HIT_INFO = "m_hit_info";
  }
}
