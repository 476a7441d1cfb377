/*
 * Carries SelectFolderActivity's launch arguments through Bundle and Intent extras. Builder
 * collects optional values and writes only those that were set under the Keys names, then builds
 * or starts an Intent with flags, options and optional transition animations. Parser reads the
 * extras back, and into copies only the keys that are present onto the activity, so the field
 * defaults survive. saveState and restoreState persist mFor alone across recreation, under the key
 * "mFor", which differs from Keys.M_FOR.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectFolderActivityBundler {
  public static final String TAG = "SelectFolderActivityBundler";

  /**
   * A null state gets a fresh Bundle, so the returned bundle is never null.
   */
  public static Bundle saveState(SelectFolderActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    state.putInt("mFor", target.mFor);
    return state;
  }

  public static void restoreState(SelectFolderActivity target, Bundle state) {
    if (state == null) return;

    // A missing key keeps the field's current value.
    target.mFor = state.getInt("mFor", target.mFor);
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * A null intent still yields a Parser; isNull is then true and every getter returns its default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 means no animation was set for this direction.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    /**
     * Boxed types make null mean "not set", and bundle() then omits the key instead of writing a
     * default.
     */
    private Integer mFor;

    private Boolean mShowChangeFileName;

    private String mSaveFileName;

    private Builder() {
    }

    public Builder mFor(final int mFor) {
      this.mFor = mFor;
      return this;
    }

    public Builder mShowChangeFileName(final boolean mShowChangeFileName) {
      this.mShowChangeFileName = mShowChangeFileName;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFor != null) {
        bundle.putInt(Keys.M_FOR, mFor);
      }
      if (mShowChangeFileName != null) {
        bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
      }
      if (mSaveFileName != null) {
        bundle.putString(Keys.M_SAVE_FILE_NAME, mSaveFileName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectFolderActivity.class);
      intent.putExtras(bundle());
      // setFlags writes the flags gathered by addFlag, which are 0 if addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only for an Activity context with at least one animation set;
      // the unset one is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(final int flag) {
      // The flags are OR-ed, so repeated calls add up, for example 0x1 then 0x4 gives 0x5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(final int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder mSaveFileName(final String mSaveFileName) {
      this.mSaveFileName = mSaveFileName;
      return this;
    }

    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMFor() {
      return !isNull() && bundle.containsKey(Keys.M_FOR);
    }

    /**
     * def is returned when the bundle is null or the key is absent.
     */
    public int mFor(final int def) {
      if (isNull()) return def;

      return bundle.getInt(Keys.M_FOR, def);
    }

    public boolean hasMShowChangeFileName() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
    }

    public boolean mShowChangeFileName(final boolean def) {
      if (isNull()) return def;

      return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, def);
    }

    public boolean hasMSaveFileName() {
      return !isNull() && bundle.containsKey(Keys.M_SAVE_FILE_NAME);
    }

    /**
     * Returns null when the bundle or the key is missing.
     */
    public String mSaveFileName() {
      if (isNull()) return null;

      return bundle.getString(Keys.M_SAVE_FILE_NAME);
    }

    /**
     * Example: extras holding only m_save_file_name change just mSaveFileName, leaving mFor at
     * Upload and mShowChangeFileName at false.
     */
    public void into(final SelectFolderActivity target) {
      if (hasMFor()) {
        target.mFor = mFor(target.mFor);
      }
      if (hasMShowChangeFileName()) {
        target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
      }
      if (hasMSaveFileName()) {
        target.mSaveFileName = mSaveFileName();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_FOR = "m_for";

    String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";

    String M_SAVE_FILE_NAME = "m_save_file_name";
  }
}
