/*
 * Builds and reads the extras that start GroupSettingActivity: a type, a group id and a parcelable
 * Session. Builder gathers these along with intent flags, start options and transition animations,
 * then either returns the Intent or starts the activity itself. Parser reads from an Intent or a
 * Bundle, either of which may be null, and into copies the values present onto the activity's
 * fields. Both sides depend on the strings in Keys.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class GroupSettingActivityBundler {
  public static final String TAG = "GroupSettingActivityBundler";

  public interface Keys {
    String M_TYPE = "m_type";
    String M_GROUP_ID = "m_group_id";
    String M_SESSION = "m_session";
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.addressbook.GroupSettingActivity object, Bundle inState) {
    Bundle state = inState == null ? new Bundle() : inState;
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.addressbook.GroupSettingActivity object, Bundle inState) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent gives a Parser over no bundle; an intent with no extras also leads to a null
   * bundle, because getExtras returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Starts at 0, and addFlag ORs each flag in, so adding the same flag twice changes nothing.
     */
    private int flags;

    private java.lang.Integer mType;

    private java.lang.String mGroupId;

    private Session mSession;

    private Bundle options;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mGroupId(java.lang.String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Bundle bundle() {
      Bundle result = new Bundle();
      if (mType != null) {
        result.putInt(Keys.M_TYPE, mType);
      }

      if (mGroupId != null) {
        result.putString(Keys.M_GROUP_ID, mGroupId);
      }

      if (mSession != null) {
        result.putParcelable(Keys.M_SESSION, mSession);
      }

      return result;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.addressbook.GroupSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags the Intent already had, and uses 0 when none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so with any other context the animations are
      // not applied; it is called right after startActivity, where it takes effect.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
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

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_TYPE, defaultValue);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public java.lang.String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMSession() {
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      if (isNull()) {
        return null;
      }
      // The cast throws ClassCastException if the key holds a Parcelable of another type.
      return (Session) bundle.getParcelable(Keys.M_SESSION);
    }

    public void into(com.lorbedor.presentation.ui.addressbook.GroupSettingActivity object) {
      if (hasMType()) {
        // The current mType is passed as the default, so it is kept when the stored value is not
        // an int.
        object.mType = mType(object.mType);
      }

      if (hasMGroupId()) {
        object.mGroupId = mGroupId();
      }

      if (hasMSession()) {
        object.mSession = mSession();
      }

    }
  }
}
