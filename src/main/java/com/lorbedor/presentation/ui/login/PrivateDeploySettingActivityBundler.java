/*
 * Builds and reads the launch extras for PrivateDeploySettingActivity, whose only argument is the
 * mCanExit flag stored under key m_can_exit. Builder collects that flag plus intent flags,
 * transition animations and launch options, and start launches the activity. Parser wraps a
 * possibly null Bundle and copies the flag into an activity only when the key is present.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivateDeploySettingActivityBundler {
  public static final String TAG = "PrivateDeploySettingActivityBundler";
  
  /**
   * Nothing is written: the given bundle is returned as is, or a new empty one when it is null.
   */
  public static Bundle saveState(PrivateDeploySettingActivity target, Bundle inState) {
    Bundle state = inState != null ? inState : new Bundle();
    return state;
  }
  
  @SuppressWarnings("unused")
  public static void restoreState(PrivateDeploySettingActivity target, Bundle savedState) {
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }
  
  public static Parser parse(Intent intent) {
    // Calls #parse(Bundle) only if the intent is not null.
    return intent != null ? parse(intent.getExtras()) : new Parser(null);
  }
  
  public static class Builder {
    /**
     * Boxed so that an unset flag is left out of the bundle entirely and the receiver's default
     * applies.
     */
    private Boolean mCanExit;
    /**
     * -1 means no override; start calls overridePendingTransition only when at least one of the
     * two animations is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;
    
    private Builder() {
    }
    
    public Builder mCanExit(boolean mCanExit) {
      this.mCanExit = mCanExit;
      return this;
    }
    
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCanExit != null) bundle.putBoolean(Keys.M_CAN_EXIT, mCanExit);
      return bundle;
    }
    
    public Intent intent(Context context) {
      Intent intent = new Intent(context, PrivateDeploySettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the OR of every addFlag value, which is zero
      // when none were added.
      intent.setFlags(flags);
      return intent;
    }
    
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity, so animations set on the builder are ignored
      // for other contexts.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
    
    public Builder addFlag(int flag) {
      // Flags accumulate, for example 0x10000000 followed by 0x04000000 gives 0x14000000.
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
  
  public static class Parser {
    private Bundle bundle;
    
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    public boolean hasMCanExit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EXIT);
    }
    
    /**
     * Falls back to defaultValue both for a null bundle and for a bundle without the key.
     */
    public boolean mCanExit(boolean defaultValue) {
      if (isNull()) { 
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_CAN_EXIT, defaultValue);
    }
    
    public void into(PrivateDeploySettingActivity target) {
      // The key check leaves the activity's current value in place when no flag was passed.
      if (hasMCanExit()) {
        target.mCanExit = mCanExit(target.mCanExit);
      }
    }

    public boolean isNull(){
      return bundle == null;
    }

  }
  
  public interface Keys {
    String M_CAN_EXIT = "m_can_exit";
  }
}
