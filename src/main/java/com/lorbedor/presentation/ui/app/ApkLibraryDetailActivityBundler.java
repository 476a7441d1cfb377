/*
 * Packs the single library id extra for ApkLibraryDetailActivity into an Intent and reads it back
 * out. Builder collects the id, launch flags, optional start options and transition animations.
 * bundle() and intent() turn these into extras, and start() launches the activity. Parser wraps an
 * incoming Bundle or Intent, and into() copies the id onto the activity's field. Both sides meet
 * only through the key string in Keys, so changing it on one side alone breaks the hand-off.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApkLibraryDetailActivityBundler {
  public static final String TAG = "ApkLibraryDetailActivityBundler";

  /**
   * Returns the given state Bundle, or a new empty one when it is null, so callers can always
   * write into the result; no activity field is stored in it.
   */
  public static Bundle saveState(ApkLibraryDetailActivity activity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ApkLibraryDetailActivity activity, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null Bundle, whose getters return null and whose
    // has-checks return false, instead of throwing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mAppLibraryId;

    private Bundle options;
    private int flags;
    /**
     * -1 marks an animation as unset; start() overrides the transition only when at least one of
     * the two was set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id is left out rather than stored, so hasMAppLibraryId() on the receiving side
      // reports false.
      if (mAppLibraryId != null) bundle.putString(Keys.M_APP_LIBRARY_ID, mAppLibraryId);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ApkLibraryDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the OR of every value passed to
      // addFlag; with none added this is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a plain Context such as an
      // application context starts the activity without it.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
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

    public Builder mAppLibraryId(String mAppLibraryId) {
      this.mAppLibraryId = mAppLibraryId;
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

    public boolean hasMAppLibraryId() {
      // Tests key presence, not value, so a key stored with a null value still counts as present.
      return !isNull() && bundle.containsKey(Keys.M_APP_LIBRARY_ID);
    }

    public String mAppLibraryId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_LIBRARY_ID);
    }

    public void into(ApkLibraryDetailActivity activity) {
      // When the key is absent the activity's field is left as it was, so any default it holds
      // survives.
      if (hasMAppLibraryId()) activity.mAppLibraryId = mAppLibraryId();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_APP_LIBRARY_ID = "m_app_library_id";
  }
}
