/*
 * Builds the Intent that opens TransmissionCenterActivity, which takes no extras, and offers a
 * matching Parser. Builder gathers flags, start options and transition animations, and start
 * launches the activity with them. saveState, restoreState and Parser.into carry no data for this
 * screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class TransmissionCenterActivityBundler {
  public static final String TAG = TransmissionCenterActivityBundler.class.getSimpleName();

  /**
   * Empty because this screen defines no extra keys.
   */
  public static interface Keys {
  }

  public static Bundle saveState(TransmissionCenterActivity target, Bundle state) {
    Bundle outState = state != null ? state : new Bundle();
    return outState;
  }

  public static void restoreState(TransmissionCenterActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser over null, so isNull reports true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {

    private int flags;

    /**
     * -1 marks an animation as unset. start overrides the transition only when at least one
     * animation is set and the context is an Activity.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Always an empty Bundle, so the Intent gets no extras.
      return bundle;
    }

    public Builder addFlag(int flag) {
      // Flags are combined with OR across calls and then set on the Intent, replacing any flags it
      // already had.
      this.flags |= flag;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TransmissionCenterActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // When options are given, they are passed to startActivity as the activity-start options
      // bundle.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedInstanceState) {
      this.bundle = savedInstanceState;
    }

    public boolean isNull() {
      return bundle == null;
    }


    public void into(TransmissionCenterActivity target) {
    }
  }
}
