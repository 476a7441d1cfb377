/*
 * Packs and unpacks the launch arguments of ColleagueTaskListActivity: a subordinate flag, a
 * Company and a Contact, stored under the keys in Keys. Builder collects these values, plus intent
 * flags, options and transition animations, and writes only the values that were set into a
 * Bundle. It then wraps that Bundle in an explicit Intent and starts the activity. Parser reads a
 * Bundle, or an Intent's extras, and copies only the keys that are present into an activity.
 * restoreState and saveState keep no state: restoreState does nothing, and saveState only makes
 * sure a non-null Bundle comes back.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class ColleagueTaskListActivityBundler {

  public static final String TAG = "ColleagueTaskListActivityBundler";

  public static void restoreState(ColleagueTaskListActivity activity, Bundle saveInstanceState) {
    if (saveInstanceState == null) {
      return;
    }
  }


  public static Bundle saveState(ColleagueTaskListActivity activity, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over null, whose getters return the defaults or null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {

    String IS_SUBORDINATE = "is_subordinate";

    String M_COMPANY = "m_company";

    String M_COLLEAGUE = "m_colleague";
  }

  public static class Builder {

    private int flags = 0;

    private Bundle options;

    /**
     * Boxed so that "never set" is different from false; bundle() writes the key only when a value
     * was given.
     */
    private Boolean isSubordinate;

    private Company mCompany;

    private Contact mColleague;

    /**
     * -1 means no custom animation; start overrides the transition only if at least one of the two
     * was set and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {}

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (isSubordinate != null) {
        bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
      }

      if (mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, mCompany);
      }

      if (mColleague != null) {
        bundle.putParcelable(Keys.M_COLLEAGUE, mColleague);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context,ColleagueTaskListActivity.class);
      // The extras are copied into the intent here; flags and options are applied separately.
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new intent with the value built up through addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Options, such as a shared-element transition bundle, are passed only when given, so the
        // plain overload is used otherwise.
        context.startActivity(intent(context), options);
      }
      if((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are ORed, so repeated calls add up, for example two calls give both bits set.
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

    public Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder mColleague(Contact mColleague) {
      this.mColleague = mColleague;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Fields whose key is missing keep their current values, and the subordinate flag falls back
     * to the activity's own value.
     */
    public void into(ColleagueTaskListActivity activity) {
      if(hasIsSubordinate()) {
        activity.isSubordinate = isSubordinate(activity.isSubordinate);
      }
      if(hasMCompany()) {
        activity.mCompany = mCompany();
      }
      if(hasMColleague()) {
        activity.mColleague = mColleague();
      }
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
    }

    public boolean isSubordinate(boolean defaultVal) {
      // A null bundle returns the caller's default rather than throwing.
      if(isNull()) return defaultVal;
      return bundle.getBoolean(Keys.IS_SUBORDINATE, defaultVal);
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasMColleague() {
      return !isNull() && bundle.containsKey(Keys.M_COLLEAGUE);
    }

    public Contact mColleague() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_COLLEAGUE);
    }
  }

}
