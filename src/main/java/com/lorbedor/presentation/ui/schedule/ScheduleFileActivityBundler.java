/*
 * Packs ScheduleFileActivity's launch arguments into an Intent and reads them back: a list of
 * schedule files plus a schedule id and name. Builder stores only non-null values under Keys,
 * applies the accumulated flags, and starts the activity with optional options and a transition.
 * Parser reads the same keys back, and into copies the present ones onto the activity. The
 * file-list key here is "m_files", not the fragment bundler's key, so the two bundles are not
 * interchangeable.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFileActivityBundler {
  public static final String TAG = "ScheduleFileActivityBundler";

  public static void restoreState(ScheduleFileActivity target, Bundle savedInstanceState) {
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null; nothing from target is
   * written.
   */
  public static Bundle saveState(ScheduleFileActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null Intent and null extras both end in a Parser whose isNull is true, so every read returns
   * null.
   */
  public static Parser parse(Intent source) {
    if (source == null) {
      return new Parser(null);
    }
    return parse(source.getExtras());
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was chosen; start checks both values against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private ArrayList<ScheduleFile> mFiles;

    private String mScheduleId;

    private String mScheduleName;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // The list is stored as parcelables, so ScheduleFile must be Parcelable; a null list is
      // skipped entirely rather than stored.
      if (mFiles != null) {
        bundle.putParcelableArrayList(Keys.M_FILES, mFiles);
      }
      if (mScheduleId != null) {
        bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
      }
      if (mScheduleName != null) {
        bundle.putString(Keys.M_SCHEDULE_NAME, mScheduleName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleFileActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the intent with the OR of every addFlag call; for example, 0x2 and
      // 0x8 give 0xA.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Whether options is null picks the startActivity overload. overridePendingTransition then
     * runs right after the launch, but only when context is an Activity and at least one animation
     * was set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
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

    public Builder mFiles(ArrayList<ScheduleFile> value) {
      mFiles = value;
      return this;
    }

    public Builder mScheduleId(String value) {
      mScheduleId = value;
      return this;
    }

    public Builder mScheduleName(String value) {
      mScheduleName = value;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Assigns only the keys that are present; a missing key leaves the activity's field as it was.
     */
    public void into(ScheduleFileActivity target) {
      if (hasMFiles()) target.mFiles = mFiles();
      if (hasMScheduleId()) target.mScheduleId = mScheduleId();
      if (hasMScheduleName()) target.mScheduleName = mScheduleName();
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFiles() {
      return !isNull() && bundle.containsKey(Keys.M_FILES);
    }

    public ArrayList<ScheduleFile> mFiles() {
      if (isNull()) {
        return null;
      }
      // Reads the list back through the typed getter; the element type is fixed only by the
      // generic argument.
      return bundle.<ScheduleFile>getParcelableArrayList(Keys.M_FILES);
    }

    public boolean hasMScheduleId() {
      return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
    }

    public String mScheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SCHEDULE_ID);
    }

    public boolean hasMScheduleName() {
      return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_NAME);
    }

    public String mScheduleName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SCHEDULE_NAME);
    }
  }

  public interface Keys {
    String M_FILES = "m_files";

    String M_SCHEDULE_ID = "m_schedule_id";

    String M_SCHEDULE_NAME = "m_schedule_name";
  }
}
