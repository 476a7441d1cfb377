/*
 * Carries GroupDetailActivity's launch arguments, a group id string and an optional parcelable
 * GroupDetail, through an Intent. Builder collects the arguments, intent flags, start options and
 * transition animations, then builds the intent or starts the activity. Parser reads a Bundle or
 * Intent back; into copies only the values present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

@SuppressWarnings("All")
public class GroupDetailActivityBundler {
  public static final String TAG = "GroupDetailActivityBundler";

  /**
   * Builder writes and Parser reads with these same keys; renaming one side alone loses the value.
   */
  public interface Keys {
    String M_GROUP_ID = "m_group_id";

    String M_GROUP_DETAIL = "m_group_detail";
  }

  public static void restoreState(GroupDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Bundle saveState(GroupDetailActivity target, Bundle state) {
    // A null state is replaced with a fresh Bundle, so the caller always gets a non-null result.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }


  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over no bundle: every getter returns null and every has-check
    // is false.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one is
     * set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mGroupId;

    private GroupDetail mGroupDetail;


    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are left out, so the Parser reports them absent and into leaves the
      // target's field unchanged.
      if (mGroupId != null) bundle.putString(Keys.M_GROUP_ID, mGroupId);
      if (mGroupDetail != null) bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent i = new Intent(context, GroupDetailActivity.class);
      i.putExtras(bundle());
      // setFlags replaces the intent's flags, so only flags added through addFlag are present.
      i.setFlags(flags);
      return i;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; with any other Context the animations are
      // ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR; adding CLEAR_TOP and then SINGLE_TOP keeps both.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder mGroupDetail(GroupDetail mGroupDetail) {
      this.mGroupDetail = mGroupDetail;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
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

    public boolean hasMGroupId() {
      // Checks key presence, not value; since bundle() never stores nulls, presence means a value.
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);

    }

    public String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupDetail() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);

    }

    public GroupDetail mGroupDetail() {
      if (isNull()) {
        return null;
      }
      return (GroupDetail) bundle.getParcelable(Keys.M_GROUP_DETAIL);
    }

    /**
     * Each field is copied only if its key is present, so values already on the target survive
     * when a key is absent.
     */
    public void into(GroupDetailActivity target) {
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMGroupDetail()) {
        target.mGroupDetail = mGroupDetail();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
