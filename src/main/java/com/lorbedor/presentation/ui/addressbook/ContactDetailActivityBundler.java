/*
 * Builds launch intents for ContactDetailActivity with an optional contact id string, and reads
 * the id back from an intent or a bundle. Builder collects the id, intent flags, transition
 * animations and start options. start turns these into an intent, launches it, and overrides the
 * transition only for an Activity context. Parser wraps a bundle that may be null and copies the
 * id into the activity only when the key exists. The state methods store and restore nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactDetailActivityBundler {
  public static final String TAG = "ContactDetailActivityBundler";
  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null.
   */
  public static Bundle saveState(ContactDetailActivity injectionTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ContactDetailActivity injectionTarget, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    if(source == null) return new Parser(null);
    return parse(source.getExtras());
  }

  public static class Builder {
    /**
     * null means unset; a null id is left out of the bundle.
     */
    private String mContactId;

    private int flags;

    /**
     * -1 means no animation was requested; the same holds for exitAnimRes.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mContactId(String mContactId) {
      this.mContactId = mContactId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(mContactId != null) bundler.putString(Keys.M_CONTACT_ID, mContactId);
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the value ORed together by addFlag, which is 0
      // if none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (null == options) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // If either animation is set, both values are passed, so the unset one goes through as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; for example, adding 0x1 and then 0x4 gives 0x5.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMContactId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
    }

    public String mContactId() {
      if(isNull()) return null;
      // Returns null when the bundle is null or the key is absent.
      return this.bundle.getString(Keys.M_CONTACT_ID);
    }

    public void into(ContactDetailActivity injectionTarget) {
      // The field changes only when the key exists; if that key holds null, the field is set to
      // null.
      if (hasMContactId()) injectionTarget.mContactId = mContactId();
    }
  }

  public interface Keys {
    String M_CONTACT_ID = "m_contact_id";
  }
}
