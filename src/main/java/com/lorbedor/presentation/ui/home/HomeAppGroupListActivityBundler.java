package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

/**
 * Launch helper for HomeAppGroupListActivity. It carries one optional extra, a Company under
 * "m_company". Save/restore keep nothing.
 */
public class HomeAppGroupListActivityBundler {

  public static final String TAG = "HomeAppGroupListActivityBundler";

  /**
   * Save instance state of activity
   *
   * @param target activity with data to save
   * @param state bundle to save state to
   * @return bundle with state
   */
  public static Bundle saveState(HomeAppGroupListActivity target, Bundle state) {
    // Always returns a bundle, creating one when none is passed.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restore state to activity
   *
   * @param target activity to restore state into
   * @param state bundle with saved data
   */
  public static void restoreState(HomeAppGroupListActivity target, Bundle state) {
  }

  /**
   * Creates a builder for the launch intent.
   *
   * @return A builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Creates a parser for the values in the bundle.
   *
   * @param bundle The bundle of extras.
   * @return A parser.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Creates a parser for the values in an intent's extras.
   *
   * @param intent An intent
   * @return A parser.
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a parser whose isNull() is true, so hasMCompany() is false and
    // mCompany() returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
    /**
     * Builder.bundle() and Parser both use this key. Intents built with a different key would not
     * be read.
     */
    String M_COMPANY = "m_company";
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
     * Check whether key {@code m_company} has value set for key
     * {@link Keys#M_COMPANY} in bundle.
     *
     * @return A boolean value {@code true} if value has been set for key {@link Keys#M_COMPANY}.
     */
    public boolean hasMCompany() {
      // Checks only that the key is present, not what type is stored.
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    /**
     * Value will return value set for key {@link Keys#M_COMPANY} from bundle or {@code null} if
     * not present.
     *
     * @return A {@link com.lorbedor.data.model.local.Company}
     */
    public Company mCompany() {
      if (isNull()) {
        return null;
      }
      // Returns null when the key is absent. The cast assumes a Company was stored under this key.
      return (Company) bundle.getParcelable(Keys.M_COMPANY);
    }

    /**
     * Will set data from bundle to fields in activity.
     *
     * @param target activity to set values into.
     */
    public void into(HomeAppGroupListActivity target) {
      // The field is assigned only when the key is present. A missing extra leaves mCompany as it
      // was instead of setting it to null.
      if (hasMCompany()) {
        target.mCompany = mCompany();
      }
    }
  }

  public static class Builder {
    private int flags = 0;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Company mCompany;
    private Bundle options = null;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null company is left out of the bundle, so the receiver sees hasMCompany() as false.
      if (mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, mCompany);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, HomeAppGroupListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with those gathered through addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden from an Activity. From any other context the animation
      // values have no effect.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     *
     * @see Keys#M_COMPANY
     */
    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder addFlag(int f) {
      // Flags accumulate by OR, and an added flag cannot be removed from this builder.
      flags |= f;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
