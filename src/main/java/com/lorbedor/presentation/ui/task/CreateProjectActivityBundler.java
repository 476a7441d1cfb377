/*
 * Carries the launch arguments of CreateProjectActivity through Intent extras. Builder collects
 * companyId, canChange, intent flags, transition animations and start options, writes only the
 * arguments that were set into a Bundle and starts the activity. Parser reads the same keys back
 * from a Bundle or Intent, and into copies them onto the activity's fields. Keys holds the extra
 * names both sides share.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateProjectActivityBundler {
  public static final String TAG = "CreateProjectActivityBundler";

  /**
   * Returns the given bundle, or a new empty one for null, without adding anything; restoreState
   * is likewise empty.
   */
  public static Bundle saveState(CreateProjectActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(CreateProjectActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Builder {
    private String companyId;

    /**
     * Boxed so an unset value can be left out of the bundle instead of being written as false.
     */
    private Boolean canChange;

    private int flags;

    /**
     * -1 means no animation override; start skips overridePendingTransition only when both values
     * are still -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder canChange(boolean canChange) {
      this.canChange = canChange;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int anim) {
      this.enterAnimRes = anim;
      return this;
    }

    public Builder exitAnimRes(int anim) {
      this.exitAnimRes = anim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Arguments never set are omitted, so a parser later finds no key and leaves the target field
     * untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }

      if(canChange != null) {
        bundle.putBoolean(Keys.CAN_CHANGE, canChange);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateProjectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override is applied only when context is an Activity; from other contexts the
     * animation settings are ignored.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is allowed: every has method then returns false, and every getter returns null
     * or its default.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if(isNull()) {
        return null;
      }

      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCanChange() {
      return !isNull() && bundle.containsKey(Keys.CAN_CHANGE);
    }

    public boolean canChange(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.CAN_CHANGE, defaultValue);
    }

    /**
     * Only keys present overwrite fields, so absent arguments keep the field values; canChange
     * passes the field's current value as the fallback.
     */
    public void into(CreateProjectActivity target) {
      if(hasCompanyId()) {
        target.companyId = companyId();
      }

      if(hasCanChange()) {
        target.canChange = canChange(target.canChange);
      }

    }
  }

  public interface Keys {
    String COMPANY_ID = "company_id";

    String CAN_CHANGE = "can_change";

  }
}
