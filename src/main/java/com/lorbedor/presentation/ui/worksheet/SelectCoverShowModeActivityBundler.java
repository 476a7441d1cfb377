/*
 * Passes the display mode and an id to SelectCoverShowModeActivity through Intent extras and
 * assigns them back to its fields. Builder writes each argument only when it was set. Parser.into
 * assigns each one only when its key is present, otherwise keeping the field's initial value.
 * saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCoverShowModeActivityBundler {
  public static final String TAG = "SelectCoverShowModeActivityBundler";

  public static Bundle saveState(SelectCoverShowModeActivity injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectCoverShowModeActivity injectable, Bundle state) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mId;

    /**
     * Boxed so that a mode never set can be told apart from mode 0, and bundle skips it while it
     * is null.
     */
    private Integer mConverType$Integer;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;
    private Builder() {
    }

    public Builder mConverType(int mConverType) {
      this.mConverType$Integer = mConverType;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mConverType$Integer != null) {
        // Unboxed when written, which happens only after the null check.
        bundle.putInt(Keys.M_CONVER_TYPE, mConverType$Integer);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCoverShowModeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when set, go to startActivity. The transition override needs an Activity context
     * and at least one animation that is not -1.
     */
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
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) { 
        return null; 
      }
      return bundle.getString(Keys.M_ID);    }

    public boolean hasMConverType() {
      return !isNull() && bundle.containsKey(Keys.M_CONVER_TYPE);
    }

    /**
     * defValue is returned when the bundle is null, and by getInt when the key is missing.
     */
    public int mConverType(int defValue) {
      if (isNull()) { 
        return defValue; 
      }
      return bundle.getInt(Keys.M_CONVER_TYPE, defValue);    }

    public void into(SelectCoverShowModeActivity injectable) {
      if (hasMId()) {
        injectable.mId = mId(); 
      }
      if (hasMConverType()) {
        // The current field value serves as the default. Since hasMConverType already confirmed
        // the key, that default applies only if the stored value is not an int.
        injectable.mConverType = mConverType(injectable.mConverType); 
      }
    }

    public boolean isNull() {
      return bundle == null;
    }


  }

  /**
   * Extra names shared by Builder and Parser.
   */
  public interface Keys {
    String M_ID = "m_id";

    String M_CONVER_TYPE = "m_conver_type";

  }
}
