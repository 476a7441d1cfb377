/*
 * Builds intents for FileTransferDetailActivity and parses or saves its state. The screen takes no
 * extras, so Keys is empty and every save, restore and parse step leaves the data unchanged. A
 * caller gets a Builder from build(), may add flags, options or animations, and then calls intent
 * or start.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FileTransferDetailActivityBundler {

  public static final String TAG = "FileTransferDetailActivityBundler";

  public static Bundle saveState(FileTransferDetailActivity target, Bundle state) {
    // Returns a new Bundle when given null, otherwise the same bundle unchanged.
    if(state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(FileTransferDetailActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // An intent without extras gives a null bundle, and a null intent is handled the same way, so
    // isNull is how callers tell the two cases from a real bundle.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(FileTransferDetailActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private int flags;

    private android.os.Bundle options;

    private int enterAnimRes = -1;

    /**
     * Both animation ids start at -1, meaning no custom transition.
     */
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.chat.FileTransferDetailActivity.class);
      intent.putExtras(bundle());
      // The flags gathered by addFlag are applied through setFlags, replacing any the intent
      // already had.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The pending transition is overridden only for an Activity context and only if either
      // animation was set; from any other Context the animations are ignored.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Bitwise OR, so adding the same flag twice has no further effect.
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
}
