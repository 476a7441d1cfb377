/*
 * Carries the optional scan type for SelectTextScanInputTypeActivity through an Intent's extras
 * under Keys.M_CURRENT_SCAN_TYPE. Builder collects the type, flags, options and animations, and
 * then builds the bundle or intent, or starts the activity. Parser reads the value back with a
 * caller-given default, and into() copies it into the activity only when the key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectTextScanInputTypeActivityBundler {
  
  public static final String TAG = "SelectTextScanInputTypeActivityBundler";
  
  /**
   * Nothing is restored here; the scan type comes only from the launch extras.
   */
  public static void restoreState(SelectTextScanInputTypeActivity inst, Bundle args) {}
  
  public static Bundle saveState(SelectTextScanInputTypeActivity inst, Bundle outState) {
    
    return (outState == null) ? new Bundle() : outState;
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static Parser parse(Bundle data) {
    return new Parser(data);
  }
  
  public static Parser parse(Intent data) {
    if (data == null) {
      return new Parser(null);
    }
    return parse(data.getExtras());
  }
  
  public static class Builder {
    
    private int enterAnimRes = -1, exitAnimRes = -1;
    
    /**
     * Boxed, so null can mean "not set" and bundle() can leave the key out instead of writing 0.
     */
    private Integer mCurrentScanType;
    
    private int flags;
    
    private Bundle options;
    
    private Builder() {}
    
    /**
     * The int is autoboxed, so after any call, even with 0, the key is written.
     */
    public Builder mCurrentScanType(int mCurrentScanType) {
      this.mCurrentScanType = mCurrentScanType;
      return this;
    }
    
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      
      if (mCurrentScanType != null) {
        // Unboxed here; the null check above keeps this from throwing.
        bundle.putInt(Keys.M_CURRENT_SCAN_TYPE, mCurrentScanType); 
      }
      
      return bundle;
    }
    
    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, SelectTextScanInputTypeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }
    
    /**
     * Same launch steps as the other builders: options are used only when set, and the transition
     * is overridden only for an Activity context with at least one animation not -1.
     */
    public void start(Context packageContext) {
      if (options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      if ((packageContext instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
    
    /**
     * OR-ed in, so flags build up across calls; intent() then replaces the Intent's flags with the
     * total.
     */
    public Builder addFlag(int flag) {
      flags = flags | flag;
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
  }
  
  public static class Parser {
    
    private Bundle bundle;
    
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    public boolean hasMCurrentScanType() {
      return (!isNull() && bundle.containsKey(Keys.M_CURRENT_SCAN_TYPE));
    }
    
    /**
     * Returns defaultValue when there is no bundle or no key. For example, with no extras
     * mCurrentScanType(2) returns 2.
     */
    public int mCurrentScanType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return this.bundle.getInt(Keys.M_CURRENT_SCAN_TYPE, defaultValue);
    }
    
    public void into(SelectTextScanInputTypeActivity inst) {
      if (hasMCurrentScanType()) {
        // The field's current value is passed as the default. Since the key was just checked, the
        // stored int is what is returned in practice.
        inst.mCurrentScanType = mCurrentScanType(inst.mCurrentScanType);
      }
    }
    
    /**
     * True when parse got a null Intent or one without extras.
     */
    public boolean isNull() {
      return (bundle == null);
    }
  }
  
  public interface Keys {
    
    /**
     * Shared by Builder.bundle() and Parser, so both sides must use this exact string.
     */
    String M_CURRENT_SCAN_TYPE = "m_current_scan_type";
  }
}
