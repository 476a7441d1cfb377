/*
 * Builds and reads the arguments of ScheduleFilesFragment. Builder puts the non-null file list,
 * schedule id and name into a Bundle under Keys, and create attaches it to a new fragment. Parser
 * reads that Bundle back, and into copies each key that is present onto the fragment's @Arg
 * fields. Unlike the activity bundlers, there is no intent or launch step, only fragment
 * arguments.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFilesFragmentBundler {
  public static final String TAG = "ScheduleFilesFragmentBundler";

  public static void restoreState(ScheduleFilesFragment target, Bundle savedInstanceState) {
  }

  /**
   * Returns the given Bundle, or a new empty one when it is null; no field of target is saved.
   */
  public static Bundle saveState(ScheduleFilesFragment target, Bundle state) {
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

  public static class Builder {
    private ArrayList<ScheduleFile> mFileList;

    private String mScheduleId;

    private String mScheduleName;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null fields are skipped, so the Parser finds no key and into keeps the fragment's own
      // value.
      if (mFileList != null) {
        bundle.putParcelableArrayList(Keys.M_FILE_LIST, mFileList);
      }
      if (mScheduleId != null) {
        bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
      }
      if (mScheduleName != null) {
        bundle.putString(Keys.M_SCHEDULE_NAME, mScheduleName);
      }
      return bundle;
    }

    public ScheduleFilesFragment create() {
      ScheduleFilesFragment frag = new ScheduleFilesFragment();
      // bundle() builds a fresh Bundle on each call, so several fragments created from one Builder
      // do not share an arguments Bundle.
      frag.setArguments(bundle());
      return frag;
    }

    public Builder mFileList(ArrayList<ScheduleFile> value) {
      mFileList = value;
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
     * Sets only the fields whose key exists; a Parser over a null bundle sets nothing.
     */
    public void into(ScheduleFilesFragment target) {
      if (hasMFileList()) target.mFileList = mFileList();
      if (hasMScheduleId()) target.mScheduleId = mScheduleId();
      if (hasMScheduleName()) target.mScheduleName = mScheduleName();
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFileList() {
      return !isNull() && bundle.containsKey(Keys.M_FILE_LIST);
    }

    /**
     * Returns null when there is no bundle or the key is absent.
     */
    public ArrayList<ScheduleFile> mFileList() {
      if (isNull()) {
        return null;
      }
      return bundle.<ScheduleFile>getParcelableArrayList(Keys.M_FILE_LIST);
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
    /**
     * Must match the names the fragment's arguments were written with; these differ from the
     * activity bundler's "m_files" key.
     */
    String M_FILE_LIST = "m_file_list";

    String M_SCHEDULE_ID = "m_schedule_id";

    String M_SCHEDULE_NAME = "m_schedule_name";
  }
}
