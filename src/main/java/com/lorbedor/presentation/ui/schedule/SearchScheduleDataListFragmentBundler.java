/*
 * Moves the fragment's three arguments, a Class, an id String and a Contact list, into and out of
 * a Bundle. Builder collects values, bundle() writes only the non-null ones under the names in
 * Keys, and create() attaches that bundle as a new fragment's arguments. Parser reads a bundle
 * back, and into copies each value onto the fragment only when its key is present. saveState and
 * restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SearchScheduleDataListFragmentBundler {
  public static final String TAG = "SearchScheduleDataListFragmentBundler";

  public static Bundle saveState(SearchScheduleDataListFragment target, Bundle state) {
    // Returns the given state unchanged, or a new empty bundle when it is null; no field is
    // written.
    Bundle bundle = null;
    if (state != null) {
      bundle = state;
    } else {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SearchScheduleDataListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String MEMBERS = "members";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      // A null bundle makes every has-check false, so into then leaves all fields untouched.
      return this.isNull() ? false : bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      Class mClass = null;
      // Read only when the key exists; with no key or a null bundle the result is null.
      if (hasMClass()) {
        mClass = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", mClass, TAG);
      }
      return mClass;
    }

    public boolean hasMId() {
      return this.isNull() ? false : bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      String mId = null;
      // Null for a null bundle; a present bundle without the key also yields null from getString.
      if (this.isNull()) return mId;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMembers() {
      return this.isNull() ? false : bundle.containsKey(Keys.MEMBERS);
    }

    public ArrayList<Contact> members() {
      ArrayList<Contact> members = null;
      if (this.isNull()) return members;
      return bundle.getParcelableArrayList(Keys.MEMBERS);
    }

    public void into(SearchScheduleDataListFragment target) {
      // A missing key leaves the target's existing value in place instead of overwriting it with
      // null.
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMembers()) {
        target.members = members();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<Contact> members;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the matching has-check on the parsed bundle reports false for
      // them.
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if (this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if (this.members != null) {
        bundle.putParcelableArrayList(Keys.MEMBERS, this.members);
      }
      return bundle;
    }

    public SearchScheduleDataListFragment create() {
      SearchScheduleDataListFragment fragment = new SearchScheduleDataListFragment();
      // Arguments are set on the new fragment before it is returned, ready for Bundler.inject in
      // initInjector.
      fragment.setArguments(bundle());
      return fragment;
    }

    public SearchScheduleDataListFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public SearchScheduleDataListFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public SearchScheduleDataListFragmentBundler.Builder members(
        ArrayList<Contact> members) {
      this.members = members;
      return this;
    }
  }
}
