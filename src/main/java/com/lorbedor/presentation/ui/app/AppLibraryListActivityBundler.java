/*
 * Builds and reads the intent extras for AppLibraryListActivity, which carry one parcelable
 * AppCategory under the key m_app_category. Builder collects the category, intent flags, start
 * options and transition animations. start launches the activity, passing options only when they
 * are set, and applies the animations only when the context is an Activity and at least one
 * animation was set. Parser reads the category back from a bundle or an intent and tolerates a
 * null bundle. into copies the category to the activity only when the key is present.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppCategory;

public class AppLibraryListActivityBundler {
  public static final String TAG = "AppLibraryListActivityBundler";

  public static void restoreState(AppLibraryListActivity target, Bundle savedInstanceState) {

  }

  public static Bundle saveState(AppLibraryListActivity target, Bundle state) {
    // Nothing is written, so restoreState has nothing to read back; a null state yields a fresh
    // empty Bundle.
    Bundle outState = state == null ? new Bundle() : state;
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppCategory() {
      return !isNull() && bundle.containsKey(Keys.M_APP_CATEGORY);
    }

    public AppCategory mAppCategory() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_APP_CATEGORY);
    }

    public void into(AppLibraryListActivity target) {
      if (hasMAppCategory()) {
        target.mAppCategory = mAppCategory();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_APP_CATEGORY = "m_app_category";
  }

  public static class Builder {
    private com.lorbedor.data.model.net.app.AppCategory mAppCategory;

    private int flags;

    private Bundle options;

    /**
     * -1 means unset; start overrides the transition when either animation is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppCategory != null) {
        bundle.putParcelable("m_app_category", mAppCategory);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, AppLibraryListActivity.class);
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
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated addFlag calls combine; intent then sets the
      // total, replacing any flags the Intent had.
      this.flags = this.flags|flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder mAppCategory(com.lorbedor.data.model.net.app.AppCategory val) {
      mAppCategory = val;
      return this;
    }
  }
}
