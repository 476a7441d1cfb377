/*
 * Packs one HomeApp for AppDetailActivity into an Intent as a Parcelable extra, and reads it back
 * out. Builder holds the app plus launch flags, start options and transition animations. It turns
 * them into extras and an Intent, or starts the activity directly. Parser reads the app from a
 * Bundle or Intent, and into() assigns it to the activity's mHomeApp. saveState and restoreState
 * carry no fields for this screen.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppDetailActivityBundler {
  public static final String TAG = "AppDetailActivityBundler";

  /**
   * Returns the passed Bundle, or a new empty one when it is null; nothing is added to it.
   */
  public static Bundle saveState(AppDetailActivity activity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AppDetailActivity activity, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over no Bundle rather than throwing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private HomeApp mHomeApp;

    private Bundle options;
    private int flags;
    private int enterAnimRes = -1;
    /**
     * -1 marks an animation as not set.
     */
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // putParcelable requires HomeApp to be Parcelable; a null app is simply left out.
      if (mHomeApp != null) bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppDetailActivity.class);
      intent.putExtras(bundle());
      // The flags gathered by addFlag replace any the intent already had.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only runs on an Activity context and only when at least one animation was set.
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

    public Builder mHomeApp(HomeApp mHomeApp) {
      this.mHomeApp = mHomeApp;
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

    public boolean hasMHomeApp() {
      // True for any stored key, even one mapped to null.
      return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
    }

    public HomeApp mHomeApp() {
      if (isNull()) return null;
      // Returns null when the key is absent or holds a value that is not a HomeApp-compatible
      // Parcelable.
      return bundle.getParcelable(Keys.M_HOME_APP);
    }

    public void into(AppDetailActivity activity) {
      // Without the key, mHomeApp keeps whatever value the activity already held.
      if (hasMHomeApp()) activity.mHomeApp = mHomeApp();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_HOME_APP = "m_home_app";
  }
}
