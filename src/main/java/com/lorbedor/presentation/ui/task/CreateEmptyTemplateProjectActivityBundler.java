/*
 * Mirrors the Parser, Builder and state shape of CommonProjectActivityBundler, but
 * CreateEmptyTemplateProjectActivity takes no extras and saves no state. Keys is empty and
 * Parser.into does nothing. saveState only guarantees a non-null Bundle, and restoreState ignores
 * its input. Builder therefore carries only launch settings: intent flags, transition animations
 * and startActivity options.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateEmptyTemplateProjectActivityBundler {
  public static final String TAG = "CreateEmptyTemplateProjectActivityBundler";

  public static Bundle saveState(CreateEmptyTemplateProjectActivity injectee, Bundle outState) {
    // Returns outState unchanged, or an empty Bundle when it is null.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(CreateEmptyTemplateProjectActivity injectee, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  public static Parser parse(Intent intent) {
    return new Parser(intent == null ? null: intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(CreateEmptyTemplateProjectActivity injectee) {
    }

  }

  public interface Keys {
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Always empty, so the intent built below carries no extras.
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateEmptyTemplateProjectActivity.class);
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
      // The transition is overridden only when launched from an Activity and when at least one
      // animation differs from -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are ORed, so repeated calls add to earlier ones; intent() then sets the total on the
      // Intent.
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
