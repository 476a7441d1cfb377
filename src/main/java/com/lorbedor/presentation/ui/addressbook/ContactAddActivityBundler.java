/*
 * Builds launch intents for ContactAddActivity with an optional invite type, and reads that value
 * back from an intent or a bundle. Builder collects the invite type, intent flags, transition
 * animations and start options. start turns these into an intent, launches it, and overrides the
 * transition only when the context is an Activity. Parser wraps a bundle that may be null and
 * writes the invite type into the activity only when the key is present. The state methods store
 * and restore nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactAddActivityBundler {
  public static final String TAG = "ContactAddActivityBundler";
  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null.
   */
  public static Bundle saveState(ContactAddActivity injectionTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ContactAddActivity injectionTarget, Bundle savedInstanceState) {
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
     * The value is boxed so that an unset invite type is left out of the bundle and not written as
     * 0.
     */
    private Integer inviteType;

    private int flags;

    /**
     * -1 means no animation was requested; the same holds for exitAnimRes.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder inviteType(int inviteType) {
      this.inviteType = inviteType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(inviteType != null) bundler.putInt(Keys.INVITE_TYPE, inviteType);
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactAddActivity.class);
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

    public boolean hasInviteType() {
      return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
    }

    public int inviteType(int def) {
      if(isNull()) return def;
      // Returns def when the key is absent, and also when the bundle is null.
      return this.bundle.getInt(Keys.INVITE_TYPE, def);
    }

    public void into(ContactAddActivity injectionTarget) {
      // The activity's current value serves as the default, and the field is left untouched when
      // the key is missing.
      if (hasInviteType()) injectionTarget.inviteType = inviteType(injectionTarget.inviteType);
    }
  }

  public interface Keys {
    String INVITE_TYPE = "invite_type";
  }
}
