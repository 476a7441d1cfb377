/*
 * Packs the launch arguments for GroupMemberActivity into a Bundle and reads them back out. The
 * builder holds optional values, bundle() writes only the ones that were set under the Keys names,
 * and intent() and start() add flags, launch options and transition animations. Parser reads a
 * Bundle or Intent, and into() copies onto the activity only the keys that are present. No state
 * is kept across recreation: saveState only returns its bundle, creating one when given null, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

import in.workarounds.bundler.annotations.Utils;

/**
 * Bundler class for the Activity
 */
public class GroupMemberActivityBundler {
  public static final String TAG = "GroupMemberActivityBundler";

  /**
   * Call in the Activity's onSaveInstanceState() method
   *
   * @param activity The activity to save state
   * @param outState Bundle which is passed to the system
   * @return The Bundle which is passed along with the activity
   */
  public static Bundle saveState(GroupMemberActivity activity, Bundle outState) {
    // A null outState is replaced by an empty Bundle, so callers always get a non-null result.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /**
   * Call in the Activity's onCreate() method
   *
   * @param activity The activity to read the state
   */
  public static void restoreState(GroupMemberActivity activity, Bundle savedInstanceState) {}

  /**
   * @return builder for the Activity arguments
   */
  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    /**
     * Boxed so that an unset type can be told apart from 0 (Type.CHAT); only a type that was set
     * is written.
     */
    private Integer mType;

    private String mGroupId;

    private GroupDetail mGroupDetail;

    private Builder() {}

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder mGroupDetail(GroupDetail mGroupDetail) {
      this.mGroupDetail = mGroupDetail;
      return this;
    }

    /**
     * Unset values produce no key at all, which lets into() leave the matching activity fields at
     * their current values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (mGroupDetail != null) {
        bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, GroupMemberActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent, so the only flags used are the ones combined
      // through addFlag, or 0 when none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A value of -1 means no animation was chosen. The override runs only for an Activity
      // context and only when at least one of the two was set.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Bundle from ActivityOptionsCompat
     *
     * @param options ActivityOptionsCompat bundle
     * @return this builder
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Add flag to the intent
     *
     * @param flags enum from Intent.FLAG_ACTIVITY_*
     * @return this builder
     */
    public Builder addFlag(int flags) {
      // Flags are OR-combined, so repeated calls add to the set. For example, adding 0x1 and then
      // 0x4 gives 0x5.
      this.flags |= flags;
      return this;
    }

    /**
     * Transition Enter Animation resource
     *
     * @param enterAnimRes Resource from R.animator
     * @return this builder
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Transition Exit Animation resource
     *
     * @param exitAnimRes Resource from R.animator
     * @return this builder
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }
  }

  /**
   * @return parser to extract variables from the bundle
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @return parser to extract variables from the intent
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a parser with a null bundle, so every has-check is false and every
    // getter returns null or its default.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TYPE = "m_type";

    String M_GROUP_ID = "m_group_id";

    String M_GROUP_DETAIL = "m_group_detail";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      Class mClassResult = null;
      if (hasMClass()) {
        mClassResult = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "GroupMemberActivityBundler");
      }
      return mClassResult;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultValue) {
      // The default is returned both when there is no bundle and when the key is missing.
      return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupDetail() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
    }

    public GroupDetail mGroupDetail() {
      return isNull() ? null : (GroupDetail) bundle.getParcelable(Keys.M_GROUP_DETAIL);
    }

    /**
     * Only present keys overwrite fields. mType passes the field's current value as the default,
     * so a missing m_type key leaves it at 0, which is CHAT.
     */
    public void into(GroupMemberActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMGroupDetail()) {
        target.mGroupDetail = mGroupDetail();
      }
    }
  }
}
