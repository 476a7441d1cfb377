/*
 * Moves ScheduleDateListFragment's launch arguments into and out of a Bundle. Builder collects
 * optional values and writes only the ones that were set, under the Keys names. create attaches
 * that Bundle to the fragment as its arguments. Parser reads a Bundle back, and its into method
 * copies the keys that are present onto the fragment's fields, leaving the rest at their initial
 * values. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleDateListFragmentBundler {

  public static final String TAG = "ScheduleDateListFragmentBundler";

  /**
   * A null outState is replaced by a new empty Bundle, so callers always get a non-null result.
   */
  public static Bundle saveState(@NonNull ScheduleDateListFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(@NonNull ScheduleDateListFragment fragment,
      Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    /**
     * These fields are boxed so that an unset value stays null and is left out of the bundle,
     * instead of being written as a primitive 0.
     */
    private Integer type;

    private Integer roleType;

    private ArrayList<Contact> contactList;

    private ArrayList<Contact> members;

    private String id;

    private Class clazz;

    private Builder() {
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder roleType(int roleType) {
      this.roleType = roleType;
      return this;
    }

    public Builder contactList(@NonNull ArrayList<Contact> contactList) {
      this.contactList = contactList;
      return this;
    }

    public Builder members(@NonNull ArrayList<Contact> members) {
      this.members = members;
      return this;
    }

    public Builder id(@NonNull String id) {
      this.id = id;
      return this;
    }

    public Builder clazz(@NonNull Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only if it was set. The Class is stored as a Serializable.
      if (this.clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, this.clazz);
      }
      if (this.id != null) {
        bundle.putString(Keys.ID, this.id);
      }
      if (this.type != null) {
        bundle.putInt(Keys.TYPE, type);
      }
      if (this.roleType != null) {
        bundle.putInt(Keys.ROLE_TYPE, roleType);
      }
      if (this.contactList != null) {
        bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
      }
      if (this.members != null) {
        bundle.putParcelableArrayList(Keys.MEMBERS, members);
      }
      return bundle;
    }

    /**
     * The fragment always gets an arguments Bundle, which is empty when no setter was called.
     */
    public ScheduleDateListFragment create() {
      ScheduleDateListFragment fragment = new ScheduleDateListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }


  }

  /**
   * These names must match the string literals the Parser reads, for example ROLE_TYPE and
   * "role_type".
   */
  public interface Keys {

    String TYPE = "type";

    String ROLE_TYPE = "role_type";

    String CONTACT_LIST = "contact_list";

    String MEMBERS = "members";

    String ID = "id";

    String CLAZZ = "clazz";

  }

  /**
   * Call when you need to parse any Bundle into the target
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey("clazz");
    }

    /**
     * Returns null when the key is absent or the Bundle is null. Otherwise the stored Serializable
     * goes through Utils.silentCast with the expected type name.
     */
    public Class clazz() {
      if (hasClazz()) {
          return Utils.silentCast("clazz", bundle.getSerializable("clazz"), "java.lang.Class", null, "ScheduleDateListFragmentBundler");
      }
      return null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey("id");
    }

    public String id() {
      if (isNull()) return null;
      return bundle.getString("id");
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey("type");
    }

    /**
     * into calls this only when the key exists, and passes the field's current value as the
     * fallback.
     */
    public int type(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt("type", defaultValue);
    }

    public boolean hasRoleType() {
      return !isNull() && bundle.containsKey("role_type");
    }

    public int roleType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt("role_type", defaultValue);
    }

    public boolean hasContactList() {
      return !isNull() && bundle.containsKey("contact_list");
    }

    public ArrayList<Contact> contactList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList("contact_list");
    }

    public boolean hasMembers() {
      return !isNull() && bundle.containsKey("members");
    }

    public ArrayList<Contact> members() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList("members");
    }

    /**
     * Only keys present in the Bundle overwrite fields, so a missing key keeps the field's
     * initializer; for example, roleType stays 0.
     */
    public void into(ScheduleDateListFragment fragment) {
          if (hasClazz()) {
        fragment.clazz = clazz();
      }
          if (hasId()) {
        fragment.id = id();
      }
          if (hasType()) {
        fragment.type = type(fragment.type);
      }
          if (hasRoleType()) {
        fragment.roleType = roleType(fragment.roleType);
      }
          if (hasContactList()) {
        fragment.contactList = contactList();
      }
          if (hasMembers()) {
        fragment.members = members();
      }
    }

    /**
     * Every accessor checks this first, so parsing a null Bundle gives defaults or null instead of
     * throwing.
     */
    public boolean isNull() {
      return this.bundle == null;
    }
  }

}
