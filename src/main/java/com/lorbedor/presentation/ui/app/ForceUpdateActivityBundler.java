/*
 * Packs launch arguments for ForceUpdateActivity into an Intent and reads them back. Builder
 * collects an optional VersionInfo, intent flags, start options and transition animations.
 * bundle(), intent() or start() then put the VersionInfo under Keys.M_VERSION_INFO. Parser wraps
 * the received Bundle, and into() copies the VersionInfo onto the activity. saveState only
 * guarantees a non-null Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.upgrade.VersionInfo;

public class ForceUpdateActivityBundler {
  public static final String TAG = "ForceUpdateActivityBundler";

  public static Bundle saveState(ForceUpdateActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ForceUpdateActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent data) {
    // A null intent yields a Parser over null, so its has and get methods report absence instead
    // of throwing.
    if (data == null) return new Parser(null);
    return parse(data.getExtras());
  }

public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMVersionInfo() {
      return !isNull() && bundle.containsKey(Keys.M_VERSION_INFO);
    }

    public VersionInfo mVersionInfo() {
      if (isNull()) return null;
      return (VersionInfo) bundle.getParcelable(Keys.M_VERSION_INFO);
    }

    public void into(ForceUpdateActivity target) {
      // The field is overwritten only when the key is present, so an intent without it leaves the
      // activity's current value in place.
      if (hasMVersionInfo()) {
        target.mVersionInfo = mVersionInfo();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_VERSION_INFO = "m_version_info";
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    /**
     * -1 means "not set". start overrides the transition only if at least one animation was given
     * and the context is an Activity.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private VersionInfo mVersionInfo;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // A null VersionInfo is omitted, so the receiving Parser finds no key and the activity keeps
      // null.
      if (mVersionInfo != null) {
        bundler.putParcelable(Keys.M_VERSION_INFO, mVersionInfo);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ForceUpdateActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags with the bits OR-ed together by addFlag, which is zero if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      Intent intent = intent(context);
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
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

    public Builder mVersionInfo(VersionInfo mVersionInfo) {
      this.mVersionInfo = mVersionInfo;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
