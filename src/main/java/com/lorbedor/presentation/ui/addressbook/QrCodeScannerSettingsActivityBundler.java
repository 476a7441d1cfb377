/*
 * Builds the intent that opens the QR scanner settings screen and saves or reads its state, though
 * the screen carries no extras. Builder collects launch flags, optional start options and
 * transition animations, and intent() and start() turn them into a launch. Parser wraps whatever
 * bundle arrived. saveState and restoreState pass bundles through without adding or reading keys.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QrCodeScannerSettingsActivityBundler {

  public static final String TAG = "QrCodeScannerSettingsActivityBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser whose isNull reports true, the same as an intent without
    // extras.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }


  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity) {
    }

    public boolean isNull() {
      return bundle == null ? true : false;
    }
  }

  public static class Builder {
    private int flags;
    /**
     * -1 marks an animation as unset, and start uses that to decide whether to override the
     * transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, QrCodeScannerSettingsActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags with the OR of every addFlag call, or 0 if none was made.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity; if only one resource was set, the other
      // is passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags combine bitwise, so 0x1 then 0x4 gives 0x5, and adding the same flag twice changes
      // nothing.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static Bundle saveState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle bundle) {
    // Returns the caller's bundle unchanged, or a new empty one when given null.
    if(bundle == null)
      bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
  }
}
