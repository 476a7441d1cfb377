package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent builder and extras parser for SelectBlueToothListActivity; it declares no extras, so the
 * bundle carries nothing and parsing assigns nothing.
 */
public class SelectBlueToothListActivityBundler {
  public static final String TAG = "SelectBlueToothListActivityBundler";

  public static void restoreState(SelectBlueToothListActivity injectee, Bundle savedState) {
  }

  public static Bundle saveState(SelectBlueToothListActivity injectee, Bundle outState) {
    // A null outState gets a fresh Bundle, so callers always receive a non-null result.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static SelectBlueToothListActivityBundler.Builder build() {
    return new SelectBlueToothListActivityBundler.Builder();
  }

  public static SelectBlueToothListActivityBundler.Parser parse(Bundle source) {
    return new SelectBlueToothListActivityBundler.Parser(source);
  }

  public static SelectBlueToothListActivityBundler.Parser parse(Intent source) {
    // A null Intent yields a Parser over a null bundle, whose isNull() reports true rather than
    // throwing.
    if (source == null) return new SelectBlueToothListActivityBundler.Parser((Bundle) null);
    return parse(source.getExtras());
  }

  /**
   * ==============================================================================================
   * ------------------------------------------ BUILDER ---------------------------------------------
   * ==============================================================================================
   */

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 marks "no animation set"; start() overrides the transition only when one of the two
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {

    }

    /**
     * Always empty, since this activity takes no extras.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectBlueToothListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the bits gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // overridePendingTransition exists only on Activity, so a plain Context starts with the
      // default transition.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options){
      this.options = options;
      return this;
    }
  }

  /**
   * ==============================================================================================
   * ------------------------------------------- KEYS -----------------------------------------------
   * ==============================================================================================
   */

  public interface Keys {
  }

  /**
   * ==============================================================================================
   * ------------------------------------------ PARSER ----------------------------------------------
   * ==============================================================================================
   */

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(SelectBlueToothListActivity injectee) {
    }
  }
}
