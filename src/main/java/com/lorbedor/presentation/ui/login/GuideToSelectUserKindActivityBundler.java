/*
 * Builds and reads the launch intent for GuideToSelectUserKindActivity, which takes no extras.
 * Keys is empty, bundle() is always empty, Parser.into and restoreState are no-ops, and saveState
 * only replaces a null Bundle with a new one. Builder stores flags, options and enter and exit
 * animations until start launches the intent.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GuideToSelectUserKindActivityBundler {
  public static final String TAG = "GuideToSelectUserKindActivityBundler";


  public interface Keys {
  }

  public static void restoreState(GuideToSelectUserKindActivity instance, Bundle savedState) {
  }

  public static Bundle saveState(GuideToSelectUserKindActivity instance, Bundle state) {
    // The state passed in is returned as is. A new Bundle is made only when it is null.
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle value) {
    return new Parser(value);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one with no extras, gives a Parser whose isNull is true.
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle value) {
      this.bundle = value;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(GuideToSelectUserKindActivity instance) {
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means the animation was not chosen. start calls overridePendingTransition only if
     * enterAnimRes or exitAnimRes was changed.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GuideToSelectUserKindActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      // The intent's flags are set to the OR of every addFlag call, or 0 when none was made.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // options are passed to startActivity only when they were set through options().
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override the transition, so other Contexts start the screen with
      // default animations.
      if(context instanceof Activity) {
        if ((enterAnimRes != -1) || (exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // OR keeps earlier flags. For example, flags 0x2 plus addFlag(0x8) gives 0xA.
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
