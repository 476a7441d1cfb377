/*
 * Provides intent, bundle and state helpers for DelegateListActivity, which carries no extras:
 * saveState, restoreState, Builder.bundle and Parser.into move no values. Builder collects flags,
 * launch options and transition animations. start builds the intent, passes options only when they
 * were set, then overrides the pending transition if the context is an Activity and either
 * animation differs from -1. parse(Intent) falls back to a Parser over null for a null intent, so
 * isNull is true both for a missing intent and for one without extras.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DelegateListActivityBundler {
  /**
   * DelegateListActivity -> Bundle
   */
  public static Bundle saveState(DelegateListActivity target, Bundle state) {
    // A null state gets a new empty Bundle, so callers always receive a non-null result.
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  /**
   * Bundle -> DelegateListActivity
   */
  public static void restoreState(DelegateListActivity target, Bundle inState) {
    if (inState == null) return;
  }

  /**
   * Build intent/bundle for DelegateListActivity
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * parse intent/bundle and perform action on target
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * parse intent/bundle and perform action on target
   */
  public static Parser parse(Intent intent) {
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * to generate bundle/intent from builder
   */
  public static class Builder {
    private int flags;
    private Bundle options;
    /**
     * -1 marks an animation as unset; setting either one makes start override both, with the unset
     * one passed as -1.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, DelegateListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity){
        if((enterAnimRes != -1) || (exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(0x1) then addFlag(0x4) gives 0x5. intent() applies this
      // with setFlags, which replaces any flags the intent already had.
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      exitAnimRes = exitAnim;
      return this;
    }
  }
  
  /**
   * A parse can perform action on the intent to DelegateListActivity
   */
  public static class Parser{
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null ? true : false;
    }

    public void into(DelegateListActivity target){

    }
  }

  public interface Keys{
  }


  public static final String TAG = "DelegateListActivityBundler";
}
